package com.qualara.ae.mapservices.restclient;

import com.qualara.ae.mapservices.restclient.api.ApiContext;
import com.qualara.ae.mapservices.restclient.api.MapServicesClientApi;

/**
 * Esri client API provider 
 */
public interface EsriClientApiProvider {

	/**
	 * Get the rest client API
	 * @param apiContext the API context for connecting to the service
	 * @return the rest client API instance
	 */
	public abstract MapServicesClientApi getMapServicesClientApi(ApiContext apiContext);
		
}
