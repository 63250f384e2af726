/*
 * Base for events that AsyncMetricsUpdater applies. Each reports type METRIC_UPDATE, timestamp 0
 * and no user, and subclasses supply the actual change in updateMetric.
 */
package com.qualara.ae.storagemetrics.provider.impl;

import com.qualara.ae.notification.event.Event;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.security.User;

public abstract class MetricEvent implements Event {

	@Override
	public long getTimestamp() {
		return 0L;
	}

	@Override
	public User getUser() {
		return null;
	}

	@Override
	public EventType getEventType() {
		return EventType.METRIC_UPDATE;
	}
	
	public abstract void updateMetric();

}
