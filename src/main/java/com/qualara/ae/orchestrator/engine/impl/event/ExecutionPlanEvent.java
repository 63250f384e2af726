/*
 * Notification of type EXECUTION_DUMP whose message is the plan serialized to JSON when the event
 * is built, together with the user and execution id passed in.
 */
package com.qualara.ae.orchestrator.engine.impl.event;

import com.qualara.ae.asl.compiler.trace.ExecutionDumpAware;
import com.qualara.ae.notification.event.AnalyticEvent;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;

/**
 * Event carrying a JSON dump of an execution plan as its message.
 */
public class ExecutionPlanEvent implements AnalyticEvent {

	private User user;
	private String executionId;
	private String dump = null;
	/**
	 * The initializer value is overwritten in the constructor, so the timestamp is taken after
	 * serialization finishes.
	 */
	private long now = System.currentTimeMillis();

	public ExecutionPlanEvent(ExecutionDumpAware dump, User user, String executionId) {
		// Serializes right away, so later changes to the plan are not reflected in getMessage.
		extract(dump);
		this.user = user;
		this.executionId = executionId;
		this.now = System.currentTimeMillis();
	}

	private void extract(ExecutionDumpAware dump) {
		JsonWriter writer = new JsonWriter(false);
		dump.dump(writer);
		this.dump = writer.toString();
	}

	@Override
	public long getTimestamp() {
		return now;
	}

	@Override
	public User getUser() {
		return user;
	}

	@Override
	public EventType getEventType() {
		return EventType.EXECUTION_DUMP;
	}

	@Override
	public String getExecutionId() {
		return executionId;
	}

	@Override
	public String getMessage() {
		return dump;
	}

}
