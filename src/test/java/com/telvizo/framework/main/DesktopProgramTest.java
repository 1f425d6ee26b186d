package com.telvizo.framework.main;

import static com.telvizo.utils.automate.AutomateTestSupport.bam;
import static com.telvizo.utils.automate.AutomateTestSupport.markPipelineManagerStarted;
import static com.telvizo.utils.automate.AutomateTestSupport.restorePipelineManager;
import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.startBroker;
import static com.telvizo.utils.automate.AutomateTestSupport.stopBroker;
import static com.telvizo.utils.automate.AutomateTestSupport.value;
import static com.telvizo.utils.automate.AutomateTestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.entities.RuleSet;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.pipeline.PipelineManagerUtil;
import com.telvizo.utils.ExtendedProperties;
import com.telvizo.utils.automate.Automate;
import com.telvizo.utils.automate.ImportAllDesigns;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.hornetq.core.server.HornetQServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the desktop program (DesktopProgramDriver, a JVM of its own, as MainApp.close ends its JVM)
 * on an Xvfb display, with the PostgreSQL database that .ci/run starts and a HornetQ server on a
 * free port, this computer's pipeline manager recorded as started. The licence stays invalid.
 */
class DesktopProgramTest {

	@TempDir
	static Path folder;

	private static Process xvfb;
	private static String display;
	private static HornetQServer server;
	private static String port;
	private static Object[] client;
	private static final String HOST = PipelineUtil.getLocalHostName();

	@BeforeAll
	static void start() throws Exception {
		new File("log").mkdirs();
		xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-screen", "0", "1280x1024x24", "-nolisten", "tcp")
				.redirectError(folder.resolve("xvfb.txt").toFile()).start();
		display = ":" + new BufferedReader(new InputStreamReader(xvfb.getInputStream(), StandardCharsets.UTF_8)).readLine().trim();
		port = DBUtil.getProperty(DBUtil.hornetQPort);
		server = startBroker();
		client = markPipelineManagerStarted(HOST);
	}

	@AfterAll
	static void stop() throws Exception {
		restorePipelineManager(HOST, client);
		stopBroker(server, port);
		xvfb.destroy();
	}

	/**
	 * The jobs of two samples put in the sample wizard's mapper reach the queue, are recorded as
	 * waiting, and each job folder gets the method's rule set of the job's build (not the same name's
	 * hg38 one) as JSON that reads back with its two stored rules; the mapper is emptied.
	 */
	@Test
	void submitsTheWizardsJobsWithTheirRuleSet() throws Exception {
		String suffix = "_" + System.nanoTime();
		String method = "DeskTestMethod" + suffix;
		String design = "DeskTestPanel" + suffix;
		String ruleSet = "DeskTestRules" + suffix;
		List<String> jobIds = new ArrayList<>();
		String commonStorage = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
		PipelineUtil.setProperty("COMMON_STORAGE_DIR", folder.toString(), false);
		try {
			for (String build : new String[] { "hg19", "hg38" }) {
				sql("INSERT INTO ruleset_master (ruleset_id, ruleset_name) VALUES (?, ?)", ruleSet + build, ruleSet);
				sql("INSERT INTO ruleset_details (ruleset_id, attribute, value) VALUES (?, 'GENOME_BUILD', ?), (?, 'reCategorizationRuleSetId', ?)",
						ruleSet + build, build, ruleSet + build, ruleSet + build + "_recat");
			}
			sql("INSERT INTO ruleset_rule (rule_id, site_id, action_column, chr, start_pos, stop_pos, ref, allele, old_value, new_value) "
					+ "VALUES (?, ?, 'CATEGORY', 'chr1', 99, 100, 'A', 'G', 'VUS', 'Benign'), (?, ?, 'CATEGORY', 'chr2', 9, 10, 'C', 'T', '', 'Pathogenic')",
					ruleSet + "_r1", ruleSet + "hg19_recat", ruleSet + "_r2", ruleSet + "hg19_recat");
			markPipelineManagerStarted(HOST);
			Path bed = write(folder, "panel.bed", "chr1\t100\t500\ta");
			ImportAllDesigns.main(new String[] { write(folder, "designs.tsv", "name\tfile\ttype\tflag", design + "\t" + bed + "\t0\t").toString() });
			AnalysisMethod analysisMethod = new AnalysisMethod(null, method, new Date(), new Date(), "U000001",
					"SINGLE_SAMPLE_ANALYSIS_METHOD", 0);
			ExtendedProperties params = new ExtendedProperties();
			params.setProperty("REMOVE_DUPLICATES_FLAG", "false");
			params.setProperty("RULE_SET_VALUE", "hg19::" + ruleSet + ",hg38::");
			params.setProperty("RULE_SET_FILTER_FLAG", "true");
			analysisMethod.setParamMap(params);
			assertTrue(MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("AnalysisMethodDao").saveEntity(analysisMethod));
			String[] samples = { "DeskTestS1" + suffix, "DeskTestS2" + suffix };

			Map<String, String> result = run("submit", "single\t" + samples[0] + "\t" + bam(folder, samples[0]) + "\t" + method + "\t" + design + "\tILLUMINA",
					"single\t" + samples[1] + "\t" + bam(folder, samples[1]) + "\t" + method + "\t" + design + "\tILLUMINA");

			assertEquals("true", result.get("submitted"));
			assertEquals("0", result.get("left"));
			Map<String, JobArguments> queued = new HashMap<>();
			PipelineManagerUtil util = PipelineManagerUtil.getInstance();
			assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
				while (queued.size() < 2) {
					JobArguments job = util.getJobArgumentFromMessage(util.listenForWorkflowJob("MutationPipelineQueue", false, 0));
					queued.put(job.getSampleInfoList().get(0).getSampleName(), job);
				}
			});
			assertEquals(Set.of(samples), queued.keySet());
			for (JobArguments job : queued.values()) {
				jobIds.add(job.getJobID());
				assertEquals("Waiting", value("SELECT status FROM job_summary WHERE job_id = ?", job.getJobID()));
				String json = Files.readString(new File(job.getJobFolder(), ruleSet + ".json").toPath());
				RuleSet exported = new Gson().fromJson(json, RuleSet.class);
				assertEquals("hg19", exported.getGenomeBuild());
				assertEquals(ruleSet + "hg19", exported.getRuleSetID());
				assertEquals("[[Chrom=chr1, Position=100, Ref=A, ALT=G, Old Category=VUS, New Category=Benign], "
						+ "[Chrom=chr2, Position=10, Ref=C, ALT=T, Old Category=, New Category=Pathogenic]]",
						exported.getReCategorizationRule().getReCategorizationRuleVariants("CATEGORY").toString());
			}
		} finally {
			// ImportAllDesigns started the tools' context here; the next tool starts its own again, as
			// other tests replace the context in between
			Field initialized = Automate.class.getDeclaredField("initialized");
			initialized.setAccessible(true);
			initialized.set(null, false);
			PipelineUtil.setProperty("COMMON_STORAGE_DIR", commonStorage, false);
			for (String jobId : jobIds) {
				sql("DELETE FROM job_properties WHERE job_id = ?", jobId);
				sql("DELETE FROM job_summary WHERE job_id = ?", jobId);
			}
			sql("DELETE FROM sample_master WHERE bam_file_name LIKE ?", folder + "%");
			sql("DELETE FROM job_properties WHERE job_id IN (SELECT job_id FROM job_summary WHERE job_name LIKE ?)", "%" + design + "%");
			sql("DELETE FROM job_summary WHERE job_name LIKE ?", "%" + design + "%");
			sql("DELETE FROM gpr_design_details WHERE design_id IN (SELECT design_id FROM gpr_design_master WHERE design_name = ?)", design);
			sql("DELETE FROM gpr_design_master WHERE design_name = ?", design);
			sql("DELETE FROM gpr_workflow WHERE workflow_name = ?", method);
			sql("DELETE FROM ruleset_master WHERE ruleset_name = ?", ruleSet);
			sql("DELETE FROM ruleset_rule WHERE site_id = ?", ruleSet + "hg19_recat");
		}
	}

	/**
	 * A CommandTask runs the rule-set export work by its id through CommandMannager; a rule set that
	 * is not stored ends it with the error in its context.
	 */
	@Test
	void commandTaskRunsAWorkById() throws Exception {
		String ruleSet = "DeskTestNoRules_" + System.nanoTime();
		Map<String, String> result = run("command", ruleSet);
		assertEquals("false", result.get("successful"));
		assertEquals("The rule set " + ruleSet + " does not exist.", result.get("ERROR_MSG"));
	}

	/**
	 * MainApp.close runs its close work (this computer's pipeline manager is marked as stopped) and
	 * ends the program.
	 */
	@Test
	void closeRunsItsWorkAndEnds() throws Exception {
		assertEquals(0, start("close").waitFor());
		assertEquals("STOPPED", value("SELECT connection_status FROM client_connection_info WHERE client_name = ?", HOST));
		markPipelineManagerStarted(HOST);
	}

	/**
	 * Runs a case that writes its result, and returns the result's name=value lines.
	 */
	private static Map<String, String> run(String scenario, String... arguments) throws Exception {
		assertEquals(0, start(scenario, arguments).waitFor());
		Map<String, String> result = new HashMap<>();
		for (String line : Files.readAllLines(folder.resolve(scenario + ".txt"))) {
			result.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
		}
		return result;
	}

	/**
	 * Starts the desktop program with a case (the pipeline manager recorded as started again, as
	 * other runs on the database may change it); it must end within two minutes.
	 */
	private static Process start(String scenario, String... arguments) throws Exception {
		markPipelineManagerStarted(HOST);
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), DesktopProgramDriver.class.getName(), scenario,
				folder.resolve(scenario + ".txt").toString(), folder.toString(), DBUtil.getProperty(DBUtil.hornetQPort)));
		command.addAll(List.of(arguments));
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true)
				.redirectOutput(folder.resolve(scenario + "-output.txt").toFile());
		builder.environment().put("DISPLAY", display);
		Process process = builder.start();
		if (!process.waitFor(120, TimeUnit.SECONDS)) {
			process.destroyForcibly();
		}
		return process;
	}
}
