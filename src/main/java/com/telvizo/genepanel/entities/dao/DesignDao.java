package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.AbstractGPREntity;
import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.utility.Queries;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The designs (table gpr_design_details: attribute/value pairs of each design), DAO "DesignDao".
 * Table gpr_design_master holds one row per design; its attributes are kept as text.
 */
public class DesignDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public DesignDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @return an ArrayList of all designs, each with its attributes
	 */
	@Override
	public Object getAllEntities() {
		return designs(Queries.GET_ALL_DESIGNS);
	}

	/**
	 * @param columnsValueMap holds the design name under design_name and, optionally, the genome
	 *            build under GENOME_BUILD
	 * @return an ArrayList of the designs of that name (and build), each with its attributes
	 */
	@Override
	public Object getEntityByColumn(Map<Object, Object> columnsValueMap) {
		ArrayList<GPRDesign> designs = designs(Queries.SELECT_DESIGN_NAME, columnsValueMap.get(GPRDesign.DESIGN_NAME_COL));
		Object genomeBuild = columnsValueMap.get("GENOME_BUILD");
		if (genomeBuild != null) {
			designs.removeIf(design -> !genomeBuild.equals(design.getGenomeBuild()));
		}
		return designs;
	}

	/**
	 * Reads data of designs: the attributes of the design DESIGN_ID as a Map of attribute to value.
	 */
	@Override
	public Object getAllEntitiesColumnData(String columnNames, Map<Object, Object> columnsValuesMap) {
		switch (columnNames) {
		case Queries.SELECT_ATTRIBUTE_AND_VALUE_FROM_DESIGN_DETAILS_WHERE_DESIGN_ID_IS:
			return attributes(columnsValuesMap.get("DESIGN_ID"));
		default:
			return super.getAllEntitiesColumnData(columnNames, columnsValuesMap);
		}
	}

	/**
	 * Stores a design (a GPRDesign or OneSeqDesign) and each of its attributes as text.
	 *
	 * @return true if the design and each attribute were written
	 */
	@Override
	public boolean saveEntity(AbstractGPREntity entity) {
		GPRDesign design = (GPRDesign) entity;
		Timestamp now = new Timestamp(System.currentTimeMillis());
		boolean written = queryRunner.update(Queries.DESIGN_INSERT_STATEMENT, design.getDesignID(), design.getDesignName(),
				design.getDesignType(), design.getBedFile(), design.getGffFile(), design.getOwnerID(), now, now);
		if (written && design.getEntityAttributes() != null) {
			for (Map.Entry<String, Object> attribute : design.getEntityAttributes().entrySet()) {
				Object value = attribute.getValue();
				written &= queryRunner.update(Queries.INSERT_INTO_GPR_DESIGN_DETAILS, design.getDesignID(), attribute.getKey(),
						value == null ? null : String.valueOf(value));
			}
		}
		return written;
	}

	/**
	 * Builds the designs of the rows of a query (columns as GET_ALL_DESIGNS gives them), each with
	 * its attributes.
	 */
	private ArrayList<GPRDesign> designs(String key, Object... values) {
		ArrayList<GPRDesign> designs = new ArrayList<>();
		for (Object[] row : queryRunner.rows(key, values)) {
			GPRDesign design = new GPRDesign((Date) row[6], (Date) row[7], (String) row[5], 0);
			design.setDesignID((String) row[0]);
			design.setDesignName((String) row[1]);
			design.setDesignType((Integer) row[2]);
			design.setBedFile((String) row[3]);
			design.setGffFile((String) row[4]);
			design.setEntityAttributes(attributes(row[0]));
			designs.add(design);
		}
		return designs;
	}

	/**
	 * Reads design data by a query key (SELECT_DESIGN_ID_FROM_GPR_DESIGN_DETAILS: the DESIGN_STATUS of
	 * the map's DESIGN_ID); any other name is an attribute of the design entityID (e.g.
	 * DESIGN_FOLDER_PATH), whose value is returned, or null.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.GET_DESIGN_IDS_TO_CHECK_FILE_LOCK_IN_WORKFLOW_FOLDER:
			return queryRunner.column(columnNames);
		case Queries.SELECT_DESIGN_ID_FROM_GPR_DESIGN_DETAILS:
			return attributes(columnsValueMap.get("DESIGN_ID")).get("DESIGN_STATUS");
		default:
			return attributes(entityID).get(columnNames);
		}
	}

	/**
	 * Changes design data by a query key; data holds the parameter values in order. ANNOTATIONS
	 * sets that attribute of the design entityID to data.
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.UPDATE_GPR_DESIGN_DETAILS_SET_VALUE_WHERE_ATTRIBUTE_IS_AND_DESIGN_ID_IS:
			return queryRunner.update(columnNames, (Object[]) data);
		case "ANNOTATIONS":
			return queryRunner.update(Queries.UPDATE_GPR_DESIGN_DETAILS_SET_VALUE_WHERE_ATTRIBUTE_IS_AND_DESIGN_ID_IS, data,
					columnNames, entityID);
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}

	/**
	 * @return the attributes of a design, each value as text
	 */
	private HashMap<String, Object> attributes(Object designId) {
		return queryRunner.map(Queries.SELECT_ATTRIBUTE_AND_VALUE_FROM_DESIGN_DETAILS_WHERE_DESIGN_ID_IS, designId);
	}
}
