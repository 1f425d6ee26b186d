package com.telvizo.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests that {@link ProcessUtil#startPipedProcessesWithRedirect} pipes each
 * program's output into the next and writes the last one's to the file.
 */
class ProcessUtilTest {

	/**
	 * printf | sort | tr: sort only answers once its input ends, so each pipe
	 * must pass on the end of its input.
	 */
	@Test
	@Timeout(value = 60, unit = TimeUnit.SECONDS)
	void pipesThreeProgramsIntoFile(@TempDir Path folder) throws Exception {
		Path out = folder.resolve("out.txt");

		Process last = ProcessUtil.startPipedProcessesWithRedirect(out.toString(),
				new String[] { "printf", "b\\nc\\na\\n" },
				new String[] { "sort" },
				new String[] { "tr", "a-z", "A-Z" });

		assertEquals(0, last.waitFor());
		assertEquals("A\nB\nC\n", Files.readString(out));
	}
}
