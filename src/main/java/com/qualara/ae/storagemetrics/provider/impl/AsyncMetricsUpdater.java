/*
 * Notification consumer that ignores every event except MetricEvent instances and calls
 * updateMetric on those, so each metric event carries its own update logic.
 */
package com.qualara.ae.storagemetrics.provider.impl;

import com.qualara.ae.notification.NotificationConsumer;
import com.qualara.ae.notification.event.Event;

/**
 * Consumes metric related events and applies their updates.
 *
 */
public class AsyncMetricsUpdater implements NotificationConsumer {
    @Override
    public void consume(Event event) {
        if (event instanceof MetricEvent) {
            ((MetricEvent) event).updateMetric();
        }
    }

    @Override
    public String getConsumerName() {
        return "Asynchronous Metrics Storage Updater";
    }
}
