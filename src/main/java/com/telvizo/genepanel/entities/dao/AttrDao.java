package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.utility.Queries;

import java.util.HashMap;
import java.util.Map;

/**
 * The attributes kept for the samples of submitted jobs (table sample_attr: id and name of each
 * attribute, among them those of SampleAttributesEnum under their ordinals; table
 * sample_properties: a sample's value of an attribute), DAO "AttrDao".
 */
public class AttrDao extends DatabaseEntityDao {

	private static final String GET_ENTRY_FROM_SAMPLE_PROPERTIES = "GET_ENTRY_FROM_SAMPLE_PROPERTIES";

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public AttrDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * GET_ENTRY_FROM_SAMPLE_PROPERTIES gives a HashMap of each attribute's name to its id (as text).
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		if (!GET_ENTRY_FROM_SAMPLE_PROPERTIES.equals(columnNames)) {
			return super.getEntityData(entityID, columnNames, columnsValueMap);
		}
		HashMap<String, String> attributes = new HashMap<>();
		for (Object[] row : queryRunner.rows(columnNames)) {
			attributes.put((String) row[0], String.valueOf(row[1]));
		}
		return attributes;
	}

	/**
	 * INSERT_INTO_ATTR_MAPPING stores the value VAL of the attribute ATTR_ID (a number or its text)
	 * for the sample SAMPLEIDS of the map, in place of a value that the sample had.
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		if (!Queries.INSERT_INTO_ATTR_MAPPING.equals(columnNames)) {
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
		return queryRunner.update(columnNames, columnsValueMap.get("SAMPLEIDS"),
				Integer.valueOf(String.valueOf(columnsValueMap.get("ATTR_ID"))), columnsValueMap.get("VAL"));
	}
}
