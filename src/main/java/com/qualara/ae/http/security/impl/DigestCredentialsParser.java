/*
 * Takes only the username from a digest Authorization header; the password stays null because Auth
 * checks the digest itself through its matcher.
 */
package com.qualara.ae.http.security.impl;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.cred.Credentials;
import com.qualara.ae.security.cred.UserPasswordCredentials;
import com.qualara.utilities.strings.StringUtils;

public class DigestCredentialsParser extends AuthParser {

	@Override
	public Credentials parse(HTTPRequest state) {
		String authHead = state.getHeader("Authorization");
		String consumer = getTenant(state);
		if (authHead != null) {
			int idx1 = authHead.indexOf("username");
			if (idx1 >= 0) {
				// The username parameter must be followed by a comma: username="u1", realm=...
				// yields u1, while a header that ends with the username parameter yields null.
				int idx2 = authHead.substring(idx1).indexOf(",");
				if (idx2 >= 0) {
					String userInfo = authHead.substring(idx1, idx1 + idx2);
					String[] parts = userInfo.split("=");
					if (parts.length == 2) {
						return new UserPasswordCredentials(new Consumer(consumer), StringUtils.unquote(parts[1]), null, getTrustedSource(state));
					}
				}
			}
		}
		return null;
	}

}
