package com.telvizo.genepanel.utility;

/**
 * One interval of the analyzable target file: a chromosome and its start
 * and stop positions.
 */
public class ChrInterval {

	String chrName;
	int Start;
	int Stop;

	/**
	 * @param chrName the chromosome of the interval
	 */
	public ChrInterval(String chrName) {
		this.chrName = chrName;
	}

	/**
	 * @return the start position
	 */
	public int getStart() {
		return Start;
	}

	/**
	 * @return the stop position
	 */
	public int getStop() {
		return Stop;
	}
}
