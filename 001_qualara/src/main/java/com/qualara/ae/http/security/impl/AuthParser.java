/*
 * Resolves the realm, tenant and trusted-source values that credential parsers attach to the
 * credentials they build, and leaves parse itself to subclasses. Realm and tenant are looked up
 * under a name from an overridable method: first as a request parameter, then as a header, then as
 * a cookie. The realm can also come from the session, and the tenant falls back to a fixed
 * default. The trusted source depends on configuration and the caller's remote address, and
 * subclasses call these helpers from parse.
 */
package com.qualara.ae.http.security.impl;

import com.qualara.ae.http.HTTPCookie;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.security.CredentialsParser;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.security.KerberosHelper;
import com.qualara.utilities.config.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AuthParser implements CredentialsParser {

    /**
     * Serves both as the configuration key that holds the allowed sources and as the request
     * parameter name the caller must send back.
     */
    private static final String TRUSTED_SOURCE = "trust.authentication.source";

    private static final Logger log = LogManager.getLogger(AuthParser.class);

    /***
     * Check for realm in request parameters then headers then cookies then session
     * @param req
     * @return
     */
    public String getRealm(HTTPRequest req) {
        // Each fallback is tried only when the previous source gave null, so a parameter wins over
        // a header, a header over a cookie, and a cookie over the session. The result is null when
        // none has a value or there is no session.
        String realm = req.getParam(getRealmHeaderName());
        if (realm == null) {
            realm = req.getHeader(getRealmHeaderName());
            if (realm == null) {
                HTTPCookie realmCookie = req.getCookie(getRealmHeaderName());
                if (realmCookie != null) {
                    realm = realmCookie.getValue();
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("AuthParser.getRealm: found realm in cookie, returning realm="+realm+", parserClass="+getClass().getName());
                    }  
                }
                // Also reached when a cookie exists but carries a null value, so the session is
                // consulted then too.
                if (realm == null) {
                    HTTPSession session = req.getSession();
                    if (session != null) {
                        realm = req.getSession().getRealm();
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("AuthParser.getRealm: found realm in session, returning realm="+realm+", parserClass="+getClass().getName());
                        }  
                    }
                }
            }
            else {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("AuthParser.getRealm: found realm in header, returning realm="+realm+", parserClass="+getClass().getName());
                }   
            }
           
        }
        else {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("AuthParser.getRealm: found realm as param, returning realm="+realm+", parserClass="+getClass().getName());
            }   
        }
        return realm;
    }

    /***
     * Check for tenant or default to  ibm
     * @param req
     * @return
     */
    public String getTenant(HTTPRequest req) {
        String tenant = req.getParam(getTenantHeaderName());
        
        if (tenant == null) {
            tenant = req.getHeader(getTenantHeaderName());
            
            if (tenant == null) {
                HTTPCookie tenantCookie = req.getCookie(getTenantHeaderName());
                if (tenantCookie != null) {
                    tenant = tenantCookie.getValue();
                } else {
                    // Used only when the parameter, header and cookie are all absent.
                    tenant = "ibm";
                }
            }
        }
        
        // Every resolved value, including the default, is URL-decoded, so a tenant sent as
        // acme%20corp or acme+corp becomes acme corp. UTF-8 is always supported by Java, so the
        // catch only logs and keeps the raw value.
        try {
            tenant = URLDecoder.decode(tenant, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (log.isEnabled(Level.WARN)) {
                log.warn("", e);
            }  
        }
        
        return tenant;
    }


    /***
     * Check for trusted source identifier
     * @param req
     * @return
     */
    public String getTrustedSource(HTTPRequest req) {
        // A missing setting yields null, and the setting all yields all without looking at the
        // request.
        String configTrustedSource = Config.getString(TRUSTED_SOURCE);

        // if not set, then still fail
        if (configTrustedSource == null) {
            return null;
        } else {
            if ("all".equalsIgnoreCase(configTrustedSource)) {
                return "all";
            } else {
                // Entries are compared to the remote address exactly as split, without trimming.
                // For the setting hostA,hostB and remote address hostB, the result is hostB only
                // if the request also carries this parameter with value hostB; otherwise the loop
                // ends and null is returned.
                StringTokenizer addresses = new StringTokenizer(configTrustedSource, ",");
                String source = req.getRemoteAddr();
                while (addresses.hasMoreElements()) {
                    if (source.equals(addresses.nextElement())) {
                        if (source.equals(req.getParam(TRUSTED_SOURCE))) {
                            return source;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Subclasses can override these names to read tenant and realm from other parameter, header
     * and cookie names.
     */
    protected String getTenantHeaderName() {
        return "consumer";
    }

    protected String getRealmHeaderName() {
        return KerberosHelper.REALM_REQUEST_PARAMETER_NAME;
    }

}
