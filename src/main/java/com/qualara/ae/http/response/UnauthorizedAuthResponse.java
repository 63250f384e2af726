package com.qualara.ae.http.response;

import com.qualara.ae.security.cred.Credentials;
import com.qualara.utilities.config.Config;

/**
 * Returns a 401 response <br/>
 * with a "WWW-Authenticate" header with the "Basic" scheme<br/>
 * This results in a browser dialog that prompts for a password
 * 
 * If the isAjax flag is true, the WWW-Authenticate header Basic won't be set.  This stops the browser from popping up a modal
 * that prompts for username and password.  That makes it easier for the browser's javascript to do a 401 redirect handling
 * itself.
 * 
 *
 */
public class UnauthorizedAuthResponse extends UnauthorizedResponse {

	/**
	 * Realm is read from config key "auth.realm" on each construction. If it is unset, the header
	 * holds whatever Config returns.
	 */
	public UnauthorizedAuthResponse(Credentials cred, boolean isAjax) {
		super(cred);
		
		String realm = Config.getString("auth.realm");
		if (!isAjax)
			addHeader("WWW-Authenticate", "Basic realm=\""+realm+"\"");
	}
}
