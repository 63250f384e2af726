package com.qualara.ae.http.security.impl;

import com.qualara.ae.http.HTTPCookie;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.security.CredentialsParser;
import com.qualara.utilities.config.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class AuthParser implements CredentialsParser {

	private static final String TRUSTED_SOURCE = "trust.authentication.source";
	
	private static final Logger log = Logger.getLogger(AuthParser.class);

	
	/**
	 * Tenant lookup order is request parameter, then header, then cookie, all under the same name;
	 * otherwise a fixed default is used.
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
	          tenant = "ibm";
	        } 
	      }
	    }
	    try {
	    	// Every source is URL-decoded, so "+" becomes a space.
	    	tenant = URLDecoder.decode(tenant, "UTF-8");
	    } catch (UnsupportedEncodingException e) {
	      if (log.isEnabledFor(Level.WARN)) {
	        log.warn("", e);
	      }
	    }
	    return tenant;
	}
	
    /**
     * Gets the trusted source address for the request, based on the
     * "trust.authentication.source" config option. A value of "all" trusts every source.
     *
     * @param req the request
     * @return "all", the trusted remote address, or null if the source is not trusted
     */
    public String getTrustedSource(HTTPRequest req) {

    	String configTrustedSource = Config.getString(TRUSTED_SOURCE);

      if (configTrustedSource == null) {
        return null;
      }

      if ("all".equalsIgnoreCase(configTrustedSource)) {
        return "all";
      }

      // Multiple trust sources
      StringTokenizer addresses = new StringTokenizer(configTrustedSource, ",");
      String source = req.getRemoteAddr();

      while (addresses.hasMoreElements()) {
        // A listed address counts only when the request also carries a trust.authentication.source
        // parameter equal to its remote address. Entries are compared untrimmed, so "a, b" lists "
        // b".
        if (source.equals(addresses.nextElement()) && (source.equals(req.getParam(TRUSTED_SOURCE)))) {
          return source;
        }
      }

      return null;
    }

	protected String getTenantHeaderName() {
		return "consumer";
	}
	
}
