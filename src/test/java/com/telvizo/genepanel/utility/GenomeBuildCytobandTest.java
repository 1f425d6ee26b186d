package com.telvizo.genepanel.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Tests that {@link GenomeBuild} draws each build's chromosomes from the cytoband table of that
 * build in the shipped common storage, and from the shipped hg19 table for a build that has none.
 */
class GenomeBuildCytobandTest {

	/**
	 * chr1 ends where the GRCh37 and GRCh38 tables end it; a build without a table of its own gets
	 * the hg19 table.
	 */
	@Test
	void readsTheTableOfTheBuild() {
		assertEquals(249250621, GenomeBuild.getChrMaxStop("chr1", "hg19"));
		assertEquals(248956422, GenomeBuild.getChrMaxStop("chr1", "hg38"));
		assertEquals(249250621, GenomeBuild.getChrMaxStop("chr1", "hgNoTable"));
		assertEquals(24, GenomeBuild.getAllChromosomes("hg38").length);
	}
}
