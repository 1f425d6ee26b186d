package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.utility.Queries;

import java.util.Map;

/**
 * The users of the program (table gpr_users: id, login name and domain of each user), DAO "UserDao".
 */
public class UserDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public UserDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * GET_USER_NAME_AND_DOMAIN_FROM_ID gives the user entityID as domain\name (name alone without a
	 * domain), or null.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		if (!Queries.GET_USER_NAME_AND_DOMAIN_FROM_ID.equals(columnNames)) {
			return super.getEntityData(entityID, columnNames, columnsValueMap);
		}
		return queryRunner.value(columnNames, entityID);
	}
}
