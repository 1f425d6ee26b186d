package com.telvizo.pipeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.stubs.hornetq.HornetQLauncher;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import javax.jms.Message;

import org.hornetq.core.server.HornetQServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Tests job submission to the message broker and listening for jobs, against the real HornetQ
 * server started by the launcher on a free port that the test puts into the broker settings.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PipelineManagerUtilTest {

	private static HornetQServer server;
	private static String port;

	/**
	 * Starts the broker and points the settings at it.
	 */
	@BeforeAll
	static void startBroker() throws Exception {
		// PipelineUtil, which the settings load, writes its output into log/.
		new File("log").mkdirs();
		port = DBUtil.getProperty(DBUtil.hornetQPort);
		int free;
		try (ServerSocket socket = new ServerSocket(0)) {
			free = socket.getLocalPort();
		}
		server = HornetQLauncher.start("127.0.0.1", free, null);
		DBUtil.setProperty(DBUtil.hornetQPort, String.valueOf(free));
	}

	/**
	 * Stops the broker and puts the setting back.
	 */
	@AfterAll
	static void stopBroker() throws Exception {
		HornetQLauncher.stop(server);
		DBUtil.setProperty(DBUtil.hornetQPort, port);
	}

	/**
	 * A job submitted to the mutation pipeline queue reaches a listener whole, flagged as a
	 * reference job only when it is one (job type 5).
	 */
	@Test
	@Order(1)
	void submittedJobsReachTheListenerFlaggedByType() throws Exception {
		PipelineManagerUtil util = PipelineManagerUtil.getInstance();
		assertTrue(util.isHornetQServiceRunning());
		JobArguments analysis = new JobArguments(1);
		analysis.setJobID("J-1");
		JobArguments reference = new JobArguments(5);
		reference.setJobID("J-2");
		assertTrue(util.submitWorkflowJob(analysis, "MutationPipelineQueue"));
		assertTrue(util.submitWorkflowJob(reference, "MutationPipelineQueue"));

		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
			Message first = util.listenForWorkflowJob("MutationPipelineQueue", false, 1);
			assertEquals("J-1", util.getJobArgumentFromMessage(first).getJobID());
			assertFalse(first.getBooleanProperty("ISReferenceJob"));
			Message second = util.listenForWorkflowJob("MutationPipelineQueue", false, 5);
			assertEquals(5, util.getJobArgumentFromMessage(second).getJobType());
			assertTrue(second.getBooleanProperty("ISReferenceJob"));
		});
	}

	/**
	 * A listener waiting on one queue still gets its job after another listener has taken a job
	 * from another queue, with jobs submitted meanwhile.
	 */
	@Test
	@Order(2)
	void aWaitingListenerGetsItsJobAfterAnotherListenerIsDone() throws Exception {
		PipelineManagerUtil util = PipelineManagerUtil.getInstance();
		CompletableFuture<Message> waiting = CompletableFuture.supplyAsync(() -> {
			try {
				return util.listenForWorkflowJob("DesignPipelineQueue", false, 3);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		// the listener above is waiting for its job before the other one starts
		Thread.sleep(1000);
		JobArguments analysis = new JobArguments(1);
		analysis.setJobID("J-3");
		JobArguments design = new JobArguments(3);
		design.setJobID("D-1");
		assertTrue(util.submitWorkflowJob(analysis, "MutationPipelineQueue"));

		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
			assertEquals("J-3", util.getJobArgumentFromMessage(util.listenForWorkflowJob("MutationPipelineQueue", false, 1)).getJobID());
			assertTrue(util.submitWorkflowJob(design, "DesignPipelineQueue"));
			assertEquals("D-1", util.getJobArgumentFromMessage(waiting.get()).getJobID());
		});
	}

	/**
	 * Once the broker stops, the service is reported down, which makes the callers run jobs
	 * without it: as soon as the client has seen its connection fail, which it does on a thread of
	 * its own.
	 */
	@Test
	@Order(3)
	void reportsTheServiceDownOnceTheBrokerStops() throws Exception {
		PipelineManagerUtil util = PipelineManagerUtil.getInstance();
		assertTrue(util.isHornetQServiceRunning());
		HornetQLauncher.stop(server);
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			while (util.isHornetQServiceRunning()) {
				Thread.sleep(50);
			}
		});
	}
}
