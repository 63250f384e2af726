package com.qualara.ae.http.response;

import com.qualara.ae.http.HTTPFullResponse;

import java.io.InputStream;

/**
 * noop = "No Operation". This is a response for operations that are entirely by side-effect
 * 
 *
 */
public class NoopResponse extends HTTPFullResponse {

	/**
	 * Empty body: null type, zero length and null stream; the status is left to HTTPFullResponse.
	 */
	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public long getContentLength() {
		return 0;
	}

	@Override
	public InputStream getResponseBody() {
		return null;
	}

}
