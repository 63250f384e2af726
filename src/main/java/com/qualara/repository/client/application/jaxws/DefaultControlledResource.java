/*
 * Adds parent-folder placement and access-control permissions to the metadata handling inherited
 * from DefaultResourceObject. On construction or repopulation, initialize works out the parent
 * folder identifier, from the argument or from the identifier's own path. It also turns the schema
 * resource's access control list into a permissions object and caches both as metadata. In
 * storeMetadataValue, a rename flushes cached folder listings, a folder change moves the resource
 * on the server, and a permissions change sends a rebuilt access control list. After any server
 * call succeeds, the value is passed on to the superclass.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.AccessControlEntry;
import com.qualara.repository.schema.jaxb.AccessControlList;
import com.qualara.repository.schema.jaxb.ControlledResource;
import com.qualara.repository.schema.jaxb.Identifier;
import com.qualara.repository.schema.jaxb.Options;
import com.qualara.repository.schema.jaxb.PermissionType;
import com.qualara.repository.schema.jaxb.Principal;
import com.qualara.repository.schema.jaxb.Resource;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.Source;
import com.qualara.repository.schema.jaxb.TargetParent;
import com.qualara.repository.schema.jaxb.Version;
import com.qualara.repository.ws.jaxws.ContentRepository;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract base class for the default JAX-WS-based controlled resources.
 * It provides access to certain metadata specific to secured objects,
 * such as permissions-related metadata.
 */
@Copyright("\r\n" +
		"\r\n" +
		"Licensed Materials - Property of IBM\r\n" +
		"\r\n" +
		"IBM SPSS Products: Collaboration and Deployment Services\r\n" +
		"\r\n" +
		"\u00a9 Copyright IBM Corp. 2000, 2016\r\n" +
		"\r\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
		"Schedule Contract with IBM Corp.\r\n" +
		"\r\n")
abstract class DefaultControlledResource extends DefaultResourceObject
	implements RepositoryControlledResource {

	/**
	 * Metadata key whose value is a RepositoryIdentifier for the parent folder; storing a new
	 * value under it moves the resource on the server.
	 */
	public final static String FOLDER_REPOSITORY_IDENTIFIER = "FolderID";
	
	/**
	 * Metadata key whose value is a RepositoryObjectPermissions; storing a new value under it
	 * sends a rebuilt access control list to the server.
	 */
	public final static String PERMISSIONS = "Permissions";
	
	/**
	 * Of these names, only FolderID and Permissions get their own server handling in
	 * storeMetadataValue; the other two go straight to the superclass.
	 */
	private final static String [] MUTABLE_METADATA = {
		FOLDER_REPOSITORY_IDENTIFIER,
		PERMISSIONS,
		"LastModifiedBy",
		"LastModifiedDate",
		};
	
	/**
	 * Passes null for both the schema resource and the folder, so initialize derives the folder
	 * from the identifier's path and caches no permissions.
	 */
	protected DefaultControlledResource ( Repository repository, RepositoryIdentifier id, String name ) {
		super ( repository, id, name );
		initialize(null, null);
	}
	
	/**
	 * folderID may be null, in which case initialize derives it from the identifier's path.
	 */
	public DefaultControlledResource( Repository repository, RepositoryIdentifier id, Resource schemaResource, RepositoryIdentifier folderID ) {
		super ( repository, id, schemaResource );
		initialize(schemaResource, folderID);
	}
	
	/**
	 * The server call always runs before super.storeMetadataValue, so if the call fails the new
	 * value is never stored locally. The IllegalStateException lines are reached only if the
	 * mapper returns instead of throwing.
	 */
	protected void storeMetadataValue ( String metadataName, Object value )
			throws RepositoryServerConnectionFailedException,
				   RepositoryServerResourceNotFoundException,
				   RepositoryServerResourceAuthorizationException,
				   RepositoryServerErrorException,
				   RepositoryServerDuplicateObjectNameException
	{
		Repository repository = getRepository();
		// A rename makes no server call here; it only drops the parent folder's cached child
		// listing for this kind of object, so the listing is reloaded with the new name.
		if ( "Name".equals(metadataName) ) {
			RepositoryIdentifier folderID = getFolderID();
			flushFolderImmediateChildrenOfMyType(folderID);
		} else if ( FOLDER_REPOSITORY_IDENTIFIER.equals(metadataName) ) {
			// Both casts require DefaultIdentifier, so the value passed for FolderID must be a
			// non-null DefaultIdentifier.
			DefaultIdentifier oldFolderID = (DefaultIdentifier) getFolderID();
			DefaultIdentifier newFolderID = (DefaultIdentifier) value;
			TargetParent targetParent = new TargetParent();
			Identifier targetIdentifier = newFolderID.getIdentifierSpecifier().getIdentifier();
			targetParent.setIdentifier(targetIdentifier);
			Source source = new Source();
			Identifier sourceIdentifier = getIdentificationSpecifier().getIdentifier();
			source.setIdentifier(sourceIdentifier);
			String versionString = getIdentifier().getVersion();
			// A version marker is attached only for a non-empty version string; for null or "" the
			// move request carries no Version.
			if ( versionString != null && versionString.length() > 0 ) {
				Version version = new Version();
				version.setMarker(versionString);
				source.setVersion(version);
			}
			try {
				repository.getContentRepository().moveResource( targetParent, source );
			} catch ( Exception e ) {
				// Turns the failure into one of the declared repository exceptions, so no cache is
				// flushed and nothing is stored after a failed move.
				RepositoryExceptionMapper.throwMoveResourceException(e);
				throw new IllegalStateException ( "RepositoryExceptionMapper fell through throwMoveResourceException.");
			}
			
			/* update caches */
			flushFolderImmediateChildrenOfMyType(oldFolderID);
			flushFolderImmediateChildrenOfMyType(newFolderID);
			flushAllChildren();
			
		} else if ( PERMISSIONS.equals(metadataName) ) {
			// Each principal yields up to four entries, one per granted permission; a principal
			// allowed only read and write gives two entries, READ and WRITE.
			RepositoryObjectPermissions objectPermissions = (RepositoryObjectPermissions) value;
			AccessControlList accessControlList = new AccessControlList ();
			DefaultPrincipal objectOwner = (DefaultPrincipal) objectPermissions.getOwner();
			// A null owner leaves the list's owner unset.
			if ( objectOwner != null )
				accessControlList.setOwner(objectOwner.getPrincipal());
			accessControlList.setPoe(objectPermissions.getPointOfEnforcement());
			Iterator principalIterator = objectPermissions.principalIterator();
			while ( principalIterator.hasNext() ) {
				DefaultPrincipal repositoryPrincipal = (DefaultPrincipal) principalIterator.next();
				Principal principal = repositoryPrincipal.getPrincipal();
				if ( objectPermissions.getCanRead(repositoryPrincipal) ) {
					addACEToACL( principal, PermissionType.READ, accessControlList );
				}
				if ( objectPermissions.getCanWrite(repositoryPrincipal) ) {
					addACEToACL( principal, PermissionType.WRITE, accessControlList );
				}
				if ( objectPermissions.getCanDelete(repositoryPrincipal) ) {
					addACEToACL( principal, PermissionType.DELETE, accessControlList );
				}
				if ( objectPermissions.getCanModifyACL(repositoryPrincipal) ) {
					addACEToACL( principal, PermissionType.MODIFY_ACL, accessControlList );
				}
			}
			
			//
			// Create a ResourceSpecifier for the client code to use to call the web 
			// service.
			//
			ControlledResource updatedResource = (ControlledResource) createEmptyResource();
			updatedResource.setAccessControlList(accessControlList);
			ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
			resourceSpecifier.setResource(updatedResource);
			
			try {
				ContentRepository contentRepository = repository.getContentRepository();
				Options options = new Options();
				// setparent is true for every mode; cascadedelta is set per mode below.
				options.setSetparent(true);
				//
				// Depending on the cascade mode, the access control list is cascaded or only updated
				//
				switch ( objectPermissions.getCascadeMode() )
				{
				case 0:
					options.setCascadedelta(false);
					repository.getContentRepository().cascadePermissions(getIdentificationSpecifier(), options, accessControlList );
					break;
				case 1:
					options.setCascadedelta(true);
					repository.getContentRepository().cascadePermissions(getIdentificationSpecifier(), options, accessControlList );
					break;
				case 2:
					contentRepository.updateResource( getIdentificationSpecifier(), resourceSpecifier );
					break;
				}
			} catch ( Exception e ) {
				// Same mapping as for the move: any failure becomes a declared exception and the
				// local store is skipped.
				RepositoryExceptionMapper.throwUpdateResourceException ( e );
				throw new IllegalStateException ("RepositoryExceptionMapper fell through throwUpdateResourceException.");
			}
		}
		// Reached for every metadata name, including ones this class does not handle, once any
		// server call has succeeded.
		super.storeMetadataValue(metadataName, value);
	}
	
	/**
	 * Appends one entry without checking for duplicates; the caller calls it once per granted
	 * permission.
	 */
	private void addACEToACL(
			Principal principal, PermissionType permission, AccessControlList accessControlList) {
		AccessControlEntry accessControlEntry = new AccessControlEntry();
		accessControlEntry.setPrincipal(principal);
		accessControlEntry.setPermission(permission);
		accessControlList.getAccessControlEntry().add(accessControlEntry);
	}

	/**
	 * Causes the cache of my immediate children's type to be flushed,
	 * in my parent folder.
	 * @param parentFolderID
	 * @throws RepositoryServerConnectionFailedException
	 * @throws RepositoryServerResourceNotFoundException
	 * @throws RepositoryServerResourceAuthorizationException
	 * @throws RepositoryServerErrorException
	 */
	protected void flushFolderImmediateChildrenOfMyType(RepositoryIdentifier parentFolderID) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
		Repository repository = getRepository();
		// When the folder is not cached there is nothing to flush. Folders drop the folder's
		// ChildFolders, file objects drop ChildFiles, and any other kind of object drops nothing.
		if ( repository.isObjectCached(parentFolderID) ) {
			DefaultFolder folder = (DefaultFolder) repository.getFolder(parentFolderID);
			if ( this instanceof RepositoryFolder ) {
				folder.flush("ChildFolders");
			} else if ( this instanceof RepositoryFileObject ) {
				folder.flush("ChildFiles");
			}
		}
	}

	/**
	 * Causes the children of this object to be flushed from the cache.
	 * Each object type must handle this differently.
	 * 
	 * @throws RepositoryServerConnectionFailedException
	 * @throws RepositoryServerResourceNotFoundException
	 * @throws RepositoryServerResourceAuthorizationException
	 * @throws RepositoryServerErrorException
	 */
	protected abstract void flushAllChildren() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

	/**
	 * Returns the shared static array itself.
	 */
	public String[] getMutableMetadata() {
		return MUTABLE_METADATA;
	}
	
	/**
	 * Returns an entity representing the object's permissions.
	 * 
	 * @return a RepositoryObjectPermissions object
	 * 
	 * @throws RepositoryServerConnectionFailedException
	 * @throws RepositoryServerResourceNotFoundException 
	 * @throws RepositoryServerResourceAuthorizationException 
	 * @throws RepositoryServerErrorException 
	 */
	public RepositoryObjectPermissions getObjectPermissions() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
		return (RepositoryObjectPermissions) getMetadataValue(PERMISSIONS);
	}
	
	public void setObjectPermissions( RepositoryObjectPermissions objectPermissions ) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException {
		setMetadataValue(PERMISSIONS, objectPermissions);
	}
	
	/**
	 * Returns the immediate parent folder.
	 * 
	 * @return the parent folder.
	 * 
	 * @throws RepositoryServerConnectionFailedException
	 * @throws RepositoryServerResourceNotFoundException 
	 * @throws RepositoryServerResourceAuthorizationException 
	 * @throws RepositoryServerErrorException 
	 */
	public RepositoryFolder getFolder()throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
		// Reads the cached parent identifier, then resolves it to a folder object through the
		// repository.
		RepositoryIdentifier folderID = (RepositoryIdentifier) getMetadataValue(FOLDER_REPOSITORY_IDENTIFIER);
		Repository repository = getRepository();
		RepositoryFolder folder = repository.getFolder ( folderID ); 
		return folder;
	}
	
	public RepositoryIdentifier getFolderID() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
		return (RepositoryIdentifier) getMetadataValue(FOLDER_REPOSITORY_IDENTIFIER);
	}

	public void setFolderID( RepositoryIdentifier folderIdentifier ) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException {
		// Because storeMetadataValue casts FolderID values to DefaultIdentifier, the identifier
		// passed here should be one.
		setMetadataValue( FOLDER_REPOSITORY_IDENTIFIER, folderIdentifier );
	}
	
	/**
	 * Populates metadata from schema resource.
	 * 
	 * @param schemaResource the JAX-WS resource
	 * @param folderID the parent folder's identifier
	 * @param isLatestVersion is the schema resource the latest version?
	 */
	public void populateMetadata( Resource schemaResource, RepositoryIdentifier folderID, boolean isLatestVersion ) {
		// The superclass fills the common metadata first; initialize then replaces the cached
		// folder and permissions with values from the new schema resource.
		super.populateMetadata(schemaResource, folderID, isLatestVersion);
		initialize(schemaResource, folderID);
	}

	/**
	 * Caches FolderID every time; Permissions is cached only when the schema resource carries an
	 * access control list.
	 */
	private void initialize(Resource schemaResource, RepositoryIdentifier folderID) {
		// With no folder given, the parent path comes from the identifier's full path; if no
		// parent path is found, folderID stays null.
		if ( folderID == null ) {
			RepositoryIdentifier identifier = getIdentifier();
			String fullPath = identifier.getIdentifier();
			String parentPath = getParentFolderPathFromFullPath(fullPath);
			if ( parentPath != null ) {
				folderID = new DefaultIdentifier(parentPath);
			}
		}
		// Cached even when null, so an earlier value is overwritten.
		cacheMetadataValue(FOLDER_REPOSITORY_IDENTIFIER, folderID);
		if ( schemaResource != null ) {
			ControlledResource controlledResource = (ControlledResource) schemaResource;
			AccessControlList headAccessControlList = controlledResource.getAccessControlList();
			// With no access control list on the resource, no permissions value is cached here.
			if ( headAccessControlList != null ) {
				Principal aclOwner = headAccessControlList.getOwner();
				DefaultPrincipal owner = null;
				if ( aclOwner != null ) {
					owner = new DefaultPrincipal(aclOwner);
				}
				// The write, delete and modify-ACL flags come from the resource's own fields, not
				// from the list entries; no read flag is set at this level.
				RepositoryObjectPermissions objectPermissions = new DefaultObjectPermissions(headAccessControlList.getPoe(), owner);
				((DefaultObjectPermissions)objectPermissions).setCanWrite(controlledResource.isCanWrite());
				((DefaultObjectPermissions)objectPermissions).setCanDelete(controlledResource.isCanDelete());
				((DefaultObjectPermissions)objectPermissions).setCanModifyACL(controlledResource.isCanModifyPermissions());
				// build map of Principal to PermissionType Lists 
				@SuppressWarnings("unchecked")
				Hashtable principalToPermissionList = new Hashtable();
				// Groups the list's entries by principal; entries merge only where
				// DefaultPrincipal instances are equal under equals and hashCode.
				for ( AccessControlEntry accessControlEntry : headAccessControlList.getAccessControlEntry() ) {
					DefaultPrincipal principal = new DefaultPrincipal(accessControlEntry.getPrincipal()); 
					List permissionList = (List) principalToPermissionList.get(principal);
					if ( permissionList == null ) {
						permissionList = new ArrayList();
						principalToPermissionList.put( principal, permissionList );
					}
					permissionList.add(accessControlEntry.getPermission());
				}
				// Each principal's flags start false and turn true for each permission listed;
				// entries (P, READ) and (P, DELETE) give read and delete true, write and
				// modify-ACL false.
				for ( Enumeration principals = principalToPermissionList.keys(); principals.hasMoreElements(); ) {
					RepositoryPrincipal repositoryPrincipal = (RepositoryPrincipal) principals.nextElement();
					List permissionList = (List) principalToPermissionList.get(repositoryPrincipal);
					Boolean canRead = Boolean.FALSE;
					Boolean canWrite = Boolean.FALSE;
					Boolean canDelete = Boolean.FALSE;
					Boolean canModifyACL = Boolean.FALSE;
					//
					// Set the flag for each permission granted to this principal
					//
					for ( int i = 0; i < permissionList.size(); i++ ) {
						PermissionType permission = (PermissionType) permissionList.get(i);
						if ( PermissionType.READ.equals(permission) ) {
							canRead = Boolean.TRUE;
						} else if ( PermissionType.WRITE.equals(permission) ) {
							canWrite = Boolean.TRUE;
						} else if ( PermissionType.DELETE.equals(permission) ) {
							canDelete = Boolean.TRUE;
						} else if ( PermissionType.MODIFY_ACL.equals(permission) ) {
							canModifyACL = Boolean.TRUE;
						}
					}
					//
					// Keep the permissions object returned by addPrincipal
					//
					objectPermissions = objectPermissions.addPrincipal( repositoryPrincipal, canRead, canWrite, canDelete, canModifyACL );
				}
				// addPrincipal's result replaces objectPermissions on each pass, so the cached
				// object holds every principal. Hashtable enumeration order is unspecified, so
				// principals need not be added in list order.
				cacheMetadataValue(PERMISSIONS, objectPermissions);
			}
		}
	}
	
}
