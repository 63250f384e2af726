/*
 * Extends RepositoryResource with an editable description and read-only last-modified information
 * for a stored object.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

import java.util.Date;

@Copyright("\r\n\r\nLicensed Materials - Property of Northwind Software\r\n\r\nNorthwind Software Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Software 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Software.\r\n\r\n")
public interface RepositoryResourceObject extends RepositoryResource
{
    public String getDescription() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    /**
     * Besides the usual server exceptions, writing the description can raise
     * RepositoryServerDuplicateObjectNameException, so callers of this setter must handle it too.
     */
    public void setDescription(String m_description) throws RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException;
    /**
     * Only getters are declared for the last-modified date and user; this interface has no setter
     * for them.
     */
    public Date getLastModifiedDate() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
    public String getLastModifiedBy() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
}
