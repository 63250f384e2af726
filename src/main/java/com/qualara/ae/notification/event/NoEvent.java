/*
 * Empty sentinel, with null type and user and zero timestamp, that the delivery thread uses only
 * to wake and never delivers.
 */
package com.qualara.ae.notification.event;

import com.qualara.ae.security.User;

public class NoEvent implements Event
{
    @Override
    public EventType getEventType()
    {
        return null;
    }

    @Override
    public long getTimestamp()
    {
        return 0;
    }

    @Override
    public User getUser()
    {
        return null;
    }
}
