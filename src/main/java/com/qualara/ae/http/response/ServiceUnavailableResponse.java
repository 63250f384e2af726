/*
 * A TextResponse fixed at status 503, with the given message as its plain-text UTF-8 body.
 */
package com.qualara.ae.http.response;

public class ServiceUnavailableResponse extends TextResponse {

	public ServiceUnavailableResponse(String msg) {
		super(503, msg);
	}

	@Override
	public String getContentType() {
		return "text/plain; charset=utf-8";
	}
}
