/*
 * Checked subclass of RepositoryServerException for lock problems. Unlike most of its siblings, it
 * can carry a message and a cause together.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RepositoryServerLockException extends RepositoryServerException
{
    public RepositoryServerLockException(Exception inner)
    {
        super(inner);
    }
    public RepositoryServerLockException(String message)
    {
        super(message);
    }

    /**
     * Both the caller's message and the cause are kept, instead of a message derived from the
     * cause.
     */
    public RepositoryServerLockException(String message, Exception inner)
    {
        super(message, inner);
    }
}
