package com.qualara.ae.http.response;

import com.qualara.ae.security.cred.Credentials;

/**
 * Returns a 401 with a "WWW-Authenticate" header with the "Negotiate" scheme
 * 
 * This results in a browser dialog that prompts for a password (like the UnauthorizedAuthResponse) but, 
 * supposedly if we're on domain, will skip the prompt and fetch an existing kerberos ticket.
 * 
 * If the isAjax flag is true, the header isn't set.
 *
 */
public class SpnegoAuthResponse extends UnauthorizedResponse {

	/**
	 * Ajax callers get a bare 401 so the browser does not start a Negotiate handshake.
	 */
	public SpnegoAuthResponse(Credentials cred, boolean isAjax) {
		super(cred);

		if (!isAjax) {
			addHeader("WWW-Authenticate", "Negotiate");
		} 
	}
}
