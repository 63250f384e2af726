/*
 * Gives container API failures their own ApiException subtype that callers can catch separately.
 * Its six constructors pass their arguments unchanged to the ApiException constructors of the same
 * shape.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the container API.
 */
public class ContainerApiException extends ApiException {

	/**
	 * A fixed serialVersionUID lets serialized instances stay readable across compatible edits.
	 */
	private static final long serialVersionUID = 1L;

	public ContainerApiException(LocMsg msg) {
		super(msg);
	}

	public ContainerApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public ContainerApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public ContainerApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	public ContainerApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public ContainerApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
