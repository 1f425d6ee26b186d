package com.telvizo.genepanel.entities.dao;

import com.telvizo.framework.component.IDataSource;
import com.telvizo.genepanel.utility.DBUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * The database connection utility (bean "dbConnectionUtil") over the database settings that DBUtil
 * reads and the connections of the data source. The DB script is the program's schema, which
 * records when it was last applied.
 */
public class ConnectionUtil implements IConnectionUtil {

	private static Logger objLogger = Logger.getLogger(ConnectionUtil.class.getName());

	/** The server's OS in the database properties, read by PipelineUtil.isCrossPlatForm. */
	public static final String OS_OF_SERVER_MACHINE = "OS_OF_SERVER_MACHINE";

	/** The DB script's resource in the script properties. */
	public static final String SCRIPT_FILE = "SCRIPT_FILE";

	private static final String[] DB_KEYS = { DBUtil.driverName, DBUtil.databaseUrl, DBUtil.databaseHost,
			DBUtil.databasePort, DBUtil.databaseName, DBUtil.databaseUserName, DBUtil.databasePassword,
			DBUtil.databaseType, DBUtil.databaseUrlManual, DBUtil.hornetQHost, DBUtil.hornetQPort };

	private final IDataSource dataSource;

	/**
	 * @param dataSource gives the connections to the database of the settings
	 */
	public ConnectionUtil(IDataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Connects with the user and password to the URL, or to altURL when the URL refuses.
	 */
	@Override
	public boolean testDBConnection(String user, String url, String password, String altURL) {
		for (String jdbcUrl : new String[] { url, altURL }) {
			if (jdbcUrl == null) {
				continue;
			}
			try {
				Class.forName(DBUtil.getProperty(DBUtil.driverName));
				try (Connection connection = DriverManager.getConnection(jdbcUrl, user, password)) {
					return true;
				}
			} catch (ClassNotFoundException | SQLException e) {
				objLogger.error("No connection to " + jdbcUrl + ": " + e.getMessage());
			}
		}
		return false;
	}

	/**
	 * The settings of DBUtil that are set, and the OS of the database server when it answers:
	 * "Windows" for a server built for Windows, else the platform it was built for.
	 */
	@Override
	public Map<Object, Object> getDBProperties() {
		Map<Object, Object> properties = new HashMap<>();
		for (String key : DB_KEYS) {
			if (DBUtil.getProperty(key) != null) {
				properties.put(key, DBUtil.getProperty(key));
			}
		}
		String version = (String) value("SELECT version()");
		if (version != null) {
			Matcher platform = Pattern.compile(" on ([^,]+)").matcher(version);
			boolean windows = version.toLowerCase().matches("(?s).*(visual c\\+\\+|mingw|windows).*");
			properties.put(OS_OF_SERVER_MACHINE, windows ? "Windows" : platform.find() ? platform.group(1) : version);
		}
		return properties;
	}

	/**
	 * Runs the DB script on the URL as the user, with the password of the settings.
	 */
	@Override
	public boolean runDBScript(String user, String url) {
		try (InputStream script = ConnectionUtil.class.getResourceAsStream(getScriptProperties().get(SCRIPT_FILE));
				Connection connection = DriverManager.getConnection(url, user, DBUtil.getProperty(DBUtil.databasePassword));
				Statement statement = connection.createStatement()) {
			statement.execute(new String(script.readAllBytes(), StandardCharsets.UTF_8));
			return true;
		} catch (IOException | SQLException e) {
			objLogger.error("DB script not run on " + url + ": " + e.getMessage());
			return false;
		}
	}

	/**
	 * The DB script's resource (SCRIPT_FILE).
	 */
	@Override
	public Map<String, String> getScriptProperties() {
		Map<String, String> properties = new HashMap<>();
		properties.put(SCRIPT_FILE, "/db/schema.sql");
		return properties;
	}

	/**
	 * The time that the DB script last ran, or null when the database does not answer.
	 */
	@Override
	public String getTimeStampFromDBSchema() {
		Object time = value("SELECT applied_time FROM schema_apply");
		return time == null ? null : time.toString();
	}

	private Object value(String sql) {
		try (Connection connection = dataSource.getConnection(true)) {
			if (connection == null) {
				return null;
			}
			try (Statement statement = connection.createStatement(); ResultSet resultSet = statement.executeQuery(sql)) {
				return resultSet.next() ? resultSet.getObject(1) : null;
			}
		} catch (SQLException e) {
			objLogger.error(sql + ": " + e.getMessage());
			return null;
		}
	}
}
