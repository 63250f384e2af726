/*
 * Lists execution statuses one page at a time, with an optional consumer filter taken from the
 * request. The page start and size come from the request's pagination values. The page returned by
 * the API is written as a JSON array, one extended status object per item. The result's start,
 * count and total go back in response headers. API failures return the exception's localized
 * message.
 */
package com.qualara.ae.restanalyticapi.executors;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.PagedResult;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExtendedExecutionStatus;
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

public class ListAllExecutions extends AnalyticExecutor {

	private static final Logger log = Logger.getLogger(ListAllExecutions.class);

	@Override
	public HTTPResponse execute() {
		JsonWriter writer = new JsonWriter(true);
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		Pagination paging = Pagination.fromRequest(request);
		// Passed to the API exactly as read from the request, with no check or default here.
		String paramConsumer = request.getParam("consumer");

		// The page request is built from the pagination values, but the headers below report what
		// the API returned.
		Page pageInfo = new Page(paging.getItemsStart(), paging.getItemsCount());
		try {
			// The array is opened before any API call. On an exception the writer is simply
			// dropped and an error response is returned instead.
			writer.openArray();
			LocalClientService clientService =  ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(), request.getLocale());
			AnalyticApi api = client.getAnalyticApi();

			PagedResult<Collection<ExtendedExecutionStatus>> pagedResult = api.getAllExecutionStatuses(pageInfo,
					paramConsumer);
			for (ExtendedExecutionStatus execStatus : pagedResult.getItems()) {
				// Uses the extended writer, matching the ExtendedExecutionStatus items this
				// endpoint fetches.
				JsonExecutionFullResponse.writeExtendedJson(writer, execStatus);
			}

			writer.closeArray();

			HTTPResponse response = new JsonResponse(writer.toString());

			// These headers echo the API result, so they can differ from the requested page. For
			// example, a request for 50 items that returns 20 reports items-count as 20.
			response.addHeader("items-start", Integer.toString(pagedResult.getStart()));
			response.addHeader("items-count", Integer.toString(pagedResult.getCount()));
			response.addHeader("items-total", Integer.toString(pagedResult.getTotal()));

			return response;

		} catch (ApiException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("ERROR", e);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
	}

	@Override
	public RequestExecutor newInstance() {
		return new ListAllExecutions();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/analytic/execution/all/statuses", HTTPMethod.GET), };
	}

}
