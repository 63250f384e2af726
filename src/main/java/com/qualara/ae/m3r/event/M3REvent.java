package com.qualara.ae.m3r.event;

import com.qualara.ae.notification.event.Event;

/**
 * Represents an M3R specific JobEvent.
 */
public interface M3REvent extends Event {
    /**
     * @return the {@link M3REventType}
     */
    public M3REventType getM3REventType();
}
