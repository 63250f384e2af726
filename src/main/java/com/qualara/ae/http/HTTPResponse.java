/*
 * Base for responses. It keeps an ordered header list and a cookie list, and leaves the content
 * type and body writing to subclasses. responseAsString renders the status, the stored headers and
 * the content type as text.
 */
package com.qualara.ae.http;

import com.qualara.ae.http.exception.HTTPException;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public abstract class HTTPResponse {

	/**
	 * Duplicates are kept, and headers stay in the order they were added; getHeaders returns this
	 * same list.
	 */
	protected List<Tuple2<String, String>> headers = new ArrayList<Tuple2<String, String>>();
	protected List<HTTPCookie> cookies = new ArrayList<HTTPCookie>();

	public abstract String getContentType();

	public abstract void writeTo(OutputStream out) throws HTTPException;

	public int getStatusCode() {
		// FIXME may want to base this on exception codes etc?
		return HttpURLConnection.HTTP_OK;
	}

	public HTTPResponse addHeader(String key, String value) {
		headers.add(new Tuple2(key, value));
		return this;
	}

	public List<Tuple2<String, String>> getHeaders() {
		return headers;
	}

	public void addCookie(HTTPCookie cookie) {
		cookies.add(cookie);
	}

	public List<HTTPCookie> getCookies() {
		return cookies;
	}

	public String responseAsString(String protocol) {
		String http = protocol + " " + getStatusCode() + "\n";
		for (Tuple2<String, String> t : getHeaders()) {
			http = http + t._1() + " : " + t._2() + "\n";
		}
		// The content type is appended after the stored headers, and only when it is non-null;
		// each line has the form "name : value" and ends with a newline.
		String contentType = getContentType();
		if (contentType != null) {
			http = http + "Content-Type : " + contentType + "\n";
		}
		return http;
	}

	public int getWriteBufferSize() {
		// Read on each call, with 64 KiB passed as the fallback value.
		return Config.getInt("write.buffer.size", 64 * 1024);
	}
}
