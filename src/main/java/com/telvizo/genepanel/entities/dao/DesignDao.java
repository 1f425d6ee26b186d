package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.utility.Queries;

import java.util.Map;

/**
 * The designs (table gpr_design_details: attribute/value pairs of each design), DAO "DesignDao".
 */
public class DesignDao extends AbstractGPREntityDao {

	private final QueryRunner queryRunner;

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public DesignDao(QueryRunner queryRunner) {
		this.queryRunner = queryRunner;
	}

	/**
	 * Reads design data by a query key; any other name is an attribute of the design entityID
	 * (e.g. DESIGN_FOLDER_PATH), whose value is returned, or null.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.GET_DESIGN_IDS_TO_CHECK_FILE_LOCK_IN_WORKFLOW_FOLDER:
			return queryRunner.column(columnNames);
		default:
			for (Object[] row : queryRunner.rows(
					Queries.SELECT_ATTRIBUTE_AND_VALUE_FROM_DESIGN_DETAILS_WHERE_DESIGN_ID_IS, entityID)) {
				if (columnNames.equals(row[0])) {
					return row[1];
				}
			}
			return null;
		}
	}

	/**
	 * Changes design data by a query key; data holds the parameter values in order.
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.UPDATE_GPR_DESIGN_DETAILS_SET_VALUE_WHERE_ATTRIBUTE_IS_AND_DESIGN_ID_IS:
			return queryRunner.update(columnNames, (Object[]) data);
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}
}
