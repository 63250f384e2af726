/*
 * Gives file API failures a distinct ApiException subtype, so they can be caught separately. The
 * six constructors forward every argument unchanged to ApiException.
 */
package com.qualara.ae.client.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * A failure of the file API.
 */
public class FileApiException extends ApiException {

	private static final long serialVersionUID = 1L;

	public FileApiException(LocMsg msg) {
		super(msg);
	}

	public FileApiException(LocMsg msg, Throwable e) {
		super(msg, e);
	}

	public FileApiException(LocMsg msg, String msgText, Throwable e) {
		super(msg, msgText, e);
	}

	public FileApiException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	/**
	 * When only an id and a Throwable are passed, this overload wins over the varargs-only one, so
	 * the Throwable is kept as the cause.
	 */
	public FileApiException(LocMsgId locMsgId, Throwable e, Object... params) {
		super(locMsgId, e, params);
	}

	public FileApiException(LocMsgId locMsgId, String msgText, Throwable e, Object... params) {
		super(locMsgId, msgText, e, params);
	}
}
