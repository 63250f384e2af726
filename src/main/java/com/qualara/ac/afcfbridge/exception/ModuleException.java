package com.qualara.ac.afcfbridge.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * A localized exception for statistics module parameters.
 * 
 */
public class ModuleException extends LocException {

	private static final long serialVersionUID = -40301243834327667L;

	/**
	 * A localized exception for statistics module parameters.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 */
	public ModuleException(LocMsg locInfo) {
		// Message text comes from locInfo alone.
		super(locInfo);
	}

	/**
	 * A localized exception for statistics module parameters.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 * @param message
	 *            Additional message data to follow the input's, if any, in the
	 *            exception.
	 * @param cause
	 *            An optional cause for this exception.
	 */
	public ModuleException(LocMsg locInfo, String message, Throwable cause) {
		// The extra message follows locInfo's text, and cause is kept as the underlying error.
		super(locInfo, message, cause);
	}

	/**
	 * A localized exception for statistics module parameters.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 * @param message
	 *            Additional message data to follow the input's, if any, in the
	 *            exception.
	 */
	public ModuleException(LocMsg locInfo, String message) {
		// The extra message follows locInfo's text, with no cause.
		super(locInfo, message);
	}

	/**
	 * A localized exception for statistics module parameters.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 * @param cause
	 *            An optional cause for this exception.
	 */
	public ModuleException(LocMsg locInfo, Throwable cause) {
		// Message text comes from locInfo, and cause is kept as the underlying error.
		super(locInfo, cause);
	}

}
