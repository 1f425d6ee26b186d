package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.AbstractGPREntity;
import com.telvizo.genepanel.entities.AnalysisMethod;
import com.telvizo.genepanel.job.AnalysisMethodType;
import com.telvizo.genepanel.ui.paramPanels.IParameters;
import com.telvizo.genepanel.utility.Queries;
import com.telvizo.utils.ExtendedProperties;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * The analysis methods (tables gpr_workflow and gpr_wf_params: a method and its parameters), DAO
 * "AnalysisMethodDao". Callers name a method by ANALYSIS_METHOD_NAME or by its column
 * workflow_name, and a workflow type by ANALYSIS_METHOD_WTYPE.
 */
public class AnalysisMethodDao extends DatabaseEntityDao {

	private static final String NAME = "ANALYSIS_METHOD_NAME";

	private static final String WORKFLOW_TYPE = "ANALYSIS_METHOD_WTYPE";

	private static final String NAME_COLUMN = "workflow_name";

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public AnalysisMethodDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @return the method of that id with its parameters, or null
	 */
	@Override
	public Object getEntityByID(String entityID) {
		ArrayList<AnalysisMethod> methods = methods(Queries.GET_INFO_FROM_WF, entityID);
		return methods.isEmpty() ? null : methods.get(0);
	}

	/**
	 * @param columnsValueMap holds the method name under workflow_name
	 * @return an ArrayList of the methods of that name, with their parameters
	 */
	@Override
	public Object getEntityByColumn(Map<Object, Object> columnsValueMap) {
		return methods(Queries.GET_ANALYSIS_METHOD_BY_NAME, columnsValueMap.get(NAME_COLUMN));
	}

	/**
	 * Reads method data by a query key: SELECT_METHOD_TYPE gives the AnalysisMethodType value of
	 * the method entityID as text, GET_ALIGNER_ALGORITHM_FROM_WF the aligners (platform parameter
	 * values) of the method ANALYSIS_METHOD_NAME.
	 */
	@Override
	public Object getEntityData(String entityID, String columnNames, Map<Object, Object> columnsValueMap) {
		switch (columnNames) {
		case Queries.SELECT_METHOD_TYPE:
			return queryRunner.value(columnNames, entityID);
		case Queries.GET_ALIGNER_ALGORITHM_FROM_WF:
			return queryRunner.column(columnNames, IParameters.ILLUMINA, IParameters.IONTORRENT,
					columnsValueMap.get(NAME));
		default:
			return super.getEntityData(entityID, columnNames, columnsValueMap);
		}
	}

	/**
	 * Reads data of all methods: ANALYSIS_METHOD_WTYPE gives the names (an ArrayList of String) and
	 * ANALYSIS_METHODO_OBJECT_WTYPE the methods (an ArrayList of AnalysisMethod) of the workflow
	 * type ANALYSIS_METHOD_WTYPE; ANALYSIS_METHOD_ID gives the id of the method
	 * ANALYSIS_METHOD_NAME, or null.
	 */
	@Override
	public Object getAllEntitiesColumnData(String columnNames, Map<Object, Object> columnsValuesMap) {
		switch (columnNames) {
		case WORKFLOW_TYPE:
			return queryRunner.column(Queries.SELECT_WORKFLOW_NAME_FROM_GPR_WORKFLOW_WHERE_TYPE_IS,
					columnsValuesMap.get(WORKFLOW_TYPE));
		case "ANALYSIS_METHODO_OBJECT_WTYPE":
			return methods(Queries.SELECT_METHOD_FROM_GPR_WORKFLOW_WHERE_TYPE_IS, columnsValuesMap.get(WORKFLOW_TYPE));
		case "ANALYSIS_METHOD_ID":
			return queryRunner.value(Queries.SELECT_WORKFLOW_ID_FROM_GPR_WORKFLOW_WHERE_WORKFLOW_NAME_IS,
					columnsValuesMap.get(NAME));
		default:
			return super.getAllEntitiesColumnData(columnNames, columnsValuesMap);
		}
	}

	/**
	 * Stores a method and its parameters; a method without an id gets a new one.
	 *
	 * @return true if the method and each parameter were written
	 */
	@Override
	public boolean saveEntity(AbstractGPREntity entity) {
		AnalysisMethod method = (AnalysisMethod) entity;
		if (method.getId() == null) {
			method.setId(UUID.randomUUID().toString());
		}
		AnalysisMethodType type = method.getMetohdType() == null ? AnalysisMethodType.UNKNOWN : method.getMetohdType();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		boolean written = queryRunner.update(Queries.SET_WORKFLOW, method.getId(), method.getName(), method.getWfType(),
				type.getValue(), method.getOwnerID(), now, now);
		if (written && method.getParamMap() != null) {
			for (Map.Entry<Object, Object> param : method.getParamMap().entrySet()) {
				written &= queryRunner.update(Queries.SET_WORKFLOW_PARAM, method.getId(), String.valueOf(param.getKey()),
						String.valueOf(param.getValue()));
			}
		}
		return written;
	}

	/**
	 * Builds the methods of the rows of a query (columns as GET_INFO_FROM_WF gives them), each with
	 * its parameters.
	 */
	private ArrayList<AnalysisMethod> methods(String key, Object value) {
		ArrayList<AnalysisMethod> methods = new ArrayList<>();
		for (Object[] row : queryRunner.rows(key, value)) {
			AnalysisMethod method = new AnalysisMethod((String) row[0], (String) row[1], (Date) row[2], (Date) row[3],
					(String) row[4], (String) row[5], 0);
			ExtendedProperties params = new ExtendedProperties();
			for (Object[] param : queryRunner.rows(Queries.GET_PARAM_FROM_WF, row[0])) {
				params.setProperty((String) param[0], (String) param[1]);
			}
			method.setParamMap(params);
			method.setMetohdType(AnalysisMethodType.getAnalysisMethodType((Integer) row[6]));
			methods.add(method);
		}
		return methods;
	}
}
