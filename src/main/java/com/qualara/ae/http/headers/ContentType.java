package com.qualara.ae.http.headers;

/**
 * The media type and charset of a Content-Type header; the charset is null when the header names
 * none.
 */
public class ContentType {

	private final String type;
	private final String charset;

	public ContentType(String type, String charset) {
		this.type = type;
		this.charset = charset;
	}

	public String getType() {
		return type;
	}

	public String getCharset() {
		return charset;
	}

	@Override
	public String toString() {
		// With no charset, this gives only the type, e.g. "text/plain". Otherwise it gives
		// "text/plain; charset=UTF-8".
		return (charset == null) ? type : (type + "; charset=" + charset);
	}
}
