package com.qualara.ae.client.meta;

/**
 * Told what an execution does, from its start to its end.
 */
public interface ExecutionListener {

	void onInit(String executionId);

	void onProgress(Progress progress);

	void onMessage(String message);

	/**
	 * onSuccess, onError and onCancel each report how an execution ended.
	 */
	void onSuccess(ExecutionResults results);

	void onError(String code, String message, String explain);

	void onCancel();
}
