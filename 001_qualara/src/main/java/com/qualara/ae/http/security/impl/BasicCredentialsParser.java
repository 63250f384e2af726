/*
 * Builds user-and-password credentials from an HTTP Basic Authorization header, combining the
 * decoded user and password with the tenant, realm and trusted source resolved by the base class.
 * It returns null when the header is absent or malformed.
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

        // Tenant and realm are resolved before the header is checked, so those lookups run even
        // when null is returned.
        String consumer = getTenant(state);
        String realm = getRealm(state);
        
        if (authHead != null) {
        
            String[] parts = authHead.split(" ");
        
        
            // The header must split on single spaces into exactly two pieces, and the scheme is
            // compared after lowercasing, so Basic and BASIC both match.
            if (parts.length == 2) {
            
                if (parts[0].toLowerCase().equals(BASIC)) {
                
                    try {
                        // the password itself may contain colons, so only split at the first one
                        String[] seq = new String(Base64.decodeBase64(parts[1].getBytes("UTF-8"))).split(":", 2);
                        // A decoded token with no colon yields one element and no credentials,
                        // while user:pa:ss gives user and pa:ss. The decoded bytes are read with
                        // the platform default charset.
                        if (seq.length <= 1) {
                            return null;
                        }
                        return new UserPasswordCredentials(new Consumer(consumer), seq[0], seq[1], getTrustedSource(state), realm);
                    } catch (UnsupportedEncodingException e) {
                        throw new HTTPException(ApplicationCode.UNKNOWN_ERROR, e);
                    }
                }
            }
        }

        return null;
    }

}
