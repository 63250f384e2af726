/*
 * Handles a POST that prepares a tiered group to be quiesced and moved to another cluster, and
 * returns the group leader's name. execute takes the group name and the destination cluster from
 * path parts 2 and 3. It gets a ServerManagementApi client for the request's user and locale from
 * the registered LocalClientService and calls prepareForQuiesceAndMove. On success, makeJson wraps
 * the returned name as {"leader": ...}. Failures become JSON errors coded
 * ANALYTIC_CANNOT_QUIECSE_CLUSTER, unless the API reported ANALYTIC_SERVER_UNKNOWN.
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
import com.qualara.utilities.strings.StringUtils;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PrepareForQuiesceAndMove implements DefaultRequestExecutor
{

	private static Logger log = LogManager.getLogger(PrepareForQuiesceAndMove.class);

	public HTTPResponse execute()
	{
		// Acts as the "no failure" marker, and on success its sub-code also supplies the HTTP
		// status below.
		ApplicationCode status=ApplicationCode.ANALYTIC_SERVER_QUIESCED;
		HTTPRequest request = RequestState.get().getValue();
		String tieredGroupName=null;
		String destinationCluster=null;
		// Stays null when the call fails; in that case an error is returned before makeJson runs.
		String tierGroupLeaderName= null;
		try
		{
			Path uri = request.getUriAsPath();
			tieredGroupName= uri.getPart(2);
			destinationCluster= uri.getPart(3);
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(),request.getLocale());
			ServerManagementApi lsma =client.getServerManagementApi(); 
			tierGroupLeaderName= lsma.prepareForQuiesceAndMove(tieredGroupName,destinationCluster);
			
		}
		catch (AnalyticApiException e)
		{
			if (log.isEnabled(Level.ERROR)) log.error(e.getMessage(), e);
			// Both branches that set a status choose ANALYTIC_CANNOT_QUIECSE_CLUSTER, so only
			// ANALYTIC_SERVER_UNKNOWN differs. In that case the exception's own localized message
			// is returned.
			if (ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER==ApplicationCode.fromCode((e.getLocMsg().getCode())))
				status=ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER;
			else
				if (ApplicationCode.ANALYTIC_SERVER_UNKNOWN==ApplicationCode.fromCode((e.getLocMsg().getCode())))
					return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
				else
					status=ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER;
		}
		
		catch (Exception ex)
		{
			// Non-API failures, such as a missing path part or client, log only the message and
			// get the same cluster code.
			if (log.isEnabled(Level.ERROR)) log.error(ex.getMessage());
			status = ApplicationCode.ANALYTIC_CANNOT_QUIECSE_CLUSTER;
		}
		if (status != ApplicationCode.ANALYTIC_SERVER_QUIESCED)
		{
			return new JsonErrorResponse(status,request.getLocale());
		}
				
		// Here status can only be ANALYTIC_SERVER_QUIESCED. The HTTP code is that code's sub-code
		// as converted by StringUtils.toInt, with 200 passed as the second argument.
		return new JsonResponse(StringUtils.toInt(status.getSubCode(), 200),makeJson(tierGroupLeaderName));
	}

	
	@Override
	public RequestExecutor newInstance()
	{
		return new PrepareForQuiesceAndMove();
	}

	
	@Override
	public DispatchRule[] getDispatchRules()
	{		
		return new DispatchRule[]{ DispatchRule.rule("/servermanagement/prepareQuiesceAndMove/?/?",HTTPMethod.POST) }; //$NON-NLS-1$
	}
	
	/**
	 * A null leader name gives {} instead of a null field; a name "node1" gives {"leader":
	 * "node1"}.
	 */
	private static String makeJson(String leaderName)
	{
		JsonWriter writer=new JsonWriter(true);
		writer.openObject();
		if (leaderName!=null)
		 writer.field("leader", leaderName);
		writer.closeObject();
		return writer.toString();
	}
}
