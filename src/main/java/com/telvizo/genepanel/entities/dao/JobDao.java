package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.utility.Queries;

import java.util.List;
import java.util.Map;

/**
 * The jobs (tables job_summary and job_properties), DAO "JobDao".
 */
public class JobDao extends DatabaseEntityDao {

	/** The map entry that names the job property of the last check-in or sign-off time. */
	private static final String JOB_PROP_TABLE_KEY = "JOB_PROP_TABLE_KEY";

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public JobDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * Reads job data by a query key; queries that take a job or sample id take entityID.
	 * The count of a computer's running jobs of a type takes JOB_TYPE and CLIENT_NAME of the map.
	 * A job property of the job entityID is named by the map: the user who checked the job out by
	 * USER_ID, the last check-in or sign-off time by JOB_PROP_TABLE_KEY, a file's checksum by
	 * FILE_PATH. GET_NAME_VAL_BATCHJOBPARAM gives the name and value of the job property that holds
	 * the map's SAMPLE_ID, as a String[2].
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
		case Queries.GET_STATUS_OF_JOB:
		case Queries.GET_APPLIED_RULE_SETS_RECORD:
			return queryRunner.value(columnNames, entityID);
		case Queries.CHECK_WEATHER_JOB_CHECKED_OUT:
			return queryRunner.value(columnNames, entityID, columnsValueMap.get("USER_ID"));
		case Queries.GET_CHECK_IN_SIGN_OFF_DETAILS_FROM_JOB_PROPERTIES:
			return queryRunner.value(columnNames, entityID, columnsValueMap.get(JOB_PROP_TABLE_KEY));
		case Queries.GET_FILE_CHECKSUM:
			return queryRunner.value(columnNames, entityID, columnsValueMap.get("FILE_PATH"));
		case Queries.GET_NAME_VAL_BATCHJOBPARAM:
			List<Object[]> rows = queryRunner.rows(columnNames, columnsValueMap.get("SAMPLE_ID"));
			return rows.isEmpty() ? null : new String[] { (String) rows.get(0)[0], (String) rows.get(0)[1] };
		default:
			return super.getEntityData(entityID, columnNames, columnsValueMap);
		}
	}

	/**
	 * Changes job data by a query key; data holds the parameter values in order. The last check-in
	 * or sign-off time (data) of the job entityID goes in the job property that JOB_PROP_TABLE_KEY of
	 * the map names.
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.UPDATE_STATUS_TO_FAILED:
		case Queries.UPDATE_DESIGN_STATUS_TO_FAILED_IN_JOB_SUMMARY:
		case Queries.INSERT_JOB_INTO_JOB_SUMMARY_TABLE:
		case Queries.INSERT_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE:
		case Queries.UPDATE_SAMPLE_INFO_INTO_JOB_PROPERTIES_TABLE:
		case Queries.UPDATE_TRIAGE_CLOSE:
			return queryRunner.update(columnNames, (Object[]) data);
		case Queries.UPDATE_CHECK_IN_SIGN_OFF_INFO:
			return queryRunner.update(columnNames, data, entityID, columnsValueMap.get(JOB_PROP_TABLE_KEY));
		case Queries.INSERT_CHECK_IN_SIGN_OFF_INFO:
			return queryRunner.update(columnNames, entityID, columnsValueMap.get(JOB_PROP_TABLE_KEY), data);
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}
}
