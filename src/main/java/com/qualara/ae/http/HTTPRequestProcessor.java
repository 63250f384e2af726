package com.qualara.ae.http;

public interface HTTPRequestProcessor {

	/**
	 * Handle an incoming request and commit an appropriate response to the handler.
	 * 
	 * @param req
	 *          incoming HTTPRequest being served
	 * @param resp
	 *          handler to handle response
	 * @return
	 * 					true if handler accepted request, false otherwise
	 */
	public boolean serve(HTTPRequest req, HTTPResponseHandler resp);

	/**
	 * Receives the response that a processor commits for a request.
	 */
	interface HTTPResponseHandler {
		void commit(HTTPResponse response);
	}
}
