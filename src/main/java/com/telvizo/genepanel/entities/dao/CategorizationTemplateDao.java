package com.telvizo.genepanel.entities.dao;

import com.telvizo.genepanel.entities.CategorizationTemplate;
import com.telvizo.genepanel.entities.Category;
import com.telvizo.genepanel.utility.Queries;

import java.sql.Array;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The categorization templates (table categorization_template, their categories in
 * template_category), DAO "CategorizationTemplateDao".
 */
public class CategorizationTemplateDao extends DatabaseEntityDao {

	private static Logger objLogger = Logger.getLogger(CategorizationTemplateDao.class.getName());

	/**
	 * @param queryRunner runs the SQL of the queries file
	 */
	public CategorizationTemplateDao(QueryRunner queryRunner) {
		super(queryRunner);
	}

	/**
	 * @return a List of all templates, each with its categories
	 */
	@Override
	public Object getAllEntities() {
		return templates(Queries.QRY_SELECT_ALL_TEMPL);
	}

	/**
	 * @param columnsValueMap holds the template name under template_name
	 * @return the template of that name with its categories (one template, not a list), or null
	 */
	@Override
	public Object getEntityByColumn(Map<Object, Object> columnsValueMap) {
		List<CategorizationTemplate> templates = templates(Queries.QRY_SELECT_ALL_TEMPL_BASEDON, columnsValueMap.get("template_name"));
		return templates.isEmpty() ? null : templates.get(0);
	}

	/**
	 * Builds the templates of the rows of a query (template id and name), each with its categories
	 * in their order.
	 */
	private List<CategorizationTemplate> templates(String key, Object... values) {
		List<CategorizationTemplate> templates = new ArrayList<>();
		for (Object[] row : queryRunner.rows(key, values)) {
			CategorizationTemplate template = new CategorizationTemplate();
			template.setId((Integer) row[0]);
			template.setName((String) row[1]);
			List<Category> categories = new ArrayList<>();
			for (Object[] category : queryRunner.rows(Queries.QRY_SELECT_ALL_CAT_BASEDON_TEMPLID, row[0])) {
				categories.add(new Category((Integer) category[0], (String) category[1], null, attributeIds((Array) category[2])));
			}
			template.setCategoryList(categories);
			template.setNoOfCategories(categories.size());
			templates.add(template);
		}
		return templates;
	}

	/**
	 * @return the attribute ids of a category
	 */
	private static ArrayList<Integer> attributeIds(Array ids) {
		ArrayList<Integer> list = new ArrayList<>();
		try {
			if (ids != null) {
				list.addAll(Arrays.asList((Integer[]) ids.getArray()));
			}
		} catch (SQLException e) {
			objLogger.error(e.getMessage());
		}
		return list;
	}
}
