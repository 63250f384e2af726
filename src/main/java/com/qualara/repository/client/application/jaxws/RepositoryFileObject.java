package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerLockException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.ResourceID;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.List;

import javax.activation.MimeType;

/**
 * The Interface RepositoryFileObject, which represents a Repository File
 * Object in the web services client library.
 * 
 * Methods in a file object operate on the entire version tree of the file. Particular
 * versions of the file are represented by RepositoryFileVersion instances.
 * 
 * @see Repository
 * @see RepositoryFileVersion
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")

public interface RepositoryFileObject extends RepositoryControlledResource {
	
	/**
	 * Gets the mime type.
	 * 
	 * @return the mime type
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 * 
	 * @see MimeType
	 */
	public javax.activation.MimeType getMimeType() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

    /**
     * Gets the base mime type of this repository file object.
     * 
     * @return the base mime type
     * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
     * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
     * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
     * @throws RepositoryServerErrorException The repository server error exception
     * @see RepositoryFileObject#getMimeType()
     */
    public String getBaseMimeType() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
	
	/**
	 * Gets the latest version of this repository file object, as a RepositoryFileVersion instance.
	 * 
	 * @return the latest version
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 */
	public RepositoryFileVersion getLatestVersion() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
	
	/**
	 * Gets the specified version from the repository file.
	 * 
	 * @param versionid The id of the version to be retrieved.
	 * 
	 * @return the file version
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 * 
	 * @see RepositoryFileVersion
	 */
	public RepositoryFileVersion getVersion( String versionid ) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
	
    /**
     * Gets the list of all versions of this repository file object.
     * 
     * @return a List of file versions
     * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
     * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
     * @throws RepositoryServerErrorException The repository server error exception
     * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * 
	 * @see RepositoryFileVersion
     */
    public List getVersions() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException;
	
	/**
	 * Creates a new version of the repository file with a single version name.
	 * 
	 * @param versionName The new version name.
	 * @param actualFilePath The file used to create the new version.
	 * 
	 * @return RepositoryFileVersion The new file version
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerDuplicateObjectNameException The repository server duplicate object name exception
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws RepositoryServerErrorException The repository server error exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * 
	 * @see File
	 * @see RepositoryFileVersion
	 */
	public RepositoryFileVersion createNewVersion( String versionName, File actualFilePath ) throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException;
    
    /**
     * Creates a new version of the repository file with several version names.
     * 
     * @param versionNames The new version names.
     * @param actualFilePath The file used to create the new version.
     * 
     * @return RepositoryFileVersion The new file version
     * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
     * @throws RepositoryServerDuplicateObjectNameException The repository server duplicate object name exception
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws RepositoryServerErrorException The repository server error exception
     * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
     * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
     * 
     * @see File
	 * @see RepositoryFileVersion
     */
    public RepositoryFileVersion createNewVersion(String[] versionNames, File actualFilePath) throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException;

	/**
	 * Gets the keywords.
	 * 
	 * @return the keywords as a List
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 */
	public List getKeywords() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
	
	/**
	 * Gets the topics.
	 * 
	 * @return the topics, as a List
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 */
	public List getTopics() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException;
	
	/**
	 * Gets the author of this repository file object. 
	 * 
	 * @return the author
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 */
	public String getAuthor() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;
	
	/**
	 * Sets the keywords of this repository file object.
	 * 
	 * @param keywords the new keywords
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 * @throws RepositoryServerDuplicateObjectNameException The repository server duplicate object name exception
	 */
	public void setKeywords( List keywords) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException;
	
	/**
	 * Sets the topics of this repository file object.
	 * 
	 * @param topics the new topics
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 * @throws RepositoryServerDuplicateObjectNameException The repository server duplicate object name exception
	 */
	public void setTopics( List topics) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException;
	
	/**
	 * Sets the author of this repository file object.
	 * 
	 * @param author the new author
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 * @throws RepositoryServerDuplicateObjectNameException The repository server duplicate object name exception
	 */
	public void setAuthor( String author) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException;
	
	/**
	 * Returns a boolean flag indicating whether this object represents a local
	 * file object.
	 * 
	 * @return true if the file object is local
	 */
	public boolean isLocal();
	
	/**
	 * Obtain the Repository-style resource URI for this repository file object.
	 * 
	 * @return the URI
	 */
	public URI toURI();
	
	/**
	 * Returns true if the repository resource linked to this object is locked, false otherwise.
	 * 
	 * @return true if this resource's object is locked
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @see RepositoryControlledResource#isLocked()
	 */
	public boolean isLocked() throws RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerConnectionFailedException;
	
	/**
	 * Returns true if the current user is the owner of the lock controlling this resource.
	 * @return true if current user is owner of the lock on this object
	 * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
	 * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
	 * @throws RepositoryServerErrorException The repository server error exception
	 * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
	 * @see RepositoryControlledResource#isLockOwner()
	 */
	public boolean isLockOwner() throws RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerConnectionFailedException;
	
	/**
	 * Locks the repository object associated with this instance of the object.
	 * 
	 * @see RepositoryControlledResource#lockObject()
	 */
	public void lockObject() throws RepositoryServerLockException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerConnectionFailedException;
	
	/**
	 * Unlocks the repository object associated with this instance of the object.
	 * 
	 * @see RepositoryControlledResource#unlockObject()
	 */
	public void unlockObject() throws RepositoryServerLockException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerConnectionFailedException;
    
    /**
     * Gets the resource id of the object this local proxy represents. 
     * 
     * @return the resource id
     * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
     * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
     * @throws RepositoryServerErrorException The repository server error exception
     * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
     */
    public ResourceID getResourceID() throws RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerConnectionFailedException;
    
    /**
     * Gets the file object itself.
     * 
     * @return the file object
     * @throws RepositoryServerResourceNotFoundException The repository server resource not found exception
     * @throws RepositoryServerResourceAuthorizationException The repository server resource authorization exception
     * @throws RepositoryServerErrorException The repository server error exception
     * @throws RepositoryServerConnectionFailedException The repository server connection failed exception
     */
    public RepositoryFileObject getFileObject() throws RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerConnectionFailedException;

}
