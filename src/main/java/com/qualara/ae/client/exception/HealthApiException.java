/*
 * Marks health API failures as their own ApiException subtype. Each of the six constructors
 * forwards its message or id, text, cause and parameters to ApiException as given.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the health API.
 */
public class HealthApiException extends ApiException {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public HealthApiException(LocMsg msg) {
		super(msg);
	}

	public HealthApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public HealthApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public HealthApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	public HealthApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public HealthApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
