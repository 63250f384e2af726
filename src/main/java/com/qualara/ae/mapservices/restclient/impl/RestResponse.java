package com.qualara.ae.mapservices.restclient.impl;

/**
 * The status code and body of a map service reply.
 */
public class RestResponse {

	private final int code;
	private final byte[] content;

	public RestResponse(int code, byte[] content) {
		this.code = code;
		this.content = content;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns the array itself, not a copy, so changes made to it show in this response.
	 */
	public byte[] getContent() {
		return content;
	}
}
