/*
 * Narrows ApiException to failures of analytic execution, so callers can catch them separately.
 * Each of the six constructors passes its arguments unchanged to the matching ApiException
 * constructor.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the analytic execution API.
 */
public class AnalyticApiException extends ApiException {

	private static final long serialVersionUID = 1L;

	public AnalyticApiException(LocMsg msg) {
		super(msg);
	}

	public AnalyticApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public AnalyticApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public AnalyticApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	/**
	 * For a call such as new AnalyticApiException(id, cause), Java picks this overload over the
	 * varargs-only one, so the cause is not taken as a format parameter.
	 */
	public AnalyticApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public AnalyticApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
