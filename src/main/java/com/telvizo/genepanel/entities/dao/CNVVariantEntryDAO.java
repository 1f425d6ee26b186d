package com.telvizo.genepanel.entities.dao;

import java.util.Map;

/**
 * The sign-off status of the CNV variant records of the samples (table cnv_variant_record), DAO
 * "CNVVariantEntryDAO".
 */
public class CNVVariantEntryDAO extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public CNVVariantEntryDAO(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * Changes record data by a query key: UPDATE_RECORD_STATUS stores whether the record of the
	 * sample entityID is signed off (data, a Boolean).
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case "UPDATE_RECORD_STATUS":
			return queryRunner.update("UPDATE_CNV_VARIANT_RECORD_STATUS", entityID, data);
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}
}
