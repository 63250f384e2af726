/*
 * Signals that the repository server could not be reached. It is a checked subclass of
 * RepositoryServerException and can be built with a default message, a wrapped cause, or a
 * caller's message.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RepositoryServerConnectionFailedException extends RepositoryServerException
{
    public RepositoryServerConnectionFailedException()
    {
        // The no-argument form passes the fixed text "ConnectionFailed" up to Exception, so
        // getMessage returns that text rather than null.
        super("ConnectionFailed");
    }
    public RepositoryServerConnectionFailedException(Exception inner)
    {
        super(inner);
    }
    public RepositoryServerConnectionFailedException(String message)
    {
        super(message);
    }
};
