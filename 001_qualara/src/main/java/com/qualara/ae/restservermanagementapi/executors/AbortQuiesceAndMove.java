/*
 * Handles a POST that asks the server management API to abort a quiesce-and-move for one tiered
 * group, and turns the outcome into an HTTP reply. execute reads the current request from
 * RequestState and takes the group name from path part 2. It then gets a client for the request's
 * user and locale from the registered LocalClientService and makes the call. A failure sets a
 * status code that becomes a JSON error, while a call that returns normally yields an empty OK
 * response.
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

public class AbortQuiesceAndMove implements DefaultRequestExecutor
{

	private static Logger log = LogManager.getLogger(AbortQuiesceAndMove.class);

	public HTTPResponse execute()
	{
		// ANALYTIC_SERVER_QUIESCED is used here only as the "nothing failed" marker. Any catch
		// that changes it makes the check below return an error instead of ResponseOK.
		ApplicationCode status=ApplicationCode.ANALYTIC_SERVER_QUIESCED;
		HTTPRequest request = RequestState.get().getValue();
		String tieredGroupName=null;
		try
		{
			Path uri = request.getUriAsPath();
			tieredGroupName= uri.getPart(2);
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(),request.getLocale());
			ServerManagementApi lsma =client.getServerManagementApi(); 
			lsma.abortQuiesceAndMove(tieredGroupName);
			
		}
		catch (AnalyticApiException e)
		{
			if (log.isEnabled(Level.ERROR)) log.error(e.getMessage(), e);
			
			// If the reported code is ANALYTIC_CLUSTER_UNKNOWN_TIEREDGROUP, the exception's own
			// localized message is returned unchanged. Every other API code is replaced by
			// ANALYTIC_CLUSTER_UNKNOWN_TIEREDGROUP.
			if (ApplicationCode.ANALYTIC_CLUSTER_UNKNOWN_TIEREDGROUP==ApplicationCode.fromCode((e.getLocMsg().getCode())))
				return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
			else
				status=ApplicationCode.ANALYTIC_CLUSTER_UNKNOWN_TIEREDGROUP;
		}
		
		catch (Exception ex)
		{
			// Non-API failures, such as a missing service or path part, log only the message
			// without a stack trace and are reported as UNKNOWN_ERROR.
			if (log.isEnabled(Level.ERROR)) log.error(ex.getMessage());
			status = ApplicationCode.UNKNOWN_ERROR;
		}
		if (status != ApplicationCode.ANALYTIC_SERVER_QUIESCED)
		{
			return new JsonErrorResponse(status,request.getLocale());
		}
		
		return new ResponseOK();
	}

	
	/**
	 * Creates a fresh executor for each call. execute keeps all its state in locals, so nothing
	 * carries over between requests.
	 */
	@Override
	public RequestExecutor newInstance()
	{
		return new AbortQuiesceAndMove();
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{		
		return new DispatchRule[]{ DispatchRule.rule("/servermanagement/abortQuiesceAndMove/?",HTTPMethod.POST) }; //$NON-NLS-1$
	}

}
