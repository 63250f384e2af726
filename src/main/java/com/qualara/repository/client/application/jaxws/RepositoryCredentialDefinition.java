package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

/**
 * Interface to represent a Credential Definition.
 * <p>
 * The data wrapped by this interface (i.e. the data within a <code>CredentialDefinition</code>)
 * is held by repository file objects which represent a Repository credential.
 */
@Copyright("\r\n" + 
        "\r\n" + 
        "Licensed Materials - Property of IBM\r\n" + 
        "\r\n" + 
        "IBM SPSS Products: Collaboration and Deployment Services\r\n" + 
        "\r\n" + 
        "© Copyright IBM Corp. 2000, 2016\r\n" + 
        "\r\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP\r\n" + 
        "Schedule Contract with IBM Corp.\r\n" + 
        "\r\n" + 
        "")
public interface RepositoryCredentialDefinition {
	/**
	 * Retrieve the <code>CredentialDefinition</code> payload
	 * that is wrapped by this facade. This encapsulates a UserName
	 * and Password data.
	 * 
	 * @return CredentialDefinition which is wrapped by this file facade.
	 */
	public CredentialDefinition getCredentialDefinition();
	
	/**
	 * Delegates to the wrapped single-element  
	 * <code>get/setUserName</code> data.
	 * 
	 * @return The wrapped single-element <code>UserName</code><em>text data.</em>
	 */
	public String getUserName();
	
	/**
	 * Delegates to the wrapped single-element  
	 * <code>get/setPassword</code> data.
	 * 
	 * @return The wrapped single-element <code>Password</code><em>text data.</em>
	 */
	public String getPassword();
}
