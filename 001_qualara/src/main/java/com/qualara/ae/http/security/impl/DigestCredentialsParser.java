/*
 * Extracts only the user name from a Digest Authorization header and wraps it, with a null
 * password, in user-and-password credentials carrying the tenant, realm and trusted source from
 * the base class.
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
        String realm = getRealm(state);
        
        if (authHead != null) {
            
            int idx1 = authHead.indexOf("username");
            
            if (idx1 >= 0) {
                
                // The name is taken from the first occurrence of username up to the next comma, so
                // username must not be the last parameter. For Digest username="bob", realm="x"
                // the slice is username="bob", which splits into username and "bob" and is
                // unquoted to bob.
                int idx2 = authHead.substring(idx1).indexOf(",");
                
                if (idx2 >= 0) {
                    
                    String userInfo = authHead.substring(idx1, idx1 + idx2);
                    String[] parts = userInfo.split("=");
                    // A value that contains an equals sign splits into more than two pieces and
                    // gives null.
                    if (parts.length == 2) {
                        return new UserPasswordCredentials(new Consumer(consumer), StringUtils.unquote(parts[1]), null, getTrustedSource(state), realm);
                    }
                    
                }
                
            }
            
            
        }
        return null;
    }

}
