package com.qualara.ae.notification;

import com.qualara.ae.notification.event.Event;

/**
 * Receives events from a NotificationProducerImpl on its single "Notification" thread, so a slow
 * consume delays every other consumer.
 */
public interface NotificationConsumer
{
    /**
     * Consumes an event and possibly sends it forward.
     * 
     * Consumers must generally be careful using internal buffers over a long period of time because an event is not assumed to
     * be persisted unless explicitly stated otherwise in the specific consumer.
     * 
     * @param event
     *            the event to consume
     */
    void consume(Event event);

    /**
     * Gets the name of the consumer.
     * 
     * This name should be unique within its application context.
     * 
     * @return the consumer's name
     */
    String getConsumerName();
}
