package com.qualara.repository.client.application;

import com.qualara.repository.ContentRepository;
import com.qualara.repository.Copyright;
import com.qualara.repository.RepositoryDatabaseException;
import com.qualara.repository.ResourceAuthorizationException;
import com.qualara.repository.ResourceConcurrencyException;
import com.qualara.repository.ResourceNotFoundException;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.ObjectCreationDate;
import com.qualara.repository.schema.Resource;
import com.qualara.repository.schema.ResourceSpecifier;
import com.qualara.repository.schema.Title;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Date;

import javax.xml.rpc.ServiceException;

/**
 * DefaultResource is an abstract class that extends RepositoryResource. This class 
 * provides implementation of the RepositoryResource interface using a metadata cache.
 * Metadata that is not cached is retrieved from the server when it is first requested.
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n") public abstract class DefaultResource implements RepositoryResource, Comparable {

    /**
     * Pull metadata into the Resource from the XML schema object. This is used when the metadata is constructed from the server.
     * 
     * @param resource the source of the metadata
     */
    public void populateMetadata(Resource resource, RepositoryIdentifier directId,
    							boolean isRequestingLatestCopy)
	{
    	// directId and isRequestingLatestCopy are not used; only the resource's own fields are
    	// cached.
    	initialize(resource);
	}
	
	/**
	 * Construct a DefaultResource.  
	 * 
	 * @param id
	 * @param name
	 */
	public DefaultResource(Repository repository, RepositoryIdentifier id, String name) {

	    this.repository = repository;
		this.id = id;
		initialize(name, id);
	}
	


	/**
	 * Instantiate a DefaultResource from a Resource. This stores the given 
	 * RepositoryIdentifier for the resource and then populates metadata. 
	 * 
	 * @param resource
	 */
    public DefaultResource(Repository repository, RepositoryIdentifier id, Resource resource) {
		this.id = id;
		this.repository = repository;
		initialize(resource);
    }

    /**
     *  Stores the metadata value on the server and then caches it locally.
     * @param name
     * @throws RepositoryServerResourceNotFoundException 
     */
    protected final void setMetadataValue(String name, Object value) throws RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerConnectionFailedException
    {
        try {
            // Stores on the server first and caches only if that succeeds, so a failed store
            // leaves the old cached value in place.
            storeMetadataValue(name,value);
        }
        catch (Exception e)
        {
            // The mapper is expected always to throw; the following line makes sure control can
            // never continue to caching if it returns.
            RepositoryExceptionMapper.throwUpdateResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwUpdateResourceException.");
        }
        cacheMetadataValue(name,value);
    }

	/**
	 * Stores a metadata value on the server. Only the name is handled here: the resource title 
	 * is updated and the resource is registered again under its new identifier.
	 * @throws MalformedURLException
	 * @throws RepositoryServerResourceNotFoundException 
	 * @throws ServiceException
	 * @throws RemoteException
	 * @throws ResourceNotFoundException
	 * @throws RepositoryDatabaseException
	 * @throws ResourceAuthorizationException
	 * @throws ResourceConcurrencyException 
	 */
    protected void storeMetadataValue(String name, Object value) 
        throws RepositoryServerConnectionFailedException, MalformedURLException, ServiceException,
               RemoteException, ResourceNotFoundException, RepositoryDatabaseException, 
               ResourceAuthorizationException, ResourceConcurrencyException, 
               RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, 
               RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException
	{
        if (NAME.equals(name))
        {
            Resource newResource = createEmptyResource();
            
            Title newTitle = new Title();
            String newName = ((String)value);
            newTitle.setValue(newName);
            newResource.setTitle(newTitle);
            
            ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
            resourceSpecifier.setResource(newResource);

            Repository repository = getRepository();
            ContentRepository contentRepository = repository.getContentRepository();
            
            // The server update must finish before the local ID changes, since it is addressed by
            // the old identification specifier.
            contentRepository.updateResource(getIdentificationSpecifier(), resourceSpecifier);

            // Update the Id in the cached resources of the server
            repository.removeObject(getIdentifier());

            String parentPath = getParentFolderPathFromFullPath(getFullPathName());
            // Avoids a double slash under the root: parent "/" plus "b" gives "/b", parent "/a"
            // plus "b" gives "/a/b".
            parentPath = parentPath.equals("/") ? parentPath : parentPath + "/"; 
            final String newID = parentPath + newName;
            
            // FULL_PATH_NAME is recached here, so getFullPathName returns the new path after a
            // rename.
            this.id = new DefaultIdentifier(newID);
            cacheMetadataValue(FULL_PATH_NAME, newID);
            
            // Re-registered under the new ID; equals and hashCode use id, so the key must be the
            // updated one.
            repository.putObject(this.id, this);
            
        }
	}
    
    /**
     * Defer to descendants to create this.
     * @return
     */
    protected abstract Resource createEmptyResource();

    /**
	 * Used to set metadata to values.  This is called with value 
     * being of a type that is supported in the RepositoryMetadataSupport 
     * class. 
	 * @param name
	 * @param value
	 */
	protected final void cacheMetadataValue(String name, Object value) {
		getCachedMetadataSupport().setMetadataValue(name, value);
	}
	
	/**
	 * This is called to determine if the metadata is cached locally.
	 * 
	 * @param metadataName
	 * @return true if the object is cached locally
	 */
	protected final boolean isMetadataValueCached(String metadataName) {
		return getCachedMetadataSupport().isMetadataValueCached(metadataName);
	}
	

	/**
	 * Used to retrieve metadata.
	 * 
	 * @param name the name of the metadata in question.
	 * @return an object representing it.
	 * @throws RepositoryServerResourceAuthorizationException 
	 * @throws RepositoryServerResourceNotFoundException 
	 * @throws RepositoryServerErrorException 
	 * @throws RepositoryServerConnectionFailedException 
	 */
	protected final Object getMetadataValue(String name) throws RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException {
		
	    RepositoryCachedMetadataSupport cachedMetadataSupport = getCachedMetadataSupport();
	    Object value = null;
	    if (cachedMetadataSupport.isMetadataValueCached(name))
	    {
	        value = cachedMetadataSupport.getMetadataValue(name);
	    }
	    else
	    {

	        // A value fetched from the server is cached even when null, so later calls don't
	        // contact the server again for that name.
	        value = constructMetadata(name,getRepository());
	        
	        cachedMetadataSupport.setMetadataValue(name, value);
	    }
	    
	    return value;
	}
	
    
	/**
	 * @return
	 */
	protected final RepositoryCachedMetadataSupport getCachedMetadataSupport() {
		return repositoryResourceSupport;
	}
	
	public final Repository getRepository() {
	    return repository;
	}

	/*
	 * The two resources are equal if they have the same RepositoryIdentifier
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (obj instanceof DefaultResource) {
			DefaultResource other = (DefaultResource) obj;
			return id.equals(other.getIdentifier());
		}
		return false;
	}
	
	/*
	 * The hash code is the hash code the RepositoryIdentifier.
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return id.hashCode();
	}

	
	/*
	 * The string representation of the resource is its name.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getName();
	}
	
	/**
	 * Execute a compareToIgnoreCase function on the name string of the two objects in the collection 
	 */
	public int compareTo(Object object) 
	{
		if (this == object)
		{
			return 0;
		}
		else
		{
			// Ordered by name ignoring case, so two different resources can compare as 0 while
			// equals is false; a null name throws NullPointerException.
			return (this.getName().compareToIgnoreCase(((RepositoryResource)object).getName()));
		}
	}
	
	/**
	 * Flushes a particular metadata value from the cache.
	 * @param name
	 */
	public final void flush(String name) {
	    getCachedMetadataSupport().flushMetadata(name);
	}
	

	
	/**
	 * Flushes all mutable metadata values from the cache.
	 */
	public final void flushMutableMetadata() {
	    getCachedMetadataSupport().flushMetadata(getMutableMetadata());
	}
	
	/**
	 * Allows descendants to specify the names of their mutable metadata.
	 */
	public abstract String[] getMutableMetadata();

	private final RepositoryCachedMetadataSupport repositoryResourceSupport = new RepositoryCachedMetadataSupport();
	
	/**
	 * @param name
	 * @param id
	 */
	private void initialize(String name, RepositoryIdentifier id) {
		cacheMetadataValue(NAME, name);
		cacheMetadataValue(FULL_PATH_NAME, id.getIdentifier());
	}

	/**
	 * @param resource
	 */
	private void initialize(Resource resource) {

	    ObjectCreationDate objectCreationDate = resource.getObjectCreationDate();
	    
	    if (objectCreationDate != null)
	    {
	        cacheMetadataValue(CREATED_DATE, objectCreationDate.getValue());
	    }
	    else 
	    {
	        cacheMetadataValue(CREATED_DATE, null);
	    }
	    
        cacheMetadataValue(FULL_PATH_NAME, resource.getResourcePath().getValue());
        cacheMetadataValue(NAME, resource.getTitle().getValue());
    }

    /**
     * Fetches the resource from the server, populates the cached metadata and returns 
     * the requested value, or null if it is not available.
     */
    public Object constructMetadata(String name, Repository repository) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException  {
        
        try
        {
            Resource resource = null;
            ContentRepository contentRepository = repository.getContentRepository();
            resource = contentRepository.getResource(getIdentificationSpecifier()).getResource();
            populateMetadata(resource, null, false);
            
            if (!isMetadataValueCached(name))
            {
                return null;
            }
            else
            {
                // Recursion ends here, since populateMetadata has just cached the name and
                // getMetadataValue reads it from the cache.
                return getMetadataValue(name);
            }
            
        }
        catch (Exception e)
        {
            // Every failure, including the mapper's own exceptions, passes through the
            // get-resource exception mapping.
            RepositoryExceptionMapper.throwGetResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
        }
        
    }
    public RepositoryIdentifier getIdentifier() {
        return id;
    }
    
    public String getName() {
        return (String)getCachedMetadataSupport().getMetadataValue(NAME);
    }
    

    public Date getCreationDate() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        return (Date)getMetadataValue(CREATED_DATE);
    }
    
    
    /**
     * Compute the name from a full path. Everything after the last '/' or the full path is used as the name.
     * If there is no '/', then the full path is the name.
     * 
     * @return Everything after the final '/' or the full path.
     */
    public static String getNameFromPath(String fullPath) {
        
        // see if path name is empty. If it is, return the root path "/"
        if (fullPath.equals("")){
        	return "/";
        }
    	
		String folderName = fullPath;
		int lastSlashIndex = fullPath.lastIndexOf("/");
		int fullPathLength = fullPath.length();
		// Paths of length 1, such as "/" or "a", are returned unchanged.
		if (fullPathLength > 1)
		{
			if (lastSlashIndex == fullPathLength - 1)
			{
				// A trailing slash is skipped: "/a/b/" gives "b", and "/a/b" also gives "b".
				lastSlashIndex = fullPath.lastIndexOf("/", fullPathLength - 2);
				folderName = fullPath.substring(lastSlashIndex + 1, fullPathLength - 1);
			}
			else
			{
				folderName = fullPath.substring(lastSlashIndex + 1);
			}
		}


		return folderName;
    }

     /**
     * Compute the parent folder path from the full path. Everything before the last '/' is used as the parent folder.
     * If there is no '/', or nothing precedes it, then the parent is the root "/".
     * 
     * @return Everything before the final '/', "/" for the root, or null for a null, empty or root path.
     */

    public static String getParentFolderPathFromFullPath(String fullPath) {

        // Null, empty and root paths have no parent and return null; storeMetadataValue would then
        // fail on equals for a root resource.
        if (fullPath == null || fullPath.equals("/") || fullPath.length() == 0)
		{
			return null;
		}
		
		final int fullPathLength = fullPath.length();
		String parentFolderPath = fullPath;
		int lastSeperatorIndex = fullPath.lastIndexOf("/");

		if (lastSeperatorIndex != -1)
		{
			if (lastSeperatorIndex == fullPathLength - 1)
			{
				// A trailing slash is skipped: "/a/b/" gives "/a". A single-character path like
				// "a" with no slash returns "/".
				lastSeperatorIndex = fullPath.lastIndexOf("/", fullPathLength - 2);
			}
			parentFolderPath = fullPath.substring(0, lastSeperatorIndex);
		}
		else
		{
			parentFolderPath = "/";
		}

		// Empty means the only slash was at the start: "/a" gives "" which becomes "/".
		parentFolderPath = parentFolderPath.length() == 0? "/" : parentFolderPath;
		return parentFolderPath;
    }

    /**
     * @param newName
     * @throws RepositoryServerResourceNotFoundException 
     */
    public void setName(String newName) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        setMetadataValue(NAME, newName);
    }
    
    protected IdentificationSpecifier getIdentificationSpecifier() {
        // Assumes the identifier is a DefaultIdentifier; any other type throws ClassCastException.
        return ((DefaultIdentifier)getIdentifier()).getIdentifierSpecifier();
    }
    
    // The ID (full ID) for this Resource
    private RepositoryIdentifier id;

    private Repository repository;
    
    public static final String NAME = "Name";
    
    public static final String CREATED_DATE = "CreatedDate";

    public static final String FULL_PATH_NAME = "FullPathName";

    public String getFullPathName() {
        return (String)getCachedMetadataSupport().getMetadataValue(FULL_PATH_NAME);
    }

}
