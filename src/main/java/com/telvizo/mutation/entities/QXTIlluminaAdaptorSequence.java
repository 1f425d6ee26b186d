/*
 * Supplies the QXT Illumina adaptors: the byte-array getters return shared static arrays, while
 * the String getters return separate literals whose text differs from those arrays.
 */
package com.telvizo.mutation.entities;

public class QXTIlluminaAdaptorSequence implements AdaptorSequence {

	final static byte[] firstMateOppositeAdaptor = new String(
			"CTGTCTCTTGATCACATCTACGCACAGCTCCACCG").getBytes();
	final static byte[] secondMateOppositeAdaptor = new String(
			"CTGTCTCTTGATCACAAGTCTCGACGTCAGC")
			.getBytes();

	@Override
	public String getName() {
		return "QXT Illumina";
	}

	/**
	 * All instances share the returned array, so any change to it persists for every caller.
	 */
	@Override
	public byte[] getFirstMateOppositeAdaptor() {
		return firstMateOppositeAdaptor;
	}

	@Override
	public byte[] getSecondMateOppositeAdaptor() {
		return secondMateOppositeAdaptor;
	}

	@Override
	public String getFirstMateAdaptor() {
		return "CGGTGGAGCTGTGCGTAGATGTGATCAAGAGACAG";
	}

	@Override
	public String getSecondMateAdaptor() {
		return "GCTGACGTCGAGACTTGTGATCAAGAGACAG";
	}

}
