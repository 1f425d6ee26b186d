package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.utility.Queries;

import java.util.Map;

/**
 * The jobs (tables job_summary and job_properties), DAO "JobDao".
 */
public class JobDao extends AbstractGPREntityDao {

	private final QueryRunner queryRunner;

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public JobDao(QueryRunner queryRunner) {
		this.queryRunner = queryRunner;
	}

	/**
	 * Reads job data by a query key; queries that take a job or sample id take entityID.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.GET_SAMPLE_IDS_TO_CHECK_FILE_LOCK_IN_WORKFLOW_FOLDER:
			return queryRunner.column(columnNames);
		case Queries.GET_JOB_ID_FROM_SAMPLE_ID:
		case Queries.SELECT_EXECUTION_CONTEXT_FROM_JOB_SUMMARY_TABLE_WHERE_JOB_ID:
			return queryRunner.value(columnNames, entityID);
		default:
			return super.getEntityData(entityID, columnNames, columnsValueMap);
		}
	}

	/**
	 * Changes job data by a query key; data holds the parameter values in order.
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.UPDATE_STATUS_TO_FAILED:
		case Queries.UPDATE_DESIGN_STATUS_TO_FAILED_IN_JOB_SUMMARY:
			return queryRunner.update(columnNames, (Object[]) data);
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}
}
