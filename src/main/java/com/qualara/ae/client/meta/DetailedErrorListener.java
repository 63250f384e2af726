package com.qualara.ae.client.meta;

/**
 * A listener that wants errors in detail: with the sub code of the message and its cause.
 */
public interface DetailedErrorListener extends ExecutionListener {

	/**
	 * Beside onError's values, this gives the message's subCode and its cause.
	 */
	void onDetailedError(String code, String subCode, String message, String cause);
}
