/*
 * Routing contract used by RestRequestProcessor: executors are added or removed, match picks the
 * RequestExecutor for a request, and dispatch runs it to build the response.
 */
package com.qualara.ae.rest;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.rest.executor.RequestExecutor;

import java.util.Iterator;

public interface RuleDispatcher extends DispatcherView, Iterable<DispatchRule> {
	
	public void addExecutors(RequestExecutor... executors);
	
	public void removeExecutors(RequestExecutor... executors);
	
	public RequestExecutor match(HTTPRequest request);
	
	public HTTPResponse dispatch(RequestExecutor executor);
	
	@Override
	public Iterator<DispatchRule> iterator();
	
}
