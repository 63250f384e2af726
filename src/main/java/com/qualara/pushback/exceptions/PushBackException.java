/*
 * Base exception for push back failures. Each constructor only hands its arguments to
 * LocException, so message text and localization come from that class.
 */
package com.qualara.pushback.exceptions;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class PushBackException extends LocException
{
	/**
	 * This is the only constructor that takes a message id with varargs parameters instead of an
	 * already built LocMsg.
	 */
	public PushBackException(LocMsgId locMsgId, Object... params)
	{
		super(locMsgId, params);
	}

	public PushBackException(LocMsg locMsg, String message, Throwable cause)
	{
		super(locMsg, message, cause);
	}

	public PushBackException(LocMsg locMsg, String message)
	{
		super(locMsg, message);
	}

	public PushBackException(LocMsg locMsg, Throwable cause)
	{
		super(locMsg, cause);
	}

	public PushBackException(LocMsg locMsg)
	{
		super(locMsg);
	}
}
