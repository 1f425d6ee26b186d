package com.telvizo.utils.automate;

import static com.telvizo.utils.automate.AutomateTestSupport.markPipelineManagerStarted;
import static com.telvizo.utils.automate.AutomateTestSupport.restorePipelineManager;
import static com.telvizo.utils.automate.AutomateTestSupport.sql;
import static com.telvizo.utils.automate.AutomateTestSupport.startBroker;
import static com.telvizo.utils.automate.AutomateTestSupport.stopBroker;
import static com.telvizo.utils.automate.AutomateTestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.pipeline.PipelineManagerUtil;
import com.telvizo.utils.DesignUtil;

import java.io.File;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.hornetq.core.server.HornetQServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import htsjdk.tribble.AbstractFeatureReader;
import htsjdk.tribble.bed.BEDCodec;
import htsjdk.tribble.bed.BEDFeature;

/**
 * Runs ImportAllDesigns on a TSV of two BED designs, a line naming a missing file, a OneSeq
 * design built on the two, one built on a design that is not stored and an All-in-One design, with
 * the PostgreSQL database that .ci/run starts and the HornetQ server started here on a free port.
 */
class ImportAllDesignsTest {

	@TempDir
	Path folder;

	/**
	 * The four designs are stored and found by name, the OneSeq design with its backbone and
	 * custom design; each folder holds bgzipped, tabix-indexed BED files (overlaps merged, the
	 * OneSeq files combining its designs'); the designs of the missing file and of the design that
	 * is not stored are not stored; the four design jobs are on the design queue.
	 */
	@Test
	void importsDesignsAndQueuesTheirJobs() throws Exception {
		new File("log").mkdirs();
		new File(PipelineUtil.getProperty("COMMON_STORAGE_DIR")).mkdirs();
		String suffix = "_" + System.nanoTime();
		String plain = "ImportTestPlain" + suffix;
		String tracks = "ImportTestTracks" + suffix;
		String missing = "ImportTestMissing" + suffix;
		String oneSeq = "ImportTestOneSeq" + suffix;
		String allInOne = "ImportTestAllInOne" + suffix;
		String unknownCustom = "ImportTestUnknownCustom" + suffix;
		Path plainBed = write(folder, "plain.bed", "chr1\t100\t500\ta", "chr2\t1000\t1500\tb", "chr1\t400\t900\tc");
		Path tracksBed = write(folder, "tracks.bed", "track name=\"Target Regions\"", "chr1\t150\t300\tt1", "chr2\t1100\t1200\tt2",
				"track name=\"Covered\"", "chr1\t100\t500\tc1", "chr2\t1000\t1600\tc2");
		Path tsv = write(folder, "designs.tsv", "name\tfile\ttype\tflag", plain + "\t" + plainBed + "\t0\t",
				missing + "\t" + folder.resolve("none.bed") + "\t0\t", tracks + "\t" + tracksBed + "\t1\ttrue",
				oneSeq + "\t" + plain + "\t2\t" + tracks, unknownCustom + "\t" + plain + "\t2\tImportTestNone" + suffix, allInOne + "\t" + plainBed + "\t3\t");

		String host = PipelineUtil.getLocalHostName();
		Object[] client = markPipelineManagerStarted(host);
		String port = DBUtil.getProperty(DBUtil.hornetQPort);
		HornetQServer server = startBroker();
		List<GPRDesign> designs = new ArrayList<>();
		try {
			ImportAllDesigns.main(new String[] { tsv.toString() });
			for (String name : Arrays.asList(plain, tracks, oneSeq, allInOne)) {
				GPRDesign design = DesignUtil.getDesignByName(name, null);
				assertNotNull(design, name);
				designs.add(design);
			}
			assertNull(DesignUtil.getDesignByName(missing, null));
			assertNull(DesignUtil.getDesignByName(unknownCustom, null));
			assertEquals(Arrays.asList(0, 1, 2, 3), Arrays.asList(designs.get(0).getDesignType(), designs.get(1).getDesignType(),
					designs.get(2).getDesignType(), designs.get(3).getDesignType()));
			String oneSeqId = designs.get(2).getDesignID();
			assertEquals(plain, DesignUtil.getBackboneDesignForCytoSeqDesign(oneSeqId, null).getDesignName());
			assertEquals(tracks, DesignUtil.getCustomDesignsForCytoSeqDesign(oneSeqId, null).get(0).getDesignName());

			assertEquals("chr1:101-900 chr2:1001-1500", query(designs.get(0), "covered.bed.gz"));
			assertEquals("chr1:151-300 chr2:1101-1200", query(designs.get(1), "analyzabletarget.bed.gz"));
			assertEquals("chr1:101-900 chr2:1001-1600", query(designs.get(2), "covered.bed.gz"));
			assertEquals("chr1:151-300 chr2:1101-1200", query(designs.get(2), "_target.bed.gz"));

			PipelineManagerUtil util = PipelineManagerUtil.getInstance();
			Set<Object> queued = new HashSet<>();
			assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
				for (int i = 0; i < 4; i++) {
					queued.add(util.getJobArgumentFromMessage(util.listenForWorkflowJob("DesignPipelineQueue", false, 3))
							.getJobProperties().get("DESIGN_NAME"));
				}
			});
			assertEquals(new HashSet<>(Arrays.asList(plain, tracks, oneSeq, allInOne)), queued);
		} finally {
			stopBroker(server, port);
			restorePipelineManager(host, client);
			sql("DELETE FROM job_properties WHERE job_id IN (SELECT job_id FROM job_summary WHERE job_name LIKE ?)", "ImportTest%" + suffix + "%");
			sql("DELETE FROM job_summary WHERE job_name LIKE ?", "ImportTest%" + suffix + "%");
			sql("DELETE FROM gpr_design_details WHERE design_id IN (SELECT design_id FROM gpr_design_master WHERE design_name LIKE ?)",
					"ImportTest%" + suffix);
			sql("DELETE FROM gpr_design_master WHERE design_name LIKE ?", "ImportTest%" + suffix);
			for (GPRDesign design : designs) {
				FileUtils.deleteDirectory(new File(design.getSavedFolderPath()));
			}
		}
	}

	/**
	 * Reads the regions of chr1 and chr2 of the design's bgzipped file that ends with the suffix,
	 * through its tabix index.
	 */
	private static String query(GPRDesign design, String suffix) throws Exception {
		File[] files = new File(design.getSavedFolderPath()).listFiles((dir, name) -> name.endsWith(suffix));
		assertEquals(1, files.length, suffix);
		assertTrue(new File(files[0].getPath() + ".tbi").isFile(), suffix);
		List<String> regions = new ArrayList<>();
		try (AbstractFeatureReader<BEDFeature, ?> reader = AbstractFeatureReader.getFeatureReader(files[0].getPath(),
				new BEDCodec(), true)) {
			for (String chr : new String[] { "chr1", "chr2" }) {
				for (BEDFeature feature : reader.query(chr, 1, 100000)) {
					regions.add(feature.getContig() + ":" + feature.getStart() + "-" + feature.getEnd());
				}
			}
		}
		return String.join(" ", regions);
	}
}
