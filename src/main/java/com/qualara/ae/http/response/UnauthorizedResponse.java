package com.qualara.ae.http.response;

import com.qualara.ae.http.HTTPFullResponse;
import com.qualara.ae.security.cred.Credentials;

import java.io.InputStream;

/**
 * An abstract class that represents a 401 Unauthorized response. It allows a set of Credentials to be attached to the
 * response. It allows an AuthenticationFilter to know that a spnego handshake or basic-auth dialog box should occur
 * with the browser, and for the credentials to be forwarded to a module responsible for generating the appropriate
 * headers in an AuthenticationResponse
 * 
 *
 */
public abstract class UnauthorizedResponse extends HTTPFullResponse {

	/**
	 * Null when none were supplied; isMissingCredentials reports that case.
	 */
	private Credentials credentials;

	public UnauthorizedResponse(Credentials credentials) {
		this.credentials = credentials;
	}

	public Credentials getCredentials() {
		return credentials;
	}

	public boolean isMissingCredentials() {
		return (credentials == null);
	}

	/**
	 * Subclasses inherit 401 with an empty body; they differ only in the headers they add.
	 */
	@Override
	public int getStatusCode() {
		return 401;
	}

	@Override
	public long getContentLength() {
		return 0;
	}

	@Override
	public String getContentType() {
		return "text/plain; charset=utf-8";
	}

	@Override
	public InputStream getResponseBody() {
		return null;
	}

}
