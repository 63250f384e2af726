package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * Reperesents IBM SPSS Collaboration and Deployment Services Repository Credential Definition resource.
 */

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
@Deprecated
public interface RepositoryCredentialDefinition {

    /**
     * Gets definition of this Credential Definition resource.
     * 
     * @return the credential definition
     */
    CredentialDefinition getCredentialDefinition();

    /**
     * Gets the user name from this Credential definition.
     * 
     * @return the user name
     */
    String getUserName();

    /**
     * Gets the password from this Credential definition.
     * 
     * @return the password
     */
    String getPassword();
}
