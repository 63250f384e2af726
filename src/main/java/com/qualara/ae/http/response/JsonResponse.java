/*
 * A TextResponse that labels its UTF-8 body as application/json, keeping the given status or the
 * default 200.
 */
package com.qualara.ae.http.response;

public class JsonResponse extends TextResponse {

	public JsonResponse(String text) {
		super(text);
	}

	public JsonResponse(int code, String text) {
		super(code, text);
	}
	
	@Override
	public String getContentType() {
		return "application/json; charset=utf-8";
	}
}
