package com.telvizo.utils.automate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.genepanel.entities.design.GPRDesign;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.pipeline.PipelineManagerUtil;
import com.telvizo.stubs.hornetq.HornetQLauncher;
import com.telvizo.utils.DesignUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
 * Runs ImportAllDesigns on a TSV of two BED designs, a line naming a missing file and a OneSeq
 * design built on the two, with the PostgreSQL database that .ci/run starts and the HornetQ server
 * started here on a free port.
 */
class ImportAllDesignsTest {

	@TempDir
	Path folder;

	/**
	 * The three designs are stored and found by name, the OneSeq design with its backbone and
	 * custom design; each folder holds bgzipped, tabix-indexed BED files (overlaps merged, the
	 * OneSeq files combining its designs'); the missing file's design is not stored; the three
	 * design jobs are on the design queue.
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
		Path plainBed = write("plain.bed", "chr1\t100\t500\ta", "chr2\t1000\t1500\tb", "chr1\t400\t900\tc");
		Path tracksBed = write("tracks.bed", "track name=\"Target Regions\"", "chr1\t150\t300\tt1", "chr2\t1100\t1200\tt2",
				"track name=\"Covered\"", "chr1\t100\t500\tc1", "chr2\t1000\t1600\tc2");
		Path tsv = write("designs.tsv", "name\tfile\ttype\tflag", plain + "\t" + plainBed + "\t0\t",
				missing + "\t" + folder.resolve("none.bed") + "\t0\t", tracks + "\t" + tracksBed + "\t1\ttrue",
				oneSeq + "\t" + plain + "\t2\t" + tracks);

		String host = PipelineUtil.getLocalHostName();
		Object[] client = row("SELECT connection_status, number_of_jobs FROM client_connection_info WHERE client_name = ?", host);
		if (client == null) {
			sql("INSERT INTO client_connection_info (client_name, connection_status) VALUES (?, 'STARTED')", host);
		} else {
			sql("UPDATE client_connection_info SET connection_status = 'STARTED' WHERE client_name = ?", host);
		}
		String port = DBUtil.getProperty(DBUtil.hornetQPort);
		int free;
		try (ServerSocket socket = new ServerSocket(0)) {
			free = socket.getLocalPort();
		}
		HornetQServer server = HornetQLauncher.start("127.0.0.1", free, null);
		DBUtil.setProperty(DBUtil.hornetQPort, String.valueOf(free));
		// the broker client keeps the port that it was first made with
		Field instance = PipelineManagerUtil.class.getDeclaredField("pipelinemanagerUtil");
		instance.setAccessible(true);
		instance.set(null, null);
		List<GPRDesign> designs = new ArrayList<>();
		try {
			ImportAllDesigns.main(new String[] { tsv.toString() });
			for (String name : Arrays.asList(plain, tracks, oneSeq)) {
				GPRDesign design = DesignUtil.getDesignByName(name, null);
				assertNotNull(design, name);
				designs.add(design);
			}
			assertNull(DesignUtil.getDesignByName(missing, null));
			assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(designs.get(0).getDesignType(), designs.get(1).getDesignType(),
					designs.get(2).getDesignType()));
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
				for (int i = 0; i < 3; i++) {
					queued.add(util.getJobArgumentFromMessage(util.listenForWorkflowJob("DesignPipelineQueue", false, 3))
							.getJobProperties().get("DESIGN_NAME"));
				}
			});
			assertEquals(new HashSet<>(Arrays.asList(plain, tracks, oneSeq)), queued);
		} finally {
			HornetQLauncher.stop(server);
			DBUtil.setProperty(DBUtil.hornetQPort, port);
			instance.set(null, null);
			if (client == null) {
				sql("DELETE FROM client_connection_info WHERE client_name = ?", host);
			} else {
				sql("UPDATE client_connection_info SET connection_status = ?, number_of_jobs = ? WHERE client_name = ?", client[0],
						client[1], host);
			}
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

	private Path write(String name, String... lines) throws Exception {
		Path file = folder.resolve(name);
		Files.write(file, String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:postgresql://" + DBUtil.getProperty(DBUtil.databaseHost) + ":"
				+ DBUtil.getProperty(DBUtil.databasePort) + "/" + DBUtil.getProperty(DBUtil.databaseName),
				DBUtil.getProperty(DBUtil.databaseUserName), DBUtil.getProperty(DBUtil.databasePassword));
	}

	private static void sql(String statement, Object... values) throws SQLException {
		try (Connection connection = connect(); PreparedStatement prepared = connection.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++) {
				prepared.setObject(i + 1, values[i]);
			}
			prepared.executeUpdate();
		}
	}

	private static Object[] row(String query, Object... values) throws SQLException {
		try (Connection connection = connect(); PreparedStatement prepared = connection.prepareStatement(query)) {
			for (int i = 0; i < values.length; i++) {
				prepared.setObject(i + 1, values[i]);
			}
			try (ResultSet rows = prepared.executeQuery()) {
				return rows.next() ? new Object[] { rows.getObject(1), rows.getObject(2) } : null;
			}
		}
	}
}
