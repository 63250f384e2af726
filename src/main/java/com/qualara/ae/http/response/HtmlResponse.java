/*
 * A TextResponse that labels its UTF-8 body as text/html, keeping the given status or the default
 * 200.
 */
package com.qualara.ae.http.response;

public class HtmlResponse extends TextResponse {

	public HtmlResponse(String text) {
		super(text);
	}

	public HtmlResponse(int code, String text) {
		super(code, text);
	}

	@Override
	public String getContentType() {
		return "text/html; charset=utf-8";
	}

}
