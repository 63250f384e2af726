package com.qualara.pushback.exceptions;

import com.qualara.utilities.i18n.LocMsg;

/**
 * special exception for pushback generation which contains the number of operations successfully assimilated
 */
public class PartialAssimilatedGenerationException extends PushBackException
{
	/**
	 * Count of operations assimilated before the failure, so callers can keep that prefix of the
	 * sequence.
	 */
	private int successfulOperations;

	/**
	 * build a partial exception
	 * @param locMsg
	 * @param successfulOperations	number of successfully assimilated operations
	 */
	public PartialAssimilatedGenerationException(LocMsg locMsg, int successfulOperations)
	{
		// The message must be set by the super call before the count, because Java requires the
		// super call first.
		super(locMsg);
		this.successfulOperations = successfulOperations;
	}

	/**
	 * returns number of successful operations
	 * @return	number of assimilated pushbacks before failing
	 */
	public int getSuccessfulOperations()
	{
		return successfulOperations;
	}
}
