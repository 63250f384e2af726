package com.qualara.ae.rest;

import com.qualara.ae.http.session.HTTPSession;

/**
 * The interface a class implements if it has registered for monitor callback.
 *
 */
public interface MonitorCallbackHandler
{

	/**
	 * Callback from monitor implementer when results are available
	 */
	public void monitorCallback(HTTPSession result);

	/**
	 * De Register session from monitor
	 *
	 * @param session the session to de register
	 */
	public void deRegisterMonitor (HTTPSession session);

}
