package com.qualara.ac.afcfbridge.exception;

import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Unchecked use depends on LocException; it is thrown from Function1 apply methods, which declare
 * no checked exceptions.
 */
public class TranslationException extends LocException {

	private static final long serialVersionUID = -4030124386539527667L;

	/**
	 * A base localized exception for translation behavior.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 */
	public TranslationException(LocMsg locInfo) {
		// Message text comes from locInfo alone.
		super(locInfo);
	}

	/**
	 * A base localized exception for translation behavior.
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
	public TranslationException(LocMsg locInfo, String message,
			Throwable cause) {
		// The extra message follows locInfo's text, and cause is kept as the underlying error.
		super(locInfo, message, cause);
	}

	/**
	 * A base localized exception for translation behavior.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 * @param message
	 *            Additional message data to follow the input's, if any, in the
	 *            exception.
	 */
	public TranslationException(LocMsg locInfo, String message) {
		// The extra message follows locInfo's text, with no cause.
		super(locInfo, message);
	}

	/**
	 * A base localized exception for translation behavior.
	 * 
	 * @param locInfo
	 *            The complete information for this exception's message,
	 *            including message text.
	 * @param cause
	 *            An optional cause for this exception.
	 */
	public TranslationException(LocMsg locInfo, Throwable cause) {
		// Message text comes from locInfo, and cause is kept as the underlying error.
		super(locInfo, cause);
	}
	
	/**
	 * 
	 * @param cause wraps the cause as localized exception for translation behavior.
	 */
	public TranslationException(Throwable cause) {
		// Uses the generic UNKNOWN_EXCEPTION message when only a cause is available.
		super(new LocMsg(Messages.UNKNOWN_EXCEPTION), cause);
	}

}
