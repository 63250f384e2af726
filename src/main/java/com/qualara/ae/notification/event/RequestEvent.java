/*
 * Event describing a request: its HTTP method, path and session id.
 */
package com.qualara.ae.notification.event;

import com.qualara.utilities.path.Path;

public interface RequestEvent extends Event
{
    public String getHttpMethod();
    public Path getPath();
    public String getSessionId();
}
