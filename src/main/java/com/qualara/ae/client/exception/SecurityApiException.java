/*
 * Tags security API failures with their own ApiException subtype for separate catching. The six
 * constructors forward every argument to ApiException as given.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the security API.
 */
public class SecurityApiException extends ApiException {

	private static final long serialVersionUID = 1L;

	public SecurityApiException(LocMsg msg) {
		super(msg);
	}

	public SecurityApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public SecurityApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public SecurityApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	/**
	 * With only an id and a Throwable, Java selects this overload over the varargs-only one, so
	 * the Throwable becomes the cause.
	 */
	public SecurityApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public SecurityApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
