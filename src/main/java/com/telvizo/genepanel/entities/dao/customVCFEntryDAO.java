package com.telvizo.genepanel.entities.dao;

import java.util.Map;

/**
 * The sign-off status of the variant records of the custom VCF files of the samples (table
 * custom_vcf_record), DAO "customVCFEntryDAO".
 */
public class customVCFEntryDAO extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public customVCFEntryDAO(QueryRunner queryRunner) {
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
			return queryRunner.update("UPDATE_CUSTOM_VCF_RECORD_STATUS", entityID, data);
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}
}
