/*
 * A bodiless 301 response that stores its target and sends it in a location header added at
 * construction. The content type is null and the length is 0.
 */
package com.qualara.ae.http.response;

import com.qualara.ae.http.HTTPFullResponse;

import java.io.InputStream;

public class RedirectResponse extends HTTPFullResponse {

	private String location;

	public RedirectResponse(String location) {
		this.location = location;
		// The header is added once here, so getLocation and the header stay in step because
		// location is never reassigned.
		addHeader("location", location);
	}

	public String getLocation() {
		return location;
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

	@Override
	public int getStatusCode() {
		return 301;
	}

}
