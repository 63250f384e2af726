/*
 * Checked subclass of RepositoryServerException for general server errors. It adds no fields and
 * passes either a wrapped cause or a message straight to its parent.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RepositoryServerErrorException extends RepositoryServerException
{
    /**
     * The wrapped exception becomes the cause, and Exception derives the message from the cause's
     * toString.
     */
    public RepositoryServerErrorException(Exception inner)
    {
        super(inner);
    }
    public RepositoryServerErrorException(String message)
    {
        super(message);
    }
};
