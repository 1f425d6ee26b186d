package com.telvizo.genepanel.utility;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.CategorizationTemplate;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Reads a categorization template stored in the PostgreSQL database that .ci/run starts, through
 * the program's context.
 */
class CategorizationTemplateTest {

	/**
	 * The category names of the template, in their order, are read by its name and among those
	 * of all templates; the template comes back with its categories' attribute ids.
	 */
	@Test
	void templateIsReadWithItsCategories() throws Exception {
		new File("log").mkdirs();
		MainApp.initContext("GenePanel-context.xml");
		MostUsedBeans.resetAllBeans();
		int id = 1_000_000 + (int) (System.nanoTime() % 1_000_000_000);
		String name = "Template" + id;
		try {
			sql("INSERT INTO categorization_template (template_id, template_name) VALUES (?, ?)", id, name);
			String category = "INSERT INTO template_category (category_id, template_id, category_name, attribute_ids) "
					+ "VALUES (?, ?, ?, CAST(? AS INTEGER[]))";
			sql(category, id, id, "Pathogenic", "{3,7}");
			sql(category, id + 1, id, "Benign", null);

			assertEquals(List.of("Pathogenic-" + name, "Benign-" + name), PipelineUtil.getCategoryNames(name));
			assertTrue(Arrays.asList(PipelineUtil.getCategoryNames()).containsAll(PipelineUtil.getCategoryNames(name)));
			HashMap<Object, Object> byName = new HashMap<>();
			byName.put("template_name", name);
			CategorizationTemplate template = (CategorizationTemplate) MostUsedBeans.getIgprFactoryInstance()
					.getGPREntityDao("CategorizationTemplateDao").getEntityByColumn(byName);
			assertEquals(List.of(3, 7), template.getCatagoryByName("Pathogenic").getAttributesList());
		} finally {
			sql("DELETE FROM categorization_template WHERE template_id = ?", id);
		}
	}
}
