/*
 * Exception carrying a localized message, given either as a ready LocMsg or as a LocMsgId with
 * format parameters, plus an optional plain message and cause; every constructor forwards straight
 * to ComponentException.
 */
package com.qualara.ac.accode;

import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class ACException extends ComponentException
{

	public ACException(String message, Throwable cause, LocMsg locInfo)
	{
		super(locInfo, message, cause);
	}

	public ACException(String message, LocMsg locInfo)
	{
		super(locInfo, message);
	}

	public ACException(Throwable cause, LocMsg locInfo)
	{
		super(locInfo, cause);
	}

	public ACException(LocMsg locInfo)
	{
		super(locInfo);
	}

	public ACException(LocMsgId locMsgId, Object... params) {
		super(locMsgId, params);
	}

	public ACException(String message, Throwable cause, LocMsgId locMsgId, Object... params) {
		super(locMsgId, message, cause, params);
	}

	public ACException(Throwable cause, LocMsgId locMsgId, Object... params) {
		super(locMsgId, cause, params);
	}

	public ACException(String message, LocMsgId locMsgId, Object... params) {
		// Passes null as the cause so this variant reuses the superclass constructor that takes
		// message, cause and parameters.
		super(locMsgId, message, null, params);
	}

}
