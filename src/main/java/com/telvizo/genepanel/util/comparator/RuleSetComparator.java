/*
 * Sorts rule entries so that nulls come last, then by chromosome rank (numbers, then X=23, Y=24,
 * M=25), then by start. On a tie, entries that have both ref and allele come first. Those are
 * ordered by ref, then by allele; the rest by stop, then by type.
 */
package com.telvizo.genepanel.util.comparator;

import com.telvizo.genepanel.entities.RuleEntry;

import java.util.Comparator;

public class RuleSetComparator implements Comparator<RuleEntry> {
	private int order = 1;

	@Override
	public int compare(RuleEntry obj1, RuleEntry obj2) {
		RuleEntry entry1 = null, entry2 = null;
		// A null sorts after any entry, and two nulls also return 1.
		if (obj1 == null) {
			return 1;
		} else if (obj2 == null) {
			return -1;
		}

		if (obj1 instanceof RuleEntry && obj2 instanceof RuleEntry) {
			entry1 = obj1;
			entry2 = obj2;
		}

		if (entry1 == null || entry2 == null) {
			return order;
		}

		int arg0Idx = 0;
		// Lower-casing lets "chr" be stripped from mixed-case names. A non-numeric name other than
		// X, Y or M throws NumberFormatException.
		String arg0chr = entry1.getChr().toLowerCase();
		String arg1chr = entry2.getChr().toLowerCase();

		int arg1Idx = 0;

		if (arg0chr.equalsIgnoreCase("chrx")) {
			arg0Idx = 23;
		} else if (arg0chr.equalsIgnoreCase("chry")) {
			arg0Idx = 24;
		} else if (arg0chr.equalsIgnoreCase("chrm")) {
			arg0Idx = 25;
		} else {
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

		int compare = arg0Idx - arg1Idx;

		if (compare != 0) {
			return compare;
		}

		compare = entry1.getStart() - entry2.getStart();
		if (compare != 0) {
			return compare;
		}

		// Ref and allele count as present only when both are non-null and non-empty.
		boolean hasRefAllele1 = entry1.getRef() != null && !entry1.getRef().isEmpty() && entry1.getAllele() != null
				&& !entry1.getAllele().isEmpty();
		boolean hasRefAllele2 = entry2.getRef() != null && !entry2.getRef().isEmpty() && entry2.getAllele() != null
				&& !entry2.getAllele().isEmpty();
		if (hasRefAllele1 != hasRefAllele2) {
			// An entry with ref "A" and allele "G" against one with an empty ref gives -1, so the
			// complete one sorts first.
			return hasRefAllele1 ? -1 : 1;
		}
		if (hasRefAllele1) {
			compare = entry1.getRef().compareTo(entry2.getRef());
			if (compare != 0) {
				return compare;
			}
			compare = entry1.getAllele().compareTo(entry2.getAllele());
			if (compare != 0) {
				return compare;
			}
		} else {
			// no ref/allele -- use the stop pos and the type name
			compare = entry1.getStop() - entry2.getStop();
			if (compare != 0) {
				return compare;
			}
			// Type uses its own natural ordering and must be non-null at this point.
			compare = entry1.getType().compareTo(entry2.getType());
			if (compare != 0) {
				return compare;
			}
		}
		return 0;
	}
}
