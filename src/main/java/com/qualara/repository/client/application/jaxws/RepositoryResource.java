package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

import java.util.Date;

/**
 * Base type for every repository item that has a name, a creation date and a full path.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Northwind Software\r\n\r\nNorthwind Software Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Software 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Software.\r\n\r\n")
public interface RepositoryResource
{
    /**
     * Separator between path segments in full path names, for example "/MyFolder/MyFile".
     */
    public static final char PATH_SEPARATOR_CHAR = '/';
    
    /**
     * The same separator as a String, for use where string concatenation or splitting needs it.
     */
    public static final String PATH_SEPARATOR = "" + PATH_SEPARATOR_CHAR;

    
    /**
     * Get the name associated with this Repository Resource
     * 
     * @return String   Return the canonical name associated with this resource
     */
    public String getName();
    
    /**
     * Get the Date this Repository Resource was created
     * 
     * @return Date
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerConnectionFailedException
     */
    public Date getCreationDate() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

    
    /**
     * Get the full path name associated with this Repository Resource
     * 
     * @return String   Return the full path name associated with this resource
     * @throws RepositoryServerConnectionFailedException
     */
    public String getFullPathName() throws RepositoryServerConnectionFailedException;

}
