/*
 * Returns the stored details of one analytic execution as a raw JSON body. The id comes from path
 * part 3. The details are fetched through a client for the request's user and locale. Whether the
 * API returns null or one of the two caught exceptions occurs, the client gets the same
 * history-not-found error.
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
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetExecutionDetails extends AnalyticExecutor {

	private static final Logger log = Logger.getLogger(GetExecutionDetails.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest req = (HTTPRequest) RequestState.get().getValue();
		Path uri = req.getUriAsPath();
		String execDetails;
		String executionId;
		
		// Part 3 of the path is the ? segment of the dispatch rule.
		executionId=uri.getPart(3);
		// Kept null when either catch block runs, so the null check below covers both failures and
		// a missing item.
		execDetails=null;
		try {
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(req.getUser(), req.getLocale());
			AnalyticApi api = client.getAnalyticApi();
			execDetails = api.getExecutionDetails(executionId);
		} catch (AnalyticApiException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Cannot get dump history item", e);
			}
		} catch (IllegalStateException ex) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Invalid dump history item ", ex);
			}
		}

		if (execDetails == null) {
			return new JsonErrorResponse(ApplicationCode.ANALYTIC_HISTORY_NOT_FOUND, req.getLocale());
		}
        // The details string is sent as the response body with status 200 and no further wrapping.
        return new JsonResponse(200, execDetails);
	}

	@Override
	public RequestExecutor newInstance() {
		return new GetExecutionDetails();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/analytic/execution/details/?", HTTPMethod.GET), };
	}
}
