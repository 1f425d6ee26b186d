package com.telvizo.genepanel.entities.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.utility.DBUtil;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The bean "dbConnectionUtil" of DB-context.xml (the context that PipelineUtil.reloadDBProperties
 * loads) on the PostgreSQL database that .ci/run starts.
 */
class ConnectionUtilTest {

	/**
	 * It gives the database settings with the server's OS, connects with the settings' password and
	 * not with a wrong one (the alternative URL is tried when the first refuses), and records the
	 * time when it runs the DB script.
	 */
	@Test
	void answersForTheDatabaseOfTheSettings() throws Exception {
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("DB-context.xml")) {
			IConnectionUtil util = (IConnectionUtil) context.getBean("dbConnectionUtil");
			Map<Object, Object> properties = util.getDBProperties();
			assertEquals("localhost", properties.get(DBUtil.databaseHost));
			assertEquals("genepanel", properties.get(DBUtil.databasePassword));
			assertTrue(((String) properties.get("OS_OF_SERVER_MACHINE")).contains("linux"), (String) properties.get("OS_OF_SERVER_MACHINE"));

			String url = "jdbc:postgresql://" + DBUtil.getProperty(DBUtil.databaseHost) + ":" + DBUtil.getProperty(DBUtil.databasePort)
					+ "/" + DBUtil.getProperty(DBUtil.databaseName);
			String user = DBUtil.getProperty(DBUtil.databaseUserName);
			assertTrue(util.testDBConnection(user, url, DBUtil.getProperty(DBUtil.databasePassword), null));
			assertFalse(util.testDBConnection(user, url, "wrong-password", null));
			assertTrue(util.testDBConnection(user, "jdbc:postgresql://localhost:1/genepanel", DBUtil.getProperty(DBUtil.databasePassword), url));

			Timestamp before = Timestamp.valueOf(util.getTimeStampFromDBSchema());
			assertTrue(util.runDBScript(user, url));
			assertTrue(Timestamp.valueOf(util.getTimeStampFromDBSchema()).after(before));
		}
	}
}
