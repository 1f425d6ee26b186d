/*
 * Stand-in for the company directory (an Active Directory domain controller and global catalog)
 * that the login (com.telvizo.auth.DomainAuthentication), the user search
 * (com.telvizo.auth.user.domain.DomainUsersList) and the AuthTest diagnostic reach over LDAP.
 * Built on the UnboundID LDAP SDK's in-memory server: it listens on 127.0.0.1 at the given ports
 * (GLOBAL_CATLOG_SERVER_PORT and LDAP_PORT of auth.properties), holds the users of a file under
 * CN=Users of the domain, accepts simple binds as "name@domain" (the domain's first label or its
 * full DNS name) with the user's password, and answers subtree searches over the users.
 *
 * Users file: one user a line, "login:password:givenName:surname:mail"; '#' starts a comment.
 * Run: java -cp ... com.telvizo.stubs.ldap.DirectoryServer <users file> <DNS domain> <port>...
 */
package com.telvizo.stubs.ldap;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SimpleBindRequest;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A directory of the users in a file, served over LDAP on 127.0.0.1.
 */
public class DirectoryServer {

	/**
	 * Starts the directory and keeps it running.
	 *
	 * @param args the users file, the DNS domain (e.g. telvizo.test) and one or more ports
	 */
	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.err.println("usage: DirectoryServer <users file> <DNS domain> <port>...");
			System.exit(2);
		}
		int[] ports = new int[args.length - 2];
		for (int i = 0; i < ports.length; i++) {
			ports[i] = Integer.parseInt(args[i + 2]);
		}
		start(Paths.get(args[0]), args[1], ports);
		System.out.println("Directory " + args[1] + " listening on 127.0.0.1 ports "
				+ String.join(" ", List.of(args).subList(2, args.length)));
		Thread.currentThread().join();
	}

	/**
	 * Loads the users and starts listening.
	 *
	 * @param usersFile the users file
	 * @param dnsDomain the domain's DNS name; its labels make the base DN
	 * @param ports the ports to listen on
	 * @return the running server; shutDown(true) stops it
	 */
	public static InMemoryDirectoryServer start(Path usersFile, String dnsDomain, int... ports)
			throws IOException, LDAPException {
		String baseDN = "DC=" + String.join(",DC=", dnsDomain.split("\\."));
		String shortName = dnsDomain.split("\\.")[0];
		Map<String, String> dnByLogin = new HashMap<>();
		List<Entry> entries = new ArrayList<>();
		entries.add(entry(baseDN, "objectClass", "top", "objectClass", "domain", "dc", shortName));
		entries.add(entry("CN=Users," + baseDN, "objectClass", "top", "objectClass", "container",
				"cn", "Users"));
		for (String line : Files.readAllLines(usersFile, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split(":", -1);
			String cn = f[2] + " " + f[3];
			String dn = "CN=" + cn + ",CN=Users," + baseDN;
			entries.add(entry(dn, "objectClass", "top", "objectClass", "person", "objectClass",
					"organizationalPerson", "objectClass", "user", "cn", cn, "sAMAccountName", f[0],
					"userPassword", f[1], "givenName", f[2], "sn", f[3], "mail", f[4],
					"distinguishedName", dn, "userPrincipalName", f[0] + "@" + dnsDomain));
			dnByLogin.put(f[0].toLowerCase(Locale.ROOT), dn);
		}

		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(baseDN);
		config.setSchema(null);
		InMemoryListenerConfig[] listeners = new InMemoryListenerConfig[ports.length];
		for (int i = 0; i < ports.length; i++) {
			listeners[i] = InMemoryListenerConfig.createLDAPConfig("port" + ports[i],
					InetAddress.getByName("127.0.0.1"), ports[i], null);
		}
		config.setListenerConfigs(listeners);
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			/**
			 * Turns a "name@domain" bind into a bind as the user's entry.
			 */
			@Override
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request)
					throws LDAPException {
				SimpleBindRequest bind = request.getRequest();
				String name = bind.getBindDN();
				int at = name.lastIndexOf('@');
				if (at < 0) {
					return;
				}
				String domain = name.substring(at + 1);
				String dn = dnByLogin.get(name.substring(0, at).toLowerCase(Locale.ROOT));
				if (dn == null || !(domain.equalsIgnoreCase(shortName)
						|| domain.equalsIgnoreCase(dnsDomain))) {
					throw new LDAPException(ResultCode.INVALID_CREDENTIALS);
				}
				request.setRequest(new SimpleBindRequest(dn, bind.getPassword().getValue(),
						bind.getControls()));
			}
		});
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.addEntries(entries);
		server.startListening();
		return server;
	}

	/**
	 * Builds an entry from its DN and attribute name and value pairs.
	 */
	private static Entry entry(String dn, String... nameValues) {
		Entry entry = new Entry(dn);
		for (int i = 0; i < nameValues.length; i += 2) {
			entry.addAttribute(nameValues[i], nameValues[i + 1]);
		}
		return entry;
	}
}
