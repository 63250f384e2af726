/*
 * Keeps a repository resource's folder and permission metadata in step with the server. When the
 * object is built or repopulated, initialize works out the folder identifier from the resource
 * path if none is given. It also turns the schema access control list into a permissions object,
 * merging several entries for one principal, and caches both values. When metadata is stored,
 * storeMetadataValue first acts on the server or cache: a rename flushes the parent folder's
 * cached children, and a folder change moves the resource and flushes old, new and all children. A
 * permissions change builds an access control list and either cascades it or updates only this
 * resource. The value reaches the superclass only after that step returns without throwing.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.ContentRepository;
import com.qualara.repository.Copyright;
import com.qualara.repository.RepositoryDatabaseException;
import com.qualara.repository.ResourceAuthorizationException;
import com.qualara.repository.ResourceConcurrencyException;
import com.qualara.repository.ResourceNotFoundException;
import com.qualara.repository.schema.AccessControlEntry;
import com.qualara.repository.schema.AccessControlList;
import com.qualara.repository.schema.ControlledResource;
import com.qualara.repository.schema.Identifier;
import com.qualara.repository.schema.Options;
import com.qualara.repository.schema.Principal;
import com.qualara.repository.schema.Resource;
import com.qualara.repository.schema.ResourceSpecifier;
import com.qualara.repository.schema.Source;
import com.qualara.repository.schema.TargetParent;
import com.qualara.repository.schema.Version;
import com.qualara.repository.schema.types.PermissionType;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.xml.rpc.ServiceException;

/**
 * DefaultControlledResource is an abstract base implementation of {@link RepositoryControlledResource}
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
abstract class DefaultControlledResource extends DefaultResourceObject implements RepositoryControlledResource
{

	/**
	 * Passes a null resource and folder, so initialize works out the folder from the identifier's
	 * path and returns before caching any permissions.
	 */
	protected DefaultControlledResource(Repository repository, RepositoryIdentifier id, String name) { super(repository,id,name); initialize(null,null); }
	
	/**
	 * The folderID argument may be null; initialize then works out the folder from the
	 * identifier's parent path, as in the other constructor.
	 */
	public DefaultControlledResource(Repository repository, RepositoryIdentifier id, Resource resource, RepositoryIdentifier folderID) { super(repository,id,resource); initialize(resource,folderID); }
	
	
	/**
	 * Stores a metadata value, pushing name, folder and permission changes to the server first.
	 */
	protected void storeMetadataValue(String metadataName, Object value) 
		throws
		RepositoryServerConnectionFailedException,
		MalformedURLException,
		ServiceException,
		RemoteException,
		ResourceNotFoundException,
		RepositoryDatabaseException,
		ResourceAuthorizationException,
		ResourceConcurrencyException,
		RepositoryServerResourceNotFoundException, 
		RepositoryServerResourceAuthorizationException, 
		RepositoryServerErrorException,
		RepositoryServerDuplicateObjectNameException
	{
		Repository repository = getRepository();
		
		// if changing the name, we have to flush the folder
		// children in order to send renamed value
		if ("Name".equals(metadataName))
		{
			// The folder is read before super.storeMetadataValue stores the new name. Flushing
			// that folder's cached child list of this object's kind drops the entry that still
			// holds the old name.
			RepositoryIdentifier folderID = getFolderID();
			flushFolderImmediateChildrenOfMyType(folderID);
		}
		
		
		else if (FOLDER_REPOSITORY_IDENTIFIER.equals(metadataName))
		{
			// The old folder must be captured before the move. Both casts need DefaultIdentifier
			// instances, so any other RepositoryIdentifier passed as the new folder fails with
			// ClassCastException.
			DefaultIdentifier oldFolderID = (DefaultIdentifier)getFolderID();
			DefaultIdentifier newFolderID = (DefaultIdentifier)value;
			
			
			TargetParent targetParent = new TargetParent();
			Identifier targetIdentifier = newFolderID.getIdentifierSpecifier().getIdentifier();
			targetParent.setIdentifier(targetIdentifier);
			
			Source source = new Source();
			// The source is this resource's own identifier; the target built above is the new
			// parent folder.
			Identifier sourceIdentifier = getIdentificationSpecifier().getIdentifier();
			source.setIdentifier(sourceIdentifier);
			String versionString = getIdentifier().getVersion();
			// A version marker is sent only for a non-empty version string; a null or empty
			// version moves the resource with no Version attached.
			if (versionString != null && versionString.length() > 0)
			{
				Version version = new Version();
				version.setMarker(versionString);
				source.setVersion(version);
			}			
			
			try
			{
				repository.getContentRepository().moveResource(targetParent, source);
			}
			catch (Exception e)
			{
				// The mapper is expected to throw a mapped repository exception. If it ever
				// returns, the IllegalStateException stops the flushes and the superclass store
				// from running after a failed move.
				RepositoryExceptionMapper.throwMoveResourceException(e);
				throw new IllegalStateException("RepositoryExceptionMapper fell through throwMoveResourceException.");
			}
			
			
			// since we changed the parent folder, flush the old cached folder children
			// and new cached folder children
			flushFolderImmediateChildrenOfMyType(oldFolderID);
			// Each flush does something only if that folder is already cached, so an uncached old
			// or new folder is left alone.
			flushFolderImmediateChildrenOfMyType(newFolderID);
			
		
			// THIS FORCES THE GETTING VALUES FROM SERVER, SO
			// THAT WE DON'T KEEP ANY VALUES CACHED THAT ARE ACTUALLY
			// ON THE SERVER TO BE DIFFERENT
			flushAllChildren();			
		}
		

		else if (PERMISSIONS.equals(metadataName))
		{
			// The value must be a RepositoryObjectPermissions, or the cast fails before any server
			// call.
			RepositoryObjectPermissions objectPermissions = (RepositoryObjectPermissions)value;

			AccessControlList accessControlList = new AccessControlList();

			DefaultPrincipal owner = (DefaultPrincipal)objectPermissions.getOwner();
			// With no owner, the list is sent with its owner left unset.
			if (owner != null)
			{
				accessControlList.setOwner( owner.getPrincipal() );
			}
			
			accessControlList.setPoe( objectPermissions.getPointOfEnforcement() );
			

			// Each principal gives one entry per granted right. For example, a principal with read
			// and delete gives two entries, READ then DELETE; a principal with no rights gives
			// none.
			Iterator principalIterator = objectPermissions.principalIterator();
			while ( principalIterator.hasNext() )
			{
				DefaultPrincipal repositoryPrincipal = (DefaultPrincipal)principalIterator.next();
				Principal principal = repositoryPrincipal.getPrincipal();
				
				if (objectPermissions.getCanRead(repositoryPrincipal))
					addACEToACL(principal,PermissionType.READ,accessControlList);
				if (objectPermissions.getCanWrite(repositoryPrincipal))
					addACEToACL(principal,PermissionType.WRITE,accessControlList);
				if (objectPermissions.getCanDelete(repositoryPrincipal))
					addACEToACL(principal,PermissionType.DELETE,accessControlList);
				if (objectPermissions.getCanModifyACL(repositoryPrincipal))
					addACEToACL(principal,PermissionType.MODIFY_ACL,accessControlList);
			}

            // This resource carries only the new access control list and is sent only in the
            // update-only mode.
            ControlledResource updatedResource = (ControlledResource)createEmptyResource();            
            updatedResource.setAccessControlList(accessControlList);
            ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
            resourceSpecifier.setResource(updatedResource);
			
            ContentRepository contentRepository = repository.getContentRepository();
            
    		// These options are used only by the two cascade modes; the update-only mode does not
    		// pass them.
    		Options options = new Options();
    		options.setSetparent(true);
    		
            // cascade mode: 0 = cascade without delta, 1 = cascade delta, 2 = update this resource only
            switch (objectPermissions.getCascadeMode())
            {
            	// A cascade mode outside 0 to 2 matches no case, so nothing is sent to the server,
            	// yet the value is still passed to the superclass below.
            	case 0:
            	{
            		options.setCascadedelta(false);
            		repository.getContentRepository().cascadePermissions(getIdentificationSpecifier(), options, accessControlList);
            		
            		break;
            	}

            	case 1:
            	{
            		options.setCascadedelta(true);
            		repository.getContentRepository().cascadePermissions(getIdentificationSpecifier(), options, accessControlList);
            		
            		break;
	            }
	            
            	case 2:
	            {
					contentRepository.updateResource(getIdentificationSpecifier(),resourceSpecifier);						
		            break;
	            }
            }
		}
		
		
		// Runs for every metadata name, including names with no server step above, and is reached
		// only when that step did not throw.
		super.storeMetadataValue(metadataName, value);
		
	}


	
	/**
	 * addACEToACL
	 */
	private void addACEToACL(Principal principal, PermissionType permission, AccessControlList accessControlList)
	{
		// Entries are appended in call order, so each principal's rights appear as READ, WRITE,
		// DELETE, MODIFY_ACL, leaving out any not granted.
		AccessControlEntry accessControlEntry = new AccessControlEntry();
		accessControlEntry.setPrincipal(principal);
		accessControlEntry.setPermission(permission);				
		accessControlList.addAccessControlEntry( accessControlEntry );
	}

	
	
	/**
	 * Nothing is flushed when the folder is not cached, which also avoids loading it just to flush
	 * it. Folders clear the folder's ChildFolders and file objects clear ChildFiles; any other
	 * kind of resource flushes nothing.
	 */
	protected void flushFolderImmediateChildrenOfMyType(RepositoryIdentifier folderID)
		throws RepositoryServerConnectionFailedException,
			   RepositoryServerResourceNotFoundException,
			   RepositoryServerResourceAuthorizationException,
			   RepositoryServerErrorException
	{
		Repository repository = getRepository();
		
		
		// if the folder is already cached, 
		// flush its cached children so as to remove this item from the cache
		if (repository.isObjectCached(folderID))
		{
			
			DefaultFolder folder = (DefaultFolder)repository.getFolder(folderID);
			
			
			// flush the folder immediate child that is of this objects type
			if (this instanceof RepositoryFolder)
			{
				folder.flush("ChildFolders");
			}
			else if (this instanceof RepositoryFileObject)
			{
				folder.flush("ChildFiles");
			}
				
				
		}		
		
		
	}	
	
	/**
	 * Called only after a successful folder move, so that values cached for this resource's
	 * children are fetched again from the server.
	 */
	abstract protected void flushAllChildren()
		throws RepositoryServerConnectionFailedException,
			   RepositoryServerResourceNotFoundException,
			   RepositoryServerResourceAuthorizationException,
			   RepositoryServerErrorException;

	
	
	/**
	 * metadata names that may be changed
	 */
	private static final String[] MUTABLE_METADATA = {"FolderID","Permissions","LastModifiedBy","LastModifiedDate"};
	
	/**
	 * getMutableMetadata
	 */
	public String[] getMutableMetadata()
	{ 
		return MUTABLE_METADATA; 
	}	
	
	
	/**
	 * These strings serve both as metadata keys and as the names storeMetadataValue compares
	 * against to choose its server step.
	 */
	public final static String FOLDER_REPOSITORY_IDENTIFIER 			= "FolderID";
	public final static String PERMISSIONS 								= "Permissions";

	
	public RepositoryObjectPermissions getObjectPermissions()
	       throws RepositoryServerConnectionFailedException,
	              RepositoryServerResourceNotFoundException,
	              RepositoryServerResourceAuthorizationException,
	              RepositoryServerErrorException		
	{
		// Reads the value stored under PERMISSIONS. initialize caches one only when the schema
		// resource has an access control list.
		return (RepositoryObjectPermissions)getMetadataValue(PERMISSIONS);
	}
	
	public void setObjectPermissions(RepositoryObjectPermissions objectPermissions)
	       throws RepositoryServerConnectionFailedException,
	              RepositoryServerResourceNotFoundException,
	              RepositoryServerResourceAuthorizationException,
	              RepositoryServerErrorException
	{
	       // Uses the PERMISSIONS key, which storeMetadataValue matches in order to build and send
	       // the access control list.
	       setMetadataValue(PERMISSIONS, objectPermissions);
	}
	
	
	
	/// FOLDER IDENTIFIER OPERATIONS...////////////////////////////////////////////////////////
	/**
	 * getFolder
	 */
	public RepositoryFolder getFolder()
	       throws RepositoryServerConnectionFailedException,
	              RepositoryServerResourceNotFoundException,
	              RepositoryServerResourceAuthorizationException,
	              RepositoryServerErrorException
	{
	    Repository repository = getRepository();
	
		// The identifier is null when initialize found no parent path, and it is passed to
		// repository.getFolder unchanged.
		RepositoryIdentifier folderID = (RepositoryIdentifier)getMetadataValue(FOLDER_REPOSITORY_IDENTIFIER);
	    RepositoryFolder folder = repository.getFolder(folderID);	
	    return folder;
	}

	
	public RepositoryIdentifier getFolderID()
		throws RepositoryServerConnectionFailedException,
			   RepositoryServerResourceNotFoundException,
			   RepositoryServerResourceAuthorizationException,
			   RepositoryServerErrorException
	{
		// Same metadata key as getFolder, so both methods see the folder cached by initialize.
		return (RepositoryIdentifier)getMetadataValue(FOLDER_REPOSITORY_IDENTIFIER);
	}
	
	
	public void setFolderID(RepositoryIdentifier folderIdentifier)
		throws RepositoryServerConnectionFailedException,
			   RepositoryServerResourceNotFoundException,
			   RepositoryServerResourceAuthorizationException,
			   RepositoryServerErrorException
	{
		// The identifier should be a DefaultIdentifier, because the move step in
		// storeMetadataValue casts it.
		setMetadataValue(FOLDER_REPOSITORY_IDENTIFIER, folderIdentifier);
	}
	
	/// END FOLDER IDENTIFIER OPERATIONS...////////////////////////////////////////////////////////
	

	
	
	/**
	 * populateMetadata
	 */
	public void populateMetadata(Resource schemaResource, RepositoryIdentifier folderID, boolean isLatestVersion)
	{
		// The superclass is populated first; initialize then recomputes the folder and permissions
		// from the new schema resource and caches them again.
		super.populateMetadata(schemaResource,folderID,isLatestVersion);
		
		initialize(schemaResource,folderID);
	}
	
	/*
	 * initialize
	 */
	private void initialize(Resource schemaResource, RepositoryIdentifier folderID)
	{		
		// if folder not supplied then we'll calculate it
		// from the parent path of this object's identifier
		if (folderID == null)
		{	
			RepositoryIdentifier identifier = getIdentifier();
			String fullPath = identifier.getIdentifier();
			// If no parent path can be found, folderID stays null and null is what gets cached.
			String parentPath = getParentFolderPathFromFullPath(fullPath);
			if (parentPath != null)
			{
				folderID = new DefaultIdentifier(parentPath);
			}
		}

		// The folder is cached before the early returns, so it is set even when no permissions are
		// available.
		cacheMetadataValue(FOLDER_REPOSITORY_IDENTIFIER, folderID);
		
		if (schemaResource == null)
		{
			return;
		}
		
		// The schema resource must be a ControlledResource, or this cast fails.
		ControlledResource controlledResource = (ControlledResource)schemaResource;

		AccessControlList accessControlList = controlledResource.getAccessControlList();

		if ( accessControlList == null )
		{
			return;
		}
		
		Principal aclOwner = accessControlList.getOwner();
		DefaultPrincipal owner = null;
		if (aclOwner != null)
		{
			// A list without an owner gives a permissions object whose owner is null.
			owner = new DefaultPrincipal(aclOwner);
		}
		
		// Write, delete and modify-ACL flags come from the resource itself, apart from the
		// per-principal entries collected below.
		RepositoryObjectPermissions objectPermissions = new DefaultObjectPermissions( accessControlList.getPoe(), owner );
		((DefaultObjectPermissions)objectPermissions).setCanWrite(controlledResource.getCanWrite());
		((DefaultObjectPermissions)objectPermissions).setCanDelete(controlledResource.getCanDelete());
		((DefaultObjectPermissions)objectPermissions).setCanModifyACL(controlledResource.getCanModifyPermissions());
		
		int numACEs = accessControlList.getAccessControlEntryCount();

		// store the permissions for each principal so that if they
		// are specified across multiple ACEs, we can take that into account...
		Hashtable principalToPermissionList = new Hashtable();
		
		for ( int i = 0; i < numACEs; ++i )
		{
			AccessControlEntry accessControlEntry = accessControlList.getAccessControlEntry( i );
	
			DefaultPrincipal principal = new DefaultPrincipal(accessControlEntry.getPrincipal());

			List permissionList = (List)principalToPermissionList.get(principal);
			if (permissionList == null)
			{
				permissionList = new ArrayList();
				principalToPermissionList.put(principal,permissionList);
			}
			
			permissionList.add(accessControlEntry.getPermission());			
		}



		
		// Hashtable enumeration has no fixed order, so principals are added in no particular
		// sequence.
		for (Enumeration principals = principalToPermissionList.keys(); principals.hasMoreElements(); )
		{
			RepositoryPrincipal repositoryPrincipal = (RepositoryPrincipal)principals.nextElement();
			List permissionList = (List)principalToPermissionList.get(repositoryPrincipal);

			// Flags start false. Repeated permissions just set the same flag again, and any type
			// other than the four checked is ignored.
			Boolean canRead = Boolean.FALSE;
			Boolean canWrite = Boolean.FALSE;
			Boolean canDelete = Boolean.FALSE;
			Boolean canModifyACL = Boolean.FALSE;

			for (int i = 0; i < permissionList.size(); ++i)
			{
				PermissionType permission = (PermissionType)permissionList.get(i);
				if ( PermissionType.READ.equals(permission) )
				{
					canRead = Boolean.TRUE;
				}
				else if ( PermissionType.WRITE.equals(permission) )
				{
					canWrite = Boolean.TRUE;
				}
				else if ( PermissionType.DELETE.equals(permission) )
				{
					canDelete = Boolean.TRUE;
				}
				else if ( PermissionType.MODIFY_ACL.equals(permission) )
				{
					canModifyACL = Boolean.TRUE;
				}
			}
			
			// The object returned by addPrincipal replaces the current one, so its result has to
			// be kept for the next round and for caching.
			objectPermissions = objectPermissions.addPrincipal(repositoryPrincipal, canRead, canWrite, canDelete, canModifyACL);
		}


		// Reached only when the schema resource has an access control list; otherwise no
		// permissions are cached by this method.
		cacheMetadataValue(PERMISSIONS, objectPermissions);
	}
	
}
