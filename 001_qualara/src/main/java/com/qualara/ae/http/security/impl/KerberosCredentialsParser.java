/*
 * Turns an Authorization header into Kerberos credentials along three paths chosen by the raw
 * header's prefix. A header starting with KERBEROS is URL-decoded, its token is base64-decoded
 * twice, and the realm is attached. A header carrying the NTLM marker at offset 10 is only logged.
 * Any other header that splits into two pieces has its token decoded once and gets a true flag
 * instead of a realm.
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
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class KerberosCredentialsParser extends AuthParser {

    private static final String KERBEROS = "KERBEROS";
    private static final String NTLM_KEY = "TlRMTVNTUAA";
    private static Base64 base64 = new Base64(0);

    private static final Logger log = LogManager.getLogger(KerberosCredentialsParser.class);

    @Override
    public Credentials parse(HTTPRequest state) {

        String consumer = getTenant(state);

        // The prefix checks run on the undecoded header, and the URL-decoded copy is fetched only
        // for the KERBEROS path.
        String authHead = state.getHeaderNoDecode("Authorization");
        if (authHead != null) {
            if (authHead.startsWith(KERBEROS)) {

                // only decode the URL if the token starts with KERBEROS
                String urlDecodedHeader = state.getHeader("Authorization");

                String[] parts = urlDecodedHeader.split(" ");

                if (parts.length == 2) {
                    try {
                        // The token is base64 text wrapped in a second base64 layer: the first
                        // decode yields a string, and decoding that string yields the bytes that
                        // are passed on.
                        String base64EncodedString = new String(Base64.decodeBase64(parts[1].getBytes("UTF-8")));
                        return new KerberosCredentials(new Consumer(consumer), Base64.decodeBase64(base64EncodedString), getRealm(state));
                    } catch (UnsupportedEncodingException e) {
                        if (log.isEnabled(Level.INFO)) {
                            log.info("Unable to decode received token. Invalid data received from client.");
                        }

                        throw new HTTPException(ApplicationCode.UNKNOWN_ERROR, e);
                    }
                }
            } else if (authHead.startsWith(NTLM_KEY, 10)) {
                // found client attempting to have Kerberos initiate a NTLMSSP connection.  Need to log this and
                // not attempt to do a Kerberos login with the NTLM connection token
                if (log.isEnabled(Level.INFO)) {
                    log.info(
                            "Invalid credential. Login using NTLM token unsupported. Client not properly configured");
                }
            } else {
                // Other headers split on single spaces, and the token is decoded once from
                // platform-default bytes. A header that does not split into exactly two pieces
                // yields null.
                String[] parts = authHead.split(" ");
                if (parts.length == 2) {
                    return new KerberosCredentials(new Consumer(consumer), Base64.decodeBase64(parts[1].getBytes()),
                            true);
                }
            }
        }
        return null;

    }

}
