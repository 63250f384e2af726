/*
 * Answers a GET for the status string of the tiered group named in the request path. execute reads
 * the current request from RequestState and gets a ServerManagementApi client for the user and
 * locale from the registered LocalClientService. It asks that client for the status of the group
 * in path part 2, and makeJson wraps the result as {"status": ...} with HTTP 200. API errors are
 * remapped to application codes and returned as JSON errors.
 */
package com.qualara.ae.restservermanagementapi.executors;

import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.ServerManagementApi;
import com.qualara.ae.client.exception.AnalyticApiException;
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
import com.qualara.json.JsonWriter;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetTieredGroupStatus implements DefaultRequestExecutor
{

	private static Logger log = LogManager.getLogger(GetTieredGroupStatus.class);

	public HTTPResponse execute()
	{
		// This is not a result but the "no error yet" marker; the check after the catch blocks
		// compares against it.
		ApplicationCode status= ApplicationCode.ANALYTIC_SERVER_QUIESCED;
		HTTPRequest request = RequestState.get().getValue();
		String tieredGroupName=null;
		// Stays null if the call fails. That path returns an error before makeJson is reached.
		String tierStatus=null;
		try
		{
			Path uri = request.getUriAsPath();
			tieredGroupName= uri.getPart(2);
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(),request.getLocale());
			ServerManagementApi lsma =client.getServerManagementApi(); 
			tierStatus= lsma.getTieredGroupStatus(tieredGroupName);
			
		}
		catch (AnalyticApiException e)
		{
			if (log.isEnabled(Level.ERROR)) log.error(e.getMessage(), e);
			// A cluster quiesce refusal is reported as ANALYTIC_CANNOT_QUIECSE_SERVER.
			// ANALYTIC_SERVER_UNKNOWN passes the exception's localized message through unchanged.
			// Any other API code becomes ANALYTIC_SERVER_UNKNOWN.
			if (ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER==ApplicationCode.fromCode((e.getLocMsg().getCode())))
				status=ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER;
			else
				if (ApplicationCode.ANALYTIC_SERVER_UNKNOWN==ApplicationCode.fromCode((e.getLocMsg().getCode())))
					return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
				else
					status=ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
		}
		
		catch (Exception ex)
		{
			// Non-API failures log only the message and are reported as ANALYTIC_SERVER_UNKNOWN.
			if (log.isEnabled(Level.ERROR)) log.error(ex.getMessage());
			status = ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
		}
		if (status != ApplicationCode.ANALYTIC_SERVER_QUIESCED)
		{
			return new JsonErrorResponse(status,request.getLocale());
		}
		
				
		return new JsonResponse(200,makeJson(tierStatus));
	}

	
	@Override
	public RequestExecutor newInstance()
	{
		return new GetTieredGroupStatus();
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{		
		return new DispatchRule[]{ DispatchRule.rule("/servermanagement/tieredGroupStatus/?",HTTPMethod.GET) }; //$NON-NLS-1$
	}
	
	/**
	 * A null status gives an empty object {} rather than a null field. A status of "ACTIVE" gives
	 * {"status": "ACTIVE"}.
	 */
	private static String makeJson(String status)
	{
		JsonWriter writer=new JsonWriter(true);
		writer.openObject();
		if (status!=null)
		 writer.field("status", status);
		writer.closeObject();
		return writer.toString();
	}

}
