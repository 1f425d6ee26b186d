package com.telvizo.variants.Algorithms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.utility.ReferenceUtil;
import com.telvizo.mutation.entities.HaloIlluminaAdaptorSequence;
import com.telvizo.variants.Algorithms.params.TrimmerParams;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.IntPredicate;
import java.util.zip.GZIPOutputStream;

import org.itadaki.bzip2.BZip2OutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Trims made-up FASTQ pairs (and single reads) through the trimmer's public calls: reads with the
 * Illumina adaptor read through at several positions, reads with low-quality
 * tails, and names with a space or ending in /1 and /2.
 */
class TrimmerTest {

	private static final int LENGTH = 100;
	private static final String ADAPTOR1 = new HaloIlluminaAdaptorSequence().getFirstMateAdaptor();
	private static final String ADAPTOR2 = new HaloIlluminaAdaptorSequence().getSecondMateAdaptor();
	private static final String GOOD = "I".repeat(LENGTH);

	@TempDir
	Path dir;

	/**
	 * One read pair: the two FASTQ records and the length both mates keep
	 * after trimming (0 if the pair is dropped).
	 */
	private record Pair(String[] mate1, String[] mate2, int kept) {
	}

	/**
	 * Plain, two-member gzip and bzip2 files: every pair longer than the kept
	 * fraction (0.3) after trimming is written, cut at the adaptor start or the
	 * quality point, in input order; the metrics file counts reads in and out.
	 */
	@ParameterizedTest
	@ValueSource(strings = { "fastq", "fastq.gz", "fastq.bz2" })
	void trimsPairsAndCountsReads(String extension) throws Exception {
		List<Pair> pairs = makePairs(300, true, new Random(7));
		List<String> out = trim(mates(pairs, 1), mates(pairs, 2), extension, params(-1), true);

		String stem = extension.equals("fastq") ? "" : ".fastq"; // the name up to the last dot is kept
		assertEquals(List.of(dir + "/S1_1" + stem + "_0101_Cut.fastq", dir + "/S1_2" + stem + "_0101_Cut.fastq"), out);
		List<String[]> kept = expected(pairs, i -> true);
		assertEquals(258 * 2, kept.size());
		assertRecords(kept, readOutputs(out));

		trimmer.getCounter().createMetricsOutputProperty(dir.toString(), "S1");
		List<String> metrics = ReferenceUtil.getQCMetricsMap(
				dir.resolve("S1_QCMetrics.properties").toString(), false).values().iterator().next();
		assertTrue(metrics.containsAll(List.of("1NumIn : 600", "2NumOut : 516", "5NumThrown : 84")),
				metrics.toString());
	}

	/**
	 * 20,000 pairs named r/1 and r/2, whose first 1,000 mate-2 reads pair with
	 * nothing: the run ends and writes the pairs of the other chunks.
	 */
	@Test
	@Timeout(60)
	void runOf20000PairsEnds() throws Exception {
		List<Pair> pairs = makePairs(20000, false, new Random(11));
		List<String[]> second = mates(pairs, 2);
		for (int i = 0; i < 1000; i++) {
			second.set(i, record("u" + i + "/2", second.get(i)[1], second.get(i)[3]));
		}
		List<String> out = trim(mates(pairs, 1), second, "fastq", params(-1), true);
		assertRecords(expected(pairs, i -> i >= 1000), readOutputs(out));
	}

	/**
	 * Reads of mate 1 without a mate 2 of the same name are dropped; the others
	 * pair by name, whether the mate number follows a space or a slash.
	 */
	@Test
	void pairsReadsByName() throws Exception {
		List<Pair> pairs = makePairs(120, true, new Random(3));
		List<String[]> second = mates(pairs, 2);
		for (int i = pairs.size() - 1; i >= 0; i--) {
			if (i % 4 == 1) {
				second.remove(i);
			}
		}
		List<String> out = trim(mates(pairs, 1), second, "fastq", params(-1), true);
		assertRecords(expected(pairs, i -> i % 4 != 1), readOutputs(out));
	}

	/**
	 * Without adaptor trimming each mate is cut at its own quality point; for
	 * Phred+64 qualities the threshold moves with the detected encoding, and a
	 * pair with a mate left too short is dropped.
	 */
	@Test
	void qualityOnlyTrimOfPhred64() throws Exception {
		String insert = bases(new Random(5), 60);
		String fill = bases(new Random(6), LENGTH);
		String good = "h".repeat(LENGTH); // quality 40 + 64
		List<String[]> first = List.of(record("a 1:N:0:1", fill, tail(good, 3)), record("b/1", fill, good),
				record("c/1", (insert + ADAPTOR1 + fill).substring(0, LENGTH), good));
		List<String[]> second = List.of(record("a 2:N:0:1", fill, tail(good, 10)), record("b/2", fill, tail(good, 80)),
				record("c/2", (insert + ADAPTOR2 + fill).substring(0, LENGTH), good));
		List<String> out = trim(first, second, "fastq", params(0), false);
		assertRecords(List.of(cut(first.get(0), 97), cut(second.get(0), 90), first.get(2), second.get(2)),
				readOutputs(out));
	}

	/**
	 * One file without mate 2: reads without the adaptor are kept whole, and a read is cut where
	 * the adaptor starts, whether the whole adaptor follows or only its start runs to the 3' end.
	 */
	@Test
	void trimsSingleReadsAtTheAdaptor() throws Exception {
		Random random = new Random(17);
		List<String[]> reads = new ArrayList<>();
		for (int i = 0; i < 40; i++) {
			reads.add(record("c" + i, bases(random, LENGTH - 2) + "AC", GOOD)); // ends like the adaptor, not its start
		}
		List<String[]> kept = new ArrayList<>(reads);
		String[] through = record("a60", bases(random, 58) + "TT" + ADAPTOR1 + bases(random, 6), GOOD);
		String[] end = record("a90", bases(random, 88) + "TT" + ADAPTOR1.substring(0, 10), GOOD);
		reads.addAll(List.of(through, end));
		kept.addAll(List.of(cut(through, 60), cut(end, 90)));

		trimmer = new Trimmer(write("S2_1.fastq", reads).toString(), null, params(-1), true, true, true);
		trimmer.setRGInfo(Map.of("SAMPLE_ID", "S2_0101", "sampleName", "S2"));
		assertTrue(trimmer.PreProcess());
		assertTrue(trimmer.Process());
		trimmer.Cleanup();
		List<String> lines = Files.readAllLines(Path.of(trimmer.getTrimmedFileNames().get(0)));
		List<String[]> out = new ArrayList<>();
		for (int i = 0; i + 3 < lines.size(); i += 4) {
			out.add(new String[] { lines.get(i).substring(1), lines.get(i + 1), "", lines.get(i + 3) });
		}
		assertRecords(kept, out);
	}

	private Trimmer trimmer;

	/**
	 * Writes the mates as S1_1 and S1_2 with the extension and trims them the
	 * way a job does.
	 * 
	 * @return the trimmed file names
	 */
	private List<String> trim(List<String[]> first, List<String[]> second, String extension, TrimmerParams par,
			boolean adaptors) throws Exception {
		Path r1 = write("S1_1." + extension, first);
		Path r2 = write("S1_2." + extension, second);
		trimmer = new Trimmer(r1.toString(), r2.toString(), par, true, adaptors, true);
		trimmer.setRGInfo(Map.of("SAMPLE_ID", "S1_0101", "sampleName", "S1"));
		assertTrue(trimmer.PreProcess());
		assertTrue(trimmer.Process());
		trimmer.Cleanup();
		return trimmer.getTrimmedFileNames();
	}

	/**
	 * @return mate 1 or mate 2 records of the pairs
	 */
	private static List<String[]> mates(List<Pair> pairs, int mate) {
		List<String[]> records = new ArrayList<>();
		for (Pair p : pairs) {
			records.add(mate == 1 ? p.mate1 : p.mate2);
		}
		return records;
	}

	/**
	 * @return the records the outputs should hold, alternating mate 1 and
	 *         mate 2, for the kept pairs whose index passes paired
	 */
	private static List<String[]> expected(List<Pair> pairs, IntPredicate paired) {
		List<String[]> kept = new ArrayList<>();
		for (int i = 0; i < pairs.size(); i++) {
			Pair p = pairs.get(i);
			if (p.kept > 0 && paired.test(i)) {
				kept.add(cut(p.mate1, p.kept));
				kept.add(cut(p.mate2, p.kept));
			}
		}
		return kept;
	}

	private static void assertRecords(List<String[]> expected, List<String[]> actual) {
		assertEquals(expected.size(), actual.size());
		for (int i = 0; i < expected.size(); i++) {
			assertArrayEquals(expected.get(i), actual.get(i), "record " + i);
		}
	}

	/**
	 * Reads both outputs, alternating their records.
	 */
	private static List<String[]> readOutputs(List<String> out) throws IOException {
		List<String> one = Files.readAllLines(Path.of(out.get(0)));
		List<String> two = Files.readAllLines(Path.of(out.get(1)));
		assertEquals(one.size(), two.size());
		List<String[]> records = new ArrayList<>();
		for (int i = 0; i + 3 < one.size(); i += 4) {
			records.add(new String[] { one.get(i).substring(1), one.get(i + 1), "", one.get(i + 3) });
			records.add(new String[] { two.get(i).substring(1), two.get(i + 1), "", two.get(i + 3) });
		}
		return records;
	}

	/**
	 * Makes pairs of 100-base reads, cycling through: a clean pair from a
	 * 150-base insert; a pair whose insert of 25, 40, 60, 75, 90 or 98 bases is
	 * followed by the adaptors; a pair whose mate 1 ends with 3, 10, 40 or 80
	 * bases of quality 2. Names alternate by blocks of seven between "r1 1:N"
	 * and "r1/1" forms, or are all of the slash form.
	 */
	private static List<Pair> makePairs(int n, boolean mixedNames, Random random) {
		List<Pair> pairs = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			boolean space = mixedNames && (i / 7) % 2 == 0;
			String name1 = space ? "r" + i + " 1:N:0:1" : "r" + i + "/1";
			String name2 = space ? "r" + i + " 2:N:0:1" : "r" + i + "/2";
			int step = i / 3;
			if (i % 3 == 0) {
				String insert = bases(random, 150);
				pairs.add(new Pair(record(name1, insert.substring(0, LENGTH), GOOD),
						record(name2, reverseComplement(insert).substring(0, LENGTH), GOOD), LENGTH));
			} else if (i % 3 == 1) {
				int size = new int[] { 25, 40, 60, 75, 90, 98 }[step % 6];
				String insert = bases(random, size);
				String fill = "A".repeat(LENGTH);
				pairs.add(new Pair(record(name1, (insert + ADAPTOR1 + fill).substring(0, LENGTH), GOOD),
						record(name2, (reverseComplement(insert) + ADAPTOR2 + fill).substring(0, LENGTH), GOOD),
						size > 30 ? size : 0));
			} else {
				int bad = new int[] { 3, 10, 40, 80 }[step % 4];
				String insert = bases(random, 150);
				pairs.add(new Pair(record(name1, insert.substring(0, LENGTH), tail(GOOD, bad)),
						record(name2, reverseComplement(insert).substring(0, LENGTH), GOOD),
						LENGTH - bad > 30 ? LENGTH - bad : 0));
			}
		}
		return pairs;
	}

	/**
	 * @return the parameters of Trimmer.main with the given encoding transform
	 */
	private static TrimmerParams params(int transform) throws IOException {
		return new TrimmerParams("TRIMMER", 1, 5, transform, ADAPTOR1, ADAPTOR2, 0.3, 0.9f);
	}

	private static String[] record(String name, String seq, String qual) {
		return new String[] { name, seq, "", qual };
	}

	private static String[] cut(String[] rec, int length) {
		return new String[] { rec[0], rec[1].substring(0, length), "", rec[3].substring(0, length) };
	}

	/** The qualities with the last bases set to quality 2 ('#', or 'B' for Phred+64). */
	private static String tail(String qual, int bad) {
		String low = qual.charAt(0) == 'h' ? "B" : "#";
		return qual.substring(0, qual.length() - bad) + low.repeat(bad);
	}

	/**
	 * Writes the records plain, as a gzip file of two members, or bzip2.
	 */
	private Path write(String name, List<String[]> records) throws IOException {
		StringBuilder text = new StringBuilder();
		int half = 0; // where the second gzip member starts
		for (int i = 0; i < records.size(); i++) {
			String[] rec = records.get(i);
			half = i == records.size() / 2 ? text.length() : half;
			text.append('@').append(rec[0]).append('\n').append(rec[1]).append("\n+").append(rec[2]).append('\n')
					.append(rec[3]).append('\n');
		}
		Path path = dir.resolve(name);
		byte[] bytes = text.toString().getBytes(StandardCharsets.US_ASCII);
		try (OutputStream file = Files.newOutputStream(path)) {
			if (name.endsWith(".gz")) {
				for (int[] part : new int[][] { { 0, half }, { half, bytes.length } }) {
					GZIPOutputStream gz = new GZIPOutputStream(file);
					gz.write(bytes, part[0], part[1] - part[0]);
					gz.finish();
				}
			} else if (name.endsWith(".bz2")) {
				try (BZip2OutputStream bz = new BZip2OutputStream(file)) {
					bz.write(bytes);
				}
			} else {
				file.write(bytes);
			}
		}
		return path;
	}

	private static String bases(Random random, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append("ACGT".charAt(random.nextInt(4)));
		}
		return sb.toString();
	}

	private static String reverseComplement(String seq) {
		StringBuilder sb = new StringBuilder();
		for (int i = seq.length() - 1; i >= 0; i--) {
			sb.append("TGCA".charAt("ACGT".indexOf(seq.charAt(i))));
		}
		return sb.toString();
	}
}
