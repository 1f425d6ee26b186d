/*
 * Supplies the XT Illumina adaptor pair, whose literals match the HaloPlex class, both as shared
 * static byte arrays and as new String objects.
 */
package com.telvizo.mutation.entities;

public class XTIlluminaAdaptorSequence implements AdaptorSequence {

	final static byte[] firstMateOppositeAdaptor = new String(
			"AGATCGGAAGAGCACACGTCTGAACTCCAGTCAC").getBytes();
	final static byte[] secondMateOppositeAdaptor = new String(
			"AGATCGGAAGAGCGTCGTGTAGGGAAAGAGTGTAGATCTCGGTGGTCGCCGTATCATT")
			.getBytes();

	/**
	 * Every caller receives the same static array, so writing into it changes the adaptor for all
	 * instances and all later callers.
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
		return new String("AGATCGGAAGAGCACACGTCTGAACTCCAGTCAC");
	}

	@Override
	public String getSecondMateAdaptor() {
		return new String("AGATCGGAAGAGCGTCGTGTAGGGAAAGAGTGTAGATCTCGGTGGTCGCCGTATCATT");
	}

	@Override
	public String getName() {
		return "XT Illumina";
	}

}
