package com.qualara.ae.http.security;

/**
 * Quality of protection of an HTTP digest challenge, written as its RFC 2617 token.
 */
public enum Qop {
	AUTH("auth"),
	AUTH_INT("auth-int");

	private final String token;

	private Qop(String token) {
		this.token = token;
	}

	/**
	 * Returns the protocol token, e.g. "auth-int" for AUTH_INT, rather than the constant name.
	 */
	@Override
	public String toString() {
		return token;
	}
}
