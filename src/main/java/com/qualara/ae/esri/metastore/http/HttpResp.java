package com.qualara.ae.esri.metastore.http;

/**
 * The status code and body of a map service reply.
 */
public class HttpResp {

	private final int code;
	/**
	 * The whole body. The array is kept as given, not copied.
	 */
	private final byte[] content;

	public HttpResp(int code, byte[] content) {
		this.code = code;
		this.content = content;
	}

	public int getCode() {
		return code;
	}

	public byte[] getContent() {
		return content;
	}
}
