package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.ResourceNotFoundException;
import com.qualara.repository.schema.ResourceID;

import java.io.IOException;
import java.net.URI;
import java.rmi.RemoteException;
import java.util.List;

import javax.activation.MimeType;

/**
 * RepositoryFileObject represents a file object in the Repository.
 * A file object can have different versions, each of which has an
 * associated RepositoryFileVersion.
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
public interface RepositoryFileObject extends RepositoryControlledResource {
    
    /**
     * Gets the mime type of the file object.
     * 
     * @return the mime type
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public MimeType getMimeType() 
    	throws RepositoryServerConnectionFailedException, 
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException;
    
    /**
     * getBaseMimeType
     * 
     * Gets the base mime-type of the file object.
     * 
     * @return a base mime type as String
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public String getBaseMimeType() 
    	throws RepositoryServerConnectionFailedException,
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException;
    
    /**
     * Gets the latest version of the file object in the Repository.
     * 
     * @return a RepositoryFileVersion representing the latest version of this file object.
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public RepositoryFileVersion getLatestVersion() 
    	throws RepositoryServerConnectionFailedException, 
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException;

    /**
     * Gets the version of the file object for the given version number.
     * 
     * @param versionId Version number as String
     * 
     * @return RepositoryFileVersion
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public RepositoryFileVersion getVersion(String versionId)
    	throws RepositoryServerConnectionFailedException, 
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException;

    /**
     * Gets all versions of the file object in the Repository.
     * 
     * @return a list of all versions.
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public List /* RepositoryFileVersions */ getVersions()
    	throws RepositoryServerConnectionFailedException, 
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerErrorException, 
    	RepositoryServerResourceAuthorizationException;
    
    /**
     * Creates a new version of this file object in the Repository. 
     * 
     * @param configName The name of the version configuration to use.
     * @param content The content file for the version.
     * 
     * @return RepositoryFileVersion
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerDuplicateObjectNameException
     * @throws IOException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public RepositoryFileVersion createNewVersion(String configName, java.io.File content)
    	throws RepositoryServerConnectionFailedException, 
    	RepositoryServerDuplicateObjectNameException, 
    	IOException, 
    	RepositoryServerErrorException, 
        RepositoryServerResourceNotFoundException, 
        RepositoryServerResourceAuthorizationException;

    /**
     * Creates a new version of this file object in the Repository.
     *  
     * @param configNames An array with the names of the version configurations to use.
     * @param content The content file for the version.
     * 
     * @return RepositoryFileVersion
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerDuplicateObjectNameException
     * @throws IOException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public RepositoryFileVersion createNewVersion(String[] configNames, java.io.File content)
    	throws RepositoryServerConnectionFailedException, 
    	RepositoryServerDuplicateObjectNameException, 
    	IOException, RepositoryServerErrorException, 
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException;
    
    
    /**
     * Gets the keywords associated with the file object
     * 
     * @return a List of String objects.
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public List /* Strings */ getKeywords()
    	throws RepositoryServerConnectionFailedException,
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException;

    /**
     * Gets the topics associated with this file object.
     * 
     * @return a list of strings.
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public List /* String */ getTopics()
    	throws RepositoryServerConnectionFailedException, 
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerErrorException, 
    	RepositoryServerResourceAuthorizationException;
    
    /**
     * Gets the author for the file object
     * 
     * @return the name of the author.
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public String getAuthor()
        throws RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException;
    
    /**
     * Sets the keywords for this file object.
     * 
     * @param keywords a List of String objects.
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public void setKeywords(List keywords)
    	throws RepositoryServerConnectionFailedException,
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException;

    /**
     * Sets the topics for this file object.
     * 
     * @param topics a List of strings
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public void setTopics(List topics)
    	throws RepositoryServerConnectionFailedException, 
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException;
    
    /**
     * Sets the author for this file object.
     * 
     * @param author the name of the author.
     * 
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public void setAuthor(String author)
        throws RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException;
    
    /**
     * Tests if this file object exists only in the local file system.
     * 
     * @return true if the file object exists only locally.
     */
    public boolean isLocal();
    
    /**
     * Convert to a URI value.
     * 
     * @return URI value
     */
    public URI toURI();
    
    /**
     * Tests whether or not the object is locked.
     * 
     * @return true if the object is locked, false if not.
     * 
	 * @throws RepositoryServerResourceAuthorizationException
	 * @throws ResourceNotFoundException
	 * @throws RemoteException 
     */
    public boolean isLocked() throws RepositoryServerResourceAuthorizationException, ResourceNotFoundException, RemoteException;
    
    /**
     * Tests whether or not the object is locked by the authenticated user.
     * 
     * @return true if the user has locked the object, false if not.
     * 
	 * @throws RepositoryServerResourceAuthorizationException
	 * @throws ResourceNotFoundException
	 * @throws RemoteException 
     */
    public boolean isLockOwner() throws RepositoryServerResourceAuthorizationException, ResourceNotFoundException, RemoteException;

    /**
     * Lock the object in the repository.
     * 
     * @throws RepositoryServerLockException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws ResourceNotFoundException
     * @throws RemoteException 
     */
    public void lockObject() throws RepositoryServerLockException, RepositoryServerResourceAuthorizationException, ResourceNotFoundException, RemoteException;
    
    /**
     * Unlocks the object in the repository. 
     * 
     * @throws RepositoryServerLockException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws ResourceNotFoundException
     * @throws RemoteException 
     */
    public void unlockObject() throws RepositoryServerLockException, RepositoryServerResourceAuthorizationException, ResourceNotFoundException, RemoteException;

    /**
    * Get the ResourceID for the object.
    * 
    * @return the ResourceID.
    * 
    * @throws RepositoryServerResourceNotFoundException
    * @throws RepositoryServerResourceAuthorizationException
    * @throws RepositoryServerErrorException
    * @throws RepositoryServerConnectionFailedException
    * @throws RemoteException 
    */
    public ResourceID getResourceID() 
    	throws RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException, 
    	RepositoryServerConnectionFailedException, RemoteException;
    
    /**
     * Gets the file object.
     * 
     * @return the file object.
     * 
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     */
    public RepositoryFileObject getFileObject() throws 
    	RepositoryServerResourceNotFoundException, 
    	RepositoryServerResourceAuthorizationException, 
    	RepositoryServerErrorException, RepositoryServerConnectionFailedException;

}
