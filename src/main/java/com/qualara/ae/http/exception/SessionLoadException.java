/*
 * A SessionException subtype for session-loading failures; its four constructors forward unchanged
 * to the matching SessionException constructors and add no state.
 */
package com.qualara.ae.http.exception;

public class SessionLoadException extends SessionException {

	public SessionLoadException() {
		super();
	}

	public SessionLoadException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessionLoadException(String message) {
		super(message);
	}

	public SessionLoadException(Throwable cause) {
		super(cause);
	}

}
