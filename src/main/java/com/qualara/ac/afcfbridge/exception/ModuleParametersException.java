package com.qualara.ac.afcfbridge.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * A base localized exception for analytic framework parameters.
 * 
 */
public class ModuleParametersException extends LocException {

	private static final long serialVersionUID = -32444539527667L;

	/**
	 * A base localized exception for analytic framework parameters.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 */
	public ModuleParametersException(LocMsg locInfo) {
		// Message text comes from locInfo alone.
		super(locInfo);
	}

	/**
	 * A base localized exception for analytic framework parameters.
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
	public ModuleParametersException(LocMsg locInfo, String message, Throwable cause) {
		// The extra message follows locInfo's text, and cause is kept as the underlying error.
		super(locInfo, message, cause);
	}

	/**
	 * A base localized exception for analytic framework parameters.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 * @param message
	 *            Additional message data to follow the input's, if any, in the
	 *            exception.
	 */
	public ModuleParametersException(LocMsg locInfo, String message) {
		// The extra message follows locInfo's text, with no cause.
		super(locInfo, message);
	}

	/**
	 * A base localized exception for analytic framework parameters.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 * @param cause
	 *            An optional cause for this exception.
	 */
	public ModuleParametersException(LocMsg locInfo, Throwable cause) {
		// Message text comes from locInfo, and cause is kept as the underlying error.
		super(locInfo, cause);
	}

}
