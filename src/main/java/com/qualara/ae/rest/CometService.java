package com.qualara.ae.rest;

import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.rest.comet.CometMessageHandler;
import com.qualara.utilities.path.Path;

/**
 * Service to get the Notification handler that bind a session and a URI
 */
public interface CometService{

    /**
     * Get notification handler for this session and URI
     */
    public CometMessageHandler getNotificationHandler(HTTPSession session, Path uri);
}
