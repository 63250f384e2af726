/*
 * Quiesces a single server, named in the request path, through the server management API, and
 * reports the result as a JSON execution response. execute reads the current request from
 * RequestState and takes the server id from path part 2. It gets a ServerManagementApi client for
 * the request's user and locale from the registered LocalClientService and calls quiesce. Unlike
 * the other quiesce operations shown, this endpoint is dispatched on GET.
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
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.json.JsonExecutionResponse;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class QuiesceServer implements DefaultRequestExecutor
{

	private static Logger log = LogManager.getLogger(QuiesceServer.class);

	public HTTPResponse execute()
	{
		// Serves as the no-error marker and, on success, as the status written into the
		// JsonExecutionResponse.
		ApplicationCode status=ApplicationCode.ANALYTIC_SERVER_QUIESCED;
		HTTPRequest request = RequestState.get().getValue();
		String serverId=null;
		try
		{
			Path uri = request.getUriAsPath();
			serverId= uri.getPart(2);
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(),request.getLocale());
			ServerManagementApi lsma =client.getServerManagementApi(); 
			lsma.quiesce(serverId);
			
		}
		catch (AnalyticApiException e)
		{
			// Only the localized message is logged here, without a stack trace. An
			// ANALYTIC_CANNOT_QUIECSE_SERVER code keeps that code. ANALYTIC_SERVER_UNKNOWN returns
			// the exception's message unchanged. Any other API code becomes
			// ANALYTIC_SERVER_UNKNOWN.
			if (log.isEnabled(Level.ERROR)) log.error(e.getLocMsg());
			if (ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER==ApplicationCode.fromCode((e.getLocMsg().getCode())))
				status=ApplicationCode.ANALYTIC_CANNOT_QUIECSE_SERVER;
			else
				if (ApplicationCode.ANALYTIC_SERVER_UNKNOWN==ApplicationCode.fromCode((e.getLocMsg().getCode())))
					return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
				else
					status=ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
		}
		catch (LocException e)
		{
			// Other localized failures are returned with their own message instead of a mapped
			// code.
			if (log.isEnabled(Level.ERROR)) log.error(e.getMessage(),e);
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch (Exception ex)
		{
			// The failure is logged twice, once with the stack trace and once with only the
			// message, before falling back to ANALYTIC_SERVER_UNKNOWN.
			if (log.isEnabled(Level.ERROR)) log.error("Error occurred at Rest API: ",ex);
			if (log.isEnabled(Level.ERROR)) log.error(ex.getMessage());
			status = ApplicationCode.ANALYTIC_SERVER_UNKNOWN;
		}
		if (status != ApplicationCode.ANALYTIC_SERVER_QUIESCED)
		{
			return new JsonErrorResponse(status,request.getLocale());
		}
		
		// The server id from the path is echoed back with the status, so the caller can tell which
		// server was quiesced.
		return new JsonExecutionResponse(status,serverId);
	}

	
	@Override
	public RequestExecutor newInstance()
	{
		return new QuiesceServer();
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{		
		return new DispatchRule[]{ DispatchRule.rule("/servermanagement/quiesce/?",HTTPMethod.GET) }; //$NON-NLS-1$
	}

}
