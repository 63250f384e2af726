package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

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
public interface RepositoryControlledResource extends RepositoryResourceObject
{
	/**
	 * This method retrieves permissions information for the resource.
	 * @see #setObjectPermissions(RepositoryObjectPermissions)
	 * @return RepositoryObjectPermissions, this resources permissions information.
	 * @throws RepositoryServerConnectionFailedException
	 * @throws RepositoryServerResourceNotFoundException
	 * @throws RepositoryServerResourceAuthorizationException
	 * @throws RepositoryServerErrorException
	 */
	public RepositoryObjectPermissions getObjectPermissions( ) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
	
	
	/**
	 * This method updates permissions information for the resource.
	 * @see #getObjectPermissions()
	 * @param permissions, RepositoryObjectPermissions
	 * @throws RepositoryServerConnectionFailedException
	 * @throws RepositoryServerResourceNotFoundException
	 * @throws RepositoryServerResourceAuthorizationException
	 * @throws RepositoryServerErrorException
	 * @throws RepositoryServerDuplicateObjectNameException
	 */
	public void setObjectPermissions( RepositoryObjectPermissions permissions ) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException;


	/**
	 * This method gets the parent folder for a given resource.
	 * @return RepositoryFolder, the parent folder for a given resource.
	 * @throws RepositoryServerConnectionFailedException
	 * @throws RepositoryServerResourceNotFoundException
	 * @throws RepositoryServerResourceAuthorizationException
	 * @throws RepositoryServerErrorException
	 */
	public RepositoryFolder getFolder( ) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
}
