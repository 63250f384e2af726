package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

import java.util.Date;

/**
 * RepositoryResource provides general resource information.
 * Resources can be objects or folders.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public interface RepositoryResource
{
    /**
     * Character used in full path names to serve as a path-separator character.
     */
    static final char PATH_SEPARATOR_CHAR = '/';
    /**
     * String used in full path names to serve as a path-separator string.
     * It must match (as strings) the value of PATH_SEPARATOR_CHAR,
     * which provides the corresponding character.
     */
    static final String PATH_SEPARATOR = "/";

    /**
     * Returns the name of the resource.
     *
     * @return  name of resource
     */
    public String getName();

    /**
     * Returns the creation date for this resource.
     *
     * @return Date of its creation or null, if the date is not available
     * @exception RepositoryServerConnectionFailedException
     * @exception RepositoryServerResourceNotFoundException
     * @exception RepositoryServerResourceAuthorizationException
     * @exception RepositoryServerErrorException
     */
    public Date getCreationDate() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

    /**
     * Returns the full repository path name of the resource. The path is a list of
     * names separated by path-separator characters. A leading path-separator character
     * indicates a substring for an absolute path, as opposed to  a relative path. The
     * last name in the returned path is the name of the resource.
     * @return full path
     * @exception RepositoryServerConnectionFailedException
     */
    public String getFullPathName() throws RepositoryServerConnectionFailedException;
}
