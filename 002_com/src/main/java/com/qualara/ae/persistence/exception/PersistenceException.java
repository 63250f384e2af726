package com.qualara.ae.persistence.exception;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocException;

/**
 * A failure of the persistent storage; getError() tells which.
 */
public class PersistenceException extends LocException {

	private static final long serialVersionUID = 1L;

	private final ApplicationCode error;

	public PersistenceException(ApplicationCode error, Object... params) {
		super(error, params);
		this.error = error;
	}

	public PersistenceException(ApplicationCode error, Throwable cause) {
		super(error, cause);
		this.error = error;
	}

	public ApplicationCode getError() {
		return error;
	}
}
