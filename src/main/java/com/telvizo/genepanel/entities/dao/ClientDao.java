package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.utility.Queries;

import java.util.Map;

/**
 * The computers that run a pipeline manager (table client_connection_info), DAO "ClientDao".
 * Queries on one computer take its name from the "MachineName" entry of the caller's map.
 */
public class ClientDao extends DatabaseEntityDao {

	private static final String MACHINE_NAME = "MachineName";

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public ClientDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * Reads pipeline manager data by a query key.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.SELECT_COUNT_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME:
		case Queries.SELECT_CONNECTIONSTATUS_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME:
		case Queries.SELECT_ALLOW_OTHERS_JOB_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME:
		case Queries.SELECT_WAITING_STATUS_COUNT_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME:
		case Queries.SELECT_NUMBER_OF_JOBS_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME:
			return queryRunner.value(columnNames, columnsValueMap.get(MACHINE_NAME));
		case Queries.SELECT_WAITING_STATUS_COUNT_FROM_CLIENT_CONNECTION_INFO:
			return queryRunner.value(columnNames);
		default:
			return super.getEntityData(entityID, columnNames, columnsValueMap);
		}
	}

	/**
	 * Changes pipeline manager data by a query key; data holds the parameter values in order.
	 * The number of jobs of the map's computer takes the number as data.
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.UPDATE_CLIENT_CONNECTION_INFO_SET_CONNECTIONSTATUS_WHERE_CLIENTNAME:
		case Queries.ADD_NEW_CLIENT:
			return queryRunner.update(columnNames, (Object[]) data);
		case Queries.UPDATE_CLIENT_CONNECTION_INFO_SET_NUMBER_OF_JOBS_WHERE_CLIENTNAME:
			return queryRunner.update(columnNames, data, columnsValueMap.get(MACHINE_NAME));
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}
}
