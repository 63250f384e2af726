/*
 * Utility class of static methods that publish REST request and response events, and user-action
 * events, to the NotificationProducer service when one is registered. Each call looks up the
 * service again, and does nothing if no producer is registered.
 */
package com.qualara.ae.rest.utils;

import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.notification.event.Event;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.rest.RestRequestEvent;
import com.qualara.ae.rest.RestResponseEvent;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Facility for the REST tier to send notifications.
 */
public class NotificationHelper
{
    /**
     * The private constructor blocks instantiation because every member is static.
     */
    private NotificationHelper(){
        //nop
    }
    
    public static void notifyRequestEvent()
    {
        // getServiceOrNull is used so a missing producer skips notification instead of failing the
        // request.
        final NotificationProducer service = (NotificationProducer)ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
        if (service != null)
        {
            service.notify(new RestRequestEvent());
        }

    }

    public static void notifyResponseEvent()
    {
        final NotificationProducer service = (NotificationProducer)ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
        if (service != null)
        {
            service.notify(new RestResponseEvent());
        }

    }

    public static void notifyUserAction(final User user, final EventType eventType)
    {
        // The timestamp is taken before the service lookup, so the event reports the time of this
        // call.
        final long now = System.currentTimeMillis();
        final NotificationProducer service = (NotificationProducer)ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
        if (service != null)
        {
            // The anonymous Event captures the given user and event type, which are returned as
            // they are, including null.
            service.notify(new Event()
            {
                @Override
                public EventType getEventType()
                {
                    return eventType;
                }

                @Override
                public long getTimestamp()
                {
                    return now;
                }

                @Override
                public User getUser()
                {
                    return user;
                }

            });
        }
    }
}
