/*
 * Sets up everything RunAllJobs reads, then runs it on a five-line jobs TSV while standard output
 * is captured. The setup is two analysis methods saved through the DAO, a panel design and a type
 * 2 design built on it imported by ImportAllDesigns, and a reference made by CreateAllReferences.
 * The three valid jobs are collected from the mutation pipeline queue, skipping the reference job
 * that is also there. Each one is checked against its job_summary row and its written
 * jobInput.json, and the two bad lines are checked in the captured output. The finally block looks
 * up the design and reference ids to find their folders, deletes those folders and this run's job
 * folders, then deletes this run's rows.
 */
package com.telvizo.utils.automate;

import static com.telvizo.utils.automate.AutomateTestSupport.bam;
import static com.telvizo.utils.automate.AutomateTestSupport.markPipelineManagerStarted;
import static com.telvizo.utils.automate.AutomateTestSupport.restorePipelineManager;
import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.startBroker;
import static com.telvizo.utils.automate.AutomateTestSupport.stopBroker;
import static com.telvizo.utils.automate.AutomateTestSupport.value;
import static com.telvizo.utils.automate.AutomateTestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.pipeline.PipelineManagerUtil;
import com.telvizo.utils.ExtendedProperties;

import org.apache.commons.io.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.Message;

import org.hornetq.core.server.HornetQServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs RunAllJobs on a TSV of two single-sample lines, a line naming a missing design, a line of a
 * job type that the tool does not run and a OneSeq line, with methods, designs and a reference
 * imported, on the PostgreSQL database that .ci/run starts and a HornetQ server on a free port, with
 * the shipped settings (the common storage CommonStorage of the working folder).
 */
class RunAllJobsTest {

	@TempDir
	Path folder;

	/**
	 * The three jobs reach the mutation pipeline queue with their data files' classes, their job
	 * rows carry the tool's user id, their jobInput.json files read back as the same jobs with the
	 * genome reference folder, the cytoband file of their build and the snpEff settings file and, for
	 * the OneSeq job, its
	 * reference's job folder, and the lines of the missing design and of the unsupported job type are
	 * reported.
	 */
	@Test
	void submitsTheJobsOfTheTsvForTheToolsUser() throws Exception {
		new File("log").mkdirs();
		// Every sample, design, reference and method name carries this suffix, and the cleanup
		// patterns rely on it.
		String suffix = "_" + System.nanoTime();
		String single = "RunTestSingle" + suffix;
		String cnv = "RunTestCnv" + suffix;
		String panel = "RunTestPanel" + suffix;
		String oneSeq = "RunTestOneSeq" + suffix;
		String reference = "RunTestRef" + suffix;
		String host = PipelineUtil.getLocalHostName();
		// The host row, the former port and the broker are taken in this order, and each is put
		// back in the finally block.
		Object[] client = markPipelineManagerStarted(host);
		String port = DBUtil.getProperty(DBUtil.hornetQPort);
		HornetQServer server = startBroker();
		PrintStream out = System.out;
		// folders gathers the folders to delete at the end. The entity folders are added in
		// finally, so they are deleted even when the jobs are never read.
		List<File> folders = new ArrayList<>();
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			Automate.init();
			IGPREntityDao methods = MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("AnalysisMethodDao");
			// Both methods are owned by U000001 and have REMOVE_DUPLICATES_FLAG false as their
			// only parameter. single serves the single lines, and cnv serves the reference and the
			// OneSeq line.
			for (String[] method : new String[][] { { single, "SINGLE_SAMPLE_ANALYSIS_METHOD" }, { cnv, "CNV_ANALYSIS_METHOD" } }) {
				AnalysisMethod analysisMethod = new AnalysisMethod(null, method[0], new Date(), new Date(), "U000001", method[1], 0);
				ExtendedProperties params = new ExtendedProperties();
				params.setProperty("REMOVE_DUPLICATES_FLAG", "false");
				analysisMethod.setParamMap(params);
				assertTrue(methods.saveEntity(analysisMethod));
			}
			Path bed = write(folder, "panel.bed", "chr1\t100\t500\ta", "chr1\t600\t900\tb");
			// panel is the type 0 design, and the type 2 line names panel in both its file and
			// flag columns.
			ImportAllDesigns.main(new String[] { write(folder, "designs.tsv", "name\tfile\ttype\tflag", panel + "\t" + bed + "\t0\t",
					oneSeq + "\t" + panel + "\t2\t" + panel).toString() });
			// The third BAM serves both the reference and the OneSeq job line.
			File[] bams = { bam(folder, "RunTestS1" + suffix), bam(folder, "RunTestS2" + suffix), bam(folder, "RunTestS3" + suffix) };
			// The reference uses the cnv method, the OneSeq design and the third BAM, and the
			// OneSeq job line names it in its last column.
			CreateAllReferences.main(new String[] { write(folder, "references.tsv", "name\ttype\tbam\tmethod\tdesign\tplatform\tgender",
					reference + "\tfalse\t" + bams[2] + "\t" + cnv + "\t" + oneSeq + "\tIllumina HiSeq\tMale").toString() });
			// One line names a design that is never made and the other uses the job type paired.
			// Both are kept as strings so that they can be found after the tool's messages.
			String missing = "single\tRunTestS9" + suffix + "\t" + bams[0] + "\t" + single + "\tRunTestNoDesign" + suffix + "\tILLUMINA";
			String unsupported = "paired\tRunTestS8" + suffix + "\t" + bams[0] + "\t" + single + "\t" + panel + "\tILLUMINA";
			// The second single line comes after the two bad ones and is still expected on the
			// queue, so a reported line must not stop the run.
			Path jobs = write(folder, "jobs.tsv", "type\tsample\tbam\tmethod\tdesign\tplatform\treference",
					"single\tRunTestS1" + suffix + "\t" + bams[0] + "\t" + single + "\t" + panel + "\tILLUMINA", missing, unsupported,
					"single\tRunTestS2" + suffix + "\t" + bams[1] + "\t" + single + "\t" + panel + "\tILLUMINA",
					"oneseq\tRunTestS3" + suffix + "\t" + bams[2] + "\t" + cnv + "\t" + oneSeq + "\tILLUMINA\t" + reference);

			// Only the tool's own run is captured. Output is put back right after it, and again in
			// finally for the case where the tool throws.
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			RunAllJobs.main(new String[] { jobs.toString() });
			System.setOut(out);

			PipelineManagerUtil util = PipelineManagerUtil.getInstance();
			Map<String, JobArguments> queued = new HashMap<>();
			assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
				while (queued.size() < 3) {
					// The queue also holds the job that CreateAllReferences sent, which is skipped
					// by its ISReferenceJob flag. The loop ends once three jobs are kept or 30
					// seconds pass.
					Message message = util.listenForWorkflowJob("MutationPipelineQueue", false, 0);
					if (!message.getBooleanProperty("ISReferenceJob")) {
						JobArguments job = util.getJobArgumentFromMessage(message);
						// Jobs are keyed by the text before the first underscore. Since the suffix
						// starts with one, RunTestS1_98765 followed by the rest of a job name
						// gives the key RunTestS1.
						queued.put(job.getJobName().substring(0, job.getJobName().indexOf('_')), job);
					}
				}
			});
			// The single-sample jobs and the OneSeq job must carry different data file classes.
			assertEquals("AlignedSingleSureCallDataFile", className(queued.get("RunTestS1")));
			assertEquals("AlignedSingleSureCallDataFile", className(queued.get("RunTestS2")));
			assertEquals("AlignedCnvSureCallDataFile", className(queued.get("RunTestS3")));
			// For a build such as hg19, the expected genome reference is
			// GenomeReferences/hg19/hg19 under the common storage, and cytoband.txt must lie
			// inside that folder.
			String genomeReferences = new File(PipelineUtil.getProperty("COMMON_STORAGE_DIR"), "GenomeReferences").getPath();
			for (JobArguments job : queued.values()) {
				assertEquals("U000001", value("SELECT user_id FROM job_summary WHERE job_id = ?", job.getJobID()));
				// Each job's folder is read back from disk, and the written job must match the
				// queued one in id, data file class and method name.
				JobArguments written = JobArguments.generateJobArguments(new File(job.getJobFolder()));
				assertEquals(job.getJobID(), written.getJobID());
				assertEquals(className(job), className(written));
				assertEquals(job.getSureCallDataFile().getAnalysisMethod().getName(),
						written.getSureCallDataFile().getAnalysisMethod().getName());
				String build = written.getGenomeBuild();
				assertEquals(new File(genomeReferences, build + "/" + build).getPath(), written.getGenomeReference());
				File cytoband = new File((String) written.getJobProperties().get("CYTOBAND_FILE"));
				// The cytoband path is compared as an absolute file, and both it and the snpEff
				// settings file must exist.
				assertEquals(new File(genomeReferences, build + "/" + build + "/cytoband.txt").getAbsoluteFile(), cytoband);
				assertTrue(cytoband.isFile());
				assertTrue(new File((String) written.getJobProperties().get("Effects_config_file")).isFile());
			}
			// The OneSeq job's data file holds REFERENCE_JOB_FOLDER, which must contain the
			// reference job's jobInput.json. That folder is then added to the folders to delete.
			File referenceJobFolder = new File((String) ((AbstractSureCallDataFile) JobArguments
					.generateJobArguments(new File(queued.get("RunTestS3").getJobFolder())).getSureCallDataFile()).getProperty("REFERENCE_JOB_FOLDER"));
			assertTrue(new File(referenceJobFolder, "jobInput.json").isFile(), referenceJobFolder.getPath());
			folders.add(referenceJobFolder);
			queued.values().forEach(job -> folders.add(new File(job.getJobFolder())));
			String lines = printed.toString("UTF-8");
			assertTrue(lines.contains("Cannot run following job as design does not exist." + System.lineSeparator() + missing), lines);
			// Job names are the sample name followed by an underscore, and none appears for the
			// missing design's sample, so no job was made for it.
			assertFalse(lines.contains("RunTestS9"  + suffix + "_"), lines);
			assertTrue(lines.contains("Cannot run following job as job type is not supported." + System.lineSeparator() + unsupported), lines);
		} finally {
			System.setOut(out);
			stopBroker(server, port);
			// The design and reference ids are looked up before their rows are deleted below,
			// because they name the folders under gprdesigns and Reference in the distributed
			// common storage.
			for (Object[] entity : new Object[][] { { "gprdesigns", value("SELECT design_id FROM gpr_design_master WHERE design_name = ?", panel) },
					{ "gprdesigns", value("SELECT design_id FROM gpr_design_master WHERE design_name = ?", oneSeq) },
					{ "Reference", value("SELECT reference_id FROM gpr_reference_master WHERE reference_name = ?", reference) } }) {
				folders.add(new File(PipelineUtil.getDistributedCommonStorage(), entity[0] + "/" + entity[1]));
			}
			for (File made : folders) {
				FileUtils.deleteDirectory(made);
			}
			// The host row is put back after the folders are deleted and before this run's rows
			// are removed.
			restorePipelineManager(host, client);
			// Job rows are matched by three patterns: this run's sample jobs, and any job whose
			// name contains the panel or OneSeq design name. In each case job_properties is
			// cleared before job_summary.
			for (String name : new String[] { "RunTest%" + suffix + "%", "%" + oneSeq + "%", "%" + panel + "%" }) {
				sql("DELETE FROM job_properties WHERE job_id IN (SELECT job_id FROM job_summary WHERE job_name LIKE ?)", name);
				sql("DELETE FROM job_summary WHERE job_name LIKE ?", name);
			}
			sql("DELETE FROM sample_master WHERE bam_file_name LIKE ?", folder + "%");
			// Reference details go before the reference, and design details before the designs.
			// The two methods are deleted last, by exact name.
			sql("DELETE FROM gpr_reference_details WHERE reference_id IN (SELECT reference_id FROM gpr_reference_master WHERE reference_name = ?)",
					reference);
			sql("DELETE FROM gpr_reference_master WHERE reference_name = ?", reference);
			sql("DELETE FROM gpr_design_details WHERE design_id IN (SELECT design_id FROM gpr_design_master WHERE design_name LIKE ?)",
					"RunTest%" + suffix);
			sql("DELETE FROM gpr_design_master WHERE design_name LIKE ?", "RunTest%" + suffix);
			sql("DELETE FROM gpr_workflow WHERE workflow_name IN (?, ?)", single, cnv);
		}
	}

	/**
	 * Returns the simple class name of the job's data file, so queued and written jobs can be
	 * compared by class.
	 */
	private static String className(JobArguments job) {
		return job.getSureCallDataFile().getClass().getSimpleName();
	}
}
