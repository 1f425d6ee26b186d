package com.telvizo.genepanel.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.entities.design.CollapseFileCreator;
import com.telvizo.utils.DesignUtil;

import htsjdk.tribble.AbstractFeatureReader;
import htsjdk.tribble.bed.BEDCodec;
import htsjdk.tribble.bed.BEDFeature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The BED rules that a design import rests on, on design folders made in a temporary folder: a
 * design file is split by track, each track's overlapping regions are merged, the analyzable
 * target is the targets within the covered regions, a OneSeq design combines its designs' files,
 * and the bgzipped files answer tabix queries.
 */
class BedUtilTest {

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
	 * Writes lines into a new file of a design folder, making the folder.
	 */
	private File write(String folder, String name, String... lines) throws IOException {
		File file = dir.resolve(folder).resolve(name).toFile();
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return file;
	}

	/**
	 * The chromosome, start and end of each line of a file.
	 */
	private static List<String> regions(File file) throws IOException {
		return Files.readAllLines(file.toPath()).stream()
				.map(line -> String.join(" ", Arrays.copyOf(line.split("\t"), 3)))
				.collect(Collectors.toList());
	}

	/**
	 * An all-tracks file gives one file per track, each with its own track's regions, also for a
	 * track whose name is not quoted.
	 */
	@Test
	void splitsDesignFileByTrack() throws IOException {
		File allTracks = write("D1", "D1_AllTracks.bed",
				"track name=\"Target Regions\" description=\"targets\"",
				"chr1\t100\t200\tg1",
				"track name=\"Covered\" description=\"covered\"",
				"chr1\t50\t250\tg1",
				"track name=\"Missed\"",
				"chr1\t1\t2",
				"track name=Extra",
				"chr1\t5\t6");

		BedUtil.splitAllTracks(allTracks.getAbsolutePath(), "D1");

		File folder = allTracks.getParentFile();
		assertEquals(List.of("chr1 100 200"), regions(new File(folder, "d1_target.bed")));
		assertEquals(List.of("chr1 50 250"), regions(new File(folder, "d1_covered.bed")));
		assertEquals(List.of("chr1 1 2"), regions(new File(folder, "d1_missed.bed")));
		assertEquals(List.of("chr1 5 6"), regions(new File(folder, "d1_extra.bed")));
	}

	/**
	 * A covered file without tracks, unsorted and with a chromosome in two runs, is sorted by
	 * chromosome and its overlapping or touching regions are merged; its row counts and interval
	 * sizes are its own, not those of a design split before it.
	 */
	@Test
	void mergesOverlappingRegions() throws IOException {
		BedUtil.splitAllTracks(write("D0", "D0_AllTracks.bed", "track name=\"Target Regions\"", "chr1\t1\t6",
				"track name=\"Covered\"", "chr1\t1\t6").getAbsolutePath(), "D0");
		File covered = write("D2", "D2_covered.bed",
				"chr10\t500\t600\ta",
				"chr2\t100\t300\tb",
				"chr10\t550\t700\tc",
				"chr2\t300\t350\td",
				"chr2\t50\t150\te",
				"chr2\t900\t950\tf");

		HashMap<String, Integer> counts = BedUtil.splitAllTracks(covered.getAbsolutePath(), "D2");

		assertEquals(List.of("chr2 50 350", "chr2 900 950", "chr10 500 700"), regions(covered));
		assertEquals(Map.of("Covered", 3, "MINIMUM_INTERVAL_SIZE", 50, "MAXIMUM_INTERVAL_SIZE", 200), counts);
	}

	/**
	 * The analyzable target holds the parts of the targets that lie within covered regions.
	 */
	@Test
	void analyzableTargetIsTargetsWithinCovered() throws IOException {
		File allTracks = write("D3", "D3_AllTracks.bed",
				"track name=\"Target Regions\"",
				"chr1\t100\t300",
				"chr2\t500\t600",
				"chr3\t10\t20",
				"track name=\"Covered\"",
				"chr1\t50\t250",
				"chr1\t280\t400",
				"chr2\t550\t700");
		BedUtil.splitAllTracks(allTracks.getAbsolutePath(), "D3");

		String folder = allTracks.getParent();
		BedUtil.createAnalyzableTargetFile(folder, "D3", Set.of("chr1", "chr2", "chr3"));

		assertEquals(List.of("chr1 100 250", "chr1 280 300", "chr2 550 600"),
				regions(new File(folder, "D3_analyzabletarget.bed")));
	}

	/**
	 * A OneSeq design's files are the union of its backbone's and custom designs' files, regions
	 * that overlap across the designs merged.
	 */
	@Test
	void combinesBackboneAndCustomDesigns() throws IOException {
		File backbone = write("B", "B_covered.bed", "chr1\t100\t200", "chr2\t10\t20").getParentFile();
		File custom = write("C", "C_covered.bed", "chr1\t150\t300", "chr3\t5\t9").getParentFile();
		File oneSeq = dir.resolve("O").toFile();
		oneSeq.mkdirs();
		Map<String, String> folders = Map.of("idB", backbone.getAbsolutePath(), "idC", custom.getAbsolutePath());

		BedUtil.splitCytoseq(oneSeq, new ArrayList<>(List.of("idB", "idC")), "O", dir.toString(), folders);

		assertEquals(List.of("chr1 100 300", "chr2 10 20", "chr3 5 9"), regions(new File(oneSeq, "O_covered.bed")));
	}

	/**
	 * Each BED file of a design folder gets a bgzipped copy and a tabix index that htsjdk queries
	 * by region.
	 */
	@Test
	void indexesDesignFilesForRegionQueries() throws IOException {
		File covered = write("D4", "D4_covered.bed", "chr1\t50\t400\tgeneA\t", "chr2\t450\t650\tgeneB\t",
				"chr2\t900\t950\tgeneC\t");

		DesignUtil.createTabIndexFilesForBedFiles(covered.getParentFile());

		List<String> found = new ArrayList<>();
		try (AbstractFeatureReader<BEDFeature, ?> reader = AbstractFeatureReader
				.getFeatureReader(covered + ".gz", new BEDCodec(), true)) {
			for (BEDFeature feature : reader.query("chr2", 400, 500)) {
				found.add(feature.getContig() + ":" + feature.getStart() + "-" + feature.getEnd());
			}
		}
		assertEquals(List.of("chr2:451-650"), found);
	}

	/**
	 * A collapse file merges an interval nested in the one before it into that one, and the
	 * collapsed file, larger than one bgzip block, gets a bgzipped copy and an index that
	 * htsjdk queries by region.
	 */
	@Test
	void collapsesAndIndexesBedFile() throws IOException {
		List<String> lines = new ArrayList<>(List.of("chr1\t100\t500", "chr1\t200\t300", "chr1\t450\t700"));
		for (int i = 1; i <= 5000; i++) {
			lines.add("chr1\t" + (i * 1000) + "\t" + (i * 1000 + 50));
		}
		lines.add("chr2\t450\t650");
		File source = write("D5", "D5_source.bed", lines.toArray(new String[0]));
		File collapsed = new File(source.getParent(), "D5_collapsed.bed");

		new CollapseFileCreator(source, collapsed).run();
		assertEquals(List.of("chr1 100 700", "chr1 1000 1050"), regions(collapsed).subList(0, 2));

		assertTrue(GenePanelUtility.createIndexFileForBedFile(collapsed));
		List<String> found = new ArrayList<>();
		try (AbstractFeatureReader<BEDFeature, ?> reader = AbstractFeatureReader
				.getFeatureReader(collapsed + ".gz", new BEDCodec(), true)) {
			for (BEDFeature feature : reader.query("chr2", 400, 500)) {
				found.add(feature.getContig() + ":" + feature.getStart() + "-" + feature.getEnd());
			}
		}
		assertEquals(List.of("chr2:451-650"), found);
	}
}
