/*
 * Reports the status of one analytic execution. The id is read from the request path, and the
 * status is looked up through a client for the request's user and locale. A found status is
 * written in full. A missing one yields an execution response with the unknown code and the id,
 * rather than an error response. API failures return the exception's localized message.
 */
package com.qualara.ae.restanalyticapi.executors;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.json.JsonExecutionFullResponse;
import com.qualara.ae.restanalyticapi.json.JsonExecutionResponse;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetExecutionStatus extends AnalyticExecutor {

	private static final Logger log = Logger.getLogger(GetExecutionStatus.class);
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		Path uri = request.getUriAsPath();
		// Part 3 of the path is the ? segment of the dispatch rule.
		String executionId=uri.getPart(3);
		try {
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(), request.getLocale());
			AnalyticApi api = client.getAnalyticApi();
			ExecutionStatus exec = api.getExecutionStatus(executionId);
			// A null status means the API has no such execution.
			if (exec != null) {
				return new JsonExecutionFullResponse(exec);
			}

			// This is a normal execution response that carries ANALYTIC_EXECUTION_UNKNOWN, not a
			// JsonErrorResponse. Clients must read the code to tell it from a found execution.
			return new JsonExecutionResponse(ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN, executionId);
		} catch (AnalyticApiException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("ERROR", e);
			}
			// The client receives the API's own localized message in the request locale.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return new GetExecutionStatus();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/analytic/execution/status/?", HTTPMethod.GET), };
	}
}
