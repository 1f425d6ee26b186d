package com.telvizo.genepanel.utility;

/**
 * Orders chromosome names.
 */
public class ChromosomeUtil {

	/**
	 * Gives the ordinal of a chromosome, counted from 0: chr1 to chr22 are 0
	 * to 21, X is 22, Y is 23 and M (or MT) is 24. The "chr" prefix and the
	 * case of the name do not matter.
	 *
	 * @param chr the chromosome name
	 * @return the ordinal, or -1 for a name that is no chromosome
	 */
	public static int getSequenceNumberForChromosome(String chr) {
		String name = chr.trim().toUpperCase();
		if (name.startsWith("CHR")) {
			name = name.substring(3);
		}
		switch (name) {
		case "X":
			return 22;
		case "Y":
			return 23;
		case "M":
		case "MT":
			return 24;
		default:
			try {
				int number = Integer.parseInt(name);
				return number >= 1 && number <= 22 ? number - 1 : -1;
			} catch (NumberFormatException e) {
				return -1;
			}
		}
	}
}
