package com.qualara.ae.security;

import com.qualara.utilities.config.Config;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Kerberos settings of the server.
 */
public class KerberosHelper {

	/** Request parameter that names the realm of a Kerberos login. */
	public static final String REALM_REQUEST_PARAMETER_NAME = "realm";

	/**
	 * The realms listed, comma separated, in the setting security.kerberos.realms.
	 */
	public static Collection<String> getRealms() {
		Collection<String> realms = new ArrayList<String>();
		// An unset setting gives an empty collection. Names are trimmed and blank entries dropped:
		// " A, ,B" gives [A, B].
		String value = Config.getString("security.kerberos.realms", "");
		for (String realm : value.split(",")) {
			if (!realm.trim().isEmpty()) {
				realms.add(realm.trim());
			}
		}
		return realms;
	}
}
