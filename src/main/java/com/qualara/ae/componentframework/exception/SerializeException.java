/*
 * Localized exception for record serialization failures, raised by RecordSerializer with a LocMsg
 * and optionally a detail message or cause; it extends LocException directly, not
 * ComponentFrameworkException.
 */
package com.qualara.ae.componentframework.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class SerializeException extends LocException {

	private static final long serialVersionUID = 134443999796894848L;

	public SerializeException(LocMsg locInfo) {
		super(locInfo);
	}

	public SerializeException(LocMsg locInfo, String message, Throwable cause) {
		super(locInfo, message, cause);
	}

	public SerializeException(LocMsg locInfo, String message) {
		super(locInfo, message);
	}

	public SerializeException(LocMsg locInfo, Throwable cause) {
		super(locInfo, cause);
	}
}
