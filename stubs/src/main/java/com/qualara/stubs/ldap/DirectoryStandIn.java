// Stand-in for the directory (LDAP) server that the ldapsecurity provider logs users in against: an in-memory directory on loopback, holding the entries the provider's default settings search.
package com.qualara.stubs.ldap;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldif.LDIFException;

import java.net.InetAddress;

/**
 * A directory under dc=mydomain,dc=com with the search account cn=username (password "password"),
 * people under ou=people (inetOrgPerson, uid) and groups under ou=groups (posixGroup, memberUid),
 * as the LDAP provider's default configuration names them. Point the server's ldap.host.url
 * setting at {@link #getUrl()}.
 */
public class DirectoryStandIn {

	public static final String BASE = "dc=mydomain,dc=com";

	private final InMemoryDirectoryServer server;

	public DirectoryStandIn(int port) throws LDAPException, LDIFException {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
		// With the schema off, entries are kept as given; the posixGroup entries here lack the
		// gidNumber that a directory checking the standard schema requires.
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("default", InetAddress.getLoopbackAddress(), port, null));
		server = new InMemoryDirectoryServer(config);
		server.add("dn: " + BASE, "objectClass: top", "objectClass: domain", "dc: mydomain");
		server.add("dn: cn=username," + BASE, "objectClass: person", "cn: username", "sn: username", "userPassword: password");
		server.add("dn: ou=people," + BASE, "objectClass: organizationalUnit", "ou: people");
		server.add("dn: ou=groups," + BASE, "objectClass: organizationalUnit", "ou: groups");
	}

	/**
	 * Adds a person who logs in with the given uid and password.
	 */
	public void addUser(String uid, String password) throws LDAPException, LDIFException {
		server.add("dn: uid=" + uid + ",ou=people," + BASE, "objectClass: inetOrgPerson", "uid: " + uid, "cn: " + uid,
				"sn: " + uid, "userPassword: " + password);
	}

	/**
	 * Adds a group with the given members.
	 */
	public void addGroup(String cn, String... memberUids) throws LDAPException, LDIFException {
		String[] lines = new String[3 + memberUids.length];
		lines[0] = "dn: cn=" + cn + ",ou=groups," + BASE;
		lines[1] = "objectClass: posixGroup";
		lines[2] = "cn: " + cn;
		for (int i = 0; i < memberUids.length; i++) {
			lines[3 + i] = "memberUid: " + memberUids[i];
		}
		server.add(lines);
	}

	public void start() throws LDAPException, LDIFException {
		server.startListening();
	}

	public void stop() {
		server.shutDown(true);
	}

	public String getUrl() {
		return "ldap://localhost:" + server.getListenPort() + "/";
	}

	/**
	 * Runs the stand-in on the port given (389 by default) with the users given as uid:password.
	 */
	public static void main(String[] args) throws Exception {
		DirectoryStandIn standIn = new DirectoryStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 389);
		for (int i = 1; i < args.length; i++) {
			String[] up = args[i].split(":", 2);
			standIn.addUser(up[0], up[1]);
		}
		standIn.start();
		System.out.println("Directory stand-in listening at " + standIn.getUrl());
	}
}
