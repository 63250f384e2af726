/*
 * Handles a GET request that cancels one analytic execution by id. It reads the id from the
 * request path and obtains the analytic API through a client built for the request's user and
 * locale. It then asks that API to cancel the execution. A cancel that throws nothing returns an
 * execution response with the canceled status and the id. Any failure returns a localized JSON
 * error instead.
 */
package com.qualara.ae.restanalyticapi.executors;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.json.JsonExecutionResponse;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CancelExecution extends AnalyticExecutor {

	/** Logger instance */
	private static final Logger log = Logger.getLogger(CancelExecution.class);

	@Override
	public HTTPResponse execute() {
		// Starts as the success code, and only the catch blocks change it. The check after the try
		// relies on that.
		ApplicationCode status = ApplicationCode.ANALYTIC_EXECUTION_CANCELED;
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		String executionId = null;
		try {
			Path uri = request.getUriAsPath();
			// Path part 3 is taken as the execution id. This lines up with the ? segment of the
			// dispatch rule when parts count from zero.
			executionId = uri.getPart(3);

			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(), request.getLocale());
			AnalyticApi laa = client.getAnalyticApi();
			laa.cancelExecution(executionId);

		} catch (AnalyticApiException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error(e.getMessage(), e);
			}
			// Only the API's own cannot-cancel code is kept as is. Every other API error code
			// becomes ANALYTIC_EXECUTION_UNKNOWN.
			if (ApplicationCode.ANALYTIC_CANNOT_CANCEL_EXECUTION == ApplicationCode.fromCode(e.getLocMsg().getCode())) {
				status = ApplicationCode.ANALYTIC_CANNOT_CANCEL_EXECUTION;
			} else {
				status = ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN;
			}
		} catch (Exception ex) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error(ex.getMessage());
			}
			status = ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN;
		}

		// Any status other than canceled is sent back as an error response in the request locale.
		if (status != ApplicationCode.ANALYTIC_EXECUTION_CANCELED) {
			return new JsonErrorResponse(status, request.getLocale());
		}

		return new JsonExecutionResponse(status, executionId);
	}

	@Override
	public RequestExecutor newInstance() {
		// Returns a fresh executor rather than this one.
		return new CancelExecution();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/analytic/execution/cancel/?", HTTPMethod.GET), };
	}

}
