package com.qualara.ae.hcatalogcommon;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.hdfs.auth.impl.HdfsAuth;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Properties;

import org.apache.hadoop.conf.Configuration;

/**
 * Authentication of the HCatalog metastore and its tables' files: the file system authenticator
 * of the server (the registered one, else the HDFS one that logs in through Kerberos when the
 * metastore asks for SASL) and the credentials a connection's settings carry.
 */
public class HCatalogAuthenticator {

	// Names of the connection's credentials in its settings
	private static final String USERNAME = "db.username";
	private static final String PASSWORD = "db.password";

	/**
	 * One shared instance. It holds no state, so it serves every connection.
	 */
	private static final HCatalogAuthenticator INSTANCE = new HCatalogAuthenticator();

	/**
	 * The user name and password of a connection; either may be null.
	 */
	public static class UsernameToken {

		private final String username;
		private final String password;

		public UsernameToken(String username, String password) {
			this.username = username;
			this.password = password;
		}

		public String getUsername() {
			return username;
		}

		public String getPassword() {
			return password;
		}
	}

	private HCatalogAuthenticator() {
	}

	public static HCatalogAuthenticator getInstance() {
		return INSTANCE;
	}

	/**
	 * The authenticator under which the metastore and its files are reached with the given Hive
	 * settings.
	 */
	public FileSystemAuth getFileSystemAuthenticator(Configuration configuration) {
		return getFileSystemAuthenticator();
	}

	/**
	 * The authenticator under which the metastore and its files are reached with the given
	 * connection settings.
	 */
	public FileSystemAuth getFileSystemAuthenticator(Properties configuration) {
		return getFileSystemAuthenticator();
	}

	private FileSystemAuth getFileSystemAuthenticator() {
		// A registered authenticator takes precedence. Otherwise a new HdfsAuth is built on each
		// call; none is cached or registered.
		FileSystemAuth auth = ServiceRegistrar.get().getServiceOrNull(FileSystemAuth.class);
		return auth != null ? auth : new HdfsAuth();
	}

	/**
	 * The credentials in the connection settings (db.username, db.password).
	 */
	public UsernameToken getUsernameToken(Properties configuration) {
		// No settings gives a token whose fields are both null rather than failing.
		if (configuration == null) {
			return new UsernameToken(null, null);
		}
		// A missing key leaves that field null. getProperty also looks in the defaults of the
		// Properties.
		return new UsernameToken(configuration.getProperty(USERNAME), configuration.getProperty(PASSWORD));
	}
}
