/*
 * Digest-authentication challenge response. For non-ajax requests it adds a WWW-Authenticate
 * header built from the configured auth.realm and the given qop, nonce and opaque values.
 */
package com.qualara.ae.http.response;

import com.qualara.ae.http.security.Qop;
import com.qualara.ae.security.cred.Credentials;
import com.qualara.utilities.config.Config;

public class UnauthorizedMD5DigestResponse extends UnauthorizedResponse {

    public UnauthorizedMD5DigestResponse(Credentials cred, Qop qop, String nonce, String opaque,
            boolean isAjax) {
        super(cred);
        if (!isAjax) {
            addHeader(
                    "WWW-Authenticate",
                    "Digest realm=\"" + Config.getString("auth.realm") + "\", qop=\"" + qop + "\", nonce=\""
                            + nonce + "\", opaque=\"" + opaque + "\"");
        }
    }
}
