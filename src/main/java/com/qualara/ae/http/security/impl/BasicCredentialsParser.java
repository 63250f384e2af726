/*
 * Reads HTTP Basic credentials from the Authorization header into username and password
 * credentials for the request's tenant, with the trusted source attached.
 */
package com.qualara.ae.http.security.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.exception.HTTPException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.cred.Credentials;
import com.qualara.ae.security.cred.UserPasswordCredentials;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

public class BasicCredentialsParser extends AuthParser {
	private static final String BASIC = "basic";

	@Override
	public Credentials parse(HTTPRequest state) {
		String authHead = state.getHeader("Authorization");
		String consumer = getTenant(state);
		if (authHead != null) {
			String[] parts = authHead.split(" ");
			// Only a header of exactly two space-separated parts whose scheme is "basic", in any
			// case, is handled; anything else returns null so the next parser can try.
			if (parts.length == 2 && parts[0].toLowerCase().equals(BASIC)) {
				try {
					// Splitting at the first colon only keeps any further colons in the password:
					// u1:a:b gives user u1 and password a:b.
					String[] seq = new String(Base64.decodeBase64(parts[1].getBytes("UTF-8"))).split(":", 2);

					// No password part present
					if (seq.length <= 1) {
						return null;
					}

					return new UserPasswordCredentials(new Consumer(consumer), seq[0], seq[1], getTrustedSource(state));
				} catch (UnsupportedEncodingException e) {
					throw new HTTPException(ApplicationCode.UNKNOWN_ERROR, e);
				}
			}
		}
       return null;
    }
 }
