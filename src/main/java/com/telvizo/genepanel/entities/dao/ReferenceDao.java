package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.AbstractGPREntity;
import com.telvizo.genepanel.entities.ReferenceFile;
import com.telvizo.genepanel.utility.Queries;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The references (table gpr_reference_master: name, type, import job, status and input files of
 * each reference; table gpr_reference_details: its attributes, such as the design, the analysis
 * method, the gender and the folder), DAO "ReferenceDao". Callers name a reference by its column
 * reference_name or by REFERENCE_NAME, a design by DESIGN_NAME.
 */
public class ReferenceDao extends DatabaseEntityDao {

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public ReferenceDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * Stores a reference and its attributes, with its sample type and description among them.
	 *
	 * @return true if the reference and each attribute were written
	 */
	@Override
	public boolean saveEntity(AbstractGPREntity entity) {
		ReferenceFile reference = (ReferenceFile) entity;
		Timestamp now = new Timestamp(System.currentTimeMillis());
		boolean written = queryRunner.update(Queries.REFERENCE_INSERT_STATEMENT, reference.getReference_id(),
				reference.getReference_name(), reference.getReference_type(), reference.getReference_job_id(),
				reference.getReference_status(), reference.getReference_file_paths(), reference.getOwnerID(), now, now);
		HashMap<String, Object> attributes = new HashMap<>(reference.getEntityAttributes());
		attributes.put("REFERENCE_SAMPLE_TYPE", reference.getReference_sample_type());
		attributes.put("REFERENCE_DESCRIPTION", reference.getReference_description());
		return written && updateEntityData(reference.getReference_id(), Queries.INSERT_INTO_GPR_REFERENCE_DETAILS,
				attributes, null);
	}

	/**
	 * @param columnsValueMap holds the reference name under reference_name
	 * @return an ArrayList of the references of that name, with their attributes
	 */
	@Override
	public Object getEntityByColumn(Map<Object, Object> columnsValueMap) {
		return references(Queries.SELECT_REFERENCE_NAME, columnsValueMap.get(ReferenceFile.REFERENCE_NAME_COL));
	}

	/**
	 * @return an ArrayList of all references, with their attributes
	 */
	@Override
	public Object getAllEntities() {
		return references(Queries.GET_ALL_REFERENCES);
	}

	/**
	 * Reads reference data: REFERENCE_STATUS gives the status of the reference entityID,
	 * SELECT_DESIGN_NAME_WHERE_REFERENCE_NAME_IS the design of the reference REFERENCE_NAME,
	 * SELECT_SAMPLE_ID_FROM_GPR_REFERENCE_DETAILS_WHERE_DESIGN_NAME_IS the job folder names (sample
	 * ids) of the references of the design DESIGN_NAME, GET_REF_TAG_BY_DESIGN the Set of the tags of
	 * the references of the design DESIGN; any other name is an attribute of the
	 * reference entityID, whose value is returned, or null.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case "REFERENCE_STATUS":
			return queryRunner.value(Queries.SELECT_REFERENCE_STATUS_FROM_GPR_REFERENCE_MASTER, entityID);
		case Queries.SELECT_DESIGN_NAME_WHERE_REFERENCE_NAME_IS:
			return queryRunner.value(columnNames, columnsValueMap.get("REFERENCE_NAME"));
		case Queries.SELECT_SAMPLE_ID_FROM_GPR_REFERENCE_DETAILS_WHERE_DESIGN_NAME_IS:
			return queryRunner.column(columnNames, columnsValueMap.get("DESIGN_NAME"));
		case "GET_REF_TAG_BY_DESIGN":
			LinkedHashSet<String> tags = new LinkedHashSet<>();
			for (String group : queryRunner.column(columnNames, columnsValueMap.get("DESIGN"))) {
				if (group != null && !group.isEmpty()) {
					tags.addAll(Arrays.asList(group.split(",")));
				}
			}
			return tags;
		default:
			return attributes(entityID).get(columnNames);
		}
	}

	/**
	 * Adds or changes attributes of the reference entityID: data maps each attribute to its value.
	 */
	@Override
	public boolean updateEntityData(String entityID, String columnNames, Object data, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.INSERT_INTO_GPR_REFERENCE_DETAILS:
		case Queries.UPDATE_QC_VALIDATION_STATUS_FROM_GPR_REFERENCE_DETAILS:
		case Queries.UPDATE_TAGS_FROM_GPR_REFERENCE_DETAILS:
			boolean written = true;
			for (Map.Entry<?, ?> attribute : ((Map<?, ?>) data).entrySet()) {
				written &= queryRunner.update(Queries.INSERT_INTO_GPR_REFERENCE_DETAILS, entityID,
						String.valueOf(attribute.getKey()),
						attribute.getValue() == null ? null : String.valueOf(attribute.getValue()));
			}
			return written;
		default:
			return super.updateEntityData(entityID, columnNames, data, columnsValueMap);
		}
	}

	/**
	 * Builds the references of the rows of a query (columns as GET_ALL_REFERENCES gives them), each
	 * with its attributes.
	 */
	private ArrayList<ReferenceFile> references(String key, Object... values) {
		ArrayList<ReferenceFile> references = new ArrayList<>();
		for (Object[] row : queryRunner.rows(key, values)) {
			ReferenceFile reference = new ReferenceFile((Date) row[7], (Date) row[8], (String) row[6], 0);
			reference.setReference_id((String) row[0]);
			reference.setReference_name((String) row[1]);
			reference.setReference_type((String) row[2]);
			reference.setReference_job_id((String) row[3]);
			reference.setReference_status((String) row[4]);
			reference.setReference_files(row[5] == null ? new ArrayList<String>()
					: new ArrayList<>(Arrays.asList(((String) row[5]).split(Pattern.quote(ReferenceFile.REF_FILE_SEPARATOR)))));
			reference.setEntityAttributes(attributes(reference.getReference_id()));
			references.add(reference);
		}
		return references;
	}

	/**
	 * @return the attributes of a reference
	 */
	private HashMap<String, Object> attributes(String referenceId) {
		return queryRunner.map(Queries.SELECT_ATTRIBUTE_AND_VALUE_FROM_GPR_REFERENCE_DETAILS, referenceId);
	}
}
