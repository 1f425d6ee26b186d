/*
 * Submits a reannotation job with WorkflowInformation.newSubmitJob against a live PostgreSQL
 * database and checks that triage_audit rows move from the old job id to the new one. The job type
 * name and the OLD_RECORD_JOB_ID sample property tell the submit step which job's audit to take
 * over. Cleanup removes audit rows under both ids and the new job's summary and properties rows.
 */
package com.telvizo.genepanel.ui.wfpanel.utility;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.job.SampleInfo;
import com.telvizo.genepanel.utility.AlignedSingleSureCallDataFile;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * Submits a reannotation job with the PostgreSQL database that .ci/run starts, through the
 * program's context.
 */
class WorkflowInformationReAnnotationTest {

	/**
	 * The triage audit of the job that is reannotated moves to the new job.
	 */
	@Test
	void reAnnotationJobTakesOverTheTriageAudit() throws Exception {
		new File("log").mkdirs();
		MainApp.initContext("GenePanel-context.xml");
		MostUsedBeans.resetAllBeans();
		String oldJob = "ReAnnotationTestOld_" + System.nanoTime();
		String newJob = "ReAnnotationTestNew_" + System.nanoTime();
		AlignedSingleSureCallDataFile dataFile = (AlignedSingleSureCallDataFile) MainApp.getSpringAppContext()
				.getBean("alignedSingleSureCallDataFile");
		// This job type name marks the submission as a reannotation.
		dataFile.setJobTypeName("reAnnotationJob");
		// The old job whose audit rows are to move is named here.
		dataFile.getSampleProperties().put("OLD_RECORD_JOB_ID", oldJob);
		SampleInfo sample = new SampleInfo();
		sample.setSampleID(newJob);
		dataFile.setSampleInfo(sample);
		JobArguments job = new JobArguments(0);
		job.setJobID(newJob);
		job.setSureCallDataFile(dataFile);
		try {
			// Two rows holding only a job id are enough for the count to show the move.
			sql("INSERT INTO triage_audit (job_id) VALUES (?), (?)", oldJob, oldJob);
			WorkflowInformation.newSubmitJob(job, true, "Waiting");
			// Counts of 2 under the new id and 0 under the old one show the rows were moved, not
			// copied.
			assertEquals(2L, value("SELECT COUNT(*) FROM triage_audit WHERE job_id = ?", newJob));
			assertEquals(0L, value("SELECT COUNT(*) FROM triage_audit WHERE job_id = ?", oldJob));
		} finally {
			sql("DELETE FROM triage_audit WHERE job_id IN (?, ?)", oldJob, newJob);
			sql("DELETE FROM job_properties WHERE job_id = ?", newJob);
			sql("DELETE FROM job_summary WHERE job_id = ?", newJob);
		}
	}
}
