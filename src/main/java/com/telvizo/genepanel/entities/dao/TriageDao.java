package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.utility.Queries;

import java.util.Map;

/**
 * The triage audit of the jobs (table triage_audit), DAO "TriageDao".
 */
public class TriageDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public TriageDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * Changes triage data by a query key: UPDATE_TRIAGE_AUDIT_JOBID_FOR_REANNOTATION moves the audit
	 * of a job to its reannotation job, data holding the new and the old job id;
	 * INSERT_INTO_TRIAGE_AUDIT stores an audit line, data holding job id, action, user id, audit
	 * entry, time, action JSON and sample id.
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.UPDATE_TRIAGE_AUDIT_JOBID_FOR_REANNOTATION:
		case Queries.INSERT_INTO_TRIAGE_AUDIT:
			return queryRunner.update(columnNames, (Object[]) data);
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}
}
