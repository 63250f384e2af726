/*
 * Handles a POST that starts a quiesce-and-move for the tiered group named in the request path,
 * and reports success as an empty OK response. execute takes the current request from RequestState
 * and builds a ServerManagementApi client for the request's user and locale through the registered
 * LocalClientService. It then calls clusterQuiesceAndMove with the group name read from path part
 * 2. Error codes from the API are remapped to application codes and returned as JSON errors.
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
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClusterQuiesceAndMove implements DefaultRequestExecutor
{

	private static Logger log = LogManager.getLogger(ClusterQuiesceAndMove.class);

	public HTTPResponse execute()
	{
		// Marks that no error has been recorded yet; only the catch blocks change it, and any
		// change leads to an error reply.
		ApplicationCode status= ApplicationCode.ANALYTIC_SERVER_QUIESCED;
		HTTPRequest request = RequestState.get().getValue();
		String tieredGroupName=null;
		try
		{
			Path uri = request.getUriAsPath();
			tieredGroupName= uri.getPart(2);
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(),request.getLocale());
			ServerManagementApi lsma =client.getServerManagementApi(); 
			lsma.clusterQuiesceAndMove(tieredGroupName);
			
		}
		catch (AnalyticApiException e)
		{
			if (log.isEnabled(Level.ERROR)) log.error(e.getMessage(), e);
			// There are three outcomes. A cluster quiesce refusal is reported as
			// ANALYTIC_CANNOT_QUIECSE_SERVER. An ANALYTIC_SERVER_UNKNOWN error passes the
			// exception's localized message through unchanged. Every other API code becomes
			// ANALYTIC_SERVER_UNKNOWN.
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
			// Any non-API failure, including a missing path part or client, is logged without its
			// stack trace and reported as ANALYTIC_SERVER_UNKNOWN.
			if (log.isEnabled(Level.ERROR)) log.error(ex.getMessage());
			status = ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
		}
		if (status != ApplicationCode.ANALYTIC_SERVER_QUIESCED)
		{
			return new JsonErrorResponse(status,request.getLocale());
		}
		
		return new ResponseOK();
	}

	
	@Override
	public RequestExecutor newInstance()
	{
		return new ClusterQuiesceAndMove();
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{		
		return new DispatchRule[]{ DispatchRule.rule("/servermanagement/quiesceAndMove/?",HTTPMethod.POST) }; //$NON-NLS-1$
	}

}
