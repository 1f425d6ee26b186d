/*
 * Launcher for the real HornetQ server (org.hornetq:hornetq-server), standing in for the broker
 * installation that the program expects to find running. It starts an embedded server with a
 * Netty acceptor at the host and port of the settings hornetQ.hostname and hornetQ.portnumber
 * (DBUtil), security disabled, and makes the queues that the code sends jobs to and listens on:
 * MutationPipelineQueue, DesignPipelineQueue and DownloadDesignPipelineQueue. They are core queues
 * named as the JMS client addresses a queue ("jms.queue." + name), since the JMS server part of
 * HornetQ is not served by Maven Central. Messages are kept in memory (the server's lock file goes
 * to target/hornetq-data), or in a folder when one is given.
 *
 * Run: java -cp ... com.telvizo.stubs.hornetq.HornetQLauncher [data folder]
 * (from a working folder that holds log/; runs until killed).
 */
package com.telvizo.stubs.hornetq;

import com.telvizo.genepanel.utility.DBUtil;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hornetq.api.core.TransportConfiguration;
import org.hornetq.core.config.CoreQueueConfiguration;
import org.hornetq.core.config.impl.ConfigurationImpl;
import org.hornetq.core.remoting.impl.netty.NettyAcceptorFactory;
import org.hornetq.core.server.HornetQServer;
import org.hornetq.core.server.HornetQServers;
import org.hornetq.core.server.JournalType;

/**
 * Starts and stops an embedded HornetQ server holding the program's job queues.
 */
public class HornetQLauncher {

	/** The JMS queue names that the code uses. */
	public static final String[] QUEUES = { "MutationPipelineQueue", "DesignPipelineQueue",
			"DownloadDesignPipelineQueue" };

	/**
	 * Starts the server at the host and port of the settings and keeps it running.
	 *
	 * @param args optionally the folder to keep messages in; without it they are kept in memory
	 */
	public static void main(String[] args) throws Exception {
		// Reading the settings redirects System.out to log/output.txt; the ready line goes to the console.
		PrintStream console = System.out;
		String host = DBUtil.getProperty(DBUtil.hornetQHost);
		int port = Integer.parseInt(DBUtil.getProperty(DBUtil.hornetQPort));
		start(host, port, args.length > 0 ? new File(args[0]) : null);
		console.println("HornetQ server listening on " + host + ":" + port + " with queues "
				+ String.join(", ", QUEUES));
		Thread.currentThread().join();
	}

	/**
	 * Starts a server with the program's queues.
	 *
	 * @param host the host to listen on
	 * @param port the port to listen on
	 * @param dataDir the folder to keep messages in, or null to keep them in memory
	 * @return the running server; pass it to stop
	 */
	public static HornetQServer start(String host, int port, File dataDir) throws Exception {
		ConfigurationImpl config = new ConfigurationImpl();
		config.setSecurityEnabled(false);
		config.setJMXManagementEnabled(false);
		config.setPersistenceEnabled(dataDir != null);
		// Even in memory the server keeps its lock file in the journal folder
		File dir = dataDir != null ? dataDir : new File("target", "hornetq-data");
		config.setJournalType(JournalType.NIO);
		config.setBindingsDirectory(new File(dir, "bindings").getPath());
		config.setJournalDirectory(new File(dir, "journal").getPath());
		config.setPagingDirectory(new File(dir, "paging").getPath());
		config.setLargeMessagesDirectory(new File(dir, "large-messages").getPath());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("host", host);
		params.put("port", port);
		config.setAcceptorConfigurations(Set.of(new TransportConfiguration(NettyAcceptorFactory.class.getName(), params)));
		List<CoreQueueConfiguration> queues = new ArrayList<CoreQueueConfiguration>();
		for (String queue : QUEUES) {
			queues.add(new CoreQueueConfiguration("jms.queue." + queue, "jms.queue." + queue, null, true));
		}
		config.setQueueConfigurations(queues);
		HornetQServer server = HornetQServers.newHornetQServer(config);
		server.start();
		// start() only logs a failure such as a port in use
		if (!server.isActive()) {
			server.stop();
			throw new IllegalStateException("HornetQ server did not start at " + host + ":" + port + ", see the log");
		}
		return server;
	}

	/**
	 * Stops a server that start returned.
	 *
	 * @param server the server
	 */
	public static void stop(HornetQServer server) throws Exception {
		server.stop();
	}
}
