package com.telvizo.variants.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telvizo.mutation.entities.PhredEncoding;
import com.telvizo.mutation.entities.Sequence;

import org.junit.jupiter.api.Test;

/**
 * Tests the quality encoding that {@link TrimmerUtils} detects from a record,
 * which sets the trimmer's quality threshold.
 */
class TrimmerUtilsTest {

	/**
	 * A character below ';' means Phred+33, a lowest character from ';' to '?'
	 * Solexa, a lowest character from '@' Phred+64; an empty file gives
	 * Phred+33.
	 */
	@Test
	void detectsEncodingFromQualities() {
		assertEquals(PhredEncoding.SANGER, detect("III#"));
		assertEquals(PhredEncoding.SOLEXA, detect("hhh;"));
		assertEquals(PhredEncoding.ILLUMINA, detect("hhhB"));
		assertEquals(PhredEncoding.SANGER, new TrimmerUtils().getEncoding());
	}

	/**
	 * Qualities only from ';' to 'K' fit Phred+33 as well as the others and
	 * are taken as Phred+33.
	 */
	@Test
	void lowQualitiesOfEitherEncodingAreTakenAsPhred33() {
		assertEquals(PhredEncoding.SANGER, detect("@@KK"));
	}

	private static PhredEncoding detect(String quality) {
		TrimmerUtils utils = new TrimmerUtils();
		utils.processSequence(new Sequence("r1", "A".repeat(quality.length()), "", quality, 0));
		return utils.getEncoding();
	}
}
