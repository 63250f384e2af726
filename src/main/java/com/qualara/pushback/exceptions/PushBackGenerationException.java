/*
 * Declared as the failure of PushBackGenerator.validate when a pushback cannot be assimilated.
 * Every constructor passes its arguments straight to PushBackException.
 */
package com.qualara.pushback.exceptions;

import com.qualara.utilities.i18n.LocMsg;

/**
 * exception for when a push back cannot be generated
 */
public class PushBackGenerationException extends PushBackException
{
	/**
	 * There is no LocMsgId constructor here because Java does not inherit constructors, so callers
	 * must build a LocMsg first.
	 */
	public PushBackGenerationException(LocMsg locMsg, String message, Throwable cause)
	{
		super(locMsg, message, cause);
	}

	public PushBackGenerationException(LocMsg locMsg, String message)
	{
		super(locMsg, message);
	}

	public PushBackGenerationException(LocMsg locMsg, Throwable cause)
	{
		super(locMsg, cause);
	}

	public PushBackGenerationException(LocMsg locMsg)
	{
		super(locMsg);
	}
}
