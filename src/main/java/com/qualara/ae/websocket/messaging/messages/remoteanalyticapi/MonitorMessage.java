/*
 * Holds one execution id, set through the constructor or the setter; the no-arg constructor leaves
 * it null until setExecutionId is called.
 */
package com.qualara.ae.websocket.messaging.messages.remoteanalyticapi;

/**
 * MonitorMessage
 */
public class MonitorMessage {

	private String ivExecutionId = null;
	
	public MonitorMessage() {
	}
	
    public MonitorMessage (String pExecutionId) {
        ivExecutionId = pExecutionId;
    }
    
    public String getExecutionId() {
        return ivExecutionId;
    }
    
    public void setExecutionId(String pExecutionId) {
    	ivExecutionId = pExecutionId;
    }
    
}
