/*
 * Carries the handshake's request token to later code on the same thread through a ThreadLocal
 * holder that set fills and remove empties.
 */
package com.qualara.ae.websocket.messaging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RemoteAnalyticApiWebSocketConfig {

	private static Logger log = Logger.getLogger(RemoteAnalyticApiWebSocketConfig.class);
	
	public static ThreadLocal<RemoteAnalyticApiWebSocketConfig> config = new ThreadLocal<RemoteAnalyticApiWebSocketConfig>();

	public String tokenID;
	
	public static void set(String tokenID){
		RemoteAnalyticApiWebSocketConfig c = new RemoteAnalyticApiWebSocketConfig();
		c.tokenID = tokenID;
		config.set(c);
		if(log.isEnabledFor(Level.DEBUG)) log.debug("RemoteAnalyticApiWebSocketConfig.set: config = "+config);
	}
	
	/**
	 * Returns null if set was not called on this thread; the slot is cleared first, so a second
	 * call also returns null.
	 */
	public static RemoteAnalyticApiWebSocketConfig remove(){
		RemoteAnalyticApiWebSocketConfig c = config.get();
		config.remove();
		if(log.isEnabledFor(Level.DEBUG)) log.debug("RemoteAnalyticApiWebSocketConfig.remove: config = "+config);
		return c;
	}
}
