/*
 * Serves the REST side of remote analytics: it hands out the ProgressMessageListener of a given
 * HTTP session and passes monitor callback handlers on to the websocket endpoint class.
 */
package com.qualara.ae.websocket.messaging;

import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.rest.MonitorCallbackHandler;
import com.qualara.ae.rest.RemoteAnalyticApiTransportService;
import com.qualara.ae.websocket.endpoints.RemoteAnalyticApiMessageTransport;
import com.qualara.utilities.thread.ThreadScope;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RemoteAnalyticApiTransportServiceImpl implements RemoteAnalyticApiTransportService
{
    private static Logger log = Logger.getLogger(RemoteAnalyticApiTransportServiceImpl.class);

	@Override
	public ProgressMessageListener getNotificationHandler(final HTTPSession session) {
		if(log.isEnabledFor(Level.DEBUG))  log.debug("returning ProgressMessageListener for httpSession "+session.getSessionId());
		// The lookup runs through RequestState.doWith with the given session, and the listener the
		// scope's apply returns is passed back to the caller.
		return RequestState.get().<ProgressMessageListener>doWith(session, new ThreadScope.Scope<ProgressMessageListener>() {
			@Override
			public ProgressMessageListener apply() {
				return MessageTransportState.getInstance().get(session);
			}
		});
	}

	@Override
	public void registerMonitorInterest(MonitorCallbackHandler handler) {
		// Registration goes through a static method on the endpoint class; this service keeps no
		// reference of its own to the handler.
		RemoteAnalyticApiMessageTransport.registerMonitorCallbackHandler(handler);
	}
}
