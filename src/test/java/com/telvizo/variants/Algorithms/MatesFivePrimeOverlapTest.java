package com.telvizo.variants.Algorithms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telvizo.mutation.entities.HaloIlluminaAdaptorSequence;
import com.telvizo.mutation.entities.Sequence;
import com.telvizo.variants.Algorithms.sgTrimmer.SemiGlobalAdaptorAlignmentFilter;

import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * Tests the mate-overlap step of adaptor trimming: the 5' overlap of the mates
 * gives the insert length, which {@link FilterMatesOverlapWithAdaptors} keeps
 * when the adaptors follow it.
 */
class MatesFivePrimeOverlapTest {

	private static final HaloIlluminaAdaptorSequence ADAPTORS = new HaloIlluminaAdaptorSequence();

	/** 75 bases of insert. */
	private static final String INSERT = "GATTACACGGTCAATGCCTTAGCAGTTCGAAGTCCATGACGTTAGCCATGGTACTTGCAAGTCGGATCCATTGCA";

	/**
	 * Mates that read through a 75-base insert into the adaptors overlap at 75,
	 * and the adaptor filter keeps that position.
	 */
	@Test
	void readThroughGivesInsertLength() {
		Sequence[] pair = pair(INSERT + ADAPTORS.getFirstMateAdaptor(),
				reverseComplement(INSERT) + ADAPTORS.getSecondMateAdaptor());
		int[] overlaps = new MatesFivePrimeOverlap(pair).findPotentialOverlaps(50, 0.9);
		assertArrayEquals(new int[] { 75 }, overlaps);
		assertArrayEquals(new int[] { 75 },
				new FilterMatesOverlapWithAdaptors(ADAPTORS, pair, overlaps).findPotentialOverlaps(5, 0.8));
	}

	/**
	 * Of two candidate overlaps that pass the score threshold, the semi-global adaptor filter
	 * keeps the one with the better score (75, where the adaptors follow), not the last one.
	 */
	@Test
	void semiGlobalFilterKeepsTheBestOverlap() {
		Sequence[] pair = pair(INSERT + ADAPTORS.getFirstMateAdaptor(),
				reverseComplement(INSERT) + ADAPTORS.getSecondMateAdaptor());
		assertArrayEquals(new int[] { 75 },
				new SemiGlobalAdaptorAlignmentFilter(ADAPTORS, pair, new int[] { 75, 60 }, 0).findPotentialOverlaps(5, 0.8));
	}

	/**
	 * Mates of unequal length, either one cut shorter, still overlap at the
	 * insert length.
	 */
	@Test
	void matesOfUnequalLengthGiveInsertLength() {
		String first = INSERT + ADAPTORS.getFirstMateAdaptor();
		String second = reverseComplement(INSERT) + ADAPTORS.getSecondMateAdaptor();
		for (int[] lengths : new int[][] { { 100, 90 }, { 90, 100 } }) {
			Sequence[] pair = { new Sequence("r/1", first.substring(0, lengths[0]), "", "I".repeat(lengths[0]), 0),
					new Sequence("r/2", second.substring(0, lengths[1]), "", "I".repeat(lengths[1]), 0) };
			assertArrayEquals(new int[] { 75 }, new MatesFivePrimeOverlap(pair).findPotentialOverlaps(50, 0.9));
		}
	}

	/**
	 * Mates of a longer insert do not overlap at their 5' ends.
	 */
	@Test
	void longInsertGivesNoOverlap() {
		StringBuilder insert = new StringBuilder();
		Random random = new Random(1);
		while (insert.length() < 150) {
			insert.append("ACGT".charAt(random.nextInt(4)));
		}
		Sequence[] pair = pair(insert.toString(), reverseComplement(insert.toString()));
		assertEquals(0, new MatesFivePrimeOverlap(pair).findPotentialOverlaps(50, 0.9).length);
	}

	private static Sequence[] pair(String first, String second) {
		String one = first.substring(0, 100);
		String two = second.substring(0, 100);
		return new Sequence[] { new Sequence("r/1", one, "", "I".repeat(100), 0),
				new Sequence("r/2", two, "", "I".repeat(100), 0) };
	}

	private static String reverseComplement(String seq) {
		StringBuilder sb = new StringBuilder();
		for (int i = seq.length() - 1; i >= 0; i--) {
			sb.append("TGCA".charAt("ACGT".indexOf(seq.charAt(i))));
		}
		return sb.toString();
	}
}
