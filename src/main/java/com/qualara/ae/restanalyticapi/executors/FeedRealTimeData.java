/*
 * Feeds real-time records to a running analytic execution through a PUT request. The execution id
 * comes from the path. The body is parsed as a stream of JSON records by a record iterator, and
 * that iterator is handed to the analytic API. On success the response carries the channel spec
 * the API returns, the number of records counted by the iterator and the id. Localized exceptions
 * keep their own message, and anything else becomes UNKNOWN_ERROR.
 */
package com.qualara.ae.restanalyticapi.executors;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.meta.records.RecordChannelSpec;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.json.JsonRecordChannelResponse;
import com.qualara.ae.restanalyticapi.json.JsonRecordIterator;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FeedRealTimeData extends AnalyticExecutor {

	private static final Logger log = Logger.getLogger(FeedRealTimeData.class);
	
	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		RecordChannelSpec recordChannelSpec;
		String executionId = null;

		// The code never changes, so every successful response reports the execution as in
		// progress.
		ApplicationCode code = ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS;
		try {
			Path uri = request.getUriAsPath();
			// Part 3 of the path is the execution id, the ? segment of the dispatch rule.
			executionId=uri.getPart(3);
			String body = request.getBodyAsString();
			
			if (log.isEnabledFor(Level.DEBUG)) {
				// If the body string were null, the isEmpty check below would throw. The general
				// catch would then turn that into UNKNOWN_ERROR.
				log.debug("FeedData body size=" + body.length());
			}

			JsonRecordIterator recordIte = null;
			// an empty body feeds no records
			if (!body.isEmpty()) {
				StringReader reader = new StringReader(body);
				recordIte = new JsonRecordIterator(reader);
			}
			LocalClientService clientService = ServiceRegistrar.get().getService(LocalClientService.class);
			ApiStub client = clientService.getClient(request.getUser(), request.getLocale());
			
			AnalyticApi laa = client.getAnalyticApi();
			// With an empty body the API receives a null iterator instead of an empty one.
			recordChannelSpec = laa.feedRealTimeData(executionId, recordIte);		
			// The record count is read after the feed call returns. It is 0 when no iterator was
			// built because the body was empty.
			return new JsonRecordChannelResponse(code, recordChannelSpec, recordIte != null ? recordIte.getCount() : 0,
					executionId);
		} catch (LocException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error(e.getMessage(), e);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        } catch (Exception ex) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error(ex.getMessage());
            }
            return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
        }
	}

	@Override
	public RequestExecutor newInstance() {
		return new FeedRealTimeData();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		// The trailing * lets the path carry further segments after the execution id.
		return new DispatchRule[] { DispatchRule.rule("/analytic/execution/feeddata/?/*", HTTPMethod.PUT), };
	}
}
