/*
 * Base class for clean-execution notifications. It fixes the event type to CLEAN_EXECUTION,
 * reports no user and no message, and leaves the cleanup work to subclasses.
 */
package com.qualara.ae.orchestrator.engine.impl.event;

import com.qualara.ae.notification.event.AnalyticEvent;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.security.User;

public abstract class ExecutionCleanEvent implements AnalyticEvent {

	private String executionId;

	public ExecutionCleanEvent(String executionId) {
		this.executionId = executionId;
	}

	@Override
	public long getTimestamp() {
		// Read at each call rather than fixed at construction, so repeated calls return different
		// times.
		return System.currentTimeMillis();
	}

	@Override
	public User getUser() {
		return null;
	}

	@Override
	public String getMessage() {
		return null;
	}

	@Override
	public EventType getEventType() {
		return EventType.CLEAN_EXECUTION;
	}

	@Override
	public String getExecutionId() {
		return executionId;
	}

	public abstract void cleanup();

}
