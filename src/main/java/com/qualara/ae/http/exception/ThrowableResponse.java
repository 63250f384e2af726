package com.qualara.ae.http.exception;

import com.qualara.ae.http.HTTPResponse;

/**
 * We need a way to throw out of filters when an error response should be sent back to the client and filter processing
 * should stop.
 *  
 *
 */
public class ThrowableResponse extends RuntimeException {

	private static final long serialVersionUID = 7111146184069634081L;

	/**
	 * The response that should be sent back to client
	 */
	private HTTPResponse response;

	/**
	 * No cause is set, so the stack carries only this exception; the response may be null if a
	 * caller passes null.
	 */
	public ThrowableResponse(HTTPResponse resp) {
		response = resp;
	}

	/**
	 * Keeps the underlying failure attached while still carrying the response to send back.
	 */
	public ThrowableResponse(HTTPResponse resp, Throwable cause) {
		super(cause);
		response = resp;
	}
	public HTTPResponse getResponse() {
		return response;
	}
}
