package com.telvizo.genepanel.utility;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Stores the sign-off state of variant records through GenePanelUtility in the PostgreSQL database
 * that .ci/run starts.
 */
class GenePanelUtilitySignOffTest {

	/**
	 * A CNV (CytoSeq) sign-off stores the state of the second sample's CNV record, another the state
	 * of the first sample's custom VCF record; signing off again changes the stored state.
	 */
	@Test
	void storesTheSignOffStateOfTheRecords() throws Exception {
		new File("log").mkdirs();
		MainApp.initContext("GenePanel-context.xml");
		MostUsedBeans.resetAllBeans();
		String sample = "SignOffTest_" + System.nanoTime();
		ArrayList<String> samples = new ArrayList<>(List.of(sample + "_vcf", sample + "_cnv"));
		try {
			GenePanelUtility.saveStateInElasticSearch(true, samples, true);
			GenePanelUtility.saveStateInElasticSearch(true, samples, false);
			GenePanelUtility.saveStateInElasticSearch(false, samples, false);
			assertEquals(true, value("SELECT signed_off FROM cnv_variant_record WHERE sample_id = ?", sample + "_cnv"));
			assertEquals(false, value("SELECT signed_off FROM custom_vcf_record WHERE sample_id = ?", sample + "_vcf"));
		} finally {
			sql("DELETE FROM cnv_variant_record WHERE sample_id = ?", sample + "_cnv");
			sql("DELETE FROM custom_vcf_record WHERE sample_id = ?", sample + "_vcf");
		}
	}
}
