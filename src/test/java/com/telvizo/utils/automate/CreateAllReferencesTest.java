/*
 * Builds the state that CreateAllReferences needs: a CNV analysis method, a type 2 design with its
 * backbone and custom designs, each holding a covered BED file, and two one-read BAM files listed
 * in a TSV. It then runs the tool and checks the result. Before the tool runs, the common storage
 * setting is pointed into the temporary folder, the host's pipeline manager is recorded as started
 * and a broker is started; the finally block puts all three back. Results are read from the
 * mutation pipeline queue and from the stored references and their job files, and both must give
 * the same two job ids. Every name carries a nanoTime suffix, so the cleanup statements match only
 * this run's rows.
 */
package com.telvizo.utils.automate;

import static com.telvizo.utils.automate.AutomateTestSupport.bam;
import static com.telvizo.utils.automate.AutomateTestSupport.markPipelineManagerStarted;
import static com.telvizo.utils.automate.AutomateTestSupport.restorePipelineManager;
import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.startBroker;
import static com.telvizo.utils.automate.AutomateTestSupport.stopBroker;
import static com.telvizo.utils.automate.AutomateTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.ReferenceFile;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.ReferenceUtil;
import com.telvizo.pipeline.PipelineManagerUtil;
import com.telvizo.utils.ExtendedProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.jms.Message;

import org.hornetq.core.server.HornetQServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs CreateAllReferences on a TSV naming two BAM files, with an analysis method and a OneSeq
 * design stored, on the PostgreSQL database that .ci/run starts and a HornetQ server on a free port.
 */
class CreateAllReferencesTest {

	/**
	 * JUnit gives the test a new temporary folder, which holds this run's designs, BAM files, TSV
	 * and common storage.
	 */
	@TempDir
	Path folder;

	/**
	 * Both references are stored with their attributes and read back by name, each job's
	 * jobInput.json is written in its job folder, its job is recorded for the user, and a consumer of
	 * the mutation pipeline queue receives both jobs flagged as reference jobs.
	 */
	@Test
	void createsBothReferencesAndQueuesTheirImportJobs() throws Exception {
		new File("log").mkdirs();
		// The nanoTime suffix keeps this run's names apart from rows left on the shared database,
		// and the LIKE patterns in the cleanup, such as RefTest% followed by the suffix, match
		// only this run's rows.
		String suffix = "_" + System.nanoTime();
		String method = "RefTestMethod" + suffix;
		String design = "RefTestOneSeq" + suffix;
		String[] names = { "RefTestA" + suffix, "RefTestB" + suffix };
		// The former value is kept so that the finally block can put it back after the common
		// storage has been moved into the temporary folder.
		String commonStorage = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
		PipelineUtil.setProperty("COMMON_STORAGE_DIR", folder.resolve("CommonStorage").toString(), false);
		String host = PipelineUtil.getLocalHostName();
		// client holds the host's former status and job count, or null when it had no row, and is
		// passed back to restorePipelineManager at the end.
		Object[] client = markPipelineManagerStarted(host);
		// The port is read before startBroker replaces the setting, so that stopBroker can put the
		// former value back.
		String port = DBUtil.getProperty(DBUtil.hornetQPort);
		HornetQServer server = startBroker();
		try {
			Automate.init();
			IGPRFactory factory = MostUsedBeans.getIgprFactoryInstance();
			// The method's owner, U000001, is the user id the test later expects in job_summary
			// for each reference job, and REMOVE_DUPLICATES_FLAG is its only parameter.
			AnalysisMethod cnvMethod = new AnalysisMethod(null, method, new Date(), new Date(), "U000001",
					"CNV_ANALYSIS_METHOD", 0);
			ExtendedProperties params = new ExtendedProperties();
			params.setProperty("REMOVE_DUPLICATES_FLAG", "false");
			cnvMethod.setParamMap(params);
			assertTrue(factory.getGPREntityDao("AnalysisMethodDao").saveEntity(cnvMethod));
			HashMap<String, Object> oneSeq = new HashMap<>();
			oneSeq.put("BACKBONE_DESIGN", design + "Backbone");
			oneSeq.put("CUSTOM_DESIGN", design + "Custom");
			// The backbone and custom designs, both of type 0, are saved first, and then the type
			// 2 design, whose attributes name those two.
			for (String[] part : new String[][] { { design + "Backbone", "0" }, { design + "Custom", "0" }, { design, "2" } }) {
				// Only the type 2 design starts from a copy of the oneSeq map of backbone and
				// custom names, and the others start empty, so the puts below never change oneSeq
				// itself. Every design gets the genome build and platform.
				HashMap<String, Object> attributes = new HashMap<>(part[1].equals("2") ? oneSeq : new HashMap<>());
				attributes.put("GENOME_BUILD", "hg19");
				attributes.put("PLATFORM", "ILLUMINA");
				GPRDesign gprDesign = new GPRDesign(Integer.parseInt(part[1]), part[0], null, null, attributes);
				File designFolder = folder.resolve(part[0]).toFile();
				designFolder.mkdirs();
				// Each design folder holds one covered BED file named after the design, with a
				// single chr1 region from 100 to 500.
				File covered = new File(designFolder, part[0] + "_covered.bed");
				Files.write(covered.toPath(), "chr1\t100\t500\n".getBytes(StandardCharsets.UTF_8));
				gprDesign.setSavedFolderPath(designFolder.getAbsolutePath());
				gprDesign.setBedFile(covered.getAbsolutePath());
				assertTrue(factory.getGPREntityDao("DesignDao").saveEntity(gprDesign));
			}
			// The read groups of the two BAM files name the samples RefSampleA and RefSampleB, and
			// the job folders checked below must start with those names.
			File[] bams = { bam(folder, "RefSampleA"), bam(folder, "RefSampleB") };
			Path tsv = folder.resolve("references.tsv");
			// After the header comes one row per reference. The two rows differ only in name, BAM
			// path and gender.
			Files.write(tsv, Arrays.asList("name\ttype\tbam\tmethod\tdesign\tplatform\tgender",
					names[0] + "\tfalse\t" + bams[0] + "\t" + method + "\t" + design + "\tIllumina HiSeq\tMale",
					names[1] + "\tfalse\t" + bams[1] + "\t" + method + "\t" + design + "\tIllumina HiSeq\tFemale"));

			CreateAllReferences.main(new String[] { tsv.toString() });

			PipelineManagerUtil util = PipelineManagerUtil.getInstance();
			Set<String> queued = new HashSet<>();
			// Two messages must arrive on the mutation pipeline queue within 30 seconds in all.
			// Each must carry ISReferenceJob true and job type 5, and its job id is gathered for
			// the comparison at the end.
			assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
				for (int i = 0; i < 2; i++) {
					Message message = util.listenForWorkflowJob("MutationPipelineQueue", false, 5);
					assertTrue(message.getBooleanProperty("ISReferenceJob"));
					JobArguments job = util.getJobArgumentFromMessage(message);
					assertEquals(5, job.getJobType());
					queued.add(job.getJobID());
				}
			});
			Set<String> jobs = new HashSet<>();
			// References are checked in TSV order: index 0 is Male with RefSampleA, and index 1 is
			// Female with RefSampleB.
			for (int i = 0; i < 2; i++) {
				ReferenceFile reference = ReferenceUtil.getReferenceFileByName(names[i]);
				assertNotNull(reference, names[i]);
				assertEquals(Arrays.asList(bams[i].getAbsolutePath()), reference.getReference_files());
				assertEquals(design, reference.getEntityAttributes().get("SELECTED_DESIGN"));
				assertEquals(method, reference.getEntityAttributes().get("SELECTED_ANALYSIS_METHOD"));
				assertEquals(i == 0 ? "Male" : "Female", reference.getEntityAttributes().get("SELECTED_GENDER"));
				assertEquals(ReferenceUtil.CNV_REF_TYPE, reference.getReference_sample_type().intValue());
				assertTrue(new File(ReferenceUtil.getReferenceFolderPath(reference)).isDirectory());
				// jobOutputDir names a folder under the current workflow output folder, and that
				// job's jobInput.json is read from there.
				String jobFolder = (String) reference.getEntityAttributes().get("jobOutputDir");
				assertTrue(jobFolder.startsWith(i == 0 ? "RefSampleA_" : "RefSampleB_"), jobFolder);
				JobArguments written = JobArguments.generateJobArguments(new String(Files.readAllBytes(
						new File(new File(PipelineUtil.getCurrentWorkflowOutputDir(), jobFolder), "jobInput.json").toPath()),
						StandardCharsets.UTF_8));
				// The written job must carry the reference's job id and folder path, and its
				// job_summary row must carry the method's owner.
				assertEquals(reference.getReference_job_id(), written.getJobID());
				assertEquals(ReferenceUtil.getReferenceFolderPath(reference), written.getJobProperties().get("REFERENCE_FOLDER_PATH"));
				assertEquals("U000001", value("SELECT user_id FROM job_summary WHERE job_id = ?", written.getJobID()));
				jobs.add(written.getJobID());
			}
			// The ids read from the job files must be the same set as the ids taken from the
			// queue.
			assertEquals(jobs, queued);
		} finally {
			// Cleanup runs even when an assertion fails. The broker and settings are restored
			// first, and then this run's rows are deleted, with child tables before their parents.
			stopBroker(server, port);
			PipelineUtil.setProperty("COMMON_STORAGE_DIR", commonStorage, false);
			restorePipelineManager(host, client);
			sql("DELETE FROM job_properties WHERE job_id IN (SELECT job_id FROM job_summary WHERE job_name LIKE ?)", "RefTest%" + suffix);
			sql("DELETE FROM job_summary WHERE job_name LIKE ?", "RefTest%" + suffix);
			// Samples are matched by the temporary folder's path, because the BAM files lie inside
			// it.
			sql("DELETE FROM sample_master WHERE bam_file_name LIKE ?", folder + "%");
			sql("DELETE FROM gpr_reference_master WHERE reference_name LIKE ?", "RefTest%" + suffix);
			sql("DELETE FROM gpr_design_details WHERE design_id IN (SELECT design_id FROM gpr_design_master WHERE design_name LIKE ?)",
					"RefTest%" + suffix + "%");
			sql("DELETE FROM gpr_design_master WHERE design_name LIKE ?", "RefTest%" + suffix + "%");
			sql("DELETE FROM gpr_workflow WHERE workflow_name = ?", method);
		}
	}
}
