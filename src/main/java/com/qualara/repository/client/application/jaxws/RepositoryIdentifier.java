package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

/**
 * This interface is implemented by all classes that can be used to specify
 * the location of resources in the Repository.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Northwind Software\r\n\r\nNorthwind Software Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Northwind Software 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Software.\r\n\r\n")
interface RepositoryIdentifier
{
    /**
     * Get the full path identifier (e.g., /MyFolder/MyFile)
     * 
     * @return Full path identifier
     */
    public String getIdentifier();
    
    /**
     * Get the identifier that applies to a given version of a resource.
     * 
     * RepositoryIdentifier implementations that do not specify a particular version
     * should return null.
     * 
     * @return  Version identifier
     */
    public String getVersion();
    
    
    /**
     * Get the identifier that applies to a given label of a version on a resource.
     * 
     * RepositoryIdentifier implementations that do not specify a particular label
     * should return null.
     * 
     * @return  Label identifier
     */
    public String getLabel();
}
