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
	 * domain), or null; USER_ID gives, as [0] of a String[], the id of the user "user.name" of the
	 * domain USER_DOMAIN (empty for a local user), or null there when the user is not stored.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.GET_USER_NAME_AND_DOMAIN_FROM_ID:
			return queryRunner.value(columnNames, entityID);
		case "USER_ID":
			return new String[] { (String) queryRunner.value(columnNames, columnsValueMap.get("user.name"),
					columnsValueMap.get("USER_DOMAIN")) };
		default:
			return super.getEntityData(entityID, columnNames, columnsValueMap);
		}
	}
}
