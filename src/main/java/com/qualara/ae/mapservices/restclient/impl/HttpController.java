package com.qualara.ae.mapservices.restclient.impl;

import com.qualara.ae.mapservices.restclient.api.ApiContext;
import com.qualara.ae.mapservices.restclient.api.EsriRemoteClient;
import com.qualara.utilities.thread.ThreadScope;

/**
 * Sends the requests of one map service client; the client is bound to EsriClientScope while a
 * request runs.
 */
public class HttpController {

	private final ApiContext context;
	private final EsriRemoteClient client;

	public HttpController(ApiContext context, EsriRemoteClient client) {
		this.context = context;
		this.client = client;
	}

	public ApiContext getApiContext() {
		return context;
	}

	/**
	 * The call runs with client bound to EsriClientScope, so code reached from the call can get
	 * the client.
	 */
	public RestResponse send(final Call call) {
		return EsriClientScope.get().doWith(client, new ThreadScope.Scope<RestResponse>() {
			@Override
			public RestResponse apply() {
				return call.apply();
			}
		});
	}
}
