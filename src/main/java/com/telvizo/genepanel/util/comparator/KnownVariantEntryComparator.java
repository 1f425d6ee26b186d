/*
 * Orders known variants by chromosome rank, then start, then stop, each ascending. The chromosome
 * is ranked by number rather than by text, so chr2 sorts before chr10.
 */
package com.telvizo.genepanel.util.comparator;

import com.telvizo.genepanel.entities.KnownVariantEntry;

import java.util.Comparator;

public class KnownVariantEntryComparator implements Comparator<KnownVariantEntry> {

	@Override
	public int compare(KnownVariantEntry o1, KnownVariantEntry o2) {

		// Lower-casing lets the "chr" prefix be stripped from names such as "Chr5".
		String arg0chr = o1.getChr().toLowerCase();
		String arg1chr = o2.getChr().toLowerCase();

		int arg0Idx = 0;
		int arg1Idx = 0;

		if (arg0chr.equalsIgnoreCase("chrx")) {
			arg0Idx = 23;
		} else if (arg0chr.equalsIgnoreCase("chry")) {
			arg0Idx = 24;
		} else if (arg0chr.equalsIgnoreCase("chrm")) {
			arg0Idx = 25;
		} else {
			// Any name other than X, Y or M must be a number once "chr" is removed, or parsing
			// throws NumberFormatException.
			arg0Idx = Integer.parseInt(arg0chr.replaceFirst("chr", ""));
		}
		if (arg1chr.equalsIgnoreCase("chrx")) {
			arg1Idx = 23;
		} else if (arg1chr.equalsIgnoreCase("chry")) {
			arg1Idx = 24;
		} else if (arg1chr.equalsIgnoreCase("chrm")) {
			arg1Idx = 25;
		} else {
			arg1Idx = Integer.parseInt(arg1chr.replaceFirst("chr", ""));
		}

		// For chr2 against chrX this is 2 - 23 = -21, so chr2 sorts first.
		int retval = arg0Idx - arg1Idx;

		if (retval == 0) {
			retval = o1.getStart() - o2.getStart();
		}
		if (retval == 0) {
			retval = o1.getStop() - o2.getStop();
		}
		return retval;
	}

}
