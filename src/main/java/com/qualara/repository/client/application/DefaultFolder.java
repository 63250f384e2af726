/*
 * Models one repository folder as a client-side tree node whose child lists and root-to-folder
 * path are metadata values built on demand in constructMetadata. A single getChildren call to the
 * server fills both child lists, creates the child folder and file objects, registers each in the
 * Repository object cache, caches one list and returns the other. The tree-node methods
 * getChildAt, getChildCount, getIndex and children see only child folders. They print and swallow
 * server exceptions, falling back to null, -1, 0 or an empty enumeration. A rename flushes the
 * cached children recursively so they are fetched again on the next read.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.ContentRepository;
import com.qualara.repository.Copyright;
import com.qualara.repository.RepositoryDatabaseException;
import com.qualara.repository.ResourceAuthorizationException;
import com.qualara.repository.ResourceConcurrencyException;
import com.qualara.repository.ResourceNotFoundException;
import com.qualara.repository.schema.File;
import com.qualara.repository.schema.Folder;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.Resource;
import com.qualara.repository.schema.ResourcePath;
import com.qualara.repository.schema.ResourceSpecifier;
import com.qualara.repository.schema.Version;
import com.qualara.repository.schema.types.HierarchyType;
import com.qualara.shared.ui.tree.ViewableTreeNode;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.rpc.ServiceException;

/**
 * This represents either a branch-like container or destination endpoint for
 * one or more {@link RepositoryFileObject}s. A Folder can have
 * some number of other folders as children.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class DefaultFolder extends DefaultControlledResource implements RepositoryFolder
{
	/**
	 * Metadata key for the array of identifiers from the root down to this folder, built from path
	 * names by getPathTreeByParsingIDs.
	 */
	public static final String FULL_PATH_TREE_IDS = "FullPath";
	
	/**
	 * Metadata key for the Vector of child folder identifiers, ordered by the natural order of the
	 * child folder objects.
	 */
	public static final String CHILD_FOLDER_REPOSITORY_IDENTIFIERS = "ChildFolders";
    
    /**
     * Metadata key for the Vector of child file identifiers, filled by the same server call as the
     * folder list.
     */
    public static final String CHILD_FILE_REPOSITORY_IDENTIFIERS = "ChildFiles";
        
    /**
     * These three keys are what getMutableMetadata reports for folders; all are derived from the
     * server's children or from the path.
     */
    private static final String []MUTABLE_METADATA = new String[] {CHILD_FILE_REPOSITORY_IDENTIFIERS, 
                										   CHILD_FOLDER_REPOSITORY_IDENTIFIERS,
                										   FULL_PATH_TREE_IDS};

	/**
	 * Clears cached descendants depth first. Each child that is in the repository cache first
	 * clears its own children, then is removed from the cache. Last, this folder's own list is
	 * flushed so the next read rebuilds it through constructMetadata. Only lists that are already
	 * cached are walked, and only children found in the repository cache are touched.
	 */
	@Override
	protected void flushAllChildren() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, 
			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException
	{
		Repository repository = getRepository();
		// Folder File children
		if (isMetadataValueCached(CHILD_FILE_REPOSITORY_IDENTIFIERS))
		{
			// Elements are DefaultIdentifier instances, as stored by constructMetadata; any other
			// element type would fail the cast below.
			List /*<RepositoryIdentifier>*/ childFileIDs = (List) getMetadataValue(CHILD_FILE_REPOSITORY_IDENTIFIERS);
			for (int i = 0; i < childFileIDs.size(); i++)
			{
				DefaultIdentifier childFileID = (DefaultIdentifier) childFileIDs.get(i);
				if (repository.isObjectCached(childFileID))
				{
					// Files drop their own children and all mutable metadata before leaving the
					// cache.
					DefaultFileObject fileObject = (DefaultFileObject) repository.getFileObject(childFileID);
					fileObject.flushAllChildren();
					fileObject.flushMutableMetadata();
					repository.removeObject(childFileID);
				}
			}
			flush(CHILD_FILE_REPOSITORY_IDENTIFIERS);
		}
		
		// Folder Folder children
		if (isMetadataValueCached(CHILD_FOLDER_REPOSITORY_IDENTIFIERS))
		{
			List /*<RepositoryIdentifier>*/ childFolderIDs = (List) getMetadataValue(CHILD_FOLDER_REPOSITORY_IDENTIFIERS);
			for (int i = 0; i < childFolderIDs.size(); i++)
			{
				DefaultIdentifier childFolderID = (DefaultIdentifier) childFolderIDs.get(i);
				if (repository.isObjectCached(childFolderID))
				{
					DefaultFolder childFolder = (DefaultFolder) repository.getFolder(childFolderID);
					childFolder.flushAllChildren();
					// A child folder's path array is derived from its full path name, which a
					// rename of this folder changes, so it is dropped as well.
					childFolder.flush(FULL_PATH_TREE_IDS);
					// Removed from the cache only after its own descendants have been cleared.
					repository.removeObject(childFolderID);
				}
			}	
			// Flushed after the loop, because the loop itself reads the list.
			flush(CHILD_FOLDER_REPOSITORY_IDENTIFIERS);		
		}
	}


	/**
	 * A change to "Name" invalidates the child lists and the path array, since both depend on this
	 * folder's path. They are flushed before the new value is stored by the superclass.
	 */
	@Override
	protected void storeMetadataValue(String metadataName, Object value)
			throws RepositoryServerConnectionFailedException, MalformedURLException,
			ServiceException, RemoteException, ResourceNotFoundException,
			RepositoryDatabaseException, ResourceAuthorizationException,
			ResourceConcurrencyException, RepositoryServerResourceNotFoundException,
			RepositoryServerResourceAuthorizationException, RepositoryServerErrorException,
			RepositoryServerDuplicateObjectNameException
	{
		if ("Name".equals(metadataName))
		{
			// Rename - no good.  Clear everything and we'll fetch them again later
			flushAllChildren();
			flush(FULL_PATH_TREE_IDS);
		}
		super.storeMetadataValue(metadataName, value);
	}

	/* (non-Javadoc)
	 * @see com.qualara.repository.client.application.DefaultResource#createEmptyResource()
	 */
	@Override
	protected Resource createEmptyResource()
	{
		// Builds a schema Folder carrying only this folder's full path and an empty Version; no
		// other fields are set.
		Folder emptyFolder = new Folder();
		ResourcePath resourcePath = new ResourcePath();
		resourcePath.setValue(getFullPathName());
		emptyFolder.setResourcePath(resourcePath);
		Version version = new Version();
		emptyFolder.setVersion(version);
		return emptyFolder;
	}

	/* (non-Javadoc)
	 * @see com.qualara.repository.client.application.DefaultResource#getMutableMetadata()
	 */
	@Override
	public String[] getMutableMetadata()
	{
		// Every caller gets the same static array, so it must not be modified.
		return MUTABLE_METADATA;
	}

	/**
	 * Construct a folder from an underlying Folder schema object
	 * @param repository the Repository object
	 * @param schemaFolder the Folder to construct the Repository Folder object from
	 * @param parentFolderID the RepositoryIdentifier for the folder that the returned folder 'lives' in
	 * @param hierType the type of hierarchy the folder's ID is defined in
	 */
	public DefaultFolder(Repository repository, Folder schemaFolder, RepositoryIdentifier parentFolderID, HierarchyType hierType)
	{
		// The identifier comes from the schema resource path after normalizePath, tagged with the
		// given hierarchy type; parentFolderID may be null, as the two-argument constructor
		// passes.
		super(repository, createIDFromResource(schemaFolder, hierType), 
						  schemaFolder,
						  parentFolderID);
		initialize();
	}

	/**
	 * Construct a folder using the full path name
	 * @param fullPath the full path name of the folder Repository folder
	 * @param repository the Repository object
	 */
	public DefaultFolder(Repository repository, String fullPath)
	{
		// Only the identifier uses the normalized path; the name is taken from the raw fullPath.
		// DefaultIdentifier(String) tags the ID with the FOLDER hierarchy type and no version.
		super(repository, new DefaultIdentifier(normalizePath(fullPath)), 
					  	  getNameFromPath(fullPath));
		initialize();
	}

	/**
	 * Construct a folder using an underlying Folder schema object
	 * @param repository the Repository object
	 * @param folder the Folder to construct the Repository Folder object from
	 */
	public DefaultFolder(Repository repository, Folder folder)
	{
		// No parent identifier is known here, and the FOLDER hierarchy is assumed.
		this(repository, folder, null, HierarchyType.FOLDER);
	}
	
	private static DefaultIdentifier createIDFromResource(Resource schemaFolder, HierarchyType hierarchyType)
	{
		return new DefaultIdentifier(normalizePath(schemaFolder.getResourcePath().getValue()), 
						   		  hierarchyType);
	}
	
	/**
	 * Removes one trailing slash unless the path is a single character, then ensures a leading
	 * slash. For example, "a/b/" becomes "a/b" and then "/a/b". "/" stays "/", "" becomes "/", and
	 * "a//" becomes "/a/" because only one slash is removed. A null path throws
	 * NullPointerException at length().
	 */
	private static String normalizePath(String fullPath)
	{
		int pathLength = fullPath.length();
		if (pathLength > 1)
		{
			int slashIndex = fullPath.lastIndexOf('/');
			
			// The last slash is at the final index exactly when the path ends with '/'.
			if (slashIndex == (pathLength - 1))
			{
				fullPath = fullPath.substring(0, pathLength - 1);
			}
		}
		
		if (!fullPath.startsWith("/"))
		{
			fullPath = "/" + fullPath;
		}
		
		return fullPath;
	}
	
	protected Vector /*<RepositoryFolder>*/  getFoldersAsVector() throws RepositoryServerConnectionFailedException,
					  RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
					  RepositoryServerErrorException
	{
		// Reading the child folder IDs may run constructMetadata, which also caches the child file
		// list.
		return getRepository().getObjects(getChildFolderIDs());	
	}

	protected Vector /*<RepositoryFileObject>*/ getFileObjectsAsVector() throws 
			RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, 
			RepositoryServerErrorException, RepositoryServerResourceAuthorizationException
	{		
		// Reading this key may run constructMetadata, which caches the folder list at the same
		// time.
		return getRepository().getObjects((List) getMetadataValue(CHILD_FILE_REPOSITORY_IDENTIFIERS));
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.shared.ui.tree.ViewableTreeNode#getParent()
	 */
	@Override
	public ViewableTreeNode getParent()
	{
		// A null result means either the root folder or a caught server error; callers cannot tell
		// the two apart.
		ViewableTreeNode parent = null;
		
		try
        {
            if (isRootFolder())
            {
                parent = null;
            }
            else
            {
                // For non-root folders the node comes from the inherited getFolder().
                parent = getFolder();
            }
        }
        catch (RepositoryServerConnectionFailedException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerErrorException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceAuthorizationException e)
        {
            e.printStackTrace();
        }
		
		return parent;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.qualara.shared.ui.tree.ViewableTreeNode#getIndex(com.qualara.shared.ui.tree.ViewableTreeNode)
	 */
	public int getIndex(ViewableTreeNode node)		
	{
		// Returns the node's position among child folder IDs, matched with
		// DefaultIdentifier.equals on path, version and show-expired flag. It returns -1 when the
		// node is not a child folder or a server error occurs. A node that is not a
		// DefaultResource throws ClassCastException, which is not caught here.
		Vector childFolderIDs = null;
		try
        {
            childFolderIDs = getChildFolderIDs();
            return childFolderIDs.indexOf(((DefaultResource) node).getIdentifier());
        }
        catch (RepositoryServerConnectionFailedException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceAuthorizationException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerErrorException e)
        {
            e.printStackTrace();
        }
		
		return -1;		
	}

	private Vector /*<RepositoryIdentifier>*/ getChildFolderIDs()
	throws
		RepositoryServerConnectionFailedException,
		RepositoryServerResourceNotFoundException,
		RepositoryServerErrorException,
		RepositoryServerResourceAuthorizationException
	{
		// The value stored under this key by constructMetadata is a Vector, which this cast relies
		// on.
		return (Vector /*<RepositoryIdentifier>*/) getMetadataValue(CHILD_FOLDER_REPOSITORY_IDENTIFIERS);
	}

	/* (non-Javadoc)
	 * @see com.qualara.shared.ui.tree.ViewableTreeNode#getAllowsChildren()
	 */
	public boolean getAllowsChildren()
	{
		// Folders always accept children, even when they have none.
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.shared.ui.tree.ViewableTreeNode#isLeaf()
	 */
	public boolean isLeaf()
	{
		// A folder is never a leaf, so a tree can offer to expand even an empty folder.
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.shared.ui.tree.ViewableTreeNode#children()
	 */
	public Enumeration children()
	{
		try
        {
            // Enumerates child folder objects only; files are not tree children.
            return getFoldersAsVector().elements();
        }
        catch (RepositoryServerConnectionFailedException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerErrorException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceAuthorizationException e)
        {
            e.printStackTrace();
        }
        // On a server error the tree sees a folder with no children.
        return new Vector().elements();
	}
	
	/**
	 * Maps the index into the child folder ID list and resolves that ID through the repository. An
	 * out-of-range index makes Vector.get throw ArrayIndexOutOfBoundsException, which is not
	 * caught. Server errors are printed and give null.
	 */
	public ViewableTreeNode getChildAt(int childIndex)
	{
		try
        {
		    // gets the repository
            Repository repository = getRepository();
            // gets the list of folders in this folder
            Vector childFolderIDs = this.getChildFolderIDs();
            // gets the folder id that matches the given index
            RepositoryIdentifier childFolderID = (RepositoryIdentifier) childFolderIDs.get(childIndex);            
            // returns the folder to which that matches the given id
            return repository.getFolder(childFolderID);
           
        }
        catch (RepositoryServerConnectionFailedException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceAuthorizationException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerErrorException e)
        {
            e.printStackTrace();
        }	
        
        return null;
	}
		
	public int getChildCount()
	{
		try
        {
            // Counts folders only, matching getChildAt and getIndex; gives 0 after a server error.
            return getChildFolderIDs().size();
        }
        catch (RepositoryServerConnectionFailedException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerResourceAuthorizationException e)
        {
            e.printStackTrace();
        }
        catch (RepositoryServerErrorException e)
        {
            e.printStackTrace();
        }
        return 0;
	}

    /**
     * Builds the full path IDs or the child file and folder IDs; both child lists are
     * fetched together and the one not asked for is cached.
     * @see com.qualara.repository.client.application.DefaultResource#constructMetadata(java.lang.String, com.qualara.repository.client.application.Repository)
     */
    @Override
    public Object constructMetadata(String metadataName, Repository repository) throws RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException
    {
        // Handles the path key and both child keys. Any other name goes to the superclass.
        if (FULL_PATH_TREE_IDS.equals(metadataName))
        {
            return getPathTreeByParsingIDs();
        }
        else if (CHILD_FILE_REPOSITORY_IDENTIFIERS.equals(metadataName) || CHILD_FOLDER_REPOSITORY_IDENTIFIERS.equals(metadataName))
        {
            // These vectors first hold the child objects so they can be sorted; the objects are
            // then replaced by their identifiers.
            Vector /*<RepositoryFileObject>*/ fileChildren = new Vector();
            Vector /*<RepositoryIdentifier>*/ folderChildren = new Vector();
            ContentRepository contentRepository = null;
            try
            {
                contentRepository = repository.getContentRepository();
                IdentificationSpecifier identificationSpecifier = getIdentificationSpecifier();   
                // One server call returns files and folders together, with a null second argument.
                ResourceSpecifier[] resourceSpecifiers = contentRepository.getChildren(identificationSpecifier, null);
                
                // A null result is treated as no children: both lists are cached empty.
                if (resourceSpecifiers != null)
                {
                    for (int i = 0; i < resourceSpecifiers.length; i++)
                    {
                        ResourceSpecifier resourceSpecifier = resourceSpecifiers[i];                        
                        Resource resource = resourceSpecifier.getResource();

                        // Resources that are neither Folder nor File are skipped.
                        if (resource instanceof Folder)
                        {
                            // Each child records this folder's ID as its parent and is put in the
                            // repository cache, so later lookups by ID find this object.
                            DefaultFolder child = new DefaultFolder(repository, (Folder)resource, getIdentifier(), HierarchyType.FOLDER);
                            folderChildren.add(child);
                            RepositoryIdentifier childIdentifier = child.getIdentifier();
                            repository.putObject(childIdentifier, child);                            
                        }
                        else if (resource instanceof File)
                        {
                            DefaultFileObject child = new DefaultFileObject(repository, (File)resource, getIdentifier(), true);
                            fileChildren.add(child);
                            RepositoryIdentifier childIdentifier = child.getIdentifier();
                            repository.putObject(childIdentifier, child);
                        }
                    }
                    // Sorting uses the objects' natural order, so the ID lists keep that order
                    // after the replacement below.
                    Collections.sort(folderChildren);
                    
                    for (int i = 0; i < folderChildren.size(); i++)
                    {
                        // Each element is replaced in place by the identifier of the object that
                        // was there.
                        folderChildren.set(i, ((DefaultResource) folderChildren.get(i)).getIdentifier());
                    }
                    Collections.sort(fileChildren);
                    for (int i = 0; i < fileChildren.size(); i++)
                    {
                        fileChildren.set(i, ((DefaultResource) fileChildren.get(i)).getIdentifier());
                    }
                    
                    // The list that was asked for is returned to the caller, and the other is
                    // cached here, so reading the second key needs no further server call.
                    if (CHILD_FILE_REPOSITORY_IDENTIFIERS.equals(metadataName))
                    {
                        cacheMetadataValue(CHILD_FOLDER_REPOSITORY_IDENTIFIERS, folderChildren);
                        return fileChildren;
                    }
                    else
                    {
                        cacheMetadataValue(CHILD_FILE_REPOSITORY_IDENTIFIERS, fileChildren);
                        return folderChildren;
                    }
                }
                else
                {
                    cacheMetadataValue(CHILD_FILE_REPOSITORY_IDENTIFIERS, fileChildren);
                    cacheMetadataValue(CHILD_FOLDER_REPOSITORY_IDENTIFIERS, folderChildren);
                    // Both lists are empty here, so returning the file list serves either key.
                    return fileChildren;
                }
            }
            catch (Exception e)
            {
                // The mapper turns the caught exception into one of the declared repository
                // exceptions. The IllegalStateException is reached only if the mapper returns
                // without throwing, and it keeps control from going on to the superclass.
                RepositoryExceptionMapper.throwGetResourceException(e);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
            }           
        }
        return super.constructMetadata(metadataName, repository);
    }

    /**
     * @return the identifiers from the root folder down to this folder, derived from the path names
     */
    private Object getPathTreeByParsingIDs()
    {
        // Starts with this folder's ID, then puts each ancestor path at the front until
        // getParentFolderPathFromFullPath returns null, so index 0 is the topmost ancestor. The
        // ancestor IDs come from DefaultIdentifier(String), so they carry the FOLDER type and no
        // version; no server call is made.
        List /*<RepositoryIdentifier>*/ fullPathArray = new ArrayList();
        fullPathArray.add(getIdentifier());        
        String parentFullPath = getParentFolderPathFromFullPath(getFullPathName());
        RepositoryIdentifier parentID = new DefaultIdentifier(parentFullPath);
        
        while (parentFullPath != null)
        {
            fullPathArray.add(0, parentID);
            parentFullPath = getParentFolderPathFromFullPath(parentFullPath);
            parentID = new DefaultIdentifier(parentFullPath);
        }
        // The DefaultIdentifier[] runtime type is what allows the cast to RepositoryIdentifier[]
        // here and again in getFullPath.
        RepositoryIdentifier[] fullPath = (RepositoryIdentifier[]) fullPathArray.toArray(new DefaultIdentifier[fullPathArray.size()]);
        
        return fullPath;
    }
    
    /**
     * @return the identifiers from the root folder down to this folder, found through the parent folders
     */
    private Object getPathTreeIDsByWalkingUpTree()
    {
        // Builds the same root-first array by following getParent, which may call the server at
        // each level. It stops at the first null, which getParent returns both for the root and
        // after a caught error.
        List /*<RepositoryIdentifier>*/ fullPathArray = new ArrayList();
        fullPathArray.add(getIdentifier());
        
        DefaultFolder parent = (DefaultFolder) getParent();
        while (parent != null)
        {
            fullPathArray.add(0, parent.getIdentifier());
            parent = (DefaultFolder) parent.getParent();
        }
        RepositoryIdentifier[] fullPath = (RepositoryIdentifier[]) fullPathArray.toArray(new DefaultIdentifier[fullPathArray.size()]);
        
        return fullPath;
    }
    
    /**
     * Sets all the metadata from the given Resource schema.
     * @see com.qualara.repository.client.application.DefaultResource#populateMetadata(com.qualara.repository.schema.Resource, com.qualara.repository.client.application.RepositoryIdentifier, boolean)
     */
    @Override
    public void populateMetadata(Resource schemaResource, RepositoryIdentifier parentFolderID, boolean isLatestVersion)
    {
        // The superclass fills the metadata from the schema first, then initialize runs, as it
        // does in the constructors.
        super.populateMetadata(schemaResource, parentFolderID, isLatestVersion);
        
        initialize();
    }

    private void initialize()
    {
    }

	@Override
	public ViewableTreeNode[] getFullPath() throws RepositoryServerConnectionFailedException,
	        RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
	        RepositoryServerErrorException
	{
	    Repository repository = getRepository();
		// Resolves the root-first identifier array to folder objects one by one, so element 0 is
		// the root and the last element is this folder.
		RepositoryIdentifier repositoryIdentifiers[] = (RepositoryIdentifier[]) getMetadataValue(FULL_PATH_TREE_IDS);
        ViewableTreeNode []returnPath = new ViewableTreeNode[repositoryIdentifiers.length];
        for (int i = 0; i < repositoryIdentifiers.length; i++)
        {
            RepositoryIdentifier repositoryIdentifier = repositoryIdentifiers[i];
            returnPath[i] = repository.getFolder(repositoryIdentifier);
            
        }
        return returnPath;
	}

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryFolder#getFolders()
     */
    @Override
    public List/*<RepositoryFolder>*/ getFolders() throws RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
            RepositoryServerErrorException
    {
        // The Vector of child folder objects is returned as the List.
        return getFoldersAsVector();
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryFolder#getFileObjects()
     */
    @Override
    public List/*<RepositoryFileObject>*/ getFileObjects()
            throws
	            RepositoryServerConnectionFailedException,
	            RepositoryServerResourceNotFoundException,
	            RepositoryServerErrorException,
	            RepositoryServerResourceAuthorizationException
    {
        return getFileObjectsAsVector();
    }	
    
    /*
     * (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryFolder#getFileObjects(java.lang.String)
     */
    @Override
    public List getFileObjects(final String baseMimeType) 
    		throws RepositoryServerErrorException, RepositoryServerResourceNotFoundException, 
    			RepositoryServerResourceAuthorizationException, RepositoryServerConnectionFailedException
    {
    	// Keeps the child files whose base MIME type exactly equals the argument, in their sorted
    	// order, in a new Vector. A file whose getBaseMimeType returns null throws
    	// NullPointerException.
    	List childFiles = getFileObjectsAsVector();
    	Vector matching = new Vector();
    	
    	 for (Iterator it = childFiles.iterator(); it.hasNext();)
         {
    		 RepositoryFileObject file = (RepositoryFileObject) it.next();
    		 if (file.getBaseMimeType().equals(baseMimeType))
    		 {
    			 matching.add(file);
    		 }
        }
    	 
    	 return matching;
    }

    /* (non-Javadoc)
     * @see com.qualara.repository.client.application.RepositoryFolder#isRootFolder()
     */
    @Override
    public boolean isRootFolder()
    {
        // Root status is decided by the name alone, not by the path or identifier.
        return getName().equals("/");
    }


}
