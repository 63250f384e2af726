package com.qualara.ae.notification;

import com.qualara.ae.notification.event.Event;

import java.io.Closeable;

/**
 * Allows a producer to notify consumers of an event.
 */
public interface NotificationProducer extends Closeable
{
    /**
     * Sends a notification to the registered consumers.
     * 
     * The event will be eventually consumed, but there are no guarantees as to how long it will take.
     * 
     * @param event
     *            the event to notify consumers of.
     */
    void notify(Event event);
    
}
