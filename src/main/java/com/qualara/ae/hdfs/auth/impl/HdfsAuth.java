/*
 * Runs a file system callback inside UserGroupInformation.doAs under a Hadoop identity chosen on
 * each call. Each public method picks that identity and hands it to run, which is where the
 * callback executes. For a user id and secret, login builds the identity through a keytab login or
 * a JAAS Kerberos password login. Nothing is cached, so every such call logs in again. Failures to
 * find the identity, to log in or to run doAs come out as FileSystemException with the
 * authentication failure code.
 */
package com.qualara.ae.hdfs.auth.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.security.User;

import java.io.File;
import java.io.IOException;
import java.security.PrivilegedExceptionAction;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.apache.hadoop.security.UserGroupInformation;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The file system authentication of a Kerberos-secured Hadoop cluster: the callback runs as a
 * Hadoop user.
 * <ul>
 * <li>auth(user): as the user's own Kerberos login when the user's subject holds a ticket, else as
 * the user impersonated by the server's login user (a proxy user);</li>
 * <li>nonImpersonatedAuth(user): as the server's login user;</li>
 * <li>auth and nonImpersonatedAuth with a user id and a secret: as that principal, logged in from
 * the secret, which is a keytab file where one exists at that path and a password otherwise.</li>
 * </ul>
 */
public class HdfsAuth implements FileSystemAuth {

	private static final Logger log = Logger.getLogger(HdfsAuth.class);

	@Override
	public <T> T auth(User user, Callback<T> callback) throws FileSystemException {
		try {
			UserGroupInformation ugi;
			// With no user, the callback runs as the server's login user, just as
			// nonImpersonatedAuth does.
			if (user == null) {
				ugi = UserGroupInformation.getLoginUser();
			} else if (hasTicket(user.getSubject())) {
				ugi = UserGroupInformation.getUGIFromSubject(user.getSubject());
			} else {
				// Only the user's name goes into the proxy user; the Kerberos credentials in use
				// are those of the server's login user.
				ugi = UserGroupInformation.createProxyUser(user.getName(), UserGroupInformation.getLoginUser());
			}
			return run(ugi, callback);
		} catch (IOException e) {
			throw new FileSystemException(ApplicationCode.SECURITY_AUTHENTICATION_FAIL, e);
		}
	}

	@Override
	public <T> T auth(String userId, String password, Callback<T> callback) throws FileSystemException {
		return run(login(userId, password), callback);
	}

	@Override
	public <T> T nonImpersonatedAuth(User user, Callback<T> callback) throws FileSystemException {
		try {
			return run(UserGroupInformation.getLoginUser(), callback);
		} catch (IOException e) {
			throw new FileSystemException(ApplicationCode.SECURITY_AUTHENTICATION_FAIL, e);
		}
	}

	@Override
	public <T> T nonImpersonatedAuth(String userId, String password, Callback<T> callback) throws FileSystemException {
		return run(login(userId, password), callback);
	}

	private static boolean hasTicket(Subject subject) {
		// A subject counts as logged in only when its private credentials hold a KerberosTicket; a
		// null subject leads to impersonation.
		return subject != null && !subject.getPrivateCredentials(KerberosTicket.class).isEmpty();
	}

	private static UserGroupInformation login(final String principal, final String secret) {
		try {
			// A secret that names an existing file is read as a keytab path; any other text, and
			// null too, is taken as a password.
			if (secret != null && new File(secret).isFile()) {
				return UserGroupInformation.loginUserFromKeytabAndReturnUGI(principal, secret);
			}
			Subject subject = new Subject();
			// The entry name is never looked up, because the inline Configuration below answers
			// every name with the same Krb5LoginModule entry, so no JAAS file is needed.
			LoginContext lc = new LoginContext("hdfs-password", subject, new CallbackHandler() {
				@Override
				public void handle(javax.security.auth.callback.Callback[] callbacks) {
					for (javax.security.auth.callback.Callback c : callbacks) {
						if (c instanceof NameCallback) {
							((NameCallback) c).setName(principal);
						} else if (c instanceof PasswordCallback) {
							((PasswordCallback) c).setPassword(secret == null ? new char[0] : secret.toCharArray());
						}
					}
				}
			}, new Configuration() {
				@Override
				public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
					Map<String, String> options = new HashMap<String, String>();
					// storeKey makes Krb5LoginModule keep the principal's key in the subject next
					// to its ticket.
					options.put("storeKey", "true");
					return new AppConfigurationEntry[] {new AppConfigurationEntry(
							"com.sun.security.auth.module.Krb5LoginModule",
							AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, options)};
				}
			});
			lc.login();
			return UserGroupInformation.getUGIFromSubject(subject);
		} catch (IOException | LoginException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Kerberos login of " + principal + " failed", e);
			}
			throw new FileSystemException(ApplicationCode.SECURITY_AUTHENTICATION_FAIL, e);
		}
	}

	private static <T> T run(UserGroupInformation ugi, final Callback<T> callback) {
		try {
			return ugi.doAs(new PrivilegedExceptionAction<T>() {
				@Override
				public T run() throws FileSystemException {
					return callback.call();
				}
			});
		} catch (FileSystemException e) {
			// A FileSystemException from the callback passes out unchanged; only the checked
			// failures of doAs are wrapped with the authentication code.
			throw e;
		} catch (IOException | InterruptedException e) {
			throw new FileSystemException(ApplicationCode.SECURITY_AUTHENTICATION_FAIL, e);
		}
	}
}
