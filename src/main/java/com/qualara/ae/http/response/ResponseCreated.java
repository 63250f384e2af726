/*
 * A bodiless 201 response with a null content type, zero length and a null body stream.
 */
package com.qualara.ae.http.response;

import com.qualara.ae.http.HTTPFullResponse;

import java.io.InputStream;

public class ResponseCreated extends HTTPFullResponse {

	@Override
	public int getStatusCode() {
		return 201;
	}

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
