/*
 * Builds trusted credentials from headers or cookies. The subscription value, named by
 * trust.authentication.tenant, supplies the userid and the tenant id. The user header, named by
 * trust.authentication.user.header, supplies the mail value used as the display name. The trusted
 * source from the base class is attached, and Auth honours these credentials only when that source
 * is non-null.
 */
package com.qualara.ae.http.security.impl;

import com.qualara.ae.http.HTTPCookie;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.cred.Credentials;
import com.qualara.ae.security.cred.TrustedAuthenticationCredentials;
import com.qualara.utilities.config.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

public class TrustedAuthenticationCredentialsParser  extends AuthParser {

    private static final String DEFAULT_TRUSTED_HEADER = "ba-sso-user";

    @Override
    public Credentials parse(HTTPRequest req) {
        String trustHeaderName = Config.getString("trust.authentication.user.header", DEFAULT_TRUSTED_HEADER);
        String trustHeader = getHeaderOrCookie(req,trustHeaderName);
        String subscriptionInfo = getHeaderOrCookie(req, getTenantHeaderName());
        String username = extractUserValue(subscriptionInfo,"userid");
        // A missing or empty userid, or a missing tid, returns null so the Authorization-based
        // parsers get their turn.
        if ((username !=null) && (!username.isEmpty())) {
            String consumer = extractUserValue(subscriptionInfo,"tid");
            if(consumer != null) {
                String displayName = extractUserValue(trustHeader,"mail");
                return new TrustedAuthenticationCredentials(new Consumer(consumer), username, displayName, getTrustedSource(req));
            }
        }
        return null;
    }

    // Overrides the base class implementation
    @Override
    protected String getTenantHeaderName() {
        return Config.getString("trust.authentication.tenant", "ba-scx-subscription");
    }

    /**
     * A header wins over a cookie of the same name, and only the cookie value is URL-decoded.
     */
    private String getHeaderOrCookie(HTTPRequest req, String name) {
        String headerValue = req.getHeader(name);
        if(headerValue == null) {
            HTTPCookie trustCookie = req.getCookie(name);
            if(trustCookie != null) {
                String encodedHeaderValue = trustCookie.getValue();
                if (encodedHeaderValue != null) {
                    try {
                        headerValue = URLDecoder.decode(encodedHeaderValue, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // Ignored; the value stays null
                    }
                }
            }
        }
        return headerValue;
    }

    /**
     * Reads semicolon-separated key=value pairs and returns the first value whose trimmed key
     * equals key exactly; "userid=u1; tid=t9" gives u1 for userid, t9 for tid and null for mail.
     */
    private String extractUserValue(String headerValue, String key) {
        if (headerValue != null) {
            StringTokenizer parameters = new StringTokenizer(headerValue,";");
            while (parameters.hasMoreTokens()) {
                String parameter = parameters.nextToken().trim();
                StringTokenizer value = new StringTokenizer(parameter, "=");
                if(value.nextToken().trim().equals(key)) {
                    return value.nextToken().trim();
                }
            }
        }
        return null;
    }

}
