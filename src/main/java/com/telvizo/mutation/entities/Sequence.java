package com.telvizo.mutation.entities;

/**
 * One FASTQ record: the read name, the bases, the comment after '+', the
 * quality string as read, and the state flags the trimmer sets on it.
 */
public class Sequence {

	private final String name;
	private String sequence;
	private final String comment;
	private String quality;
	private final int phredOffset;
	private boolean filtered = false;
	private boolean processed = false;
	private String[] umiSeq;
	private String[] umiQual;
	private int[] umiLength;

	/**
	 * Creates a record.
	 * 
	 * @param name
	 *            the header line without the leading '@', including any text
	 *            after the first space
	 * @param sequence
	 *            the bases
	 * @param comment
	 *            the third line without the leading '+', usually empty
	 * @param quality
	 *            the quality string, one character per base
	 * @param phredOffset
	 *            the quality offset the record was read with (0 if unknown)
	 * @throws IllegalArgumentException
	 *             if the bases and the qualities differ in length
	 */
	public Sequence(String name, String sequence, String comment,
			String quality, int phredOffset) {
		if (sequence.length() != quality.length()) {
			throw new IllegalArgumentException("Read " + name + " has "
					+ sequence.length() + " bases but " + quality.length()
					+ " qualities");
		}
		this.name = name;
		this.sequence = sequence;
		this.comment = comment;
		this.quality = quality;
		this.phredOffset = phredOffset;
	}

	/**
	 * @return the header line without the leading '@'
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the bases
	 */
	public String getSequence() {
		return sequence;
	}

	/**
	 * @param sequence
	 *            the new bases, e.g. after an inline UMI was cut off
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	/**
	 * @return the text after '+' on the third line
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @return the quality string as read
	 */
	public String getQuality() {
		return quality;
	}

	/**
	 * @param quality
	 *            the new quality string, e.g. after an inline UMI was cut off
	 */
	public void setQuality(String quality) {
		this.quality = quality;
	}

	/**
	 * Converts the quality string to numbers.
	 * 
	 * @param phred33
	 *            true for values on the Phred+33 scale (character code minus
	 *            33, whatever the file's encoding); false for values relative
	 *            to this record's own offset
	 * @return one value per base
	 */
	public int[] getQualityAsInteger(boolean phred33) {
		int base = phred33 ? 33 : phredOffset;
		int[] values = new int[quality.length()];
		for (int i = 0; i < values.length; i++) {
			values[i] = quality.charAt(i) - base;
		}
		return values;
	}

	/**
	 * @return the quality offset given when the record was made
	 */
	public int getPhredOffset() {
		return phredOffset;
	}

	/**
	 * @param filtered
	 *            true if the instrument flagged the read as failing its
	 *            quality check (':Y:' in the name)
	 */
	public void setFiltered(boolean filtered) {
		this.filtered = filtered;
	}

	/**
	 * @return true if the read passed the trimmer and is to be written
	 */
	public boolean isProcessed() {
		return processed;
	}

	/**
	 * @param processed
	 *            true if the read passed the trimmer and is to be written
	 */
	public void setProcessed(boolean processed) {
		this.processed = processed;
	}

	/**
	 * Stores the inline UMI cut from the read pair.
	 * 
	 * @param umiSeq
	 *            the UMI bases, index 0 for mate 1 and 1 for mate 2 (null for
	 *            single reads)
	 * @param umiQual
	 *            the UMI qualities, indexed like umiSeq
	 * @param umiLength
	 *            the UMI lengths of the library, indexed like umiSeq
	 */
	public void setUmi(String[] umiSeq, String[] umiQual, int[] umiLength) {
		this.umiSeq = umiSeq;
		this.umiQual = umiQual;
		this.umiLength = umiLength;
	}
}
