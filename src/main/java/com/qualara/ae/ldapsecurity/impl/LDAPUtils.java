package com.qualara.ae.ldapsecurity.impl;

import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Helpers shared by the LDAP provider and its searches.
 */
public class LDAPUtils {

	private static final Logger log = Logger.getLogger(LDAPUtils.class);

	private LDAPUtils() {
	}

	/**
	 * Closes a directory context; a null context is skipped and a failure to close is logged.
	 */
	public static void closeContext(Context ctx) {
		// Accepts null, so callers may pass a context whose creation failed.
		if (ctx != null) {
			try {
				ctx.close();
			} catch (NamingException e) {
				if (log.isEnabledFor(Level.WARN)) log.warn("Cannot close the LDAP context", e);
			}
		}
	}
}
