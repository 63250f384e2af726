/*
 * A SessionException subtype for session-termination failures; its four constructors forward
 * unchanged to the matching SessionException constructors and add no state.
 */
package com.qualara.ae.http.exception;

public class SessionTerminateException extends SessionException {

	public SessionTerminateException() {
		super();
	}

	public SessionTerminateException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessionTerminateException(String message) {
		super(message);
	}

	public SessionTerminateException(Throwable cause) {
		super(cause);
	}

}
