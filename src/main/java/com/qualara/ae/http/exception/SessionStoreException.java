package com.qualara.ae.http.exception;

/**
 * Session exception for failure to store a session.
 */
public class SessionStoreException extends SessionException {

	private static final long serialVersionUID = 1L;

	/**
	 * Always built with a cause. There is no constructor that takes only a message.
	 */
	public SessionStoreException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessionStoreException(Throwable cause) {
		super(cause);
	}

}
