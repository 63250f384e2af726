package com.qualara.ae.client.meta;

/**
 * A listener that is also told the code of each message.
 */
public interface ExtendedExecutionListener extends ExecutionListener {

	/**
	 * Like onMessage, with the code of the message as well.
	 */
	void onMessageExtended(String code, String message);
}
