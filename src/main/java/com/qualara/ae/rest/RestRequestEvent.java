/*
 * Captures, when built, the user, URI path, HTTP method name and session id of the request bound
 * to the current thread's RequestState, as a REQUEST_RECEIVED event. It must be created while a
 * request is set for the thread. A missing user or session is replaced by placeholder values.
 */
package com.qualara.ae.rest;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.notification.event.RequestEvent;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

@SuppressWarnings("serial")
public class RestRequestEvent implements RequestEvent {
	
	private User user;
	private Path path;
	private String method;
	private String sessionId;

	public RestRequestEvent() {
		
		User usr = ((HTTPRequest) RequestState.get().getValue()).getUser();
		HTTPSession session = ((HTTPRequest) RequestState.get().getValue()).getSession();
		
		this.user = usr != null ? usr : new User("unknonwn");		
		this.path = ((HTTPRequest) RequestState.get().getValue()).getUriAsPath();
		this.method = ((HTTPRequest) RequestState.get().getValue()).getMethod().name();
		this.sessionId = session != null ? session.getSessionId() : "unknonwn";
	}

	@Override
	public String getHttpMethod() {
		return method;
	}

	@Override
	public Path getPath() {
		return path;
	}

	@Override
	public EventType getEventType() {
		return EventType.REQUEST_RECEIVED;
	}

	/**
	 * Reads the clock on each call, not when the event was built, so two calls can return
	 * different times.
	 */
	@Override
	public long getTimestamp() {
		return System.currentTimeMillis();
	}

	@Override
	public User getUser() {
		return user;
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

}
