/*
 * Holds a string body and its UTF-8 bytes, both set at construction through makeContent. It serves
 * the bytes with status 200 or a given code. Each call to getResponseBody returns a fresh stream
 * over the same bytes.
 */
package com.qualara.ae.http.response;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPFullResponse;
import com.qualara.ae.http.exception.HTTPException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class TextResponse extends HTTPFullResponse {

	private String body;
	/**
	 * The default status, replaced only by the two-argument constructor.
	 */
	private int code = 200;
	private byte[] content;

	public TextResponse(String text) {
		this.body = text;
		makeContent(text);
	}

	public TextResponse(int code, String text) {
		this.body = text;
		this.code = code;
		makeContent(text);
	}

	public String getBody() {
		return body;
	}

	protected void makeContent(String text) {
		try {
			// A null text becomes an empty body, so getBody, toString and responseAsString never
			// see null, and the length is 0.
			if (text == null) {
				text = "";
				this.body = "";
			}
			content = text.getBytes("UTF-8");
		} catch (Exception e) {
			throw new HTTPException(ApplicationCode.UNKNOWN_ERROR, e);
		}

	}

	@Override
	public int getStatusCode() {
		return code;
	}

	@Override
	public long getContentLength() {
		// Counts UTF-8 bytes, not characters, so "é" gives 2.
		return content.length;
	}

	@Override
	public String getContentType() {
		return "text/plain; charset=utf-8";
	}

	@Override
	public InputStream getResponseBody() {
		return new ByteArrayInputStream(content);
	}
	
	@Override
	public String toString() {
		return this.body;
	}
	
	@Override
	public String responseAsString(String protocol) {
		String resp = super.responseAsString(protocol);
		// Appends the body and a dashed separator line to the rendering from the superclass.
		resp = resp+"\n"+this.body+"\n---------";
		return resp;
	}

}
