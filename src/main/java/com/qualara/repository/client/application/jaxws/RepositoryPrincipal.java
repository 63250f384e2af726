/*
 * Describes a user or group that can hold permissions, with an ID and a display name. isGroup and
 * isUser are separate methods, so nothing in the type forces exactly one of them to be true.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

@Copyright("\r\n\r\nLicensed Materials - Property of Northwind Software\r\n\r\nNorthwind Software Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Software 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Software.\r\n\r\n")
public interface RepositoryPrincipal
{
    public String getID();
    public boolean isGroup();
    public boolean isUser();
    public String getDisplayName();
}
