package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * RepositoryPrincipal provides general principal information.
 * Principals can represent individual users or group users.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public interface RepositoryPrincipal
{
    /**
     * Returns the ID of the principal.
     *
     * @return  ID
     */
    public String getID();

    /**
     * Returns true if this principal is a group.  And false, if a principal is a user.
     *
     * @return  group or user
     */
    public boolean isGroup();

    /**
     * Returns true if this principal is a user.  And false, if a principal is a group.
     *
     * @return  user or group
     */
    public boolean isUser();

    /**
     * Returns the display name of the principal, which is not guaranteed
     * to be unique. A null is returned if no displayed name was stored with the principal.
     *
     * @return displayed name
     */
    public String getDisplayName();
}
