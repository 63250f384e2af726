/*
 * A security check failure for a refused login, built from an entity name or from a cause.
 */
package com.qualara.ae.security.exceptions;

/**
 * Thrown when a login is refused.
 */
public class InvalidCredentialsException extends SecurityCheckException {

	private static final long serialVersionUID = 1L;

	public InvalidCredentialsException(String entityName) {
		super(entityName);
	}

	public InvalidCredentialsException(Throwable cause) {
		super(cause);
	}
}
