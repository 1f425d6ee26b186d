package com.telvizo.genepanel.entities;

import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.ui.wfpanel.utility.WorkflowInformation;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reads a known variant site stored in the PostgreSQL database that .ci/run starts, through the
 * program's context.
 */
class KnownVariantSiteTest {

	@TempDir
	Path folder;

	/**
	 * The site is found by name and build, its file and column file paths are read, it is listed
	 * among the variant sites of its build, and read by id with its owner.
	 */
	@Test
	void storedSiteIsFoundListedAndRead() throws Exception {
		new File("log").mkdirs();
		MainApp.initContext("GenePanel-context.xml");
		MostUsedBeans.resetAllBeans();
		String id = "KnownSiteTest_" + System.nanoTime();
		String name = "Known site " + id;
		Path file = Files.write(folder.resolve(name + ".bed"), List.of("#chr\tstart\tstop", "chr1\t10\t11"));
		try {
			sql("INSERT INTO gpr_site_master (site_id, site_name, owner_id) VALUES (?, ?, ?)", id, name, "U000042");
			String details = "INSERT INTO gpr_site_details (site_id, attribute, value) VALUES (?, ?, ?)";
			sql(details, id, "GENOME_BUILD", "hg19");
			sql(details, id, "SITE_FILE_PATH", file.toString());
			sql(details, id, "FREQ_COLUMN_FILE", "/sites/freq.txt");

			assertEquals(id, KnownVariantSite.getSiteByName(name, "hg19").getSiteID());
			assertNull(KnownVariantSite.getSiteByName(name, "hg38"));
			assertEquals(file.toString(), PipelineUtil.getSiteFileLocation(MainApp.getSpringAppContext(), name));
			assertEquals("/sites/freq.txt", KnownVariantSite.getPathForSiteColumnFile(id, "FREQ_COLUMN_FILE"));
			WorkflowInformation.setGenomeBuild("hg19");
			assertTrue(WorkflowInformation.getVariantSites().contains(name));
			// as PipelineUtil.getKnownVariantEntriesFromSiteID reads it (whose entries need the header texts of the message bundle)
			KnownVariantSite byId = (KnownVariantSite) MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("KnownVariantSiteDao")
					.getEntityByID(id);
			assertEquals("U000042", byId.getOwnerID());
		} finally {
			sql("DELETE FROM gpr_site_master WHERE site_id = ?", id);
		}
	}
}
