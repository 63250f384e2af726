/*
 * Common contract for events: type, timestamp and associated user.
 */
package com.qualara.ae.notification.event;

import com.qualara.ae.security.User;

public interface Event
{
    public EventType getEventType();
    
    public long getTimestamp();
    
    public User getUser();
}
