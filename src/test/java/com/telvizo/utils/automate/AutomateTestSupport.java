package com.telvizo.utils.automate;

import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.pipeline.PipelineManagerUtil;
import com.telvizo.stubs.hornetq.HornetQLauncher;

import htsjdk.samtools.SAMFileHeader;
import htsjdk.samtools.SAMFileWriter;
import htsjdk.samtools.SAMFileWriterFactory;
import htsjdk.samtools.SAMReadGroupRecord;
import htsjdk.samtools.SAMRecord;
import htsjdk.samtools.SAMSequenceRecord;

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
import java.util.Arrays;

import org.hornetq.core.server.HornetQServer;

/**
 * What the tests that reach the database share: statements on the database of DBUtil's settings,
 * this machine's pipeline manager recorded as started, the HornetQ server on a free port, and
 * the small input files the tools read.
 */
public final class AutomateTestSupport {

	private AutomateTestSupport() {
	}

	/**
	 * Opens a connection to the database that DBUtil's settings name.
	 */
	static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:postgresql://" + DBUtil.getProperty(DBUtil.databaseHost) + ":"
				+ DBUtil.getProperty(DBUtil.databasePort) + "/" + DBUtil.getProperty(DBUtil.databaseName),
				DBUtil.getProperty(DBUtil.databaseUserName), DBUtil.getProperty(DBUtil.databasePassword));
	}

	/**
	 * Runs an update statement with its values as parameters.
	 */
	public static void sql(String sql, Object... values) throws SQLException {
		try (Connection connection = connect(); PreparedStatement statement = prepare(connection, sql, values)) {
			statement.executeUpdate();
		}
	}

	/**
	 * Returns the first column of the query's first row, or null when it has no row.
	 */
	public static Object value(String sql, Object... values) throws SQLException {
		Object[] row = row(sql, values);
		return row == null ? null : row[0];
	}

	/**
	 * Returns the columns of the query's first row, or null when it has no row.
	 */
	static Object[] row(String sql, Object... values) throws SQLException {
		try (Connection connection = connect(); PreparedStatement statement = prepare(connection, sql, values);
				ResultSet resultSet = statement.executeQuery()) {
			if (!resultSet.next()) {
				return null;
			}
			Object[] row = new Object[resultSet.getMetaData().getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = resultSet.getObject(i + 1);
			}
			return row;
		}
	}

	/**
	 * Prepares the statement with its values as parameters.
	 */
	private static PreparedStatement prepare(Connection connection, String sql, Object[] values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			statement.setObject(i + 1, values[i]);
		}
		return statement;
	}

	/**
	 * Records the pipeline manager of the host as started, so that the start-up work asks nothing,
	 * and returns the host's former status and number of jobs, or null when it had no row.
	 */
	public static Object[] markPipelineManagerStarted(String host) throws SQLException {
		Object[] client = row("SELECT connection_status, number_of_jobs FROM client_connection_info WHERE client_name = ?", host);
		if (client == null) {
			sql("INSERT INTO client_connection_info (client_name, connection_status) VALUES (?, 'STARTED')", host);
		} else {
			sql("UPDATE client_connection_info SET connection_status = 'STARTED' WHERE client_name = ?", host);
		}
		return client;
	}

	/**
	 * Puts back the host's row as markPipelineManagerStarted found it.
	 */
	public static void restorePipelineManager(String host, Object[] client) throws SQLException {
		if (client == null) {
			sql("DELETE FROM client_connection_info WHERE client_name = ?", host);
		} else {
			sql("UPDATE client_connection_info SET connection_status = ?, number_of_jobs = ? WHERE client_name = ?", client[0],
					client[1], host);
		}
	}

	/**
	 * Starts the HornetQ server on a free port of this machine and points DBUtil's setting and a
	 * new broker client at it.
	 */
	public static HornetQServer startBroker() throws Exception {
		int free;
		try (ServerSocket socket = new ServerSocket(0)) {
			free = socket.getLocalPort();
		}
		HornetQServer server = HornetQLauncher.start("127.0.0.1", free, null);
		DBUtil.setProperty(DBUtil.hornetQPort, String.valueOf(free));
		resetPipelineManager();
		return server;
	}

	/**
	 * Stops the server and puts back the former port setting and a new broker client.
	 */
	public static void stopBroker(HornetQServer server, String port) throws Exception {
		HornetQLauncher.stop(server);
		DBUtil.setProperty(DBUtil.hornetQPort, port);
		resetPipelineManager();
	}

	/**
	 * Drops the PipelineManagerUtil instance, as the broker client keeps the port that it was first
	 * made with.
	 */
	private static void resetPipelineManager() throws ReflectiveOperationException {
		Field instance = PipelineManagerUtil.class.getDeclaredField("pipelinemanagerUtil");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/**
	 * Writes the lines to a file of the folder.
	 */
	public static Path write(Path folder, String name, String... lines) throws Exception {
		Path file = folder.resolve(name);
		Files.write(file, Arrays.asList(lines), StandardCharsets.UTF_8);
		return file;
	}

	/**
	 * Writes a BAM file of one read whose read group names the sample.
	 */
	public static File bam(Path folder, String sample) {
		SAMFileHeader header = new SAMFileHeader();
		header.setSortOrder(SAMFileHeader.SortOrder.coordinate);
		header.addSequence(new SAMSequenceRecord("chr1", 1000));
		SAMReadGroupRecord readGroup = new SAMReadGroupRecord("rg" + sample);
		readGroup.setSample(sample);
		readGroup.setPlatform("ILLUMINA");
		header.addReadGroup(readGroup);
		File file = folder.resolve(sample + ".bam").toFile();
		try (SAMFileWriter writer = new SAMFileWriterFactory().makeBAMWriter(header, true, file)) {
			SAMRecord read = new SAMRecord(header);
			read.setReadName("r1");
			read.setReferenceName("chr1");
			read.setAlignmentStart(100);
			read.setCigarString("4M");
			read.setReadString("ACGT");
			read.setBaseQualityString("IIII");
			read.setAttribute("RG", readGroup.getId());
			writer.addAlignment(read);
		}
		return file;
	}
}
