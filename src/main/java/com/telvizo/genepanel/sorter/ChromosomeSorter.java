/*
 * Orders chromosome labels by number: X, Y and M or MT map to 23, 24 and 25, and a "chr" or
 * "chromosome" prefix is dropped before parsing.
 */
package com.telvizo.genepanel.sorter;

import java.util.Comparator;

public class ChromosomeSorter implements Comparator<String>{
	@Override
	public int compare(String o1, String o2) {
		int value1;
		int value2;
		// The tests search the whole text, so "chrX" becomes "23" and loses its prefix before the
		// prefix checks.
		if(o1.contains("X")) { o1 = "23";
		} else if(o1.contains("Y")) { o1 = "24";
		} else if(o1.contains("MT")) { o1 = "25";
		} else if(o1.contains("M")) {o1 = "25";}
		if(o2.contains("X")) { o2 = "23";
		} else if(o2.contains("Y")) { o2 = "24";
		} else if(o2.contains("MT")) { o2 = "25";
		} else if(o2.contains("M")) { o2 = "25";}
		
		// Text containing "chromosome" also contains "chr", so that case is excluded here;
		// substring(10) then drops the ten-letter prefix, e.g. "chromosome7" gives 7.
		boolean o1HasChr = o1.toLowerCase().contains("chr") && !o1.toLowerCase().contains("chromosome");
		boolean o1HasChromosome = o1.toLowerCase().contains("chromosome");
		boolean o2HasChr = o2.toLowerCase().contains("chr") && !o2.toLowerCase().contains("chromosome");
		boolean o2HasChromosome = o2.toLowerCase().contains("chromosome");
		// A label that is still not an integer at this point, such as "chrUn", makes parseInt
		// throw NumberFormatException.
		if(o1HasChr) {
			value1 = Integer.parseInt(o1.substring(3));
		} else if(o1HasChromosome) {
			value1 = Integer.parseInt(o1.substring(10));
		} else {
			value1 = Integer.parseInt(o1);
		}
		if(o2HasChr) {
			value2 = Integer.parseInt(o2.substring(3));
		} else if(o2HasChromosome) {
			value2 = Integer.parseInt(o2.substring(10));
		} else {
			value2 = Integer.parseInt(o2);
		}
		if (value1 > value2) {
			return 1;
		} else if (value1 < value2) {
			return -1;
		} else {
			return 0;
		}
	}
}
