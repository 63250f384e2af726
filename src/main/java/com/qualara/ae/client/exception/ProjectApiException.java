/*
 * Gives project API failures their own ApiException subtype. Each of the six constructors hands
 * its arguments unchanged to the matching ApiException constructor.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the project API.
 */
public class ProjectApiException extends ApiException {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible when the class changes
	 * compatibly.
	 */
	private static final long serialVersionUID = 1L;

	public ProjectApiException(LocMsg msg) {
		super(msg);
	}

	public ProjectApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public ProjectApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public ProjectApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	public ProjectApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public ProjectApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
