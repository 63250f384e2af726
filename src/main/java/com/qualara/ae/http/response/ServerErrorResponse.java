package com.qualara.ae.http.response;

/**
 * To be returned when there is an error in a method call that expects to return TextResponses
 * 
 *
 */
public class ServerErrorResponse extends TextResponse {

	/**
	 * Status is always 500; body text goes out as text/plain.
	 */
	public ServerErrorResponse(String body) {
		super(500, body);
	}
}
