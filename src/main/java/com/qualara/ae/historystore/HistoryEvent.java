/*
 * Base for cleanup events, with a fixed HISTORY_DUMP type and no user. Subclasses supply the
 * pruning in cleanupHistories.
 */
package com.qualara.ae.historystore;

import com.qualara.ae.notification.event.Event;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.security.User;

public abstract class HistoryEvent implements Event{

	/**
	 * The timestamp is the time of each call, not the event's creation time.
	 */
	public long getTimestamp() {
		return System.currentTimeMillis();
	}

	public User getUser() {
		return null;
	}

	public EventType getEventType() {
		return EventType.HISTORY_DUMP;
	}
	
	public abstract void cleanupHistories();

}
