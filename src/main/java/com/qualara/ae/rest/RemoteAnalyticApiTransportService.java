package com.qualara.ae.rest;

import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.websocket.messaging.ProgressMessageListener;

public interface RemoteAnalyticApiTransportService 
{
    /**
     * Can return null; the callers then skip the send.
     */
    public ProgressMessageListener getNotificationHandler(HTTPSession httpSession);

	/**
	 * Register the session for later callback
	 *
	 * @param handler - the session that is registering for monitor callback - implements the callback interface
	 * */
	public void registerMonitorInterest(MonitorCallbackHandler handler);

}
