/*
 * Exception type for errors while building SQL function text. It carries a localized message, and
 * every constructor passes its message key, optional text and optional cause straight to
 * LocException.
 */
package com.qualara.ae.sql.function.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlFunctionException extends LocException {
	private static final long serialVersionUID = -7252300725219341214L;

	public SqlFunctionException(LocMsg locInfo) {
		super(locInfo);
	}

	public SqlFunctionException(LocMsg locInfo, String message) {
		super(locInfo, message);
	}

	public SqlFunctionException(LocMsg locInfo, Throwable cause) {
		super(locInfo, cause);
	}
	
	public SqlFunctionException(LocMsg locInfo, String message, Throwable cause) {
		super(locInfo, message, cause);
	}
}
