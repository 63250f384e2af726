package com.qualara.ae.client.meta;

/**
 * The status of an execution: a message code, its sub code, the message and an explanation.
 */
public interface StatusCode {

	String getCode();

	String getSubCode();

	String getMessage();

	/**
	 * The explanation of the status, as distinct from its message.
	 */
	String explain();
}
