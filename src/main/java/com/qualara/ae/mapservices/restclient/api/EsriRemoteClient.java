/*
 * Binds one ApiContext to a client. The constructor copies the context's locale and builds an
 * HttpController, which the query facades reach through getHttpController. getQueryApi and
 * getQueryBundleApi hand out fresh facades over that one shared controller, and login and logout
 * do nothing.
 */
package com.qualara.ae.mapservices.restclient.api;

import com.qualara.ae.mapservices.restclient.api.impl.EsriQueryApi;
import com.qualara.ae.mapservices.restclient.api.impl.EsriQueryBundleApi;
import com.qualara.ae.mapservices.restclient.exception.EsriClientRequestException;
import com.qualara.ae.mapservices.restclient.impl.HttpController;

import java.util.Locale;

/**
 * Remote client for an Esri map service
 */
public class EsriRemoteClient implements MapServicesClientApi {
 
	/* -----------------------------------------------------------------------
	 * Constructor-specified private data
	 * =================================================================== */
	  private Locale locale;  
	/* -----------------------------------------------------------------------
	 * Calculated Local private data
	 * =================================================================== */
	  private HttpController http;  
	  
	  
	  public EsriRemoteClient(ApiContext context) {
		  this.locale = context.getLocale();
		  // The context itself is not kept here; the URL builders later reach it through the
		  // controller's getApiContext.
		  this.http = new HttpController(context, this);
	  }
	  
	/**
	 * @return the locale
	 */
	public Locale getLocale() {
		return locale;
	}


	/**
	 * @return the http
	 */
	public HttpController getHttpController() {
		return http;
	}

	/**
	 * @return the queryApi
	 */
	@Override
	public QueryApi getQueryApi() {
		return new EsriQueryApi(this);
	}
	
	/**
	 * @return the queryBundleApi
	 */
	@Override
	public QueryBundleApi getQueryBundleApi() {
		// Each bundle facade gets its own EsriQueryApi through getQueryApi, so both kinds of
		// facade send through the same controller.
		return new EsriQueryBundleApi(this);
	}


	@Override
	public void login() throws EsriClientRequestException {
		
	}


	@Override
	public void logout() throws EsriClientRequestException {
		
	}
	
}
