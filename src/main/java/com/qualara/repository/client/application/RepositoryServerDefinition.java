package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * {@link RepositoryServerDefinition} represents a {@link ServerDefinition}
 * that has been persisted in a repository.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
public interface RepositoryServerDefinition extends RepositoryControlledResource
{
    /**
     * Returns the underlying {@link ServerDefinition}
     * @return The underlying {@link ServerDefinition}
     */
    public ServerDefinition getServerDefinition();

    /**
     * Returns the host name of the clementine server. This is here for
     * convenience.  It is the same as calling
     * <code>getServerDefinition().getHostName()</code>.
     *
     * @return The host name of the clementine server
     */
    public String getHostName();

    /**
     * Returns the port number of the clementine server. This is here for
     * convenience.  It is the same as calling
     * <code>getServerDefinition().getPortNumber()</code>.
     *
     * @return The port number of the clementine server
     */
    public int getPortNumber();

    /**
     * Returns the output path of the clementine server. This is here for
     * convenience.  It is the same as calling
     * <code>getServerDefinition().getOutputPath()</code>.
     *
     * @return The output path of the clementine server
     */
    public String getOutputPath();
}
