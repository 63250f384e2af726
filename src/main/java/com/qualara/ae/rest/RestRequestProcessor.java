/*
 * Serves an HTTP request through the RuleDispatcher service. It checks that Boot has started, asks
 * the dispatcher to match an executor, times the dispatch, adds timing and no-cache headers, and
 * commits the response to the handler. An unmatched request returns false with nothing committed;
 * otherwise one response is committed and true is returned.
 */
package com.qualara.ae.rest;

import com.qualara.ae.boot.Boot;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPRequestProcessor;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ServerErrorResponse;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.logging.CustomerLog;
import com.qualara.utilities.perf.TimeQuantifier;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RestRequestProcessor implements HTTPRequestProcessor {
	
	private static final Logger log = Logger.getLogger(RestRequestProcessor.class);
    private static final Logger httpStack = Logger.getLogger("HttpStack");
	
	public boolean serve(final HTTPRequest request, final HTTPResponseHandler responseHandler) {

		return (Boolean)RequestState.get().doWith(request, new ThreadScope.Scope<Boolean>() {
			@Override
			public Boolean apply() {

				// Starting value keeps response non-null for the finally-block logging and the
				// error check below if dispatch throws something the catch does not handle.
				HTTPResponse response = new ServerErrorResponse("");
				
				// Boot may not be available; after the first failure the boot check is skipped
		        boolean isBooted = true;
		        if (isInAS) {
		        	try {
		        		isBooted = Boot.isStarted();
		        	} catch (Throwable t) {
						// Clearing the shared static flag leaves isBooted true, so this request
						// and every later one are served as if Boot had started.
						isInAS = false;
					}
		        }
		        
		        if (!isBooted) {
		        	response = new JsonErrorResponse(
		        			ApplicationCode.SERVER_NOT_STARTED_YET, 
		        			request.getLocale());
		        } else {

					// The executor is matched outside the timer, so the request-roundtrip header
					// covers only the dispatch call.
					final RequestExecutor executor = ((RuleDispatcher) ServiceRegistrar.get().getService(RuleDispatcher.class)).match(request);
	
					if (executor == null) {
						// No rule matched: no response is committed, and false reports that this
						// processor did not serve the request.
						return false;
					}
	
					try {
						if (httpStack.isDebugEnabled()) {
				            httpStack.debug("HTTP REQUEST\n" + request.requestAsString());  
			            }
						
						TimeQuantifier tq = new TimeQuantifier();
						response = tq.run(new Function0<HTTPResponse>() {
	
							@Override
							public HTTPResponse apply() {
								HTTPResponse response = ((RuleDispatcher)ServiceRegistrar.get().getService(RuleDispatcher.class)).dispatch(executor);
								return response;
							}
						});
	
						// Only a successful dispatch result gets these headers; the
						// ServerErrorResponse built in the catch gets none.
						buildHeaders(tq, response);
						
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("Request " + request.getUri() + " method " + request.getMethod() + " took " + tq.getElapsedTime() + " ms");
						}
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) {
							log.error("ERROR ", e);
						}
						response = new ServerErrorResponse(ExceptionUtils.getRootMessage(e));
					} finally {
						if (httpStack.isDebugEnabled()) {
				            httpStack.debug("HTTP RESPONSE\n" + response.responseAsString(request.getProtocol()));  
			            }
					}
				}

				// Covers both the not-started response and any JsonErrorResponse returned by
				// dispatch, recording its application code and message in CustomerLog.
				if (response instanceof JsonErrorResponse) {
					JsonErrorResponse errorResponse = (JsonErrorResponse)response;
					CustomerLog.error(errorResponse.getApplicationCode(), errorResponse.getMessage());
				}
				
				responseHandler.commit(response);
				
				return true;
				
			}
		});
		
	}
	
	private void buildHeaders(
			final TimeQuantifier tracer, 
			final HTTPResponse r) {
		
		// Elapsed dispatch time from the TimeQuantifier, the same value the debug log reports in
		// ms.
		r.addHeader("request-roundtrip", String.valueOf(tracer.getElapsedTime()));
		
		r.addHeader("Cache-Control", "no-cache");
		r.addHeader("Pragma", "no-cache");

	}

	/**
	 * Shared by all instances and threads; it starts true and is only ever set to false, once
	 * Boot.isStarted throws.
	 */
	private static boolean isInAS = true;
	
}
