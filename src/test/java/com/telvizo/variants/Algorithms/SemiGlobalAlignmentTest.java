package com.telvizo.variants.Algorithms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Tests that {@link SemiGlobalAlignment} finds where an adaptor starts in a
 * read, using the read and adaptor of its demo main.
 */
class SemiGlobalAlignmentTest {

	private static final String ADAPTOR = "AGATCGGAAGAGCACACGTCTGAACTCCAGTCAC";

	/** The insert of the demo read, without adaptor. */
	private static final String INSERT = "CCCGAGCCCGCGGTTCGGACCCCTGCCCTTCCTTCCCCGCAGTGCCCTCACCATAAGCGTTTCCACCGTGTCTCCGACATCTTGGGGTTGCAGCAGCGACGGACGTGAGTTCTGAATCATTGGAGATGAGG";

	/** The demo read: the insert followed by the first 20 adaptor bases. */
	private static final String READ = INSERT + ADAPTOR.substring(0, 20);

	/**
	 * The adaptor start is the insert length.
	 */
	@Test
	void findsAdaptorStart() {
		assertEquals(INSERT.length(),
				new SemiGlobalAlignment(READ, ADAPTOR, 5, 0).getAlignedAdaptor());
	}

	/**
	 * A read without the adaptor gives -1.
	 */
	@Test
	void readWithoutAdaptorGivesMinusOne() {
		assertEquals(-1,
				new SemiGlobalAlignment(INSERT, ADAPTOR, 5, 0).getAlignedAdaptor());
	}
}
