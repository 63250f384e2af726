/*
 * An abstract HTTPFullResponse whose body, length and content type are plain fields, filled
 * through setters before the response is written. Subclasses supply close(), which writeTo runs
 * after the superclass write.
 */
package com.qualara.ae.http.response;

import com.qualara.ae.http.HTTPFullResponse;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * This is an HTTPFullResponse that gets its content from an InputStream.<br/>
 * 
 *
 */
public abstract class InputStreamResponse extends HTTPFullResponse {

	private InputStream body;
	/**
	 * Stays 0 until setContentLength is called, so it must be set to match the stream.
	 */
	private long contentLength;
	private String contentType;

	public InputStreamResponse() {
	}
	
	@Override
	public long getContentLength() {
		return contentLength;
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public InputStream getResponseBody() {
		return body;
	}

	public void setBody(InputStream body) {
		this.body = body;
	}

	public void setContentLength(long contentLength) {
		this.contentLength = contentLength;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	@Override
	public void writeTo(OutputStream out) {
		// close runs in finally, so subclass cleanup happens even when super.writeTo throws.
		try {
			super.writeTo(out);
		}
		finally {
			close();
		}
	}
	
	public abstract void close();
}
