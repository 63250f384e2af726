/*
 * A TextResponse that labels its UTF-8 body as application/xml, keeping the given status or the
 * default 200.
 */
package com.qualara.ae.http.response;

public class XmlResponse extends TextResponse {

	public XmlResponse(String text) {
		super(text);
	}

	public XmlResponse(int code, String text) {
		super(code, text);
	}
	
	@Override
	public String getContentType() {
		return "application/xml; charset=utf-8";
	}
}
