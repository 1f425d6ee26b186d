package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.RuleEntry;
import com.telvizo.genepanel.entities.RuleSet;
import com.telvizo.genepanel.utility.Queries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rule sets (tables ruleset_details and ruleset_rule), DAO "RuleSetDao", the DAO that
 * RuleSetUtilNew.loadRuleSet is handed: the attributes of a rule set and the rules of its rule
 * groups.
 */
public class RuleSetDao extends DatabaseEntityDao {

	/** The key of the attributes of a rule set (map value ID: the rule set id). */
	public static final String GET_RULESET_DETAILS = "GET_RULESET_DETAILS";

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public RuleSetDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * Reads rule set data: GET_RULESET_DETAILS gives the attributes of the rule set ID as a HashMap
	 * of attribute to text value; GET_ALL_RECATEGORIZARION_RULE_STATEMENT the rules of the site
	 * SITE_ID whose action column is ACTION_COLUMN, GET_ALL_SUPRESSION_RULE_STATEMENT its
	 * suppression rules, each a List of RuleEntry.
	 */
	@Override
	public Object getAllEntitiesColumnData(String columnNames, Map<Object, Object> columnsValuesMap) {
		switch (columnNames) {
		case GET_RULESET_DETAILS:
			return queryRunner.map(columnNames, columnsValuesMap.get("ID"));
		case Queries.GET_ALL_RECATEGORIZARION_RULE_STATEMENT:
			return rules(columnNames, columnsValuesMap.get("SITE_ID"), columnsValuesMap.get("ACTION_COLUMN"));
		case Queries.GET_ALL_SUPRESSION_RULE_STATEMENT:
			return rules(columnNames, columnsValuesMap.get("SITE_ID"));
		default:
			return super.getAllEntitiesColumnData(columnNames, columnsValuesMap);
		}
	}

	/**
	 * The rule sets named by the map's ruleset_name (one per genome build), each with its id, name
	 * and attributes (GET_RULESET_DETAILS), its rules not loaded.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object getEntityByColumn(Map<Object, Object> columnsValuesMap) {
		List<RuleSet> ruleSets = new ArrayList<>();
		String name = (String) columnsValuesMap.get("ruleset_name");
		for (String id : queryRunner.column(Queries.SELECT_RULESET_ID_WHERE, name)) {
			RuleSet ruleSet = new RuleSet();
			ruleSet.setRuleSetID(id);
			ruleSet.setRuleSetName(name);
			Map<Object, Object> map = new HashMap<>();
			map.put("ID", id);
			ruleSet.setEntityAttributes((HashMap<String, Object>) getAllEntitiesColumnData(GET_RULESET_DETAILS, map));
			ruleSets.add(ruleSet);
		}
		return ruleSets;
	}

	/**
	 * Builds the rules of the rows of a query (columns as GET_ALL_SUPRESSION_RULE_STATEMENT gives
	 * them).
	 */
	private List<RuleEntry> rules(String key, Object... values) {
		List<RuleEntry> rules = new ArrayList<>();
		for (Object[] row : queryRunner.rows(key, values)) {
			RuleEntry rule = new RuleEntry((String) row[2], (String) row[0]);
			rule.setVariantSiteID((String) row[1]);
			rule.setChr((String) row[3]);
			rule.setStart((Integer) row[4]);
			rule.setStop((Integer) row[5]);
			rule.setRef((String) row[6]);
			rule.setAllele((String) row[7]);
			rule.setType((String) row[8]);
			rule.setComments((String) row[9]);
			rule.setOldValue((String) row[10]);
			rule.setNewValue((String) row[11]);
			rule.setSuppressd((Boolean) row[12]);
			rules.add(rule);
		}
		return rules;
	}
}
