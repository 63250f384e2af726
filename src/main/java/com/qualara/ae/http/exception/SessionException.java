package com.qualara.ae.http.exception;

/**
 * Base of the failures to load, store or terminate a session.
 */
public class SessionException extends RuntimeException {

	/**
	 * Unchecked, so code that loads, stores or ends sessions need not declare it.
	 */
	private static final long serialVersionUID = 1L;

	public SessionException() {
		super();
	}

	public SessionException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessionException(String message) {
		super(message);
	}

	public SessionException(Throwable cause) {
		super(cause);
	}

}
