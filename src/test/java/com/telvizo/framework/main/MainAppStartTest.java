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
import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the headless part of the desktop program's start as MainApp does it, on the PostgreSQL
 * database that .ci/run starts: the context, initDB with its start-up work, the components of
 * initialize and the main window's content.
 */
class MainAppStartTest {

	private static final String CONTEXT = "MainApp-context.xml";

	@TempDir
	static Path commonStorage;

	private static String commonStorageSetting;

	@BeforeAll
	static void settings() {
		new File("log").mkdirs();
		commonStorageSetting = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
		PipelineUtil.setProperty("COMMON_STORAGE_DIR", commonStorage.toString(), false);
		PipelineUtil.setProperty("LOCAL_COMMON_STORAGE_DIR", commonStorage.toString(), false);
	}

	@AfterAll
	static void restoreSettings() {
		PipelineUtil.setProperty("COMMON_STORAGE_DIR", commonStorageSetting, false);
		PipelineUtil.getAppProperties().remove("LOCAL_COMMON_STORAGE_DIR");
	}

	@AfterEach
	void cleanUp() throws SQLException {
		sql("DELETE FROM job_properties WHERE job_id LIKE 'TEST-%'");
		sql("DELETE FROM job_summary WHERE job_id LIKE 'TEST-%'");
		sql("DELETE FROM client_connection_info WHERE client_name = ?", PipelineUtil.getLocalHostName());
		if (MainApp.loginThread != null) {
			MainApp.loginThread.interrupt();
		}
	}

	/**
	 * With the database up and the pipeline manager recorded as started: a running job whose
	 * workflow folder lock is free is marked failed and one whose lock is held stays running; the
	 * licence ends invalid and the main window's five tabs are all disabled.
	 */
	@Test
	void startsUpToTheMainWindow() throws Exception {
		sql("INSERT INTO client_connection_info (client_name, connection_status) VALUES (?, 'STARTED')",
				PipelineUtil.getLocalHostName());
		runningJob("TEST-J1", "TEST-S1");
		runningJob("TEST-J2", "TEST-S2");
		File heldLock = new File(commonStorage.resolve("TEST-S2").toFile(), "tempLock.txt");
		assertTrue(SCFileLock.lockFile(heldLock, true));
		try {
			synchronized (MainApp.lock) {
				MainApp.contextLoaded = false;
				MainApp.initContext(CONTEXT);
				MainApp.initDB();
			}
		} finally {
			SCFileLock.unlockFile(heldLock, true);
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

	private static void runningJob(String jobId, String sampleId) throws SQLException {
		commonStorage.resolve(sampleId).toFile().mkdirs();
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
