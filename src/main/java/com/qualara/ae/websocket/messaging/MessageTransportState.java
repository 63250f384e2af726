/*
 * Keeps one ProgressMessageListener per HTTP session. The shared instance from getInstance is a
 * SessionVariable whose value provider builds a new listener with
 * ProgressMessageListener.newInstance whenever make is called for a session.
 */
package com.qualara.ae.websocket.messaging;

import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionVariable;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MessageTransportState extends SessionVariable<ProgressMessageListener> {

	private static Logger log = Logger.getLogger(MessageTransportState.class);
	/**
	 * Shared instance returned by getInstance; the constructor is public, so further instances can
	 * still be made.
	 */
	private static MessageTransportState THIS = new MessageTransportState();

	public MessageTransportState(){
		super(new ValueProvider<ProgressMessageListener>(){
			@Override
			public ProgressMessageListener make(HTTPSession httpSession) {				
				if(log.isEnabledFor(Level.DEBUG)) log.debug("MessageTransportState.make: httpSession = "+httpSession.getSessionId()+", creating new ProgressMessageListener");
				return ProgressMessageListener.newInstance();
			}			
		});
	}

	public static MessageTransportState getInstance(){
		return THIS;
	}	
}
