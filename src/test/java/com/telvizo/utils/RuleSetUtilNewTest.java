/*
 * Takes the entity factory from a Spring context built on DB-context.xml, installs it in
 * MostUsedBeans, then inserts a rule set master row, its detail attributes, five rules under three
 * site ids and two audit rows, and loads it all through RuleSetUtilNew.loadRuleSet. The site ids
 * tie the pieces together: a rule's site_id decides whether it is read as a recategorization or
 * HGVS rule, a variant suppression rule or a CNV suppression rule. The assertions check each part
 * of the loaded RuleSet in turn. The finally block deletes the rules by site id, the audit rows
 * and the master row.
 */
package com.telvizo.utils;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.ActionName;
import com.telvizo.genepanel.entities.AuditTrailEntry;
import com.telvizo.genepanel.entities.RuleEntry;
import com.telvizo.genepanel.entities.RuleSet;
import com.telvizo.genepanel.entities.factory.IGPRFactory;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Loads a rule set stored in the PostgreSQL database that .ci/run starts, through the DAOs of
 * DB-context.xml.
 */
class RuleSetUtilNewTest {

	/**
	 * A rule set with recategorization, HGVS coding, variant and CNV suppression rules and two
	 * audit entries is loaded with its group settings, its rules in position order and its audit.
	 */
	@Test
	void loadsRuleSetWithRulesAndAudit() throws Exception {
		new File("log").mkdirs();
		IGPRFactory factory;
		// The context is closed as soon as the factory bean has been taken from it.
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("DB-context.xml")) {
			factory = (IGPRFactory) context.getBean("GPREntityFactory");
		}
		// Code that reaches the factory through MostUsedBeans gets the same DAOs as the load
		// below.
		MostUsedBeans.setIgprFactoryInstance(factory);
		String id = "RuleSetTest_" + System.nanoTime();
		// The three site ids derive from the rule set id, so rules of concurrent runs stay apart.
		String reCat = id + "_recat", variant = id + "_var", cnv = id + "_cnv";
		try {
			sql("INSERT INTO ruleset_master (ruleset_id, ruleset_name) VALUES (?, ?)", id, "Test rules");
			// Values are stored as text; overlapPercentage "70" is read back as the number 70 and
			// CONSIDER_TYPE as a boolean.
			String[][] details = { { "reCategorizationRuleSetId", reCat }, { "variantAutoSuppressRuleSetId", variant },
					{ "cnvAutoSuppressRuleSetId", cnv }, { "GENOME_BUILD", "hg19" }, { "considerOldcategory", "true" },
					{ "selctedTrackforAutoSuppress", "Common SNPs" }, { "selctedTrackforCnvAutoSuppress", "DGV" },
					{ "overlapPercentage", "70" }, { "CONSIDER_TYPE", "true" } };
			for (String[] detail : details) {
				sql("INSERT INTO ruleset_details (ruleset_id, attribute, value) VALUES (?, ?, ?)", id, detail[0], detail[1]);
			}
			String rule = "INSERT INTO ruleset_rule (rule_id, site_id, action_column, chr, start_pos, stop_pos, ref, allele, type, "
					+ "comments, old_value, new_value, is_suppressed) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			// This rule is inserted before the chr1 rule yet is expected second, which shows the
			// rules come back in position order.
			sql(rule, id + "_r1", reCat, "CATEGORY", "chr2", 500, 501, "A", "G", "SNP", "", "VUS", "Benign", true);
			// An empty old value shows as nothing before ">" in the expected "chr1:900
			// >Pathogenic".
			sql(rule, id + "_r2", reCat, "CATEGORY", "chr1", 900, 901, "C", "T", "SNP", "", "", "Pathogenic", true);
			// The comment holds key=value text; getValueFromComments("Transcript") returns NM_1.
			sql(rule, id + "_r3", reCat, "HGVS_CODING", "chrX", 10, 11, "G", "A", "SNP", "Transcript=NM_1", null, "c.10G>A",
					true);
			// is_suppressed false is read back as isSuppressd false.
			sql(rule, id + "_r4", variant, "SUPPRESS", "chr3", 40, 41, "T", "C", "SNP", null, null, null, false);
			// A CNV rule has no ref or allele, a type of Deletion and a span from 1000 to 5000.
			sql(rule, id + "_r5", cnv, "SUPPRESS", "chr4", 1000, 5000, null, null, "Deletion", null, null, null, true);
			String audit = "INSERT INTO ruleset_audit (ruleset_id, action, new_entry, old_entry, audit_time, owner_id) VALUES (?, ?, ?, ?, ?, ?)";
			// The later entry is inserted first; the expected audit list has the earlier START
			// entry ahead of it, and the owner value keeps its backslash.
			sql(audit, id, "IMPORT_VCF_END", "rules.vcf", "Re Categorization", Timestamp.valueOf("2024-01-02 10:00:00"), "D\\alice");
			sql(audit, id, "IMPORT_VCF_START", "rules.vcf", "Re Categorization", Timestamp.valueOf("2024-01-02 09:00:00"), "D\\alice");

			// Only the id and the three site ids are set; loadRuleSet fills in the rest from the
			// DAO.
			RuleSet ruleSet = new RuleSet();
			ruleSet.setRuleSetID(id);
			HashMap<String, Object> attributes = new HashMap<>();
			attributes.put("reCategorizationRuleSetId", reCat);
			attributes.put("variantAutoSuppressRuleSetId", variant);
			attributes.put("cnvAutoSuppressRuleSetId", cnv);
			ruleSet.setEntityAttributes(attributes);
			RuleSet loaded = RuleSetUtilNew.loadRuleSet(ruleSet, factory.getGPREntityDao(IGPRFactory.RULESET_DAO));

			assertTrue(loaded.isLoaded());
			assertTrue(loaded.getReCategorizationRule().isConsiderOldCategory());
			assertEquals(reCat, loaded.getReCategorizationRule().getSiteID());
			List<String> categories = new ArrayList<>();
			for (RuleEntry entry : loaded.getReCategorizationRule()
					.getReCategorizationRuleVariants(ActionName.RECATEGORIZATON.getActionName())) {
				categories.add(entry.getChr() + ":" + entry.getStart() + " " + entry.getOldValue() + ">" + entry.getNewValue());
			}
			// The chr1 rule comes first even though it was inserted after the chr2 rule.
			assertEquals(List.of("chr1:900 >Pathogenic", "chr2:500 VUS>Benign"), categories);
			RuleEntry hgvs = loaded.getReCategorizationRule()
					.getReCategorizationRuleVariants(ActionName.HGVS_CODING.getActionName()).iterator().next();
			assertEquals("NM_1", hgvs.getValueFromComments("Transcript"));
			assertEquals("c.10G>A", hgvs.getNewValue());

			RuleEntry suppressed = loaded.getVariantAutoSuppress().getAutoSuppressVariants().iterator().next();
			assertEquals("chr3", suppressed.getChr());
			assertFalse(suppressed.isSuppressd());
			assertEquals("Common SNPs", loaded.getVariantAutoSuppress().getSelectedTrackForAutoSuppress());
			RuleEntry cnvRule = loaded.getCnvAutoSuppress().getAutoSuppressVariants().iterator().next();
			assertTrue(cnvRule.isCNVEntry());
			assertEquals(5000, cnvRule.getStop());
			assertEquals(70, loaded.getCnvAutoSuppress().getOverlapPercentage());
			assertTrue(loaded.getCnvAutoSuppress().isConsiderType());
			assertEquals("DGV", loaded.getCnvAutoSuppress().getSelectedTrackForAutoSuppress());

			List<String> actions = new ArrayList<>();
			for (AuditTrailEntry entry : loaded.getRuleSetAudit().getSavedAudit()) {
				actions.add(entry.getAction() + " " + entry.getOwnerID());
			}
			assertEquals(List.of("IMPORT_VCF_START D\\alice", "IMPORT_VCF_END D\\alice"), actions);
		} finally {
			// Rules are matched by the three site ids, since ruleset_rule holds no rule set id.
			sql("DELETE FROM ruleset_rule WHERE site_id IN (?, ?, ?)", reCat, variant, cnv);
			sql("DELETE FROM ruleset_audit WHERE ruleset_id = ?", id);
			sql("DELETE FROM ruleset_master WHERE ruleset_id = ?", id);
		}
	}
}
