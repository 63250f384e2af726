package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.Domain;

import java.util.List;

/**
 * The Interface RepositoryDomain, which represents a Repository Domain Object in the web services client library.
 * 
 * Repository web services client view of a folder whose hierarchy type is CREDENTIAL.
 * 
 * A repository domain holds a collection of credential definitions. New credential definitions can be
 * added to it and existing ones deleted.
 * 
 * @see Repository
 * @see RepositoryCredentialDefinition
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")

public interface RepositoryDomain extends RepositoryControlledResource {

	/**
	 * Gets the credential definitions.
	 * 
	 * @return the credential definitions
	 * 
	 * @throws RepositoryServerErrorException the repository server error exception
	 * @throws RepositoryServerConnectionFailedException the repository server connection failed exception
	 */
	public List getCredentialDefinitions() throws RepositoryServerErrorException, RepositoryServerConnectionFailedException;

	/**
	 * Add the specified new credential definition to this domain.
	 * 
	 * @param newCredentialDefinition Description of properties of the credential definition to add.
	 * 
	 * @return the created credential definition
	 * 
	 * @throws RepositoryServerErrorException the repository server error exception
	 * @throws RepositoryServerConnectionFailedException the repository server connection failed exception
	 */
	public RepositoryCredentialDefinition addRepositoryCredentialDefinition( CredentialDefinition newCredentialDefinition ) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException;

	/**
	 * Delete repository credential definition.
	 * 
	 * @param credentialDefinition the credential definition
	 * 
	 * @throws RepositoryServerErrorException the repository server error exception
	 * @throws RepositoryServerConnectionFailedException the repository server connection failed exception
	 * @throws RepositoryServerResourceAuthorizationException the repository server resource authorization exception
	 * @throws RepositoryServerResourceNotFoundException the repository server resource not found exception
	 */
	public void deleteRepositoryCredentialDefinition( RepositoryCredentialDefinition credentialDefinition ) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException;
	
	/**
	 * Return the underlying Domain instance for this object.
	 * 
	 * @return the domain
	 */
	public Domain getDomain();
}
