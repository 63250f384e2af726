/*
 * Returns the ASL stream recorded for one analytic execution. The id is read from the request
 * path, and the stream is fetched through a client for the request's user and locale. A null
 * result and both caught exception types all end in the same history-not-found error. A found
 * stream is wrapped in an ASL response.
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
import com.qualara.ae.restanalyticapi.json.JsonAslResponse;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GetStreamExecution extends AnalyticExecutor {

	private static final Logger log = Logger.getLogger(GetStreamExecution.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest req = (HTTPRequest) RequestState.get().getValue();
		Path uri = req.getUriAsPath();
		String aslStream;
		String executionId;
		
		// Part 3 of the path is the ? segment of the dispatch rule.
		executionId=uri.getPart(3);
		// Kept null when either catch block runs, so the check below handles failures and a
		// missing stream alike.
		aslStream=null;
		try {
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(req.getUser(), req.getLocale());
			AnalyticApi api = client.getAnalyticApi();
			aslStream = api.getASLstream(executionId);
		} catch (AnalyticApiException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Cannot get ASL history item", e);
			}
		} catch (IllegalStateException ex) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Invalid ASL history item ", ex);
			}
		}

		if (aslStream == null) {
			return new JsonErrorResponse(ApplicationCode.ANALYTIC_HISTORY_NOT_FOUND, req.getLocale());
		}
        return new JsonAslResponse(aslStream);
	}

	@Override
	public RequestExecutor newInstance() {
		return new GetStreamExecution();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/analytic/execution/stream/?", HTTPMethod.GET), };
	}
}
