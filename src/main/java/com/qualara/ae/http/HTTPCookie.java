package com.qualara.ae.http;

/**
 * A cookie read from a request or set on a response. A cookie built with a max age of 0 tells the
 * client to drop it; one built with a value lasts for the client's session.
 */
public class HTTPCookie {

	private final String name;
	private final String value;
	private final String path;
	/**
	 * Seconds the client keeps the cookie; -1 keeps it until the browser closes.
	 */
	private final int maxAge;

	public HTTPCookie(String name, String value) {
		this(name, value, null);
	}

	public HTTPCookie(String name, String value, String path) {
		this.name = name;
		this.value = value;
		this.path = path;
		// -1 writes no Max-Age, so the cookie lasts the client's session.
		this.maxAge = -1;
	}

	public HTTPCookie(String name, int maxAge, String path) {
		this.name = name;
		// The dropping form carries an empty value.
		this.value = "";
		this.path = path;
		this.maxAge = maxAge;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getPath() {
		return path;
	}

	public int getMaxAge() {
		return maxAge;
	}

	/**
	 * The value of a Set-Cookie header for this cookie.
	 */
	public String toSetCookieHeader() {
		StringBuilder sb = new StringBuilder(name).append('=').append(value == null ? "" : value);
		// A missing or empty path is sent as "/", so the cookie covers the whole site.
		sb.append("; Path=").append((path == null || path.length() == 0) ? "/" : path);
		// A negative max age writes no Max-Age, and 0 asks the client to drop the cookie.
		if (maxAge >= 0) {
			sb.append("; Max-Age=").append(maxAge);
		}
		return sb.toString();
	}
}
