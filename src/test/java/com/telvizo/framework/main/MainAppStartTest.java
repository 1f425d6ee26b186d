package com.telvizo.framework.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.component.IComponent;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.SCFileLock;

import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.JTabbedPane;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the headless part of the desktop program's start as MainApp does it, on the PostgreSQL
 * database that .ci/run starts: the context, initDB with its start-up work, the components of
 * initialize and the main window's content, with the shipped settings (job folders in
 * CommonStorage/WorkflowOutput of the working folder).
 */
class MainAppStartTest {

	private static final String CONTEXT = "MainApp-context.xml";

	@BeforeAll
	static void logFolder() {
		new File("log").mkdirs();
	}

	@AfterEach
	void cleanUp() throws Exception {
		for (String sampleId : new String[] { "TEST-S1", "TEST-S2" }) {
			FileUtils.deleteDirectory(jobFolder(sampleId));
		}
		sql("DELETE FROM job_properties WHERE job_id LIKE 'TEST-%'");
		sql("DELETE FROM job_summary WHERE job_id LIKE 'TEST-%'");
		sql("DELETE FROM client_connection_info WHERE client_name = ?", PipelineUtil.getLocalHostName());
		if (MainApp.loginThread != null) {
			MainApp.loginThread.interrupt();
		}
	}

	/**
	 * With the database up and the pipeline manager recorded as started: a running job whose
	 * workflow folder lock is free is marked failed and one whose lock another process holds stays
	 * running; the licence ends invalid and the main window's five tabs are all disabled.
	 */
	@Test
	void startsUpToTheMainWindow() throws Exception {
		sql("INSERT INTO client_connection_info (client_name, connection_status) VALUES (?, 'STARTED')",
				PipelineUtil.getLocalHostName());
		runningJob("TEST-J1", "TEST-S1");
		runningJob("TEST-J2", "TEST-S2");
		Process holder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), LockHolder.class.getName(),
				new File(jobFolder("TEST-S2"), "tempLock.txt").getPath()).redirectErrorStream(true).start();
		try {
			assertEquals("locked", new BufferedReader(new InputStreamReader(holder.getInputStream())).readLine());
			synchronized (MainApp.lock) {
				MainApp.contextLoaded = false;
				MainApp.initContext(CONTEXT);
				MainApp.initDB();
			}
		} finally {
			holder.destroy();
		}
		assertTrue(MainApp.isDBConnectionAvailable());
		assertEquals("Failed", status("TEST-J1"));
		assertEquals("Running", status("TEST-J2"));
		assertTrue(MainApp.loginThread.isAlive());

		MainApp.setValidLicense(true);
		for (String component : new String[] { "CommonStorageAccessibility", "LicenseChecking", "geneInfoAnnotationReader" }) {
			((IComponent) MainApp.getSpringAppContext().getBean(component)).init();
		}
		assertFalse(MainApp.isValidLicense());
		assertTrue(MainApp.getSpringAppContext().getBean("DefaultSetings") instanceof HashMap);
		JTabbedPane tabs = (JTabbedPane) ((Container) MainApp.getSpringAppContext().getBean("MainPanel")).getComponent(0);
		assertEquals(5, tabs.getTabCount());
		for (int i = 0; i < tabs.getTabCount(); i++) {
			assertFalse(tabs.isEnabledAt(i), tabs.getTitleAt(i));
		}
	}

	/**
	 * With the database down, the data source gives no connection, initDB reports it, and the
	 * login thread that main then interrupts ends without asking or filling the user.
	 */
	@Test
	void startsWithoutTheDatabase() throws Exception {
		String port = DBUtil.getProperty(DBUtil.databasePort);
		DBUtil.setProperty(DBUtil.databasePort, "1");
		try {
			synchronized (MainApp.lock) {
				MainApp.contextLoaded = false;
				MainApp.initContext(CONTEXT);
				MainApp.initDB();
				assertFalse(MainApp.isDBConnectionAvailable());
				MainApp.loginThread.interrupt();
				MainApp.contextLoaded = true;
				MainApp.lock.notifyAll();
			}
			MainApp.loginThread.join(10000);
			assertFalse(MainApp.loginThread.isAlive());
			assertNull(((UserInfo) MainApp.getSpringAppContext().getBean("USER_INFO")).getUserName());
		} finally {
			DBUtil.setProperty(DBUtil.databasePort, port);
		}
	}

	/**
	 * Holds the lock of the file that its argument names, as a running job's process does, until it
	 * is ended.
	 */
	static class LockHolder {
		public static void main(String[] args) throws Exception {
			System.out.println(SCFileLock.lockFile(new File(args[0]), true) ? "locked" : "not locked");
			Thread.sleep(Long.MAX_VALUE);
		}
	}

	/**
	 * The job folder of the sample, where the program makes it.
	 */
	private static File jobFolder(String sampleId) {
		return new File(PipelineUtil.getCurrentWorkflowOutputDir(), sampleId);
	}

	private static void runningJob(String jobId, String sampleId) throws SQLException {
		jobFolder(sampleId).mkdirs();
		sql("INSERT INTO job_summary (job_id, status, job_name, submitted_time) VALUES (?, 'Running', ?, now())", jobId, jobId);
		sql("INSERT INTO job_properties (job_id, name, value) VALUES (?, 'SAMPLE_ID', ?)", jobId, sampleId);
	}

	private static String status(String jobId) throws SQLException {
		try (Connection connection = connect();
				PreparedStatement statement = connection.prepareStatement("SELECT status FROM job_summary WHERE job_id = ?")) {
			statement.setString(1, jobId);
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next() ? resultSet.getString(1) : null;
			}
		}
	}

	private static void sql(String sql, Object... values) throws SQLException {
		try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
		}
	}

	private static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:postgresql://localhost:5432/genepanel", "genepanel", "genepanel");
	}
}
