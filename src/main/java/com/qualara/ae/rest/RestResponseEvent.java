package com.qualara.ae.rest;

import com.qualara.ae.notification.event.EventType;

/**
 *  
 * Event for a response sent to a rest request
 * 
 */
public class RestResponseEvent extends RestRequestEvent {
	
	/**
	 * Marks this event as a sent response rather than a received request.
	 */
	@Override
	public EventType getEventType() {
		return EventType.RESPONSE_SENT;
	}
	
}
