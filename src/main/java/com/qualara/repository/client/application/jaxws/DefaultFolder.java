/*
 * Wraps one repository folder as a lazily loaded tree node, keeping its child folder IDs, child
 * file IDs and root-to-self path IDs as cached metadata that is built on first read. A single
 * server children call fills both child lists at once; the child objects it builds are put into
 * the repository's object cache, and the lists hold only their sorted identifiers. Tree navigation
 * (children, getChildAt, getParent, getFullPath) resolves those IDs back to objects through the
 * repository. Renaming a folder first evicts its cached descendants, because their cache keys come
 * from the old path.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.Folder;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.Resource;
import com.qualara.repository.schema.jaxb.ResourcePath;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.Version;
import com.qualara.repository.ws.jaxws.ContentRepository;
import com.qualara.shared.ui.tree.ViewableTreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
class DefaultFolder extends DefaultControlledResource implements RepositoryFolder {
	

    /**
     * Metadata key for the array of identifiers from the root down to this folder, built from the
     * path string by constructMetadata.
     */
    public static final String FULL_PATH_TREE_IDS
    	= "FullPath";

    /**
     * Metadata key for the sorted Vector of child folder identifiers; it is filled together with
     * the child file list by a single server call.
     */
    public static final String CHILD_FOLDER_REPOSITORY_IDENTIFIERS
           = "ChildFolders";

    /**
     * Metadata key for the sorted list of child file identifiers; reading it also caches the child
     * folder list.
     */
    public static final String CHILD_FILE_REPOSITORY_IDENTIFIERS
           = "ChildFiles";

    /**
     * Keys returned by getMutableMetadata; they are derived from the folder's position and
     * contents, so they can be recomputed rather than stored.
     */
    private static final String[] MUTABLE_METADATA =
    {
    	CHILD_FILE_REPOSITORY_IDENTIFIERS,
        CHILD_FOLDER_REPOSITORY_IDENTIFIERS,
        FULL_PATH_TREE_IDS
    };

    
	/**
	 * Evicts every cached descendant, depth first. Each child that is still in the repository
	 * cache clears its own children before it is removed, so no cached object is left under a
	 * stale path. The child ID lists are read only when already cached, so this never triggers a
	 * server call to list children just to discard them.
	 */
	protected void flushAllChildren() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException {
		final Repository repository = getRepository();		

		if (isMetadataValueCached(CHILD_FILE_REPOSITORY_IDENTIFIERS)) {
			final List childFileIDs = (List) getMetadataValue(CHILD_FILE_REPOSITORY_IDENTIFIERS);
			for (int i=0; i<childFileIDs.size(); i++) {
				final DefaultIdentifier childFileID = (DefaultIdentifier)childFileIDs.get(i);
				if (repository.isObjectCached(childFileID)) {
					final DefaultFileObject fileObject = (DefaultFileObject) repository.getFileObject(childFileID);
					// Files clear their own children and mutable metadata before eviction, so a
					// later lookup rebuilds them from the server.
					fileObject.flushAllChildren();
					fileObject.flushMutableMetadata();
					repository.removeObject(childFileID);
				}
			}

			// Dropping the list means the next read goes through constructMetadata and rebuilds
			// both child lists.
			this.flush(CHILD_FILE_REPOSITORY_IDENTIFIERS);
		}

		if (isMetadataValueCached(CHILD_FOLDER_REPOSITORY_IDENTIFIERS)) {
			final List childFolderIDs = (List) getMetadataValue(CHILD_FOLDER_REPOSITORY_IDENTIFIERS);
			for (int i=0; i<childFolderIDs.size(); i++) {
				final DefaultIdentifier childFolderID = (DefaultIdentifier)childFolderIDs.get(i);
				if (repository.isObjectCached(childFolderID)) {
					final DefaultFolder childFolder = (DefaultFolder) repository.getFolder(childFolderID);
					childFolder.flushAllChildren();
					// The child's path array includes this folder's path, so it is stale too.
					childFolder.flush(FULL_PATH_TREE_IDS);
					repository.removeObject(childFolderID);
				}
			}
			
			this.flush(CHILD_FOLDER_REPOSITORY_IDENTIFIERS);
		}
	}
    
    /**
     * Runs the extra invalidation only for the "Name" key; every other key goes straight to the
     * superclass.
     */
    protected void storeMetadataValue(String metadataName,
    								  Object value)
    throws RepositoryServerConnectionFailedException,
           RepositoryServerResourceNotFoundException,
           RepositoryServerResourceAuthorizationException,
           RepositoryServerErrorException,
           RepositoryServerDuplicateObjectNameException {
        
    	//if we change the name of the folder, we won't be able to find existing children of it
        //  in the cache; need to clean out all children and file objects before this occurs
        if("Name".equals(metadataName)) {
            flushAllChildren();
            // The path array is built from the full path name, which a rename changes.
            flush(FULL_PATH_TREE_IDS);
        }
        super.storeMetadataValue(metadataName, value);        
    }  
    
    /**
     * Builds a bare Folder schema object that carries only this folder's full path and an empty
     * Version.
     */
    protected Resource createEmptyResource() {
        Folder emptyFolder = new Folder();

        //resource path
        ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(getFullPathName());
        emptyFolder.setResourcePath(resourcePath);

        //version
        Version version = new Version();
        emptyFolder.setVersion(version);

        return emptyFolder;
    }

    public String[] getMutableMetadata() {
        return MUTABLE_METADATA;
    }

    /**
     * Builds a folder from a server Folder; the ID comes from the resource path after
     * normalizePath, tagged with the given hierarchy type.
     */
    public DefaultFolder(Repository repository,
                  Folder schemaFolder,
                  RepositoryIdentifier parentFolderID,
                  HierarchyType hierType) {
        super(repository,
        	  createIDFromResource(schemaFolder, hierType),
              schemaFolder,
              parentFolderID);
        initialize();
    }
    
    /**
     * Builds a folder from a path alone, for example "a/b/" gives the ID "/a/b", while the name
     * comes from the path as given.
     */
    public DefaultFolder(Repository repository, String fullPath) {
        super(repository,
                new DefaultIdentifier(normalizePath(fullPath)),
        	getNameFromPath(fullPath));
        
        initialize();

    }    

    /**
     * Convenience for a folder with no known parent, using the FOLDER hierarchy type.
     */
    public DefaultFolder(Repository repository, Folder folder) {
        this(repository, folder, null, HierarchyType.FOLDER);
    }
    
    private static DefaultIdentifier createIDFromResource(Resource schemaFolder, HierarchyType hierarchyType) {
    	return new DefaultIdentifier(normalizePath(schemaFolder.getResourcePath().getValue()), hierarchyType);
    }          
    
    /**
     * Drops one trailing slash and ensures a leading one, so the same folder always yields the
     * same ID string. Example: "reports/2/" becomes "reports/2" and then "/reports/2". "/" stays
     * as is because paths of length 1 are not trimmed, and "" becomes "/".
     */
    private static String normalizePath(final String fullPath) {
    	String result = fullPath;
    	final int pathLength = fullPath.length();
    	if (pathLength>1) {
    		final int slashIndex = fullPath.lastIndexOf( '/' );
    		if ( slashIndex == pathLength-1 ) {
    			//the full path ends with a trailing slash, remove it
    			result = fullPath.substring(0, pathLength-1);
    		}
    	}
    	
    	if (!result.startsWith("/")) {
    		result = "/" + result;
    	}

		return result;
	}

	/**
	 * Resolves the child folder IDs to folder objects through the repository, which may fetch any
	 * that are not cached.
	 */
	protected Vector getFoldersAsVector() throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException {
    	return getRepository().getObjects(getChildFolderIDs());
    }
    
    protected Vector getFileObjectsAsVector()
    throws RepositoryServerConnectionFailedException,
           RepositoryServerResourceNotFoundException,
           RepositoryServerErrorException,
           RepositoryServerResourceAuthorizationException {
        // Reading the file list may call constructMetadata, which also caches the folder list.
        return getRepository().getObjects((List) getMetadataValue(CHILD_FILE_REPOSITORY_IDENTIFIERS));
    }

    //= = = = = = = = = = = = = = = = =  TreeNode Interface = 

    public ViewableTreeNode getParent() {
    	// The tree interface cannot throw these checked exceptions, so any server failure is
    	// printed and the node is reported as having no parent.
    	try {
	        if (isRootFolder()) {
	            return null;
	        }
	        return getFolder();
        } catch (RepositoryServerConnectionFailedException e) {
        	e.printStackTrace();
        } catch (RepositoryServerResourceNotFoundException e) {
        	e.printStackTrace();
        } catch (RepositoryServerErrorException e) {
        	e.printStackTrace();
        } catch (RepositoryServerResourceAuthorizationException e) {
        	e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Returns the node's position among the sorted child folder IDs, or -1 if it is absent or the
     * list cannot be loaded. The node must be a DefaultResource or the cast throws.
     */
    public int getIndex(ViewableTreeNode node) {
    	Vector vChildren = null;
    	
		try {
			vChildren = getChildFolderIDs();
			return vChildren.indexOf(((DefaultResource) node).getIdentifier());
		} catch (RepositoryServerConnectionFailedException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceNotFoundException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceAuthorizationException e) {
			e.printStackTrace();
		} catch (RepositoryServerErrorException e) {
			e.printStackTrace();
		}
        return -1;
    }

	/**
	 * Reads the folder ID list, building both child lists on first use.
	 */
	private Vector getChildFolderIDs() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
			RepositoryServerResourceAuthorizationException {
		Vector vChildren = (Vector) getMetadataValue(CHILD_FOLDER_REPOSITORY_IDENTIFIERS);
		return vChildren;
	}

    public boolean getAllowsChildren() {
        return true;
    }

    public boolean isLeaf() {
        return false;//Always allows children
    }

    /**
     * On a server failure it returns an empty enumeration, so a tree shows the folder as empty
     * rather than failing.
     */
    public Enumeration children() {
    	try {
			return getFoldersAsVector().elements();
		} catch (RepositoryServerConnectionFailedException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceNotFoundException e) {
			e.printStackTrace();
		} catch (RepositoryServerErrorException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceAuthorizationException e) {
			e.printStackTrace();
		}
		return new Vector().elements();
    }

    /**
     * Indexes the sorted child folder IDs and then resolves that ID through the repository. An
     * index out of range throws from Vector.get, because only the repository exceptions are
     * caught.
     */
    public ViewableTreeNode getChildAt(int childIndex) {
    	try {
			Repository repository = getRepository();
	        Vector childIDs = getChildFolderIDs();
	        RepositoryIdentifier childFolderID = (RepositoryIdentifier)childIDs.get(childIndex);
	        return repository.getFolder(childFolderID);
		} catch (RepositoryServerConnectionFailedException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceNotFoundException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceAuthorizationException e) {
			e.printStackTrace();
		} catch (RepositoryServerErrorException e) {
			e.printStackTrace();
		}
		return null;
    }

    /**
     * Counts child folders only; files are not tree children. It returns 0 when the list cannot be
     * loaded.
     */
    public int getChildCount() {
		try {
			return getChildFolderIDs().size();
		} catch (RepositoryServerConnectionFailedException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceNotFoundException e) {
			e.printStackTrace();
		} catch (RepositoryServerResourceAuthorizationException e) {
			e.printStackTrace();
		} catch (RepositoryServerErrorException e) {
			e.printStackTrace();
		}
		return 0;
    }
    
	/**
	 * Builds the three folder-specific keys and passes every other key to the superclass.
	 */
	public Object constructMetadata(String metadataName,
    								   Repository repository)
    throws RepositoryServerConnectionFailedException,
           RepositoryServerResourceNotFoundException,
           RepositoryServerErrorException,
           RepositoryServerResourceAuthorizationException {
    	if (FULL_PATH_TREE_IDS.equals(metadataName)) {
    		return getPathTreeByParsingIDs();
    	} else if (CHILD_FILE_REPOSITORY_IDENTIFIERS.equals(metadataName) ||
            CHILD_FOLDER_REPOSITORY_IDENTIFIERS.equals(metadataName)) {

			Vector vFileChildren = new Vector();
			Vector vFolderChildren = new Vector();
			ContentRepository contentRepository = null;
			
			try {
				// A single children call serves both lists, so whichever key is asked for, the
				// other is cached from the same response.
				contentRepository = repository.getContentRepository();
				IdentificationSpecifier identificationSpecifier = getIdentificationSpecifier();
				
				List<ResourceSpecifier> resourceSpecifiers = contentRepository.getChildren(identificationSpecifier, null);
				if (resourceSpecifiers != null) {
					Iterator<ResourceSpecifier> iter = resourceSpecifiers.iterator();
					while (iter.hasNext()) {
						ResourceSpecifier resourceSpecifier = (ResourceSpecifier) iter.next();
						Resource resource = resourceSpecifier.getResource(); 
						
						// Each child is constructed with this folder as parent and registered in
						// the repository cache, so later lookups by ID skip the server.
						if (resource instanceof Folder) {
							DefaultFolder child = new DefaultFolder(repository, (Folder)resource, getIdentifier(), HierarchyType.FOLDER);
							vFolderChildren.add(child);
							RepositoryIdentifier childIdentifier = child.getIdentifier();
							repository.putObject(childIdentifier, child);
						} else if (resource instanceof File) {
							DefaultFileObject child = new DefaultFileObject(repository, (File)resource, getIdentifier(), true);
							vFileChildren.add(child);
							RepositoryIdentifier childIdentifier = child.getIdentifier();
							repository.putObject(childIdentifier, child);
						}
					}
					//-- Sort
					Collections.sort(vFolderChildren);

					for (int ii=0; ii<vFolderChildren.size(); ii++) {
						final DefaultResource defaultResource = (DefaultResource)vFolderChildren.get(ii);
						final RepositoryIdentifier repositoryIdentifier = defaultResource.getIdentifier();
						vFolderChildren.set(ii, repositoryIdentifier);
					}
					
					Collections.sort(vFileChildren);

					for (int ii=0; ii<vFileChildren.size(); ii++) {
						final DefaultResource defaultResource = (DefaultResource)vFileChildren.get(ii);
						final RepositoryIdentifier repositoryIdentifier = defaultResource.getIdentifier();
						vFileChildren.set(ii, repositoryIdentifier);
					}

					// Example: asking for ChildFiles caches the folder ID list and returns the
					// file ID list; asking for ChildFolders does the reverse. The caller caches
					// the returned value.
					if (CHILD_FILE_REPOSITORY_IDENTIFIERS.equals(metadataName)) {
						cacheMetadataValue(CHILD_FOLDER_REPOSITORY_IDENTIFIERS, vFolderChildren);
						return vFileChildren;
					} else {
						cacheMetadataValue(CHILD_FILE_REPOSITORY_IDENTIFIERS, vFileChildren);
						return vFolderChildren;
					}
				} else {
					//-- There are no children
					cacheMetadataValue(CHILD_FILE_REPOSITORY_IDENTIFIERS, vFileChildren);
					cacheMetadataValue(CHILD_FOLDER_REPOSITORY_IDENTIFIERS, vFolderChildren);
					return vFileChildren;				
				}
			} catch (Exception e) {
				// Maps any failure to one of the declared repository exceptions; the
				// IllegalStateException is reached only if the mapper returns without throwing.
				RepositoryExceptionMapper.throwGetResourceException(e);
				throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
			}
    	}
    	return super.constructMetadata(metadataName, repository);
    }
    
    /**
     * Builds the root-to-self ID array from the path string alone, with no server calls. It starts
     * with this folder's ID and inserts each parent path's ID at the front until
     * getParentFolderPathFromFullPath returns null. Example: "/a/b" gives the IDs for "/", "/a"
     * and "/a/b" if those are the parents it reports.
     */
    private Object getPathTreeByParsingIDs() {
		List fullPathArray = new ArrayList();
		fullPathArray.add(this.getIdentifier());
		String parentFullPath = getParentFolderPathFromFullPath(getFullPathName());
		{
			RepositoryIdentifier parentID = new DefaultIdentifier(parentFullPath);
			while (parentFullPath!=null) {
				//the root folder has no parent
				fullPathArray.add(0, parentID);
				parentFullPath = getParentFolderPathFromFullPath(parentFullPath);
				parentID = new DefaultIdentifier(parentFullPath);
			}
		}
		
		Object fullPath = ((RepositoryIdentifier[])fullPathArray.toArray(new DefaultIdentifier[fullPathArray.size()])); 
		return fullPath;	
	}
	
	/**
	 * Builds the same root-to-self array by following getParent links, which resolves each parent
	 * through the repository.
	 */
	private Object getPathTreeIDsByWalkingUpTree() {
		List fullPathArray = new ArrayList();
		fullPathArray.add(this.getIdentifier());
		{
			DefaultFolder parent = (DefaultFolder)this.getParent();
			while (parent!=null) {
				//the root folder has no parent
				fullPathArray.add(0, parent.getIdentifier());
				parent = (DefaultFolder)parent.getParent();
			}
		}
		
		Object fullPath = ((RepositoryIdentifier[])fullPathArray.toArray(new DefaultIdentifier[fullPathArray.size()])); 
		return fullPath;	
	}

	/**
	 * Re-runs initialize after the superclass refreshes metadata from a schema resource.
	 */
	public void populateMetadata(Resource schemaResource,
								  RepositoryIdentifier parentFolderID,
								  boolean isLatestVersion) {
        super.populateMetadata(schemaResource,
                                    parentFolderID,
                                    isLatestVersion);
        initialize();
    }
    
    private void initialize(){}
    
    //= = = = = = = = = = = = = = = = = = =  RepositoryFolder

    public ViewableTreeNode[] getFullPath() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException {
		Repository repository = getRepository();
    	RepositoryIdentifier[] repositoryIdentifiers = (RepositoryIdentifier[])getMetadataValue(FULL_PATH_TREE_IDS);
    	ViewableTreeNode[] returnPath = new ViewableTreeNode[repositoryIdentifiers.length];
    	for (int i=0; i<repositoryIdentifiers.length; i++) {
    		RepositoryIdentifier repositoryIdentifier = repositoryIdentifiers[i];
    		returnPath[i] = repository.getFolder(repositoryIdentifier);
    	}
		return returnPath;
	}
    
	
    public List getFolders() throws RepositoryServerConnectionFailedException,
			RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException,
			RepositoryServerErrorException {
		return (List)getFoldersAsVector();
	}
    
    public List getFileObjects()
    throws RepositoryServerConnectionFailedException,
           RepositoryServerResourceNotFoundException,
           RepositoryServerErrorException,
           RepositoryServerResourceAuthorizationException {
        return (List)getFileObjectsAsVector();
    }

    /**
     * Keeps files whose base MIME type equals the argument exactly (case-sensitive), in the sorted
     * order. A new Vector is returned each call.
     */
    public List getFileObjects(String baseMimeType)
        throws RepositoryServerErrorException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerConnectionFailedException {
        List allFiles = getFileObjectsAsVector();
        Vector matchingFiles = new Vector();
        Iterator iAllFiles = allFiles.iterator();
        RepositoryFileObject file = null;
        while(iAllFiles.hasNext()){
            file = (RepositoryFileObject)iAllFiles.next();
            if(file.getBaseMimeType().equals(baseMimeType)){
                matchingFiles.add(file);
            }
        }
        return matchingFiles;
    }
    
    /**
     * A folder counts as root only when its name is exactly "/".
     */
    public boolean isRootFolder() {
        return getName().equals("/");
    }    
}
