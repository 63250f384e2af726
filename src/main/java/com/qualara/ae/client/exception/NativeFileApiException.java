/*
 * Separates failures of the native file API from other ApiException cases. Its six constructors
 * pass their arguments unchanged to ApiException constructors of the same shape.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the native file API.
 */
public class NativeFileApiException extends ApiException {

	private static final long serialVersionUID = 1L;

	public NativeFileApiException(LocMsg msg) {
		super(msg);
	}

	public NativeFileApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public NativeFileApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public NativeFileApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	/**
	 * An id followed by a single Throwable resolves to this overload, not the varargs-only one, so
	 * the Throwable is kept as the cause.
	 */
	public NativeFileApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public NativeFileApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
