/*
 * Checked subclass of RepositoryServerException, reported for a duplicate object name. It offers
 * only two constructors, one wrapping a cause and one taking a message, and has no no-argument
 * form.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class RepositoryServerDuplicateObjectNameException extends RepositoryServerException
{
    public RepositoryServerDuplicateObjectNameException(Exception inner)
    {
        super(inner);
    }

    public RepositoryServerDuplicateObjectNameException(String message)
    {
        super(message);
    }
}
