/*
 * Marks failures of the consumer API as their own ApiException subtype. Each of the six
 * constructors forwards its arguments to the same-shaped ApiException constructor without change.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the consumer API.
 */
public class ConsumerApiException extends ApiException {

	private static final long serialVersionUID = 1L;

	public ConsumerApiException(LocMsg msg) {
		super(msg);
	}

	public ConsumerApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public ConsumerApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public ConsumerApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	/**
	 * A call with just an id and a Throwable binds here rather than to the varargs-only form, so
	 * the Throwable stays the cause.
	 */
	public ConsumerApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public ConsumerApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
