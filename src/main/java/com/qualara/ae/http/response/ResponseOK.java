/*
 * An empty response labelled text/plain, with zero length and a null body. Its status is whatever
 * HTTPFullResponse supplies, since getStatusCode is not overridden.
 */
package com.qualara.ae.http.response;

import com.qualara.ae.http.HTTPFullResponse;

import java.io.InputStream;

public class ResponseOK extends HTTPFullResponse {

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
