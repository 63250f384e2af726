package com.qualara.officeopenxml;

/**
 * This is a special Exception to tell that we are loading different
 * versions of the OOXML specifications.
 *
 */
public class StrictOOXMLException extends Exception
{
	/**
	 * Kept fixed so serialized instances stay compatible across builds of this class.
	 */
	private static final long serialVersionUID = 1L;

	public StrictOOXMLException()
	{
		super();
	}

	public StrictOOXMLException(String message)
	{
		super(message);
	}
}
