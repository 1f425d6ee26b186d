/*
 * Pairs a file name with a checksum value stored as a primitive long.
 */
package com.telvizo.genepanel.entities;

public class ReCatCheckSumEntity extends AbstractGPREntity {

	private static final long serialVersionUID = -8587455272630552312L;

	private String fileName;

	private long checkSum;

	/**
	 * The Long argument is unboxed into a long field, so passing null throws NullPointerException.
	 */
	public ReCatCheckSumEntity(String filename, Long checkSum) {
		this.fileName = filename;
		this.checkSum = checkSum;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Long getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(Long checkSum) {
		this.checkSum = checkSum;
	}

	@Override
	public String toString() {
		return "ReCatCheckSumEntity [fileName=" + fileName + ", checkSum=" + checkSum + "]";
	}

}
