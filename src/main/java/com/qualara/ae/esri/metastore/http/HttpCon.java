/*
 * Holds an Apache Commons HttpClient and runs caller-supplied calls through the shared QueryScope.
 * send hands this connection and a scope body to doWith and returns the HttpResp the Call
 * produced.
 */
package com.qualara.ae.esri.metastore.http;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.thread.ThreadScope;

import org.apache.commons.httpclient.HttpClient;

public class HttpCon {
	HttpClient httpClient;
	public HttpCon() {
		createHttpClient();
	}
	
	private void createHttpClient() {
		httpClient = new HttpClient();
	}
	
	/**
	 * Send Http Request.
	 * @param func -
	 */
	public HttpResp send(final Call func) throws LocException {
		return QueryScope.get().doWith(this, 
				new ThreadScope.Scope<HttpResp>() {
					@Override
					public HttpResp apply() {
						HttpResp resp = func.apply();
						return resp;
					}
				} 
			);
	}
	
	/**
	 * Release resource as possible as.
	 */
	public void release() {
		// After release the field stays null; only the constructor creates a client.
		if(httpClient != null) {
			httpClient = null;
		}
	}
}
