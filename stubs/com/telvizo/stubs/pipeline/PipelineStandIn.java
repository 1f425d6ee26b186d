/*
 * Stand-in for the pipeline programs that ProcessCreator launches by the main class names of the
 * job executor settings (config/JobExecutor.properties): the pipeline manager is a separate program
 * outside this code. This main records each start and its arguments, one line each, in
 * log/pipeline-standin.txt of its working folder, and ends.
 */
package com.telvizo.stubs.pipeline;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;

/**
 * Records a start of a pipeline program.
 */
public class PipelineStandIn {

	/**
	 * Appends the time and the arguments to log/pipeline-standin.txt.
	 *
	 * @param args the arguments that the program was started with
	 * @throws IOException when the file cannot be written
	 */
	public static void main(String[] args) throws IOException {
		Path record = Paths.get("log", "pipeline-standin.txt");
		Files.createDirectories(record.getParent());
		Files.write(record, (Instant.now() + " " + String.join(" ", args) + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}
}
