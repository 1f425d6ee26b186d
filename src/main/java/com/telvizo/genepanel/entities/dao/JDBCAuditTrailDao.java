package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.AuditTrailEntry;
import com.telvizo.genepanel.utility.Queries;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The audit trail of the rule sets (table ruleset_audit), DAO "JDBCAuditTrailDao".
 */
public class JDBCAuditTrailDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public JDBCAuditTrailDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @param entityID a rule set id
	 * @return the audit entries of the rule set, oldest first, a List of AuditTrailEntry
	 */
	@Override
	public Object getEntityByID(String entityID) {
		List<AuditTrailEntry> entries = new ArrayList<>();
		for (Object[] row : queryRunner.rows(Queries.GET_RULESET_AUDIT_BY_ID, entityID)) {
			entries.add(new AuditTrailEntry(entityID, (String) row[0], (String) row[1], (String) row[2], (Timestamp) row[3],
					(String) row[4]));
		}
		return entries;
	}
}
