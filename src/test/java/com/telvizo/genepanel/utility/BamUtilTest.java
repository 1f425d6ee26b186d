package com.telvizo.genepanel.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import htsjdk.samtools.SAMFileHeader;
import htsjdk.samtools.SAMFileWriter;
import htsjdk.samtools.SAMFileWriterFactory;
import htsjdk.samtools.SAMRecord;
import htsjdk.samtools.SAMSequenceRecord;
import htsjdk.samtools.SamReader;
import htsjdk.samtools.SamReaderFactory;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The BAM index that BamUtil writes is the one it finds and deletes, on a BAM made in a
 * temporary folder.
 */
class BamUtilTest {

	@TempDir
	Path dir;

	/**
	 * PipelineUtil writes into log/ of the working folder as it loads.
	 */
	@BeforeAll
	static void logFolder() {
		new File("log").mkdirs();
	}

	/**
	 * An index made by createIndex counts as present, also when written in the same second as
	 * the BAM, not once the BAM is newer; deleteFile removes the BAM and its up-to-date index.
	 */
	@Test
	void createsFindsAndDeletesIndex() {
		File bam = dir.resolve("s.bam").toFile();
		SAMFileHeader header = new SAMFileHeader();
		header.setSortOrder(SAMFileHeader.SortOrder.coordinate);
		header.addSequence(new SAMSequenceRecord("chr1", 1000));
		SAMRecord read = new SAMRecord(header);
		read.setReadName("r1");
		read.setReferenceName("chr1");
		read.setAlignmentStart(100);
		read.setCigarString("4M");
		read.setReadString("ACGT");
		read.setBaseQualityString("IIII");
		try (SAMFileWriter writer = new SAMFileWriterFactory().makeBAMWriter(header, true, bam)) {
			writer.addAlignment(read);
		}

		assertTrue(BamUtil.createIndex(bam.getPath()));
		File index = new File(bam.getPath() + ".bai");
		assertTrue(index.setLastModified(bam.lastModified()));
		assertTrue(BamUtil.checkIfIndexFileIsPresent(bam.getPath()));
		assertTrue(bam.setLastModified(bam.lastModified() + 2000));
		assertFalse(BamUtil.checkIfIndexFileIsPresent(bam.getPath()));

		assertTrue(index.setLastModified(bam.lastModified()));
		BamUtil.deleteFile(bam.getPath());
		assertFalse(bam.exists());
		assertFalse(index.exists());
	}

	/**
	 * setSorted and setIntersected write their header into the BAM itself: an unsorted BAM then
	 * counts as sorted, with its reads in coordinate order, and holds the comment.
	 */
	@Test
	void marksTheBamItself() throws Exception {
		File bam = dir.resolve("u.bam").toFile();
		SAMFileHeader header = new SAMFileHeader();
		header.addSequence(new SAMSequenceRecord("chr1", 1000));
		try (SAMFileWriter writer = new SAMFileWriterFactory().makeBAMWriter(header, true, bam)) {
			for (int start : new int[] { 300, 100 }) {
				SAMRecord read = new SAMRecord(header);
				read.setReadName("r" + start);
				read.setReferenceName("chr1");
				read.setAlignmentStart(start);
				read.setCigarString("4M");
				read.setReadString("ACGT");
				read.setBaseQualityString("IIII");
				writer.addAlignment(read);
			}
		}
		assertFalse(BamUtil.isBAMSorted(bam.getPath()));

		assertTrue(BamUtil.setSorted(bam.getPath()));
		assertTrue(BamUtil.isBAMSorted(bam.getPath()));
		assertTrue(BamUtil.setIntersected(bam.getPath(), "panel.bed"));
		assertTrue(BamUtil.CommentContains(bam.getPath(), "SureCall:Intersected with panel.bed"));
		List<String> names = new ArrayList<>();
		try (SamReader reader = SamReaderFactory.makeDefault().open(bam)) {
			reader.forEach(read -> names.add(read.getReadName()));
		}
		assertEquals(List.of("r100", "r300"), names);
	}
}
