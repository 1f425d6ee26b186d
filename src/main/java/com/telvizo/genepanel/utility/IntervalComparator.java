/*
 * Sorts htsjdk intervals by chromosome number, then by start, then by end, which orders genomic
 * regions.
 */
package com.telvizo.genepanel.utility;

import htsjdk.samtools.util.Interval;

import java.util.Comparator;

/**
 * Compares two Interval objects and returns the relative order.
 *
 *
 */
public class IntervalComparator implements Comparator<Interval> 
{

	@Override
	public int compare(Interval interval0, Interval interval1) 
	{
		//Determine the chromosome
		String chrstr0 = interval0.getContig().toLowerCase();
		String chrstr1 = interval1.getContig().toLowerCase();
		int chrint0, chrint1;
		
		// Contig names are lowercased first, so "ChrX" and "chrX" both give 23, Y gives 24 and M
		// gives 25. Any other name has its first "chr" removed and is parsed, so "chr7" gives 7
		// and "chrUn" throws NumberFormatException.
		if(chrstr0.equalsIgnoreCase("chrx")) chrint0 = 23;
		else if(chrstr0.equalsIgnoreCase("chry")) chrint0 = 24;
		else if(chrstr0.equalsIgnoreCase("chrm")) chrint0 = 25;
		else chrint0 = Integer.parseInt(chrstr0.replaceFirst("chr", ""));
		
		if(chrstr1.equalsIgnoreCase("chrx")) chrint1 = 23;
		else if(chrstr1.equalsIgnoreCase("chry")) chrint1 = 24;
		else if(chrstr1.equalsIgnoreCase("chrm")) chrint1 = 25;
		else chrint1 = Integer.parseInt(chrstr1.replaceFirst("chr", ""));
		
		//Compare the two intervals
		int retval = chrint0-chrint1;
		// Example: chr2:100-200 against chrX:50-60 gives 2 - 23 = -21, so chr2 sorts first
		// whatever the positions.
		if(retval==0) retval = interval0.getStart() - interval1.getStart();
		if(retval==0) retval = interval0.getEnd() - interval1.getEnd();
		return retval;
	}

}
