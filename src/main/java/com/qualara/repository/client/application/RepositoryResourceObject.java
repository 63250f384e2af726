package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

import java.util.Date;

/**
 * RepositoryResourceObject represents the "actual" information associated
 * with a repository resource.  A resource object maintains information
 * that is associated with any repository object, including:
 * <ul>
 * <li>all objects within a specific repository
 * <li>all objects within a specific folder in the repository
 * <li>a specific object in the repository (or folder).
 * </ul>
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public interface RepositoryResourceObject extends RepositoryResource
{
    /**
     * Returns the resource description.
     *
     * @return description of resource
     * @exception RepositoryServerConnectionFailedException
     * @exception RepositoryServerResourceNotFoundException
     * @exception RepositoryServerResourceAuthorizationException
     * @exception RepositoryServerErrorException
     */
    public String getDescription() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

    /**
     * Sets the resource description.
     *
     * @param   description description of resource
     * @exception RepositoryServerErrorException
     * @exception RepositoryServerResourceNotFoundException
     * @exception RepositoryServerResourceAuthorizationException
     * @exception RepositoryServerConnectionFailedException
     */
    public void setDescription(String description) throws RepositoryServerErrorException,
														  RepositoryServerResourceNotFoundException,
														  RepositoryServerResourceAuthorizationException,
														  RepositoryServerConnectionFailedException;

    /**
     * Returns the date when this resource was last modified.
     *
     * @return Date resource was last modified or null, if the date is not available
     * @exception RepositoryServerConnectionFailedException
     * @exception RepositoryServerResourceNotFoundException
     * @exception RepositoryServerResourceAuthorizationException
     * @exception RepositoryServerErrorException
     */
    public Date getLastModifiedDate() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

    /**
     * Returns the identifier of the last user to modify this resource.
     * There is no assurance of uniqueness.
     *
     * @return  user who last modified resource or null, if the user is not available
     * @exception RepositoryServerConnectionFailedException
     * @exception RepositoryServerResourceNotFoundException
     * @exception RepositoryServerResourceAuthorizationException
     * @exception RepositoryServerErrorException
     */
    public String getLastModifiedBy() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
}
