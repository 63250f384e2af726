package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.Domain;
import com.qualara.repository.schema.jaxb.HierarchyType;

import java.util.List;

/**
 * The Class RepositoryDomainImpl, which represents a Repository Domain Object in the web services client library.
 * 
 * This class allows the caller to view and change the contents of a domain, which is a collection of credential definitions. 
 * 
 * @see Domain
 */

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")

public class RepositoryDomainImpl extends DefaultFolder implements RepositoryDomain {
	
	/** The domain. */
	private Domain domain = null;

	/**
	 * Instantiates a new repository domain implementation. Its hierarchy type is CREDENTIAL.
	 * 
	 * @param repository the repository
	 * @param domain the underlying web services domain instance
	 */
	public RepositoryDomainImpl(Repository repository, Domain domain) {
		// The domain is passed to the superclass and also kept here, so getDomain can return it
		// typed as Domain. The hierarchy type is always CREDENTIAL for this class.
		super(repository, domain, null, HierarchyType.CREDENTIAL);
		this.domain = domain;
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.repository.client.application.jaxws.RepositoryDomain#getCredentialDefinitions()
	 */
	public List getCredentialDefinitions() throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
		// Listing goes through the owning repository with this domain as the scope. This object
		// keeps no cached list, so each call asks the repository again.
		return this.getRepository().getCredentialDefinitions( this );
	}

	/* (non-Javadoc)
	 * @see com.qualara.repository.client.application.jaxws.RepositoryDomain#addRepositoryCredentialDefinition(com.qualara.repository.client.application.jaxws.CredentialDefinition)
	 */
	public RepositoryCredentialDefinition addRepositoryCredentialDefinition(CredentialDefinition newCredentialDefinition) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {

		// The repository creates the definition under this domain and returns the new client-side
		// object. Nothing is added to this object itself.
		return this.getRepository().createCredentialDefinition( this, newCredentialDefinition );
	}

	/* (non-Javadoc)
	 * @see com.qualara.repository.client.application.jaxws.RepositoryDomain#deleteRepositoryCredentialDefinition(com.qualara.repository.client.application.jaxws.RepositoryCredentialDefinition)
	 */
	public void deleteRepositoryCredentialDefinition( RepositoryCredentialDefinition credentialDefinition)
			throws RepositoryServerErrorException, RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException {

		// Only the definition is passed, not this domain, so the definition alone identifies what
		// the repository deletes.
		this.getRepository().deleteCredentialDefinition( credentialDefinition );
	}

	public Domain getDomain() {
		return domain;
	}
}
