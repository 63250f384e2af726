/*
 * General-purpose notification holding an event type, user, execution id and optional message,
 * with the creation time captured once in the base constructor. Each longer constructor chains to
 * the shorter one, so every instance gets its timestamp there.
 */
package com.qualara.ae.orchestrator.engine.impl.event;

import com.qualara.ae.notification.event.AnalyticEvent;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.security.User;

public class UserEvent implements AnalyticEvent {

	private EventType eventType;
	private User user;
	private String executionId;
	private String message;
	private long now;
	/**
	 * Defaults to false; only the five-argument constructor sets it.
	 */
	private boolean coreDump = false;

	public UserEvent(EventType eventType, User user, String executionId) {
		this.eventType = eventType;
		this.user = user;
		this.executionId = executionId;
		this.now = System.currentTimeMillis();
	}

	/**
	 * Without this constructor the message stays null.
	 */
	public UserEvent(EventType eventType, User user, String executionId, String message) {
		this(eventType, user, executionId);
		this.message = message;
	}

	public UserEvent(EventType eventType, User user, String executionId, String message, boolean coreDump) {
		this(eventType, user, executionId, message);
		this.coreDump = coreDump;
	}

	@Override
	public EventType getEventType() {
		return eventType;
	}

	/**
	 * Obtain the time, in milliseconds-since-epoch, that this event was created.
	 */
	@Override
	public long getTimestamp() {
		return now;
	}

	@Override
	public User getUser() {
		return user;
	}

	@Override
	public String getExecutionId() {
		return executionId;
	}

	@Override
	public String getMessage() {
		return message;
	}

	/**
	 * Plain accessor that is not part of the AnalyticEvent overrides, so it is reachable only
	 * through a UserEvent reference.
	 */
	public boolean coreDump() {
		return coreDump;
	}

}
