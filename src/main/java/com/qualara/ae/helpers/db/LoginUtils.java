/*
 * Turns a text token into a JAAS Subject that carries a Kerberos ticket. The token is
 * Base64-decoded twice, deserialized with class resolution limited to TICKET_CLASSES, and cast to
 * KerberosTicket. The ticket is then wrapped in a Subject holding the ticket's client and server
 * principals, with the ticket as both public and private credential. For the hive2 type the
 * Subject also goes through a JAAS login using Hadoop's login module. Decoding failures are logged
 * and give null; a failed Hadoop login is only logged, and the Subject is still returned.
 */
package com.qualara.ae.helpers.db;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;

import org.apache.commons.codec.binary.Base64;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LoginUtils {
	protected static final Logger log = Logger.getLogger(LoginUtils.class);

	/**
	 * Class names that resolveClass accepts while reading the token: a KerberosTicket and the
	 * types of its fields ("[B" and "[Z" are the JVM names for byte[] and boolean[]). Any other
	 * class aborts the read.
	 */
	private static final Set<String> TICKET_CLASSES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
			"javax.security.auth.kerberos.KerberosTicket",
			"javax.security.auth.kerberos.KeyImpl",
			"javax.security.auth.kerberos.KerberosPrincipal",
			"java.util.Date",
			"java.net.InetAddress",
			"java.net.Inet4Address",
			"java.net.Inet6Address",
			"[B",
			"[Z",
			"[Ljava.net.InetAddress;")));

	public static Subject getSubject(String kerberosToken) {
		// Passes a type other than hive2, so no Hadoop login runs.
		return getSubject(kerberosToken, "default");
	}
	
	public static Subject getSubject(String kerberosToken, String dbType) {
		if (kerberosToken != null) {
			Subject subject = getSubjectfromKerberosTicker(convertStrTokenToKerberosTicket(kerberosToken));
			if(dbType.equalsIgnoreCase("hive2")){
				try{
					// The anonymous Configuration answers every entry name with a single REQUIRED
					// HadoopLoginModule entry. Because the login runs on the given subject, the
					// module's additions land in the Subject returned below.
					LoginContext ctx = new LoginContext("hadoop-login",subject, null, new Configuration(){
						private AppConfigurationEntry HADOOP_LOGIN = new AppConfigurationEntry(UserGroupInformation.HadoopLoginModule.class.getName(), AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, new HashMap<String, Object>());
						@Override
						public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
							return new AppConfigurationEntry[] { HADOOP_LOGIN };
						}
					});
					ctx.login();
				}
				catch(Exception e){
					if(log.isEnabledFor(Level.WARN)){
						log.warn("Hadoop login failed", e);
					}
				}
			}
			return subject;
		}

		return null;
	}

	private static Subject getSubjectfromKerberosTicker(KerberosTicket ticket) {

		if (ticket != null) {
			Subject subject = new Subject();
			subject.getPrincipals().add(ticket.getClient());
			subject.getPrincipals().add(ticket.getServer());
			subject.getPublicCredentials().add(ticket);
			subject.getPrivateCredentials().add(ticket);
			return subject;
		}
		return null;
	}


	private static KerberosTicket convertStrTokenToKerberosTicket(String strToken) {

		KerberosTicket kt = null;
		byte[] bytes = null;
		try {
			// There are two Base64 layers: the outer decode yields the Base64 text of the
			// serialized bytes.
			String base64EncodedString = new String(Base64.decodeBase64(strToken.getBytes("UTF-8")));
			bytes = Base64.decodeBase64(base64EncodedString);
		} catch (UnsupportedEncodingException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Unable to convert serialized token. " + e);
			}
			return kt;
		}

		// Null or empty bytes skip deserialization, and the method returns null.
		if (bytes != null && bytes.length > 0) {
			try {
				kt = (KerberosTicket) new ObjectInputStream(new ByteArrayInputStream(bytes)) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						if (!TICKET_CLASSES.contains(desc.getName())) {
							// InvalidClassException is an IOException, so a rejected class is
							// logged by the handler below and the method returns null.
							throw new InvalidClassException(desc.getName(), "Unexpected class in serialized token");
						}
						return super.resolveClass(desc);
					}
				}.readObject();
			} catch (IOException ioe) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Unable to convert serialized token. " + ioe);
				}
			} catch (ClassNotFoundException cnfe) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Unable to convert serialized token. " + cnfe);
				}
			} catch (ClassCastException clce) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Unable to convert serialized token. " + clce);
				}
			}

			return kt;
		}
		return kt;
	}

}
