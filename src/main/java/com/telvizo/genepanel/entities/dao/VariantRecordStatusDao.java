package com.telvizo.genepanel.entities.dao;

import java.util.Map;

/**
 * The sign-off status of one kind of variant record of the samples: DAO "CNVVariantEntryDAO" for
 * the CNV records (table cnv_variant_record), "customVCFEntryDAO" for those of the custom VCF files
 * (table custom_vcf_record), each with the statement of its table.
 */
public class VariantRecordStatusDao extends DatabaseEntityDao {

	private final String updateStatusQuery;

	/**
	 * @param queryRunner runs the SQL of the queries file
	 * @param updateStatusQuery the key of the statement that stores a record's status
	 */
	public VariantRecordStatusDao(QueryRunner queryRunner, String updateStatusQuery) {
		super(queryRunner);
		this.updateStatusQuery = updateStatusQuery;
	}

	/**
	 * Changes record data by a query key: UPDATE_RECORD_STATUS stores whether the record of the
	 * sample entityID is signed off (data, a Boolean).
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case "UPDATE_RECORD_STATUS":
			return queryRunner.update(updateStatusQuery, entityID, data);
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}
}
