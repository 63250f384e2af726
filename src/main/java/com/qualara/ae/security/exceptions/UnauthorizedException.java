package com.qualara.ae.security.exceptions;

/**
 * Thrown when a user holds none of the permissions an action needs.
 */
public class UnauthorizedException extends SecurityCheckException {

	private static final long serialVersionUID = 1L;

	/**
	 * For a refusal with no detail to report.
	 */
	public UnauthorizedException() {
		super();
	}

	public UnauthorizedException(String message) {
		super(message);
	}
}
