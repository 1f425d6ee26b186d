/*
 * Runs SaveResult.saveAppliedRulesetInDB with job, triage and user DAOs from the program's factory
 * against a live PostgreSQL database. A gpr_users row links the job's user name and domain to an
 * id, here equal to the job id. The expected audit rows carry that id, so the user is looked up
 * through the user DAO. Each jobAudit.txt line gives a timestamp, an action, an entry and an
 * optional JSON part after "|". All rows the test adds are deleted in finally.
 */
package com.telvizo.genepanel.job;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.AlignedSingleSureCallDataFile;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Saves a job's applied rule set with the DAOs of the program's context and the PostgreSQL database
 * that .ci/run starts.
 */
class SaveResultTest {

	/**
	 * The applied rule set goes to the job's properties, and each line of the job folder's
	 * jobAudit.txt to the triage audit with the job's sample and the id of the job's user; the
	 * file is deleted.
	 */
	@Test
	void savesAppliedRuleSetAndTheJobsTriageAudit(@TempDir Path folder) throws Exception {
		new File("log").mkdirs();
		MainApp.initContext("GenePanel-context.xml");
		// Beans are reset after the context is built, so the factory and data file below are
		// fetched afresh.
		MostUsedBeans.resetAllBeans();
		String jobId = "SaveResultTest_" + System.nanoTime();
		AlignedSingleSureCallDataFile dataFile = (AlignedSingleSureCallDataFile) MainApp.getSpringAppContext()
				.getBean("alignedSingleSureCallDataFile");
		SampleInfo sample = new SampleInfo();
		sample.setSampleID(jobId + "_sample");
		dataFile.setSampleInfo(sample);
		JobArguments job = new JobArguments(0);
		job.setJobID(jobId);
		job.setUserName(jobId + "_user");
		job.setUserDomain("TELVIZO");
		job.setSureCallDataFile(dataFile);
		job.addJobProperty("APPLIED_RULESET", "My rules");
		Path audit = folder.resolve("jobAudit.txt");
		// The first line carries a JSON part whose NEW_LINE token is expected back as a real line
		// break; the second has no JSON part.
		Files.write(audit, Arrays.asList("2024-01-02 10:00:00.000,SUPPRESS_CALL,chr1:100 A>G|{\"a\":1,NEW_LINE\"b\":2}",
				"2024-01-02 10:05:00.500,RECATEGORIZE,chr2:10 C>T"));
		IGPRFactory factory = MostUsedBeans.getIgprFactoryInstance();
		try {
			// Without this user row the audit's user id cannot be resolved from the job's user
			// name and domain.
			sql("INSERT INTO gpr_users (user_id, user_name, user_domain) VALUES (?, ?, 'TELVIZO')", jobId, jobId + "_user");
			SaveResult.saveAppliedRulesetInDB(job, factory.getGPREntityDao(IGPRFactory.JOB_DAO),
					factory.getGPREntityDao(IGPRFactory.TRIAGE_DAO), factory.getGPREntityDao(IGPRFactory.USER_DAO), folder.toString());

			assertEquals("My rules", value("SELECT value FROM job_properties WHERE job_id = ? AND name = 'APPLIED_RULESET'", jobId));
			// PostgreSQL shows the stored times without trailing zero fractions, so ".000" reads
			// as "10:00:00" and ".500" as "10:05:00.5". The aggregate is ordered by audit_time.
			assertEquals("SUPPRESS_CALL " + jobId + " chr1:100 A>G 2024-01-02 10:00:00 {\"a\":1,\n\"b\":2} " + jobId + "_sample; "
					+ "RECATEGORIZE " + jobId + " chr2:10 C>T 2024-01-02 10:05:00.5   " + jobId + "_sample",
					value("SELECT string_agg(concat_ws(' ', action, user_id, audit_entry, audit_time, action_json, sample_id), '; ' "
							+ "ORDER BY audit_time) FROM triage_audit WHERE job_id = ?", jobId));
			// The audit file is removed once its lines are stored.
			assertFalse(Files.exists(audit));
		} finally {
			sql("DELETE FROM triage_audit WHERE job_id = ?", jobId);
			sql("DELETE FROM job_properties WHERE job_id = ?", jobId);
			sql("DELETE FROM gpr_users WHERE user_id = ?", jobId);
		}
	}
}
