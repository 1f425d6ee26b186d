package com.telvizo.genepanel.entities.design;

/**
 * One row of an AIO design's gene track file: three text columns, the start
 * and stop positions, and the raw line.
 */
public class AioDesignGene {

	private final String chr;
	private final String gene;
	private final int start;
	private final int stop;
	private final String transcript;
	private final String rawLine;

	/**
	 * @param chr column 0 of the row
	 * @param gene column 1 of the row
	 * @param start column 2, the start position
	 * @param stop column 3, the stop position
	 * @param transcript column 4 of the row
	 * @param rawLine the whole line as read
	 */
	public AioDesignGene(String chr, String gene, int start, int stop, String transcript, String rawLine) {
		this.chr = chr;
		this.gene = gene;
		this.start = start;
		this.stop = stop;
		this.transcript = transcript;
		this.rawLine = rawLine;
	}

	@Override
	public String toString() {
		return rawLine;
	}
}
