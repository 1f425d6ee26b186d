package com.telvizo.variants.common;

import com.telvizo.mutation.entities.HaloIlluminaAdaptorSequence;
import com.telvizo.mutation.entities.PhredEncoding;
import com.telvizo.mutation.entities.Sequence;
import com.telvizo.mutation.entities.XTIlluminaAdaptorSequence;

import htsjdk.samtools.util.SequenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helpers for the read trimmer: detection of the quality encoding from sample
 * records (instance part), the adaptor of each platform and library kind, a
 * file check, array helpers and the reverse complement (static part).
 * <p>
 * The Ion adaptors are the public Ion Torrent library adaptors: the tree holds
 * no Ion sequence of its own, so these are a choice, see
 * {@link #getIONHaloAdaptor()} and {@link #getIONHaloVector()}.
 */
public class TrimmerUtils {

	/** Ion Torrent A adaptor, 5' to 3', ending with the key TCAG. */
	private static final String ION_A_ADAPTOR = "CCATCTCATCCCTGCGTGTCTCCGACTCAG";

	/**
	 * Reverse complement of the Ion Torrent P1 adaptor
	 * (CCACTACGCCTCCGCTTTCCTCTCTATGGGCAGTCGGTGAT), as read at the 3' end of a
	 * read that runs through its insert.
	 */
	private static final String ION_P1_ADAPTOR_RC = "ATCACCGACTGCCCATAGAGAGGAAAGCGGAGGCGTAGTGG";

	/** Lowest quality character of the Solexa encoding (';'). */
	private static final int SOLEXA_LOWEST = 59;

	/** Lowest quality character of the Phred+64 encoding ('@'). */
	private static final int PHRED64_LOWEST = 64;

	/**
	 * Highest quality character of Phred+33 data ('K', quality 42). Records
	 * whose qualities all lie from ';' to 'K' fit more than one encoding and
	 * are taken as Phred+33, the encoding of current instruments: Phred+64
	 * data only that low would be quality 11 or less throughout.
	 */
	private static final int PHRED33_HIGHEST = 75;

	private int lowest = Integer.MAX_VALUE;
	private int highest = Integer.MIN_VALUE;

	/**
	 * Takes the quality characters of a record into account for
	 * {@link #getEncoding()}.
	 * 
	 * @param seq
	 *            a record; null (an empty file) is ignored
	 */
	public void processSequence(Sequence seq) {
		if (seq == null || seq.getQuality() == null) {
			return;
		}
		String quality = seq.getQuality();
		for (int i = 0; i < quality.length(); i++) {
			lowest = Math.min(lowest, quality.charAt(i));
			highest = Math.max(highest, quality.charAt(i));
		}
	}

	/**
	 * Guesses the quality encoding from the records processed so far: a
	 * character below ';' means Phred+33, a lowest character from ';' to '?'
	 * Solexa, a lowest character '@' or above Phred+64. When no character
	 * above 'K' was seen the qualities fit Phred+33 too, which is then chosen.
	 * 
	 * @return the encoding, Phred+33 if no quality was seen; never null
	 */
	public PhredEncoding getEncoding() {
		if (lowest < SOLEXA_LOWEST || highest <= PHRED33_HIGHEST) {
			return PhredEncoding.SANGER;
		}
		if (lowest < PHRED64_LOWEST) {
			return PhredEncoding.SOLEXA;
		}
		return PhredEncoding.ILLUMINA;
	}

	/**
	 * @return the adaptor read at the 3' end of mate 1 of HaloPlex Illumina
	 *         libraries
	 */
	public static String getIlluminaHaloMate1Adaptor() {
		return new HaloIlluminaAdaptorSequence().getFirstMateAdaptor();
	}

	/**
	 * @return the adaptor read at the 3' end of mate 2 of HaloPlex Illumina
	 *         libraries
	 */
	public static String getIlluminaHaloMate2Adaptor() {
		return new HaloIlluminaAdaptorSequence().getSecondMateAdaptor();
	}

	/**
	 * @return the adaptor read at the 3' end of mate 1 of SureSelect XT
	 *         Illumina libraries
	 */
	public static String getIlluminaSureSelectMate1Adaptor() {
		return new XTIlluminaAdaptorSequence().getFirstMateAdaptor();
	}

	/**
	 * @return the adaptor read at the 3' end of mate 2 of SureSelect XT
	 *         Illumina libraries
	 */
	public static String getIlluminaSureSelectMate2Adaptor() {
		return new XTIlluminaAdaptorSequence().getSecondMateAdaptor();
	}

	/**
	 * The sequence the trimmer cuts from the 3' end of Ion reads. Chosen as the
	 * reverse complement of the public Ion P1 adaptor, which a read meets when
	 * it runs through its insert; no HaloPlex-specific Ion sequence is known
	 * to this code.
	 * 
	 * @return the 3' adaptor of Ion HaloPlex reads
	 */
	public static String getIONHaloAdaptor() {
		return ION_P1_ADAPTOR_RC;
	}

	/**
	 * The sequence the trimmer looks for at the 5' start of Ion reads, cutting
	 * the read up to its 3' end. Chosen as the public Ion A adaptor, which
	 * lies just before the insert; no HaloPlex-specific vector sequence is
	 * known to this code.
	 * 
	 * @return the 5' "vector" of Ion HaloPlex reads
	 */
	public static String getIONHaloVector() {
		return ION_A_ADAPTOR;
	}

	/**
	 * The trimmer does no adaptor trimming on SureSelect Ion reads; it gets
	 * the same adaptors as HaloPlex Ion reads.
	 * 
	 * @return the 3' adaptor of Ion reads, see {@link #getIONHaloAdaptor()}
	 */
	public static String getIONSureSelectMate1Adaptor() {
		return ION_P1_ADAPTOR_RC;
	}

	/**
	 * The trimmer does no adaptor trimming on SureSelect Ion reads; it gets
	 * the same adaptors as HaloPlex Ion reads.
	 * 
	 * @return the 5' adaptor of Ion reads, see {@link #getIONHaloVector()}
	 */
	public static String getIONSureSelectMate2Adaptor() {
		return ION_A_ADAPTOR;
	}

	/**
	 * @param path
	 *            a file path, may be null
	 * @return true if the path names an existing regular file
	 */
	public static boolean checkFile(String path) {
		return path != null && new File(path).isFile();
	}

	/**
	 * @param values
	 *            at least one value
	 * @return the smallest value
	 */
	public static int min(int[] values) {
		int min = values[0];
		for (int value : values) {
			min = Math.min(min, value);
		}
		return min;
	}

	/**
	 * Reverse complement of bases: A and T, C and G swap (either case); other
	 * characters such as N are kept.
	 * 
	 * @param bases
	 *            the bases
	 * @return a new array with the reverse complement
	 */
	public static byte[] reverseComplement(byte[] bases) {
		byte[] result = bases.clone();
		SequenceUtil.reverseComplement(result);
		return result;
	}

	/**
	 * @param list
	 *            the values
	 * @return the values as an array, in list order
	 */
	public static int[] arrayList2IntArray(ArrayList<Integer> list) {
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get(i);
		}
		return result;
	}

	/**
	 * Union of two arrays without duplicates.
	 * 
	 * @param first
	 *            the first values
	 * @param second
	 *            the second values
	 * @return each distinct value once, in order of first appearance
	 */
	public static int[] mergeIntArraysUniq(int[] first, int[] second) {
		Set<Integer> union = new LinkedHashSet<>();
		for (int value : first) {
			union.add(value);
		}
		for (int value : second) {
			union.add(value);
		}
		int[] result = new int[union.size()];
		int i = 0;
		for (int value : union) {
			result[i++] = value;
		}
		return result;
	}

	/**
	 * Part of a byte array as characters.
	 * 
	 * @param start
	 *            the first index
	 * @param end
	 *            the last index, included
	 * @param bytes
	 *            the array
	 * @return the characters from start to end; empty if end is before start
	 */
	public static char[] getSubSet(int start, int end, byte[] bytes) {
		if (end < start) {
			return new char[0];
		}
		char[] result = new char[end - start + 1];
		for (int i = 0; i < result.length; i++) {
			result[i] = (char) bytes[start + i];
		}
		return result;
	}
}
