package com.qualara.ae.mapservices.restclient.api;

import com.qualara.ae.mapservices.restclient.exception.EsriClientRequestException;

/**
 * Facade to batch the Esri client packages
 */
public interface MapServicesClientApi {

	/**
	 * Logon the current service user
	 */
	public void login() throws EsriClientRequestException;
	
	/**
	 * Logout of the current user
	 */
	public void logout() throws EsriClientRequestException;
	
	/**
	 * Raw json queries against the map service.
	 */
	public QueryApi getQueryApi();
	
	/**
	 * The same queries parsed into data objects; failures raise EsriClientRequestException.
	 */
	public QueryBundleApi getQueryBundleApi();
	
}
