package com.telvizo.genepanel.entities.dao;

import com.telvizo.framework.component.IDataSource;
import com.telvizo.genepanel.utility.QueryProperties;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Runs the SQL that QueryProperties.getQuery gives for a key of Queries, on a new connection of the
 * data source, with the values bound to its ? parameters in order. The DAOs share it. When the
 * database does not answer or refuses the statement, the error is logged and the result is empty:
 * no rows, null, or false.
 */
public class QueryRunner {

	private static Logger objLogger = Logger.getLogger(QueryRunner.class.getName());

	private final IDataSource dataSource;

	/**
	 * @param dataSource where the connections come from
	 */
	public QueryRunner(IDataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Runs a query.
	 *
	 * @param key the query's key in the SQL file
	 * @param values the parameter values
	 * @return the rows, each an array of its column values
	 */
	public List<Object[]> rows(String key, Object... values) {
		List<Object[]> rows = new ArrayList<>();
		try (Connection connection = connect(); PreparedStatement statement = prepare(connection, key, values);
				ResultSet resultSet = statement.executeQuery()) {
			int columns = resultSet.getMetaData().getColumnCount();
			while (resultSet.next()) {
				Object[] row = new Object[columns];
				for (int i = 0; i < columns; i++) {
					row[i] = resultSet.getObject(i + 1);
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			objLogger.error(key + ": " + e.getMessage());
		}
		return rows;
	}

	/**
	 * Runs a query for its first column, a text column.
	 *
	 * @param key the query's key in the SQL file
	 * @param values the parameter values
	 * @return the first column's value of each row
	 */
	public ArrayList<String> column(String key, Object... values) {
		ArrayList<String> column = new ArrayList<>();
		for (Object[] row : rows(key, values)) {
			column.add((String) row[0]);
		}
		return column;
	}

	/**
	 * Runs a query whose rows are name and value pairs, such as an entity's attributes.
	 *
	 * @param key the query's key in the SQL file
	 * @param values the parameter values
	 * @return the value of each name
	 */
	public HashMap<String, Object> map(String key, Object... values) {
		HashMap<String, Object> map = new HashMap<>();
		for (Object[] row : rows(key, values)) {
			map.put((String) row[0], row[1]);
		}
		return map;
	}

	/**
	 * Runs a query for one value.
	 *
	 * @param key the query's key in the SQL file
	 * @param values the parameter values
	 * @return the first column of the first row, or null without rows
	 */
	public Object value(String key, Object... values) {
		List<Object[]> rows = rows(key, values);
		return rows.isEmpty() ? null : rows.get(0)[0];
	}

	/**
	 * Runs an insert, update or delete.
	 *
	 * @param key the statement's key in the SQL file
	 * @param values the parameter values
	 * @return true when the statement ran
	 */
	public boolean update(String key, Object... values) {
		try (Connection connection = connect(); PreparedStatement statement = prepare(connection, key, values)) {
			statement.executeUpdate();
			return true;
		} catch (SQLException e) {
			objLogger.error(key + ": " + e.getMessage());
			return false;
		}
	}

	/**
	 * @return true when the database gives a connection that answers
	 */
	public boolean answers() {
		try (Connection connection = connect()) {
			return connection.isValid(5);
		} catch (SQLException e) {
			objLogger.error(e.getMessage());
			return false;
		}
	}

	private Connection connect() throws SQLException {
		Connection connection = dataSource.getConnection(true);
		if (connection == null) {
			throw new SQLException("the database does not answer");
		}
		return connection;
	}

	private static PreparedStatement prepare(Connection connection, String key, Object[] values) throws SQLException {
		String sql = QueryProperties.getQuery(key);
		if (sql == null) {
			throw new SQLException("no query " + key + " in the SQL file");
		}
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			statement.setObject(i + 1, values[i]);
		}
		return statement;
	}
}
