/*
 * Unchecked exception for failed security checks; each constructor passes its message and cause
 * straight to RuntimeException, so callers need not declare it.
 */
package com.qualara.ae.security.exceptions;

public class SecurityCheckException extends RuntimeException
{

	private static final long serialVersionUID = -8338216847456106393L;

	public SecurityCheckException()
	{
		super();
	}

	public SecurityCheckException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public SecurityCheckException(String s)
	{
		super(s);
	}

	public SecurityCheckException(Throwable cause)
	{
		super(cause);
	}
}
