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

	/**
	 * A program that writes more to its error output than a pipe holds still
	 * ends, and the pipe goes on.
	 */
	@Test
	@Timeout(value = 60, unit = TimeUnit.SECONDS)
	void pipesProgramWithLongErrorOutput(@TempDir Path folder) throws Exception {
		Path out = folder.resolve("out.txt");

		Process last = ProcessUtil.startPipedProcessesWithRedirect(out.toString(),
				new String[] { "sh", "-c", "head -c 70000 /dev/zero | tr '\\0' ' ' >&2; echo ok" },
				new String[] { "cat" });

		assertEquals(0, last.waitFor());
		assertEquals("ok\n", Files.readString(out));
	}
}
