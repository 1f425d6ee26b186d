/*
 * Builds a CNV job in memory and writes it to jobInput.json with PipelineUtil.createJSONString.
 * JobArguments.generateJobArguments then reads the folder back, and the test compares the fields.
 * The adapter map is keyed by AbstractSureCallDataFile, and assertSame checks that the data file
 * comes back as AlignedCnvSureCallDataFile itself. Nested parts, namely sample properties, sample
 * info, design info and the analysis method with its parameters, must also survive the round trip.
 * No database or Spring context is used.
 */
package com.telvizo.genepanel.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.utility.AbstractAdapter;
import com.telvizo.genepanel.utility.AbstractSingleSureCallDataFile;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.AbstractSureCallDataFileAdapter;
import com.telvizo.genepanel.utility.AlignedCnvSureCallDataFile;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.utils.ExtendedHashMap;
import com.telvizo.utils.ExtendedProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A job written to jobInput.json the way job submission writes it reads back as the same job.
 */
class JobArgumentsReadBackTest {

	/**
	 * PipelineUtil, which the data files load, writes its output into log/.
	 */
	@BeforeAll
	static void logFolder() {
		new File("log").mkdirs();
	}

	/**
	 * A CNV job's jobInput.json reads back with its data file of the same concrete class, its
	 * sample, design, method and job properties, in the folder it was read from.
	 */
	@Test
	void jobInputJsonReadsBackAsTheSameJob(@TempDir Path folder) throws Exception {
		// The concrete class set here is the one the read-back must reproduce, not just its
		// abstract parent.
		AlignedCnvSureCallDataFile dataFile = new AlignedCnvSureCallDataFile();
		dataFile.getSampleProperties().put("SAMPLE_FILE", "/data/s1.bam");
		dataFile.getSampleProperties().put("SAMPLE_ID", "s1_1");
		HashMap<String, Object> design = new HashMap<>();
		design.put("DESIGN_NAME", "D1");
		dataFile.setDesignInfo(new ExtendedHashMap(design));
		SampleInfo sample = new SampleInfo();
		sample.setSampleID("s1_1");
		sample.setSampleName("s1");
		dataFile.setSampleInfo(sample);
		// The second argument is the name that getName returns after reading back.
		AnalysisMethod method = new AnalysisMethod("M1", "cnv method", null, null, "U000001", "CNV_ANALYSIS_METHOD", 0);
		ExtendedProperties params = new ExtendedProperties();
		// A method parameter checks that the properties nested inside the method survive
		// serialization.
		params.setProperty("MIN_QUALITY", "30");
		method.setParamMap(params);
		dataFile.setAnalysisMethod(method);

		// Job type 0 is given here and read back with getJobType.
		JobArguments job = new JobArguments(0);
		job.setJobID("JOB1");
		job.setJobName("s1_1_1");
		job.setAnalysisType(AnalysisType.CYTOSEQ);
		job.setSureCallDataFile(dataFile);
		job.addJobProperty("SAMPLE_ID", "s1_1");

		Map<Class, AbstractAdapter> adapters = new HashMap<>();
		// Registering the adapter under the abstract data-file class is what the concrete-class
		// check relies on.
		adapters.put(AbstractSureCallDataFile.class, new AbstractSureCallDataFileAdapter());
		Files.write(folder.resolve("jobInput.json"),
				PipelineUtil.createJSONString(job, adapters).getBytes(StandardCharsets.UTF_8));

		// The job is read from the folder alone, and that folder's absolute path becomes the job's
		// UNC folder.
		JobArguments read = JobArguments.generateJobArguments(folder.toFile());
		assertSame(AlignedCnvSureCallDataFile.class, read.getSureCallDataFile().getClass());
		// The cast reaches the single-file accessors for sample properties, sample info and design
		// info.
		AbstractSingleSureCallDataFile readFile = (AbstractSingleSureCallDataFile) read.getSureCallDataFile();
		assertEquals("JOB1", read.getJobID());
		assertEquals(0, read.getJobType());
		assertEquals(AnalysisType.CYTOSEQ, read.getAnalysisType());
		assertEquals(folder.toFile().getAbsolutePath(), read.getUNCJobFolder());
		assertEquals("s1_1", read.getJobProperties().get("SAMPLE_ID"));
		// The job type name is compared with the original's value, since the test never sets one
		// itself.
		assertEquals(dataFile.getJobTypeName(), readFile.getJobTypeName());
		assertEquals("/data/s1.bam", readFile.getSampleProperties().get("SAMPLE_FILE"));
		assertEquals("s1", readFile.getSampleInfo().getSampleName());
		assertEquals("D1", readFile.getDesignInfo().get("DESIGN_NAME"));
		assertEquals("cnv method", readFile.getAnalysisMethod().getName());
		assertEquals("30", readFile.getAnalysisMethod().getParamMap().getProperty("MIN_QUALITY"));
	}
}
