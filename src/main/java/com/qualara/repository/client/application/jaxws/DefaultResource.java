package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ObjectCreationDate;
import com.qualara.repository.schema.jaxb.Resource;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.Title;
import com.qualara.repository.ws.jaxws.ContentRepository;
import com.qualara.util.jaxb.DateUtil;

import java.util.Date;

/**
 * Abstract implementation of the RepositoryResource interface class.
 *
 * Provides identity and metadata access for the repository.
 */
@Copyright(value ="\r\n"
        + "\r\n"
        + "Licensed Materials - Property of Example Vendor\r\n"
        + "\r\n"
        + "Example Vendor SPSS Products: Collaboration and Deployment Services\r\n"
        + "\r\n"
        + "\u00a9 Copyright Example Vendor 2000, 2016\r\n"
        + "\r\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
        + "Schedule Contract with Example Vendor.\r\n"
        + "\r\n")
public abstract class DefaultResource implements RepositoryResource, Comparable
{
    /**
     * Holds the cached metadata values; getName and getFullPathName read only from this cache and
     * never go to the server.
     */
    private final RepositoryCachedMetadataSupport repositoryResourceSupport =
        new RepositoryCachedMetadataSupport();
    private RepositoryIdentifier id;
    private Repository repository;
    public static final String NAME = "Name";
    public static final String CREATED_DATE = "CreatedDate";
    public static final String FULL_PATH_NAME = "FullPathName";
    
    /**
     * Constructor to create a repository resource from the name and id. This
     * constructor does not initialize the other fields in RepositoryResource.
     *
     * @param repository the repository where the resource resides.
     * @param id the id for the resource.
     * @param name the name of this resource.
     */
    public DefaultResource(Repository repository, RepositoryIdentifier id, String name)
    {
        this.repository = repository;
        this.id = id;

        // Only NAME and FULL_PATH_NAME are cached here; the creation date is loaded from the
        // server the first time it is asked for.
        initialize(name, id);
    }

    /**
     * Constructor to create a repository resource with the id and a schema
     * resource, (either a folder or an file resource). This constructor
     * initializes name, full path and creation date.
     *
     * @param repository the repository where the resource resides.
     * @param id the id for the resource.
     * @param resource the schema resource.
     */
    public DefaultResource(Repository repository, RepositoryIdentifier id, Resource resource)
    {
        this.id = id;
        this.repository = repository;
        initialize(resource);
    }

    /**
     * Sets the metadata with the specified name to the specified
     * value.
     *
     * @param metadataName the metadata name to uniquely identify the
     * metadata.
     * @param value the value to associate with the metadata.
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceNotFoundException when this
     * function is called on a resource that does not exists on the
     * server.
     * @throws RepositoryServerDuplicateObjectNameException when the proposed
     * name already exists in the directory.
     */
    protected final void setMetadataValue(String metadataName, Object value)
        throws RepositoryServerResourceNotFoundException,
            RepositoryServerResourceAuthorizationException,
            RepositoryServerConnectionFailedException,
            RepositoryServerErrorException,
            RepositoryServerDuplicateObjectNameException
    {
        // first persist the data
        storeMetadataValue(metadataName, value);
        
        // finally store the data in the cache
        cacheMetadataValue(metadataName, value);
    }
    
    /**
     * Store metadata value. 
     * @param metadataName the metadata name to uniquely identify the
     * metadata.
     * @param value the value to associate with the metadata.
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceNotFoundException when this
     * function is called on a resource that does not exists on the
     * server.
     * @throws RepositoryServerDuplicateObjectNameException when the proposed
     * name already exists in the directory.
     */
    protected void storeMetadataValue(String metadataName, Object value)
        throws RepositoryServerErrorException,
            RepositoryServerConnectionFailedException,
            RepositoryServerResourceAuthorizationException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerDuplicateObjectNameException
    {
        // Only NAME is sent to the server; other metadata names are cached by setMetadataValue but
        // never saved.
        if (NAME.equals(metadataName))
        {
            Resource updatedResource = createEmptyResource();
            Title newTitle = new Title();
            String newName = (String)value;
            
            newTitle.setValue(newName);
            updatedResource.setTitle(newTitle);
            
            ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
            resourceSpecifier.setResource(updatedResource);
            
            Repository repository = getRepository();
            ContentRepository contentRepository = null;
            try
            {
                contentRepository = repository.getContentRepository();
                contentRepository.updateResource(
                    getIdentificationSpecifier(), 
                    resourceSpecifier);
            }
            catch (Exception e)
            {
                // The mapper is expected to always throw; the IllegalStateException is reached
                // only if it returns normally.
                RepositoryExceptionMapper.throwUpdateResourceException(e);
                throw new IllegalStateException("RepositoryExceptionMapper " +
                    "fell through throwUpdateResourceException.");
            }
            
            // The resource is registered under its path, so a rename must drop the old key before
            // the new ID is put. Example: "/a/b/old" renamed to "new" becomes "/a/b/new".
            repository.removeObject(getIdentifier());
            // Reads the old full path from the cache; FULL_PATH_NAME is updated to the new path
            // below.
            String parentPath = getParentFolderPathFromFullPath(getFullPathName());
            // Avoids a double slash for items under the root: parent "/" gives "/new", not
            // "//new".
            parentPath = parentPath.equals("/") ? parentPath : parentPath + "/";
            String newID = parentPath + newName;
            id = new DefaultIdentifier(newID);
            cacheMetadataValue(FULL_PATH_NAME, newID);
            repository.putObject(id, this);
        }
    }

    /**
     * Create the empty resource.
     * @return the appropriate empty resource (read - file or folder).
     */
    protected abstract Resource createEmptyResource();
    
    /**
     * Caches the metadata with the specified name to the specified
     * value.
     */
    protected final void cacheMetadataValue(String metadataName, Object value)
    {
        getCachedMetadataSupport().setMetadataValue(metadataName, value);
    }
    
    /**
     * Indicates whether the metadata with the specified name is
     * already cached.
     *
     * @param metadataName the metadata name to uniquely identify the
     * metadata.
     * @return True if the metadat is cached.
     */
    protected final boolean isMetadataValueCached(String metadataName)
    {
        return getCachedMetadataSupport().isMetadataValueCached(metadataName);
    }
    
    /**
     * Provides the value for the metadata with the specified name.
     *
     * @param metadataName the metadata name to uniquely identify the
     * metadata.
     * @return the value of the metadata.
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException when this
     * function is called on a resource that does not exists on the
     * server.
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    protected final Object getMetadataValue(String metadataName)
        throws RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerResourceAuthorizationException,
            RepositoryServerErrorException
    {
        RepositoryCachedMetadataSupport cachedMetadataSupport = getCachedMetadataSupport();
        Object value = null;
        
        // A value cached as null still counts as cached, so a missing creation date is not fetched
        // again.
        if (cachedMetadataSupport.isMetadataValueCached(metadataName))
        {
            value = cachedMetadataSupport.getMetadataValue(metadataName);
        }
        else
        {
            // Loads the whole resource, which recaches every metadata value, then caches the
            // result again under this name.
            value = constructMetadata(metadataName, getRepository());
            cachedMetadataSupport.setMetadataValue(metadataName, value);
        }
        
        return value;
    }
    
    /**
     * Accessor for the cached metadata support object.
     * @return the metadata support object.
     */
    protected final RepositoryCachedMetadataSupport getCachedMetadataSupport()
    {
        return repositoryResourceSupport;
    }

    /**
     * Accessor for the repository.
     * @return the repository where this resource resides.
     */
    public final Repository getRepository()
    {
        return repository;
    }

    /**
     * Support equality for repository resources.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof DefaultResource)
        {
            DefaultResource other = (DefaultResource) obj;
            // Equality and hashCode follow the identifier, which storeMetadataValue replaces on a
            // rename; the hash of a resource stored in a HashSet or HashMap changes with it.
            return id.equals(other.getIdentifier());
        }

        return false;
    }

    /**
     * Support hash code of the repository resource.
     * @return hash code for this object.
     */
    @Override
    public int hashCode()
    {
        return id.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return getName();
    }

    /**
     * {@inheritDoc}
     */
    public int compareTo(Object object)
    {
        if (this == object)
        {
            return 0;
        }

        // Ordering is case-insensitive by name, so two different resources can compare as 0 while
        // equals returns false. A null name throws NullPointerException.
        return getName().compareToIgnoreCase(
            ((RepositoryResource)object).getName());
    }

    /**
     * Flushes the cached metadata with the specified
     * name.
     *
     * @param metadataName the metadata name to uniquely identify the
     * metadata.
     */
    public final void flush(String metadataName)
    {
        getCachedMetadataSupport().flushMetadata(metadataName);
    }

    /**
     * Flushes the complete set of mutable metadata.
     *
     * @see #getMutableMetadata()
     */
    public final void flushMutableMetadata()
    {
        getCachedMetadataSupport().flushMetadata(getMutableMetadata());
    }

    /**
     * Provides the set of the names of the mutable metadata.
     *
     * @return the list of metadata names.
     */
    public abstract String[] getMutableMetadata();

    /**
     * Populates this resource object with the schema derived
     * metadata.
     *
     * @param schemaResource The schema resource to to be used for
     * metadata resoluation.
     * @param folderId The id of parent for this folder.
     * @param isLatestVersion Indicates whether this schemaResource represents
     * a latest version of a file.
     */
    public void populateMetadata(
            Resource schemaResource,
            RepositoryIdentifier folderId,
            boolean isLatestVersion)
    {
        // folderId and isLatestVersion are not used here.
        initialize(schemaResource);
    }

    /**
     * Initialize with basic information from id and name.
     *
     * @param name the name of this resource.
     * @param id the id for the resource.
     */
    private void initialize(String name, RepositoryIdentifier id)
    {
        cacheMetadataValue(NAME, name);
        cacheMetadataValue(FULL_PATH_NAME, id.getIdentifier());
    }

    /**
     * Initialize based upon the schemaResource information.
     *
     * @param schemaResource The basic metadata that is common to all schema
     * resources.
     */
    private void initialize(Resource schemaResource)
    {
        ObjectCreationDate creationDate = schemaResource.getObjectCreationDate();
        if (creationDate != null)
        {
            cacheMetadataValue(CREATED_DATE, DateUtil.convertDate(creationDate.getValue()));
        }
        else
        {
            // A null value is cached on purpose, so getCreationDate does not go to the server for
            // resources with no date.
            cacheMetadataValue(CREATED_DATE, null);
        }
        
        cacheMetadataValue(FULL_PATH_NAME, schemaResource.getResourcePath().getValue());
        cacheMetadataValue(NAME, schemaResource.getTitle().getValue());
    }
    
    /**
     * Construct the metadata and return the requested value.
     * @param metadataName the metadata name to look up.
     * @param repository the repository to fetch the resource from.
     * @return The value of the requested metadata.
     * @throws RepositoryServerConnectionFailedException 
     * @throws RepositoryServerResourceNotFoundException 
     * @throws RepositoryServerErrorException 
     * @throws RepositoryServerResourceAuthorizationException 
     */
    public Object constructMetadata(String metadataName, Repository repository)
        throws RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException
    {
        try
        {
            ContentRepository contentRepository = repository.getContentRepository();
            Resource resource = contentRepository
                .getResource(getIdentificationSpecifier()).getResource();
            // Overwrites every cached value with server data, including values set locally but not
            // saved.
            populateMetadata(resource, null, false);
            if (isMetadataValueCached(metadataName))
            {
                // Re-enters getMetadataValue, which now finds the value in the cache, so this does
                // not recurse again.
                return getMetadataValue(metadataName);
            }
            else
            {
                return null;
            }
        }
        catch(Exception e)
        {
            RepositoryExceptionMapper.throwGetResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper " +
                "fell through throwGetResourceException.");
        }
    }
    
    /**
     * @return The RepositoryIdentifier used to construct this resource.
     */
    public RepositoryIdentifier getIdentifier()
    {
        return id;
    }

    // RepositoryResource Interface

    /**
     * {@inheritDoc}
     */
    public String getName()
    {
        return (String)getCachedMetadataSupport().getMetadataValue(NAME); 
    }

    /**
     * {@inheritDoc}
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException when this
     * function is called on a resource that does not exists on the
     * server.
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    public Date getCreationDate()
        throws RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerResourceAuthorizationException,
            RepositoryServerErrorException
    {
        return (Date)getMetadataValue(CREATED_DATE);
    }

    /**
     * Extracts the folder name from the specified full path.
     *
     * @param fullPath the full path of the resource.
     * @return the name of the resource.
     */
    public static String getNameFromPath(String fullPath)
    {
        // An empty path is taken to mean the root and gives "/".
        if (fullPath.equals(""))
        {
            return "/";
        }
        String folderName = fullPath;
        int lastSlashIndex = fullPath.lastIndexOf("/");
        int fullPathLength = fullPath.length();
        // Example: "/a/b/" gives "b" because the trailing slash is skipped, and "/a/b" gives "b";
        // a path of length 1 such as "/" is returned as it is.
        if (fullPathLength > 1)
        {
            if (lastSlashIndex == fullPathLength - 1)
            {
                lastSlashIndex = 
                    fullPath.lastIndexOf("/", fullPathLength - 2);
                folderName =
                    fullPath.substring(lastSlashIndex + 1, fullPathLength - 1);
            }
            else
            {
                folderName =
                    fullPath.substring(lastSlashIndex + 1);                
            }
        }
        
        return folderName;
    }
    
    /**
     * Extracts the parent folder path name from the specified full path.
     *
     * @param fullPath the full path of the resource.
     * @return the parent folder path name of this resource.
     */
    public static String getParentFolderPathFromFullPath(String fullPath)
    {
        // The root has no parent and gives null. Callers such as storeMetadataValue would then
        // throw NullPointerException.
        if (fullPath == null || fullPath.equals("/") || fullPath.length() == 0)
        {
            return null;
        }
        
        String parentFolderPath = fullPath;
        int fullPathLength = fullPath.length();
        int lastSeperatorIndex = fullPath.lastIndexOf("/");
        if (lastSeperatorIndex != -1)
        {
            // A trailing slash is skipped. Example: "/a/b/" and "/a/b" both give "/a".
            if (lastSeperatorIndex == fullPathLength - 1)
            {
                lastSeperatorIndex =
                    fullPath.lastIndexOf("/", fullPathLength - 2);
            }
            parentFolderPath = fullPath.substring(0, lastSeperatorIndex);
        }
        else
        {
            // A path with no slash is treated as a direct child of the root.
            parentFolderPath = "/";
        }
        // A top-level path such as "/a" cuts down to "", which is turned into "/".
        parentFolderPath = parentFolderPath.length() == 0 ? "/" : parentFolderPath;

        return parentFolderPath;
    }
    
    /**
     * Sets the name of the resource.
     *
     * @exception RepositoryServerResourceNotFoundException when this
     * function is called on a resource that does not exists on the
     * server.
     * @throws RepositoryServerDuplicateObjectNameException when the proposed
     * name already exists in the directory.
     * @throws RepositoryServerConnectionFailedException 
     * @throws RepositoryServerErrorException 
     * @throws RepositoryServerResourceAuthorizationException 
     */
    public void setName(String name)
        throws RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException,
            RepositoryServerDuplicateObjectNameException
    {
        setMetadataValue(NAME, name);
    }

    /**
     * Create the IdentificationSpecifier using this resource's unique
     * identifier.
     * @return an IdentificationSpecifier
     */
    protected IdentificationSpecifier getIdentificationSpecifier()
    {
        // Assumes the identifier is a DefaultIdentifier; any other RepositoryIdentifier throws
        // ClassCastException.
        return ((DefaultIdentifier)getIdentifier()).getIdentifierSpecifier();
    }
    
    public String getFullPathName()
    {
        return (String)getCachedMetadataSupport().getMetadataValue(FULL_PATH_NAME); 
    }    
        
}
