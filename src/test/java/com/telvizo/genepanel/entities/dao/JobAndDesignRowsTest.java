/*
 * Two round trips through DAOs from the program's Spring context against a live PostgreSQL
 * database. The first uses the job DAO with GenomeTriageUtil for job status, the checked-out user,
 * and check-in and sign-off times. The second uses the design DAO with
 * GPRDesign.updateAnnotations. Every DAO comes from MostUsedBeans' factory, so context() must have
 * started the context first. Rows use ids suffixed with System.nanoTime(), and each test deletes
 * its own rows in finally. The private sql and count helpers open their own JDBC connection to set
 * state or count rows directly.
 */
package com.telvizo.genepanel.entities.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.genepanel.utility.Queries;
import com.telvizo.utils.DesignUtil;
import com.telvizo.utils.GenomeTriageUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rows of JobDao and DesignDao that the triage and the design annotations go through, on the
 * PostgreSQL database that .ci/run starts, with the DAOs of the tools' context.
 */
class JobAndDesignRowsTest {

	@BeforeAll
	static void context() {
		new File("log").mkdirs();
		// The context is built only when none exists yet, so a context left by an earlier test
		// class in the same JVM is reused.
		if (MainApp.getSpringAppContext() == null) {
			MainApp.initContext("GenePanel-context.xml");
		}
	}

	/**
	 * A completed job reads as analyzed; the user who checked it out counts only while it is checked
	 * out; its first check-in, a sign-off after it and a second check-in are each stored in one row
	 * and read back.
	 */
	@Test
	void triageStatusCheckInAndSignOffRoundTrip() throws Exception {
		IGPREntityDao jobDao = MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("JobDao");
		// The nanoTime suffix keeps this run's job id from matching rows left by another run.
		String jobId = "JobAndDesignRowsTest" + System.nanoTime();
		try {
			assertTrue(jobDao.checkConnection());
			// The second value, "Completed", is the stored status that getJobStatusFromDB is
			// expected to report as "Analyzed".
			assertTrue(jobDao.updateEntityData(null, Queries.INSERT_JOB_INTO_JOB_SUMMARY_TABLE, new Object[] { jobId,
					"Completed", "{}", "triage", new Timestamp(System.currentTimeMillis()), "method", "U000001" }, null));
			// The job property names U000002, not the U000001 of the summary row, so the lookup
			// below shows which of the two it reads.
			jobDao.updateEntityData(null, Queries.INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE,
					new Object[] { jobId, "USER_ID", "U000002" }, null);
			assertEquals("Analyzed", GenomeTriageUtil.getJobStatusFromDB(jobId));
			// While the status is not "Checked Out", the lookup gives an empty string rather than
			// null or the property's user.
			assertEquals("", GenomeTriageUtil.getUserWhoCheckedOutRecord(jobId));
			// The status is changed with plain SQL because the test needs a checked-out job
			// without going through a check-out call.
			sql("UPDATE job_summary SET status = 'Checked Out' WHERE job_id = ?", jobId);
			assertEquals("U000002", GenomeTriageUtil.getUserWhoCheckedOutRecord(jobId));

			// The check-in is read back as a string of epoch milliseconds, so it must be at least
			// this value.
			long before = System.currentTimeMillis();
			assertTrue(GenomeTriageUtil.saveLastCheckInSignOff(jobId, true));
			String checkIn = GenomeTriageUtil.getLastCheckInSignOff(jobId)[0];
			assertTrue(Long.parseLong(checkIn) >= before, checkIn);
			// Index 1 holds the sign-off, which is still null after only a check-in.
			assertNull(GenomeTriageUtil.getLastCheckInSignOff(jobId)[1]);

			assertTrue(GenomeTriageUtil.saveLastCheckInSignOff(jobId, false));
			String signOff = GenomeTriageUtil.getLastCheckInSignOff(jobId)[1];
			assertNotNull(signOff);
			// The pause makes the second check-in's millisecond time strictly greater than the
			// first, which the later assertion needs.
			Thread.sleep(5);
			assertTrue(GenomeTriageUtil.saveLastCheckInSignOff(jobId, true));
			String[] last = GenomeTriageUtil.getLastCheckInSignOff(jobId);
			assertTrue(Long.parseLong(last[0]) > Long.parseLong(checkIn), last[0]);
			// A new check-in leaves the stored sign-off unchanged.
			assertEquals(signOff, last[1]);
			// One USER_ID row, one check-in row and one sign-off row make 3, so the second
			// check-in replaced the first rather than adding a fourth row.
			assertEquals(3L, count("SELECT COUNT(*) FROM job_properties WHERE job_id = ?", jobId));
		} finally {
			sql("DELETE FROM job_properties WHERE job_id = ?", jobId);
			sql("DELETE FROM job_summary WHERE job_id = ?", jobId);
		}
	}

	/**
	 * updateAnnotations clears the stored annotations of its design and keeps its other attributes.
	 */
	@Test
	void designAnnotationsUpdatedAndReadBack() throws Exception {
		IGPREntityDao designDao = MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("DesignDao");
		HashMap<String, Object> attributes = new HashMap<>();
		attributes.put("ANNOTATIONS", "annotations.vcf");
		attributes.put("DESIGN_STATUS", "Completed");
		GPRDesign design = new GPRDesign(0, "JobAndDesignRowsTest" + System.nanoTime(), "design.bed", null, attributes);
		try {
			assertTrue(designDao.saveEntity(design));
			assertEquals("annotations.vcf", designDao.getEntityData(design.getDesignID(), "ANNOTATIONS", null));
			// Only ANNOTATIONS is expected to be emptied; DESIGN_STATUS must still read
			// "Completed" afterwards.
			design.updateAnnotations();
			assertNull(designDao.getEntityData(design.getDesignID(), "ANNOTATIONS", null));
			assertEquals("Completed", DesignUtil.getDesignStatus(design.getDesignID(), designDao));
		} finally {
			// Details rows are removed before the master row of the same design.
			sql("DELETE FROM gpr_design_details WHERE design_id = ?", design.getDesignID());
			sql("DELETE FROM gpr_design_master WHERE design_id = ?", design.getDesignID());
		}
	}

	/**
	 * Builds the same JDBC URL and credentials from DBUtil's properties on each call; callers
	 * close the connection.
	 */
	private static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:postgresql://" + DBUtil.getProperty(DBUtil.databaseHost) + ":"
				+ DBUtil.getProperty(DBUtil.databasePort) + "/" + DBUtil.getProperty(DBUtil.databaseName),
				DBUtil.getProperty(DBUtil.databaseUserName), DBUtil.getProperty(DBUtil.databasePassword));
	}

	/**
	 * Runs an update with exactly one string placeholder on a fresh connection, closed with the
	 * statement by try-with-resources.
	 */
	private static void sql(String sql, String value) throws SQLException {
		try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, value);
			statement.executeUpdate();
		}
	}

	/**
	 * Expects a query that yields at least one row; only the first column of the first row is
	 * returned.
	 */
	private static long count(String sql, String value) throws SQLException {
		try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, value);
			try (ResultSet resultSet = statement.executeQuery()) {
				resultSet.next();
				return resultSet.getLong(1);
			}
		}
	}
}
