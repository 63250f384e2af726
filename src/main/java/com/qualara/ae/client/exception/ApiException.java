/*
 * Root failure type of the client API. Each constructor hands a localizable message or message id,
 * optional plain text, a cause and format parameters straight to LocException, and the class adds
 * no state of its own.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure reported by the client API, with its localizable message. Unchecked.
 */
public class ApiException extends LocException {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	public ApiException(LocMsg msg) {
		super(msg);
	}

	public ApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public ApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public ApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	public ApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public ApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
