/*
 * Receiver of comet messages; CometMessageQueue implements it by queueing each one.
 */
package com.qualara.ae.rest.comet;

public interface CometMessageHandler {
	
	public void send(CometMessage message);
	
}
