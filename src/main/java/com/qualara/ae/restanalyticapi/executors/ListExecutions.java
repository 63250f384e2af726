/*
 * Lists the execution statuses visible to the request's user, one page at a time. The page start
 * and size come from the request's pagination values. Each status in the returned page is written
 * as a full execution object into a JSON array. The start, count and total reported by the API are
 * returned in response headers. API failures are mapped to a localized JSON error.
 */
package com.qualara.ae.restanalyticapi.executors;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.Pagination;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.json.JsonExecutionFullResponse;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ListExecutions extends AnalyticExecutor {

	private static final Logger log = Logger.getLogger(ListExecutions.class);

	@Override
	public HTTPResponse execute() {
		JsonWriter writer = new JsonWriter(true);

		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		// No filter parameter is read here; the listing is shaped only by the page values and the
		// client built for the request's user.
		Pagination paging = Pagination.fromRequest(request);

		Page pageInfo = new Page(paging.getItemsStart(), paging.getItemsCount());
		try {
			// The array is opened before the API call. If the call fails, the partly written JSON
			// is discarded.
			writer.openArray();
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(), request.getLocale());
			AnalyticApi api = client.getAnalyticApi();

			PagedResult<Collection<ExecutionStatus>> pagedResult = api.getExecutionStatuses(pageInfo);
			for (ExecutionStatus execStatus : pagedResult.getItems()) {
				// Uses the plain writer, matching the ExecutionStatus items this endpoint fetches.
				JsonExecutionFullResponse.writeJson(writer, execStatus);
			}

			writer.closeArray();

			HTTPResponse response = new JsonResponse(writer.toString());

			// These header values come from the paged result, not from the request. A client
			// should read them to learn the page it actually received and the total across all
			// pages.
			response.addHeader("items-start", Integer.toString(pagedResult.getStart()));
			response.addHeader("items-count", Integer.toString(pagedResult.getCount()));
			response.addHeader("items-total", Integer.toString(pagedResult.getTotal()));

			return response;

		} catch (ApiException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("ERROR", e);
			}
			// The client receives the API's localized message in the request's locale.
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return new ListExecutions();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/analytic/execution/statuses", HTTPMethod.GET), };
	}
}
