/*
 * Common checked base for the repository server exceptions, which callers can catch as one type.
 * Its constructors forward a message, a cause, or both to Exception.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RepositoryServerException extends Exception
{
    /**
     * Protected, so this form is reachable only from subclasses or code in the same package; each
     * subclass shown re-exposes it publicly.
     */
    protected RepositoryServerException(Exception inner)
    {
        super(inner);
    }

    public RepositoryServerException(String message)
    {
        super(message);
    }

    public RepositoryServerException(String message, Exception inner)
    {
        super(message, inner);
    }
};
