/*
 * The common LocException base for HTTP-layer errors. Each constructor forwards to the
 * LocException constructor with the same signature, taking either a ready LocMsg or a LocMsgId
 * plus format params. JsonErrorResponse and TextResponse throw it with
 * ApplicationCode.UNKNOWN_ERROR when building a body fails.
 */
package com.qualara.ae.http.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class HTTPException extends LocException {

	public HTTPException(LocMsg loc, String message, Throwable cause) {
		super(loc, message, cause);
	}

	public HTTPException(LocMsg loc, String message) {
		super(loc, message);
	}

	public HTTPException(LocMsg loc, Throwable cause) {
		super(loc, cause);
	}

	public HTTPException(LocMsg loc) {
		super(loc);
	}

	public HTTPException(LocMsgId id, Object... params) {
		super(id, params);
	}

	public HTTPException(LocMsgId id, String message, Throwable cause, Object... params) {
		super(id, message, cause, params);
	}

	public HTTPException(LocMsgId id, Throwable cause, Object... params) {
		super(id, cause, params);
	}

}
