package com.telvizo.genepanel.entities.dao;

import com.telvizo.framework.component.IDataSource;
import com.telvizo.genepanel.utility.DBUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Gives JDBC connections to the PostgreSQL database that the database settings name (DBUtil: host,
 * port, database name, user and password). It keeps no pool: each call opens a new connection,
 * which the caller closes.
 */
public class SettingsDataSource implements IDataSource {

	private static Logger objLogger = Logger.getLogger(SettingsDataSource.class.getName());

	/**
	 * Opens a connection.
	 *
	 * @param releaseConnection passed by callers; every connection is the caller's to close
	 * @return the connection, or null when the database does not answer
	 */
	@Override
	public Connection getConnection(boolean releaseConnection) {
		String url = "jdbc:postgresql://" + DBUtil.getProperty(DBUtil.databaseHost) + ":"
				+ DBUtil.getProperty(DBUtil.databasePort) + "/" + DBUtil.getProperty(DBUtil.databaseName);
		try {
			Class.forName(DBUtil.getProperty(DBUtil.driverName));
			return DriverManager.getConnection(url, DBUtil.getProperty(DBUtil.databaseUserName),
					DBUtil.getProperty(DBUtil.databasePassword));
		} catch (ClassNotFoundException | SQLException e) {
			objLogger.error("No connection to " + url + ": " + e.getMessage());
			return null;
		}
	}
}
