package com.qualara.uitools.util;

/**
 * Receives the errors of the user interface tools and hands them to whoever handles them.
 */
public interface IErrorDispatcher
{
	/**
	 * The overloads take an error code, a msgCatId, or both, each optionally with a parameter.
	 */
	void dispatchError(short error);

	void dispatchError(short error, String param);

	void dispatchError(String msgCatId, String param);

	void dispatchError(String msgCatId, short error, String param);
}
