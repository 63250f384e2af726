/*
 * Returns every feature flag known to the server management API as a flat JSON object, for a GET
 * request. execute gets a ServerManagementApi client for the request's user and locale from the
 * registered LocalClientService and fetches the flag map. createResponse then writes each entry as
 * one string field with status 200. A localized failure returns its own message, and any other
 * exception returns UNKNOWN_ERROR.
 */
package com.qualara.ae.restservermanagementapi.executors;

import com.qualara.ae.client.ServerManagementApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetFeatureFlags implements DefaultRequestExecutor
{
	/**
	 * Shared across all requests, since execute and createResponse keep everything in locals.
	 */
	private static GetFeatureFlags THIS = new GetFeatureFlags();

	private static final Logger log = LogManager.getLogger(GetFeatureFlags.class);
	
	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}
	
	@Override
	public HTTPResponse execute()
	{
		HTTPRequest request = RequestState.get().getValue();
		// Taken before the try so the user is fixed for the client lookup, while the request
		// itself stays available for the locale in the catch blocks.
		User user = request.getUser();
		try
		{
			LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
			ServerManagementApi localApi = serv.getClient(user,request.getLocale()).getServerManagementApi();
			Map<String, String> features = localApi.getFeatureFlags();
			return createResponse(features);
		}
		catch (LocException e)
		{
			if (log.isEnabled(Level.ERROR)) log.error("Cannot retrieve feature flags.", e);
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch (Exception e)
		{
			if (log.isEnabled(Level.ERROR)) log.error("Error occurred GetFeatureFlags Rest API: ", e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}
		
	/**
	 * Each key becomes a field name and each value its string. A map {"a"="on"} yields {"a":
	 * "on"}, and an empty map yields an empty object. Fields follow the map's iteration order. A
	 * null map throws here, inside execute's try, and so ends as UNKNOWN_ERROR.
	 */
	private HTTPResponse createResponse(Map<String, String> features)
	{
		JsonWriter writer=new JsonWriter(true);
		writer.openObject();
		for (Map.Entry<String, String> entry : features.entrySet())
		{
			writer.field(entry.getKey(), entry.getValue());	
		}
		writer.closeObject();
		return new JsonResponse(200,writer.toString());
	}
	
	@Override
	public DispatchRule[] getDispatchRules()
	{		
		return new DispatchRule[]{ DispatchRule.rule("/servermanagement/featureflags", HTTPMethod.GET) };			
	}

}
