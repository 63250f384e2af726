package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.Domain;
import com.qualara.repository.schema.types.HierarchyType;

import java.util.List;

/**
 * Client implementation of the RepositoryDomain interface.
 * 
 * This class represents a domain in the Repository exposing functional APIs such as 
 * the domain and the domain's credential definitions.
 */
@Deprecated
@Copyright(
		"\r\n" +
"\r\n" +
"Licensed Materials - Property of Acme Vendor\r\n" +
"\r\n" +
"Acme Vendor SPSS Products: Collaboration and Deployment Services\r\n" +
"\r\n" +
"\u00A9 Copyright Acme Vendor Ltd. 2000, 2016\r\n" +
"\r\n" +
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Acme Vendor Ltd.\r\n" +
"\r\n")	
public class RepositoryDomainImpl extends DefaultFolder implements RepositoryDomain {
	
	/**
	 * Kept alongside the superclass copy so getDomain can return the schema type without casting.
	 */
	private Domain domain = null;
	
    /**
    * Creates a domain node under the credential hierarchy.
    *
    * @param repository the owning repository
    * @param domain the schema domain
    */
   public RepositoryDomainImpl(Repository repository, Domain domain) {
       // The null argument and CREDENTIAL hierarchy place this node in the credential tree rather
       // than the content tree.
       super(repository, domain, null, HierarchyType.CREDENTIAL);
       this.domain = domain;
   }

	/**
	 * {@inheritDoc}
	 */
	public List getCredentialDefinitions() throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
		// Each call goes to the server; the list is not cached here.
		return getRepository().getCredentialDefinitions(this);
	}

	/**
    * Gets the schema domain.
    *
    * @return the domain
    */
   public Domain getDomain() {
       return this.domain;
   }

   /**
   * Creates a credential definition in this domain.
   *
   * @param credentialDefinition the definition to create
   * @return the created repository credential definition
   * @throws RepositoryServerErrorException
   * @throws RepositoryServerConnectionFailedException
   */
	public RepositoryCredentialDefinition addRepositoryCredentialDefinition(CredentialDefinition credentialDefinition) 
			throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
		return getRepository().createCredentialDefinition(this, credentialDefinition);
	}

	public void deleteRepositoryCredentialDefinition(RepositoryCredentialDefinition credentialDefinition) 
			throws RepositoryServerErrorException, RepositoryServerConnectionFailedException,
			RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException {
		// Deletion goes through the repository by definition alone, so a definition from another
		// domain is not rejected here.
		getRepository().deleteCredentialDefinition(credentialDefinition);		
	}	
}
