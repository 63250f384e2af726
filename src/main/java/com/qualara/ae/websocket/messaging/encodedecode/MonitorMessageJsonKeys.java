/*
 * JSON key shared by the monitor message encoder and decoder.
 */
package com.qualara.ae.websocket.messaging.encodedecode;

public interface MonitorMessageJsonKeys {
	
	public static final String MONITOR_MESSAGE = "monitormessage";	
}
