/*
 * Sets up Kerberos access for the ZooKeeper client through JVM-wide state: the JAAS configuration,
 * a system property naming the server principal, and Hadoop's login user. Because each of these is
 * global, a change here affects every client in the process, not just one connection.
 */
package com.qualara.ae.encryption.provider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.AppConfigurationEntry.LoginModuleControlFlag;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.UserGroupInformation;

/**
 * Logs the server in to a Kerberos-secured ZooKeeper with a keytab.
 */
class ZookeeperKerberosLogin {

	private ZookeeperKerberosLogin() {
	}

	/**
	 * Installs a JAAS configuration whose section logs in with the keytab.
	 */
	static void setJaasConf(final String section, final String principal, final String keytab) {
		// The configuration in place beforehand is kept, so every section other than the given one
		// still resolves through it.
		final javax.security.auth.login.Configuration previous = javax.security.auth.login.Configuration.getConfiguration();
		javax.security.auth.login.Configuration.setConfiguration(new javax.security.auth.login.Configuration() {

			@Override
			public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
				// Only the named section gets the keytab login entry. With no previous
				// configuration, other names get null.
				if (section.equals(name)) {
					Map<String, String> options = new HashMap<String, String>();
					options.put("keyTab", keytab);
					options.put("principal", principal);
					// These options make the login use the keytab and keep the key, without
					// reading a ticket cache, so no prior kinit is needed.
					options.put("useKeyTab", "true");
					options.put("storeKey", "true");
					options.put("useTicketCache", "false");
					return new AppConfigurationEntry[] { new AppConfigurationEntry(
							"com.sun.security.auth.module.Krb5LoginModule", LoginModuleControlFlag.REQUIRED, options) };
				}
				return previous == null ? null : previous.getAppConfigurationEntry(name);
			}
		});
	}

	/**
	 * Tells the ZooKeeper client, through the system property named key, the principal of the
	 * server.
	 */
	static void setZookeeperServerPrincipal(String key, String principal) {
		System.setProperty(key, principal);
	}

	static void login(String principal, String keytab, String krb5ConfPath, Configuration hadoopConf)
			throws IOException {
		// The krb5 configuration path and the authentication mode are set before the keytab login,
		// because UserGroupInformation reads them when it logs in. Without kerberos set, Hadoop
		// would treat security as simple.
		System.setProperty("java.security.krb5.conf", krb5ConfPath);
		hadoopConf.set("hadoop.security.authentication", "kerberos");
		UserGroupInformation.setConfiguration(hadoopConf);
		UserGroupInformation.loginUserFromKeytab(principal, keytab);
	}
}
