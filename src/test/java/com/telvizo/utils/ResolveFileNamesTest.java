package com.telvizo.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests that {@link ResolveFileNames#getFileSets} groups the FASTQ files of a
 * folder per sample, as its main does for the chosen folder.
 */
class ResolveFileNamesTest {

	/**
	 * Two samples with R1, R2 and index files give two sets of three; trimmed
	 * (_Cut) and non-FASTQ files are left out.
	 */
	@Test
	void groupsReadAndIndexFilesPerSample(@TempDir Path folder) throws IOException {
		for (String sample : new String[] { "Sample1_S1", "Sample2_S2" }) {
			for (String read : new String[] { "R1", "R2", "I1" }) {
				Files.createFile(folder.resolve(sample + "_L001_" + read + "_001.fastq.gz"));
			}
		}
		Files.createFile(folder.resolve("Sample1_S1_L001_R1_001_Cut.fastq"));
		Files.createFile(folder.resolve("notes.txt"));

		Set<Set<String>> sets = new HashSet<>();
		for (ArrayList<File> set : ResolveFileNames.getFileSets(folder.toFile(), false, true)) {
			Set<String> names = new TreeSet<>();
			set.forEach(f -> names.add(f.getName()));
			sets.add(names);
		}

		assertEquals(Set.of(
				Set.of("Sample1_S1_L001_R1_001.fastq.gz", "Sample1_S1_L001_R2_001.fastq.gz", "Sample1_S1_L001_I1_001.fastq.gz"),
				Set.of("Sample2_S2_L001_R1_001.fastq.gz", "Sample2_S2_L001_R2_001.fastq.gz", "Sample2_S2_L001_I1_001.fastq.gz")),
				sets);
	}
}
