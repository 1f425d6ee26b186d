package com.telvizo.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.auth.user.domain.DomainUsersList;
import com.telvizo.auth.utility.AuthUtility;
import com.telvizo.auth.worker.LoginWorkerModule;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.stubs.ldap.DirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests the domain login and the directory user search against the directory
 * stand-in, started on free ports that the test puts into the auth settings.
 */
class DomainDirectoryTest {

	private static InMemoryDirectoryServer server;
	private static String gcPort;
	private static String dcPort;

	/**
	 * Starts the stand-in on the users file of stubs/ and points the settings at it.
	 */
	@BeforeAll
	static void startDirectory() throws Exception {
		int gc = freePort();
		int dc = freePort();
		server = DirectoryServer.start(Paths.get("stubs/directory-users.txt"), "telvizo.test", gc, dc);
		gcPort = (String) AuthUtility.prop.setProperty("GLOBAL_CATLOG_SERVER_PORT", String.valueOf(gc));
		dcPort = (String) AuthUtility.prop.setProperty("LDAP_PORT", String.valueOf(dc));
	}

	/**
	 * Stops the stand-in and puts the settings back.
	 */
	@AfterAll
	static void stopDirectory() {
		server.shutDown(true);
		AuthUtility.prop.setProperty("GLOBAL_CATLOG_SERVER_PORT", gcPort);
		AuthUtility.prop.setProperty("LDAP_PORT", dcPort);
		MostUsedBeans.setUserInfo(null);
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * A listed domain user logs in with the right password and not with a wrong one.
	 */
	@Test
	void domainLoginChecksPasswordAtDirectory() {
		assertTrue(LoginWorkerModule.validate("TELVIZO", "alice", "Alice-pw1"));
		assertFalse(LoginWorkerModule.validate("TELVIZO", "alice", "wrong"));
	}

	/**
	 * A prefix searched as one word finds the users whose given name, surname
	 * or login starts with it, with their domain, name, login and mail.
	 */
	@Test
	void searchFindsUsersByPrefix() {
		loginAs("alan", "Alan-pw2");
		List<String> rows = rows(DomainUsersList.getDomainUsers("al", "al"));
		rows.sort(null);
		assertEquals(List.of("TELVIZO|Alan Turner|alan|alan@telvizo.test",
				"TELVIZO|Alice Morgan|alice|alice@telvizo.test"), rows);
	}

	/**
	 * A given name and a surname must both match.
	 */
	@Test
	void searchWithSurnameNeedsBoth() {
		loginAs("bob", "Bob-pw3");
		assertEquals(List.of("TELVIZO|Alan Turner|alan|alan@telvizo.test"),
				rows(DomainUsersList.getDomainUsers("Al", "Tu")));
	}

	private static void loginAs(String name, String password) {
		UserInfo user = new UserInfo();
		user.setUserName(name);
		user.setDomain("telvizo");
		user.setPassword(password);
		MostUsedBeans.setUserInfo(user);
	}

	private static List<String> rows(DomainUserDetails details) {
		List<String> rows = new ArrayList<>();
		for (String[] row : details.getUserTableDetail()) {
			rows.add(String.join("|", row[1], row[2], row[3], row[4]));
		}
		return rows;
	}
}
