package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * Defines IBM SPSS Collaboration and Deployment Services Repository resources that could be controlled by ACL.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
@Deprecated
public interface RepositoryControlledResource extends RepositoryResourceObject {

    /**
     * Returns resource security permissions.
     * 
     * @return Security permissions set for this resource.
     * @throws RepositoryServerConnectionFailedException
     *             exception exists when connection to the IBM SPSS Collaboration and Deployment Services Repository
     *             failed.
     * @throws RepositoryServerResourceNotFoundException
     *             exception exists when the resource is not found.
     * @throws RepositoryServerResourceAuthorizationException
     *             exception exists when the unauthorized user try to get permissions.
     * @throws RepositoryServerErrorException
     *             exception exists when the error in the IBM SPSS Collaboration and Deployment Services Repository
     *             server occurs.
     */
    RepositoryObjectPermissions getObjectPermissions() throws RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
            RepositoryServerErrorException;

    /**
     * Sets resource security permissions.
     * 
     * @param objectPermissions
     *            the resource objectPermissions.
     * @throws RepositoryServerConnectionFailedException
     *             exception exists when connection to the IBM SPSS Collaboration and Deployment Services Repository
     *             failed.
     * @throws RepositoryServerResourceNotFoundException
     *             exception exists when the resource is not found.
     * @throws RepositoryServerResourceAuthorizationException
     *             exception exists when the unauthorized user try to set permissions.
     * @throws RepositoryServerErrorException
     *             exception exists when the error in the IBM SPSS Collaboration and Deployment Services Repository
     *             server occurs.
     */
    void setObjectPermissions(RepositoryObjectPermissions objectPermissions)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
            RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

    /**
     * Returns folder corresponding to this resource.
     * 
     * @return the corresponding folder
     * @throws RepositoryServerConnectionFailedException
     *             exception exists when connection to the IBM SPSS Collaboration and Deployment Services Repository
     *             failed.
     * @throws RepositoryServerResourceNotFoundException
     *             exception exists when the resource is not found.
     * @throws RepositoryServerResourceAuthorizationException
     *             exception exists when the unauthorized user tries to get the folder.
     * @throws RepositoryServerErrorException
     *             exception exists when the error in the IBM SPSS Collaboration and Deployment Services Repository
     *             server occurs.
     */
    RepositoryFolder getFolder() throws RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
            RepositoryServerErrorException;

}
