package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.Domain;

import java.util.List;

/**
 * Reperesents IBM SPSS Collaboration and Deployment Services Repository Domain resource.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
@Deprecated
public interface RepositoryDomain extends RepositoryControlledResource {

    /* Domain Management */

    /**
     * Gets all credential definitions for this Domain.
     * 
     * @return all credential definitions as a list
     * @throws RepositoryServerErrorException
     *             exception exists when the error in the IBM SPSS Collaboration and Deployment Services Repository
     *             server occurs.
     * @throws RepositoryServerConnectionFailedException
     *             exception exists when connection to the IBM SPSS Collaboration and Deployment Services Repository
     *             failed.
     */
    List getCredentialDefinitions() throws RepositoryServerErrorException,
            RepositoryServerConnectionFailedException;

    /**
     * Adds new Credential Definition resource to this Domain.
     * 
     * @param definition
     *            the credential definition to be added
     * @return the repository credential definition
     * @throws RepositoryServerErrorException
     *             exception exists when the error in the IBM SPSS Collaboration and Deployment Services Repository
     *             server occurs.
     * @throws RepositoryServerConnectionFailedException
     *             exception exists when connection to the IBM SPSS Collaboration and Deployment Services Repository
     *             failed.
     */
    RepositoryCredentialDefinition addRepositoryCredentialDefinition(CredentialDefinition definition)
            throws RepositoryServerErrorException, RepositoryServerConnectionFailedException;

    /**
     * Deletes Credential Definition resource from this Domain.
     * 
     * @param definition
     *            the repository credential definition to be deleted
     * @throws RepositoryServerErrorException
     *             exception exists when the error in the IBM SPSS Collaboration and Deployment Services Repository
     *             server occurs.
     * @throws RepositoryServerConnectionFailedException
     *             exception exists when connection to the IBM SPSS Collaboration and Deployment Services Repository
     *             failed.
     * @throws RepositoryServerResourceAuthorizationException
     *             exception exists when the unauthorized user try to delete the repository
     * @throws RepositoryServerResourceNotFoundException
     *             exception exists when the resource is not found.
     */
    void deleteRepositoryCredentialDefinition(RepositoryCredentialDefinition definition)
            throws RepositoryServerErrorException, RepositoryServerConnectionFailedException,
            RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException;

    /**
     * Gets the domain entity this object wraps.
     * 
     * @return the domain
     */
    Domain getDomain();

}
