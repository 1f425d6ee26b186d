/*
 * Saves a design and a trio analysis method, fills the three sample slots of a
 * TrioSureCallDataFile with properties pointing at generated BAM files, builds a job with
 * createJobArguments and reads back the attributes stored for each sample in sample_properties.
 * The design and method are saved first because the trio and its samples are given only their
 * names. COMMON_STORAGE_DIR points into the temporary folder for the length of the test. The
 * finally block restores that property and deletes every row the run added, by the unique names it
 * generated.
 */
package com.telvizo.genepanel.utility;

import static com.telvizo.utils.automate.AutomateTestSupport.bam;
import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.value;
import static com.telvizo.utils.automate.AutomateTestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.job.AnalysisType;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.utils.ExtendedProperties;
import com.telvizo.utils.ExtendedTreeMap;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;

import org.apache.commons.chain.impl.ContextBase;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A trio job built from three BAM files with read groups, on a stored design and trio method, with
 * the PostgreSQL database that .ci/run starts.
 */
class TrioSureCallDataFileTest {

	/**
	 * JUnit creates a new directory for each test and removes it afterwards; it holds common
	 * storage and the BAM files.
	 */
	@TempDir
	Path folder;

	/**
	 * The job is a trio job of the child's sample, and each sample's job, relatives, gender and
	 * analysis type are stored as its attributes (AttrDao).
	 */
	@Test
	void aTrioJobStoresEachSamplesRelativesAndGender() throws Exception {
		// The log folder is made before the context starts, since the program writes its output
		// into log/.
		new File("log").mkdirs();
		// An existing context, such as one started by an earlier test in the same JVM, is reused
		// instead of being started again.
		if (MainApp.getSpringAppContext() == null) {
			MainApp.initContext("GenePanel-context.xml");
		}
		// The nanoTime suffix keeps names apart across runs; the cleanup deletes rows by these
		// exact names.
		String suffix = "_" + System.nanoTime();
		String method = "TrioTestMethod" + suffix;
		String design = "TrioTestDesign" + suffix;
		// Index i ties relation, gender and sample id together: 0 is the child, 1 the mother, 2
		// the father, the same order as the columns of the expected table.
		String[] relations = { "Child", "Mother", "Father" };
		String[] genders = { "Male", "Female", "Male" };
		String[] ids = new String[3];
		// The current value is kept so the finally block can put it back.
		String commonStorage = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
		PipelineUtil.setProperty("COMMON_STORAGE_DIR", folder.resolve("CommonStorage").toString(), false);
		// The property only names the folder, so it is created here.
		folder.resolve("CommonStorage").toFile().mkdirs();
		try {
			GPRDesign panel = new GPRDesign(0, design, null, null);
			// createDirectories also succeeds when the folder already exists, so the BED file can
			// always be written into it.
			Path designFolder = Files.createDirectories(Paths.get(panel.getSavedFolderPath()));
			// One tab-separated region, chr1 from 100 to 500.
			panel.setBedFile(write(designFolder, "covered.bed", "chr1\t100\t500\ta").toString());
			panel.setGenomeBuild("hg19");
			panel.setOwnerID("U000001");
			// saveEntity reports success as a boolean; a false result fails the test before any
			// job is built.
			assertTrue(MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("DesignDao").saveEntity(panel));
			AnalysisMethod analysisMethod = new AnalysisMethod(null, method, new Date(), new Date(), "U000001", "TRIO_ANALYSIS_METHOD", 0);
			ExtendedProperties params = new ExtendedProperties();
			params.setProperty("REMOVE_DUPLICATES_FLAG", "false");
			analysisMethod.setParamMap(params);
			assertTrue(MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("AnalysisMethodDao").saveEntity(analysisMethod));

			TrioSureCallDataFile trio = new TrioSureCallDataFile();
			trio.setProperty("TRIO_ANALYSIS_METHOD", method);
			// The loop fills the three slots already present in getTrioSamples by index.
			for (int i = 0; i < 3; i++) {
				String sample = "TrioTest" + relations[i] + suffix;
				// Sample ids are the name plus "_1"; the expected table and the cleanup both use
				// them.
				ids[i] = sample + "_1";
				TreeMap<String, Object> properties = new TreeMap<>();
				properties.put("DESIGN_NAME", design);
				properties.put("GENDER", genders[i]);
				properties.put("RELATION", relations[i]);
				properties.put("SAMPLE_FILE", bam(folder, sample).getPath());
				properties.put("SAMPLE_ID", ids[i]);
				properties.put("sampleName", sample);
				properties.put("SEQ_PLAT_FORM_STRING", "Illumina HiSeq");
				properties.put("PLATFORM_UNIT", "Illumina HiSeq");
				trio.getTrioSamples().get(i).setSampleProperties(new ExtendedTreeMap(properties));
			}
			HashMap<String, Object> context = new HashMap<>();
			context.put("JOB_NAME_IN_UI", "TrioTestJob" + suffix);
			context.put("JOB_DEC", "");
			context.put("JOB_NUMBER", 1);
			// ContextBase wraps the map as the commons-chain context that createJobArguments
			// takes.
			JobArguments job = trio.createJobArguments(new ContextBase(context));

			assertEquals(AnalysisType.TRIO, job.getAnalysisType());
			// The job carries the child's sample id.
			assertEquals(ids[0], job.getJobProperties().get("SAMPLE_ID"));
			// Each row holds an attribute name, then the values expected for child, mother and
			// father; null is expected where a sample would name itself.
			String[][] expected = {
					{ "JOB_ID", job.getJobID(), job.getJobID(), job.getJobID() },
					{ "ANALYSIS_TYPE", "FAMILY", "FAMILY", "FAMILY" },
					{ "CHILD_ID", null, ids[0], ids[0] },
					{ "MOTHER_ID", ids[1], null, ids[1] },
					{ "FATHER_ID", ids[2], ids[2], null },
					{ "GENDER", "Male", "Female", "Male" } };
			for (String[] attribute : expected) {
				for (int i = 0; i < 3; i++) {
					// The message names relation and attribute, so a failure points at the cell
					// that differs.
					assertEquals(attribute[i + 1], value("SELECT p.value FROM sample_properties p JOIN sample_attr a ON a.attr_id = p.attr_id "
							+ "WHERE p.sample_id = ? AND a.attr_name = ?", ids[i], attribute[0]), relations[i] + " " + attribute[0]);
				}
			}
		} finally {
			// the next caller takes the user of the application context that it finds
			MostUsedBeans.setUserInfo(null);
			PipelineUtil.setProperty("COMMON_STORAGE_DIR", commonStorage, false);
			for (String id : ids) {
				sql("DELETE FROM sample_properties WHERE sample_id = ?", id);
				sql("DELETE FROM sample_master WHERE sample_id = ?", id);
			}
			// Design details are found through the master row's name, so they are deleted before
			// that row.
			sql("DELETE FROM gpr_design_details WHERE design_id IN (SELECT design_id FROM gpr_design_master WHERE design_name = ?)", design);
			sql("DELETE FROM gpr_design_master WHERE design_name = ?", design);
			// The analysis method was saved as a gpr_workflow row under its name.
			sql("DELETE FROM gpr_workflow WHERE workflow_name = ?", method);
		}
	}
}
