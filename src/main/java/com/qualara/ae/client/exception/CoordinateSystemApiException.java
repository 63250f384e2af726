/*
 * Separates coordinate system failures from other ApiException cases so callers can catch them
 * alone. All six constructors forward their message or message id, text, cause and parameters
 * unchanged to ApiException.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the coordinate system API.
 */
public class CoordinateSystemApiException extends ApiException {

	private static final long serialVersionUID = 1L;

	public CoordinateSystemApiException(LocMsg msg) {
		super(msg);
	}

	public CoordinateSystemApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public CoordinateSystemApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public CoordinateSystemApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	/**
	 * Given only an id and a Throwable, Java resolves to this overload rather than the
	 * varargs-only one, which keeps the Throwable as the cause.
	 */
	public CoordinateSystemApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public CoordinateSystemApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
