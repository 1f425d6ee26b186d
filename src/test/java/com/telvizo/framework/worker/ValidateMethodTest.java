package com.telvizo.framework.worker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.framework.command.CommandContext;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.job.AnalysisMethodType;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.utils.ExtendedProperties;
import com.telvizo.utils.automate.ImportAllAnalysisMethods;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs {@link ValidateMethod} on method files, with the context that ImportAllAnalysisMethods
 * builds for each file.
 */
class ValidateMethodTest {

	@TempDir
	static Path dir;

	/**
	 * PipelineUtil writes into log/ of the working folder as it loads.
	 */
	@BeforeAll
	static void logFolder() {
		new File("log").mkdirs();
	}

	/**
	 * Writes a method file and builds its context through ImportAllAnalysisMethods.createContext.
	 */
	private static CommandContext contextFor(String fileName, String json) throws Exception {
		File file = dir.resolve(fileName + ".json").toFile();
		Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
		Method createContext = ImportAllAnalysisMethods.class.getDeclaredMethod("createContext", File.class);
		createContext.setAccessible(true);
		return (CommandContext) createContext.invoke(null, file);
	}

	/**
	 * A method written by the program's own JSON writer is accepted and handed on with its
	 * parameters: bounds as written (0.001f admits 0.001), a listed aligner, an unbounded flag,
	 * and per-sample values with the reference left blank.
	 */
	@Test
	void acceptsMethodWrittenByTheProgram() throws Exception {
		AnalysisMethod method = new AnalysisMethod();
		method.setName("Halo default");
		method.setWfType(AnalysisMethodType.SINGLE_HALOPLEX);
		method.setMetohdType(AnalysisMethodType.SINGLE_HALO);
		ExtendedProperties params = new ExtendedProperties();
		params.setProperty("REGION_PADDING", "200");
		params.setProperty("MIN_AF_LOW_FREQ", "0.001");
		params.setProperty("ILLUMINA", "BWA MEM");
		params.setProperty("REMOVE_DUPLICATES_FLAG", "true");
		params.setProperty("READ_DEPTH_THRESHOLD", "10, ");
		method.setParamMap(params);
		CommandContext context = contextFor("valid", PipelineUtil.createJSONString(method, null));

		assertTrue(new ValidateMethod().doJob(context));
		AnalysisMethod read = (AnalysisMethod) context.get(ValidateMethod.ANALYSIS_METHOD);
		assertEquals("Halo default", read.getName());
		assertEquals(AnalysisMethodType.SINGLE_HALO, read.getMetohdType());
		assertEquals(params, read.getParamMap());
	}

	/**
	 * Each file breaks one rule and is refused.
	 */
	@ParameterizedTest(name = "{0}")
	@CsvSource(delimiter = '|', value = {
			"unparseable | {\"name\": \"m\", \"paramMap\": {",
			"no name | {\"paramMap\": {\"REGION_PADDING\": \"50\"}}",
			"unknown parameter | {\"name\": \"m\", \"paramMap\": {\"NO_SUCH_PARAMETER\": \"1\"}}",
			"above the maximum | {\"name\": \"m\", \"paramMap\": {\"REGION_PADDING\": \"201\"}}",
			"bound named _LENGTH | {\"name\": \"m\", \"paramMap\": {\"LIMITS_OF_BAF_MAX_VALUE\": \"1.5\"}}",
			"not whole for an int bound | {\"name\": \"m\", \"paramMap\": {\"REGION_PADDING\": \"50.5\"}}",
			"not a listed value | {\"name\": \"m\", \"paramMap\": {\"ILLUMINA\": \"TMAP\"}}",
			"not text | {\"name\": \"m\", \"paramMap\": {\"REGION_PADDING\": 50}}" })
	void refusesMethodBreakingARule(String rule, String json) throws Exception {
		assertFalse(new ValidateMethod().doJob(contextFor(rule.replace(' ', '_'), json)));
	}
}
