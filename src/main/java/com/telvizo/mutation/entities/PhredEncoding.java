package com.telvizo.mutation.entities;

/**
 * Encoding of the base qualities of a FASTQ file: the ASCII code that stands
 * for the lowest quality value.
 */
public enum PhredEncoding {

	/** Sanger and Illumina 1.8+: Phred quality plus 33. */
	SANGER(33),
	/** Solexa and early Illumina: Solexa quality plus 64, lowest character ';'. */
	SOLEXA(59),
	/** Illumina 1.3 to 1.7: Phred quality plus 64. */
	ILLUMINA(64);

	private final int offset;

	/**
	 * @param offset the ASCII code of the lowest quality character
	 */
	PhredEncoding(int offset) {
		this.offset = offset;
	}

	/**
	 * @return the ASCII offset of the encoding (33, 59 or 64)
	 */
	public int getOffset() {
		return offset;
	}
}
