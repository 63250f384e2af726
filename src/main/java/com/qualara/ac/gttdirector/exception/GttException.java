package com.qualara.ac.gttdirector.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * This exception extends {@code LocException} to participate in the localizable
 * messages mechanism.
 * 
 * A custom exception is used so that it can be distinguished from other
 * exceptions.
 * 
 */
public class GttException extends LocException
{

	public GttException(LocMsg locMsg)
	{
		super(locMsg);
	}

	public GttException(LocMsgId msgId, Object... args)
	{
		super(msgId, args);
	}

	/**
	 * Pairs the localized message with a plain cause text, for failures that carry only a string
	 * rather than a Throwable.
	 */
	public GttException(LocMsg locMsg, String causeMessage)
	{
		super(locMsg, causeMessage);
	}

	public GttException(LocMsg locMsg, Throwable cause)
	{
		super(locMsg, cause);
	}

	/**
	 * Varargs come last, so the cause must be passed before the message arguments or it would be
	 * taken as one of them.
	 */
	public GttException(LocMsgId msgId, Throwable cause, Object... args)
	{
		super(msgId, cause, args);
	}

	public GttException(LocMsg locMsg, String causeMessage, Throwable cause)
	{
		super(locMsg, causeMessage, cause);
	}

	public GttException(LocMsgId msgId, String causeMessage, Throwable cause, Object... args)
	{
		super(msgId, causeMessage, cause, args);
	}

}
