/*
 * Describes a server definition that is itself a controlled repository resource, exposing host,
 * port and output path alongside the underlying ServerDefinition.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

@Copyright("\r\n\r\nLicensed Materials - Property of Northwind Software\r\n\r\nNorthwind Software Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Software 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Software.\r\n\r\n")
public interface RepositoryServerDefinition extends RepositoryControlledResource
{
    public ServerDefinition getServerDefinition();
    public String getHostName();
    /**
     * A primitive int, so an absent port cannot be expressed as null.
     */
    public int getPortNumber();
    public String getOutputPath();
}
