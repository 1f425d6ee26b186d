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
	 * The count of a computer's running jobs of a type takes JOB_TYPE and CLIENT_NAME of the map.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.GET_SAMPLE_IDS_TO_CHECK_FILE_LOCK_IN_WORKFLOW_FOLDER:
			return queryRunner.column(columnNames);
		case Queries.GET_JOB_ID_FROM_SAMPLE_ID:
		case Queries.SELECT_EXECUTION_CONTEXT_FROM_JOB_SUMMARY_TABLE_WHERE_JOB_ID:
		case Queries.GET_SAMPLE_ID_FROM_JOB_ID:
			return queryRunner.value(columnNames, entityID);
		case Queries.SELECT_NUMBER_OF_RUNNING_JOBS_FROM_JOB_SUMMARY_TABLE_JOB_TYPE_IS_AND_HOST_NAME_IS:
			return queryRunner.value(columnNames, columnsValueMap.get("JOB_TYPE"), columnsValueMap.get("CLIENT_NAME"));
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
		case Queries.INSERT_JOB_INTO_JOB_SUMMARY_TABLE:
		case Queries.INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE:
			return queryRunner.update(columnNames, (Object[]) data);
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}
}
