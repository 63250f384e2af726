/*
 * Builds Kerberos credentials for the request's tenant from the Authorization header, recognising
 * three shapes of raw header. A header starting with KERBEROS is read in its decoded form, and its
 * token is base64 decoded twice. A header carrying the NTLM prefix gives no credentials. Any other
 * two-part header becomes a token decoded once and marked with a true flag.
 */
package com.qualara.ae.http.security.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.exception.HTTPException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.cred.Credentials;
import com.qualara.ae.security.cred.KerberosCredentials;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class KerberosCredentialsParser extends AuthParser {

	private static final String KERBEROS = "KERBEROS";

	// Base64 prefix of an NTLM token
	private static final String NTLM_KEY = "TlRMTVNTUAA";


	private static Base64 base64 = new Base64(0);

	private static final Logger log = Logger.getLogger(KerberosCredentialsParser.class);


	@Override
	public Credentials parse(HTTPRequest state) {
		String consumer = getTenant(state);
		// The raw header is used for the prefix tests; only the KERBEROS branch switches to the
		// decoded form.
		String authHead = state.getHeaderNoDecode("Authorization");
		if (authHead != null) {
			if (authHead.startsWith(KERBEROS)) {
				String urlDecodedHeader = state.getHeader("Authorization");
				String[] parts = urlDecodedHeader.split(" ");
				if (parts.length == 2) {
					try {
						// The second part decodes to a base64 string, which the next line decodes
						// again into the token bytes.
						String base64EncodedString = new String(Base64.decodeBase64(parts[1].getBytes("UTF-8")));
						return new KerberosCredentials(new Consumer(consumer), Base64.decodeBase64(base64EncodedString));
					} catch (UnsupportedEncodingException e) {
						if (log.isEnabledFor(Level.INFO)) {
							log.info("Unable to decode received token. Invalid data received from client.");
						}
						throw new HTTPException(ApplicationCode.UNKNOWN_ERROR, e);
					}
				}

			} else if (authHead.startsWith(NTLM_KEY, 10)) {
				// NTLM is not supported; treated as no credentials.
				if (log.isEnabledFor(Level.INFO)) {
					log.info("Invalid credential. Login using NTLM token unsupported. Client not properly configured");
				}
			} else { // Kerberos if here
				// This branch accepts any two-part header, so it depends on CredentialsFactory
				// trying the basic and digest parsers first.
				String[] parts = authHead.split(" ");
				if (parts.length == 2) {
					return new KerberosCredentials(new Consumer(consumer), Base64.decodeBase64(parts[1].getBytes()), true);
				}

			}
		}

		return null;
    }
 }
