/*
 * Exception type for the client that adds no state or behaviour of its own: each constructor
 * passes its arguments unchanged to the matching ApiException constructor, given either a ready
 * LocMsg or a LocMsgId with format parameters.
 */
package com.qualara.ae.taclient.exception;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class TaClientApiException extends ApiException {

	private static final long serialVersionUID = 1L;

	public TaClientApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public TaClientApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public TaClientApiException(LocMsg msg) {
		super(msg);
	}

	/**
	 * Because params is varargs, this form also accepts a bare LocMsgId with no parameters.
	 */
	public TaClientApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	public TaClientApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}

	public TaClientApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

}
