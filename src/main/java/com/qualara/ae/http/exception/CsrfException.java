/*
 * Marks CSRF failures as their own HTTPException subtype. Every constructor passes its arguments
 * unchanged to the matching HTTPException constructor and adds no state, so catch blocks and
 * instanceof checks can tell this case apart from other HTTPExceptions.
 */
package com.qualara.ae.http.exception;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class CsrfException extends HTTPException {

	public CsrfException(LocMsg loc, String message, Throwable cause) {
		super(loc, message, cause);
	}

	public CsrfException(LocMsg loc, String message) {
		super(loc, message);
	}

	public CsrfException(LocMsg loc, Throwable cause) {
		super(loc, cause);
	}

	public CsrfException(LocMsg loc) {
		super(loc);
	}

	public CsrfException(LocMsgId id, Object... params) {
		super(id, params);
	}

	public CsrfException(LocMsgId id, String message, Throwable cause, Object... params) {
		super(id, message, cause, params);
	}

	public CsrfException(LocMsgId id, Throwable cause, Object... params) {
		super(id, cause, params);
	}

}
