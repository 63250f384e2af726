/*
 * Contract for sending a response later, with a listener told about timeout, completion or error.
 */
package com.qualara.ae.http;

public interface HTTPAsyncHandler {
	enum ResponseState {
		SUCCESS,
		FAIL
	}

	interface Listener {
		void onTimeout();

		void onComplete();

		void onError(Throwable e);
	}

	ResponseState sendResponse(HTTPResponse response);
}
