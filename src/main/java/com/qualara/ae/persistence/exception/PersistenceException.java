package com.qualara.ae.persistence.exception;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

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

	/**
	 * The cause goes to the superclass and no message parameters are passed.
	 */
	public PersistenceException(ApplicationCode error, Throwable cause) {
		super(error, cause);
		this.error = error;
	}

	/**
	 * A failure told by its message; getError() is the message's code when that is an
	 * application code.
	 */
	public PersistenceException(LocMsg msg) {
		super(msg);
		// Null when the message id is some other kind of LocMsgId, so callers of getError() must
		// allow for null.
		this.error = msg.getLocMsgId() instanceof ApplicationCode ? (ApplicationCode) msg.getLocMsgId() : null;
	}

	public ApplicationCode getError() {
		return error;
	}
}
