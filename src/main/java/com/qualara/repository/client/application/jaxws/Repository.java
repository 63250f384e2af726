package com.qualara.repository.client.application.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.client.authorization.jaxws.Authorization;
import com.qualara.repository.schema.jaxb.AssociatedKeywordList;
import com.qualara.repository.schema.jaxb.AssociatedTopic;
import com.qualara.repository.schema.jaxb.AssociatedTopicList;
import com.qualara.repository.schema.jaxb.Attachment;
import com.qualara.repository.schema.jaxb.Author;
import com.qualara.repository.schema.jaxb.BinaryContent;
import com.qualara.repository.schema.jaxb.DeliveryType;
import com.qualara.repository.schema.jaxb.Description;
import com.qualara.repository.schema.jaxb.Domain;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.Folder;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.Keyword;
import com.qualara.repository.schema.jaxb.QuerySpecification;
import com.qualara.repository.schema.jaxb.QueryType;
import com.qualara.repository.schema.jaxb.Resource;
import com.qualara.repository.schema.jaxb.ResourceID;
import com.qualara.repository.schema.jaxb.ResourcePath;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.SelectedMetadata;
import com.qualara.repository.schema.jaxb.Title;
import com.qualara.repository.schema.jaxb.Topic;
import com.qualara.repository.schema.jaxb.Version;
import com.qualara.repository.ws.jaxws.ContentRepository;
import com.qualara.security.schema.jaxb.DirectoryCriterion;
import com.qualara.security.schema.jaxb.PrincipalInfo;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.ws.jaxws.DirectoryInformation;
import com.qualara.security.ws.jaxws.ProviderInformation;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.activation.MimeType;
import javax.activation.MimeTypeParseException;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPBinding;

/**
 * This is the primary interface to the repository server APIs.
 */
@Copyright("\r\n" + 
		"\r\n" + 
		"Licensed Materials - Property of Example Corp\r\n" + 
		"\r\n" + 
		"Example Products: Collaboration and Deployment Services\r\n" + 
		"\r\n" + 
		"\u00a9 Copyright Example Corp. 2000, 2016\r\n" + 
		"\r\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		"Schedule Contract with Example Corp.\r\n" + 
		"\r\n")
public class Repository {
	/**
	 * Scheme name that should be used in a URI that represents a control repository 
	 * resource object.
	 */
	public static final String URI_SCHEME = "spsscr";
	/**
	 * Prefix for a fragment in a URI that specifies a version label.
	 */
	public static final String LABEL_PREFIX = "l.";
	/**
	 * Prefix for a fragment in a URI that specifies a version marker.
	 */
	public static final String MARKER_PREFIX = "m.";

	/**
	 * This is the prefix that should appear in the query component of a URI
	 * that specifies that what appears between the querys prefix and the
	 * end of the string (or the start of the fragment component) is a resource ID
	 * rather than a path.
	 */
	private static final String QUERY_PREFIX = "id=";
	
	/**
	 * The connection to the repository server.
	 */
	private RepositoryConnection repositoryConnection;
	
	/**
	 * This is the cache that maps identifier objects to their associated repository
	 * objects.
	 */
	private final Map objects;
	
	/**
	 * This is the model for all of the folders in this repository connection.
	 */
	private DefaultFolderModel folderModel=null;
	
	/**
	 * This is a cached list of all of the labels available in the repository
	 * connection.
	 */
	private List<String> allLabels = null;
	
	/**
	 * This is a cached list of all of the topics available in the repository
	 * connection.
	 */
	private List allTopics = null;

	private List<ProviderInfo> providerInfos;
	
	/** Character used to separate folder names in paths. */
	public static final char FOLDER_SEPARATOR_CHAR = '/';
	/** Constant used to represent an unknown MIME type. */
	protected static final MimeType MIME_TYPE_UNKNOWN;
	
	static {
		try {
			MIME_TYPE_UNKNOWN = new MimeType("application/unknown");
		} catch (MimeTypeParseException e) {
			// This shouldn't happen.
			throw new IllegalStateException("Repository.'static initializer': Unable to create MimeType of 'application/unknown'");
		}
	}
		
	/**
	 * Constructs a Repository object from a RepositoryConnectionDescriptor.
	 * @param connDescriptor the connection descriptor.
	 * @param deferValidation if 'true', validation of the credentials in the connection
	 * descriptor may be deferred-- an attempt may not be made to connect 
	 * (and connection data errors may not be detected) until the first operation is 
	 * requested.  If 'false', the connection descriptor will be validate when 
	 * constructing the Repository object.
	 * @throws RepositoryServerConnectionFailedException if validation is not deferred
	 * and credential validation on the repository fails, or if a communication
	 * error occurs with the repository.
	 */
	public Repository(RepositoryConnectionDescriptor connDescriptor, boolean deferValidation) throws RepositoryServerConnectionFailedException {
		this(connDescriptor, deferValidation, new HashMap());
	}
	
	/**
	 * Constructs a Repository object from a RepositoryConnectionDescriptor.
	 * @param connDescriptor the connection descriptor, used to store
	 * information on how to connect to the repository.
	 * @throws RepositoryServerConnectionFailedException if an attempt is made to
	 * validate the credentials implicit in the connDescriptor and the credential
	 * validation on the repository fails.
	 */
	public Repository(RepositoryConnectionDescriptor connDescriptor) throws RepositoryServerConnectionFailedException {
		// Validation is deferred only when there is no subject and the user name or password is
		// missing or empty, so a descriptor with full credentials or a subject is checked against
		// the server right away.
		this(connDescriptor, (connDescriptor.getSubject()==null)&&(connDescriptor.getUserName()==null||connDescriptor.getPassword()==null||connDescriptor.getPassword().length()==0), new HashMap());
	}
	
	/**
	 * Constructs a Repository object from a RepositoryConnectionDescriptor,
	 * using the specified map as the object cache.
	 * @param connDescriptor the connection descriptor.
	 * @param deferValidation if 'true', validation of the credentials in the connection
	 * descriptor may be deferred-- an attempt may not be made to connect 
	 * (and connection data errors may not be detected) until the first operation is 
	 * requested.  If 'false', the connection descriptor will be validate when 
	 * constructing the Repository object.
	 * @param objectCache the cache that will be used to maps identifier objects
	 * to their associated repository objects.
	 * 
	 * @throws RepositoryServerConnectionFailedException if validation is not deferred
	 * and credential validation on the repository fails, or if a communication
	 * error occurs with the repository.
	 */
	public Repository(RepositoryConnectionDescriptor connDescriptor, boolean deferValidation, Map objectCache) throws RepositoryServerConnectionFailedException {
		// The caller's map becomes the cache as given, so several Repository objects built on one
		// map share cached resources.
		this.objects = objectCache;
		this.repositoryConnection = new RepositoryConnection(connDescriptor);
		
		// With deferred validation the folder model stays null until getRootFolder or
		// getFolderModel first builds it.
		if(!deferValidation) {
			if(!RepositoryConnection.isValidDescriptor(connDescriptor)) {
				// Bad connection info...
				throw new RepositoryServerConnectionFailedException();
			} else {
				// Create the default folder model now since validation is not deferred.
				createDefaultFolderModel();
			}
		}
	}
	
	/**
	 * Helper method to create the default folder model
	 */
	private void createDefaultFolderModel() {
		DefaultFolder rootFolder = createRootFolder();
		folderModel = new DefaultFolderModel(this, rootFolder);
	}

	/**
	 * Helper method used to create our representation of the root
	 * folder on the repository.
	 * 
	 * @return the root folder created.
	 */
	private DefaultFolder createRootFolder() {
		// The root folder's path is the separator alone, "/", and it is cached under its own
		// identifier so lookups of "/" never go to the server.
		DefaultFolder rootFolder = new DefaultFolder(this,FOLDER_SEPARATOR_CHAR+"");
		putObject(rootFolder.getIdentifier(), rootFolder);
		return rootFolder;
	}
	
	/**
	 * This constructor leaves repositoryConnection null, so any method that talks to the server
	 * throws a NullPointerException unless a subclass sets it.
	 */
	protected Repository() {
		this.objects = new HashMap();
	}
	
	/**
	 * Returns the connection descriptor for the repository.
	 * @return the connection descriptor for the repository.
	 * @see RepositoryConnectionDescriptor
	 */
	public RepositoryConnectionDescriptor getRepositoryConnectionDescriptor() {
		return repositoryConnection.getRepositoryConnectionDescriptor();
	}	
	
	/**
	 * Returns the repository object referenced by the identifier.  An attempt is made
	 * to retrieve the object from the repository if it does not exist in the cache
	 * and cache it.
	 * @param id identifier for the repository object.
	 * @return the repository object.
	 * @throws RepositoryServerConnectionFailedException if a communication error
	 * occurs.
	 * @throws RepositoryServerResourceNotFoundException if the resource can't be
	 * found.
	 * @throws RepositoryServerResourceAuthorizationException if the resource
	 * can't be accessed due to authorization/authentication problems.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 */
	protected RepositoryResource getObject(RepositoryIdentifier id) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
		return getObject(id, false);
	}
	
	
	/**
	 * Returns the repository object referenced by the identifier or null if no
	 * such object exists on the repository.  An attempt is made
	 * to retrieve the object from the repository if it does not exist in the cache
	 * and cache it.
	 * @param id identifier for the repository resource.
	 * @return the repository object or null if none was found.
	 * @throws RepositoryServerConnectionFailedException if a communication error
	 * occurs.
	 * @throws RepositoryServerResourceAuthorizationException if the resource
	 * can't be accessed due to authorization/authentication problems.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 */
	protected RepositoryResource isObject(RepositoryIdentifier id) throws RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
		try {
			return getObject(id, true);
		} catch(RepositoryServerResourceNotFoundException e) {
			return null;
		}
	}

	
	
	/**
	 * Returns the repository object referenced by the identifier.  An attempt is made
	 * to retrieve the object from the repository if it does not exist in the cache
	 * and cache it.
	 * @param id identifier for the repository resource.
	 * @param allowNullReturn if true, will return null if the resource does not exist
	 * rather than throw a RepositoryServerResourceNotFoundException.
	 * @return the repository object or null if none was found.
	 * @throws RepositoryServerConnectionFailedException if a communication error
	 * occurs.
	 * @throws RepositoryServerResourceNotFoundException if the resource can't be
	 * found and allowNullReturn is false.
	 * @throws RepositoryServerResourceAuthorizationException if the resource
	 * can't be accessed due to authorization/authentication problems.
	 */
	private RepositoryResource getObject(RepositoryIdentifier id, boolean allowNullReturn) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException {
		RepositoryResource resource = null;
		
		if(id!=null) {
			// First, see if it's in the cache.
			synchronized(objects) {
				// Reads and writes of the cache lock on the map itself, which lets a shared map be
				// used by more than one Repository.
				resource = (RepositoryResource)objects.get(id);
			}
			
			if(resource==null) {
				// Not found, try to retrieve it.
				try {
					// A server error is swallowed here, so it turns into a not-found result, or
					// into null when allowNullReturn is true.
					resource = retrieveResource(id, true);	// will put it in the cache.
				} catch(RepositoryServerErrorException e) {
				}
			}
		}
		
		// A null id also ends here, as not found or as null.
		if(resource==null&&!allowNullReturn) {
			throw new RepositoryServerResourceNotFoundException("");
		}
		
		return resource;
	}
	
	/**
	 * Retrieves a repository resource from the repository server itself, attempting
	 * to find it in the server rather than the cache.
	 * @param id identifier for the resource.
	 * @param autoCache if 'true' and the resource is found on the repository,
	 * it will be cached automatically.
	 * @return the resource or null if not found.
	 * @throws RepositoryServerConnectionFailedException if a communication error
	 * occurs.
	 * @throws RepositoryServerResourceNotFoundException if the resource can't be
	 * found.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 * @throws RepositoryServerResourceAuthorizationException if the resource
	 * can't be accessed due to authorization/authentication problems.
	 */
	private RepositoryResource retrieveResource(RepositoryIdentifier id, boolean autoCache) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException{
		// Only DefaultIdentifier is supported, and any other RepositoryIdentifier fails with a
		// ClassCastException.
		DefaultIdentifier defaultIdentifier = (DefaultIdentifier)id;
		try {
			DefaultResource resource = null;
			ContentRepository contentRepository = this.repositoryConnection.getContentRepository();
			IdentificationSpecifier identifierSpecifier = defaultIdentifier.getIdentifierSpecifier();
			ResourceSpecifier resourceSpecifier = contentRepository.getResource(identifierSpecifier);
			Resource schemaResource = resourceSpecifier.getResource();
			
			if(schemaResource instanceof File) {
				File file = (File)schemaResource;
				// A marker takes precedence over a label. If the marker differs from the one the
				// server returned, resource stays null and nothing is cached.
				if(defaultIdentifier.getVersion().length()>0) {
					// Marker is specified in the IdentificationSpecifier, so return
					// the proper version object if available.
					if(defaultIdentifier.getVersion().equals(file.getVersion().getMarker())) {
						resource = new DefaultFileVersion(this, file, defaultIdentifier);
					}
				} else if(defaultIdentifier.getLabel().length()>0) {
					// Label is specified in the IdentificationSpecifier, so
					// return the version for that label.
					resource = new DefaultFileVersion(this, file, defaultIdentifier);
				} else {
					// No version is specified, so a file object will be returned, as opposed
					// to a version of the file object.
					boolean isLatestVersion = file.getVersion().isLatest();
					// With no version or label the result is the file object itself, not one of
					// its versions.
					resource = new DefaultFileObject(this, file, isLatestVersion);
				}
				
			} else if(schemaResource instanceof Folder) {
				Folder folder = (Folder)schemaResource;
				resource = new DefaultFolder(this, folder);
			} else if(schemaResource instanceof Topic) {
				Topic topic = (Topic)schemaResource;
				resource = new DefaultTopic(this, topic);
			}
			
			// Resource types other than file, folder and topic give null and are never cached.
			if(autoCache&&resource!=null) {
				putObject(id, resource);
			}
			
			return resource;
		} catch(IOException e) {
			// Can't connect to repository.
			throw new RepositoryServerErrorException(e);
		} catch(Exception e) {
			// The mapper is expected to always throw, and the IllegalStateException only marks the
			// case where it returns. This pattern repeats after every mapper call in this class.
			RepositoryExceptionMapper.throwGetResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
		}
	}
	/**
	 * Add an object to the cache.  Replaces whatever was previously mapped to the key
	 * specified by id.  
	 * 
	 * <p>
	 * In general there is no need to call this method directly, as the various
	 * retrieve and create methods will automatically add newly created and
	 * retrieved objects to the cache.
	 * 
	 * @param id the identifier associated with the object
	 * @param object the object
	 */
	public void putObject(RepositoryIdentifier id, RepositoryResource object) {
		synchronized(objects) {
			objects.put(id, object);
		}
	}

	/**
	 * Remove an object from the cache.
	 * @param id the identifier for the object
	 * @return the object that was stored in the cache.  Null if no object
	 * was in the cache.
	 */
	protected RepositoryResource removeObject(RepositoryIdentifier id) {
		synchronized (objects) {
			return (RepositoryResource)objects.remove(id);
		}
	}
	
	/**
	 * Rename an object in the cache.  This method will flush the attributes of the object
	 * cached for this identifier upon successful completion of the rename.
	 * @param id the identifier for the object
	 * @param name the new name of the object.
	 * @throws RepositoryServerConnectionFailedException if a communication error
	 * occurs.
	 * @throws RepositoryServerResourceNotFoundException if the resource can't be
	 * found.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 * @throws RepositoryServerDuplicateObjectNameException if the name
	 * collides with that of an existing repository object in the parent folder.
	 * @throws RepositoryServerResourceAuthorizationException if the resource
	 * can't be accessed due to authorization/authentication problems.
	 */
	protected synchronized void renameObject(RepositoryIdentifier id, String name) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException {
		// This throws not-found before anything is renamed when the resource can't be retrieved.
		// The method synchronizes on this Repository, not on the cache map.
		DefaultResource resource = (DefaultResource)getObject(id);
		resource.setName(name);
		resource.flushMutableMetadata();
	}
	
	/**
	 * Returns the RepositoryResource objects for a set of identifiers.  Identifiers
	 * whose resources can't be found are skipped.
	 * 
	 * @param objectIDs a list objects of type RepositoryIdentifier.
	 * @return a Vector of RepositoryResource objects.
	 * @throws RepositoryServerConnectionFailedException if a communication failure occurs.
	 * @throws RepositoryServerResourceNotFoundException if a resource isn't found on the repository.
	 * @throws RepositoryServerResourceAuthorizationException may be thrown if security credentials do
	 * not allow the operation.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 */
	public Vector getObjects(List objectIDs) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
	RepositoryServerResourceAuthorizationException {
		// Identifiers that are not found are skipped, so the result can be shorter than the input
		// and indexes need not match.
		Vector objects = new Vector(objectIDs.size());
		
		Iterator it = objectIDs.iterator();
		while(it.hasNext()) {
			try {
				objects.add(this.getObject((RepositoryIdentifier)it.next()));
			} catch (RepositoryServerResourceNotFoundException e) {

			}
		}
		
		return objects;
	}
	
    /**
     * Delete the specified server definition.
     *
     * @param toDelete the server definition to delete.
     *
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the resource can't be
     * found.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the resource
     * can't be accessed due to authorization/authentication problems.
     */
    public void deleteServerDefinition(RepositoryServerDefinition toDelete) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException {
        RepositoryServerDefinitionImpl impl = (RepositoryServerDefinitionImpl)toDelete;
        
        try {
            this.getContentRepository().deleteResource(impl.getIdentificationSpecifier());
        } catch (Exception e) {
            RepositoryExceptionMapper.throwDeleteResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException.");
        }
    }	
	
	
    /**
     * Delete the specified credential definition.
     *
     * @param toDelete the credential definition to delete.
     *
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the resource can't be
     * found.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the resource
     * can't be accessed due to authorization/authentication problems.
     */
    public void deleteCredentialDefinition(RepositoryCredentialDefinition toDelete) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException {
        RepositoryCredentialDefinitionImpl impl = (RepositoryCredentialDefinitionImpl)toDelete;
        
        try {
            this.getContentRepository().deleteResource(impl.getIdentificationSpecifier());
        } catch (Exception e) {
            RepositoryExceptionMapper.throwDeleteResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException.");
        }
    }	
    
    /**
     * Creates a new server definition resource on the repository.
     * @param serverDefinition the server definition descriptor with necessary 
     * metadata
     * @param serverType the server type
     * @return the RepositoryServerDefinition of the newly created server 
     * definition
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    public RepositoryServerDefinition createServerDefinition(ServerDefinition serverDefinition, ServerType serverType) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        File serverDefFile = RepositoryUtils.createServerDefinitionFile(serverDefinition, serverType);

        IdentificationSpecifier rootIdSpec = RepositoryUtils.getRootIdSpec(HierarchyType.SERVER);
        
        ResourceSpecifier fileSpec = new ResourceSpecifier();
        fileSpec.setResource(serverDefFile);
        
        try {
            IdentificationSpecifier idSpec = this.getContentRepository().createResource(rootIdSpec, fileSpec);
            // The resource is re-read after creation so the returned definition carries
            // server-assigned metadata such as the version.
            serverDefFile = (File)this.getContentRepository().getFile(idSpec,DeliveryType.BASE_64,RepositoryUtils.getSelectedMetaData()).getResource();
        } catch (Exception e) {
            RepositoryExceptionMapper.throwQueryException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException.");
        }
        
		boolean isLatestVersion = serverDefFile.getVersion().isLatest();
        RepositoryServerDefinition rsd = new RepositoryServerDefinitionImpl(this, serverDefFile,isLatestVersion);
        
        return rsd;
    }

    /**
     * Creates a new credential definition on the repository.
     * 
     * @param credentialDefinition the credential definition descriptor with necessary 
     * metadata.
     * @return the RepositoryCredentialDefinition of the newly created server 
     * definition
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    public RepositoryCredentialDefinition createCredentialDefinition(CredentialDefinition credentialDefinition) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        return this.createCredentialDefinition(null, credentialDefinition);
    }    
    
    /**
     * Creates a new credential definition on the repository within the specified
     * domain.
     * 
     * @param repDom the domain for the credential definition, or null for the root domain.
     * @param credentialDefinition the credential definition descriptor with necessary 
     * metadata.
     * @return the RepositoryCredentialDefinition of the newly created server 
     * definition
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    RepositoryCredentialDefinition createCredentialDefinition(RepositoryDomain repDom, CredentialDefinition credentialDefinition) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        // A null domain puts the definition in the root of the credential hierarchy, and otherwise
        // it goes under the domain's full path.
        File credDefFile = RepositoryUtils.createCredentialDefinitionFile(credentialDefinition);
        IdentificationSpecifier domainIdSpec = null;
        
    	if(repDom == null) {
    		// Use root domain for null.
    		domainIdSpec = RepositoryUtils.getRootIdSpec(HierarchyType.CREDENTIAL);
    	} else {
    		domainIdSpec = RepositoryUtils.getPathIdSpec(repDom.getFullPathName(), HierarchyType.CREDENTIAL);
    	}
        
        ResourceSpecifier fileSpec = new ResourceSpecifier();
        fileSpec.setResource(credDefFile);
        
        try {
            IdentificationSpecifier idSpec = this.getContentRepository().createResource(domainIdSpec, fileSpec);
            credDefFile = (File)this.getContentRepository().getFile(idSpec,DeliveryType.BASE_64,RepositoryUtils.getSelectedMetaData()).getResource();
        } catch (Exception e) {
            RepositoryExceptionMapper.throwQueryException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException.");
        }
        
		boolean isLatestVersion = credDefFile.getVersion().isLatest();
        RepositoryCredentialDefinitionImpl rcd = new RepositoryCredentialDefinitionImpl(this, credDefFile, isLatestVersion);
        
        return rcd;
    }    
    
    /**
     * Given a server type, retrieves all server definitions on the repository
     * that are associated with that server type.
     * @param serverType the server type
     * @return a list of objects of type RepositoryServerDefinition of 
     * server definitions associated with the server type
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    public List getServerDefinitions(ServerType serverType) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        List toReturn = null;
        // toReturn is always null at this point, so the list is rebuilt from the server on every
        // call and nothing is cached.
        if (toReturn == null) {
            Vector returnList = new Vector();
            IdentificationSpecifier idSpecifier = RepositoryUtils.getRootIdSpec(HierarchyType.SERVER);
            List<ResourceSpecifier> serverSpecifiers = null;
            try {
                serverSpecifiers = this.getContentRepository().getChildren(idSpecifier, RepositoryUtils.getSelectedMetaData());
            } catch (Exception e) {
                RepositoryExceptionMapper.throwQueryException(e);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException.");
            }
            if (serverSpecifiers !=null){
                for (Iterator iterator = serverSpecifiers.iterator(); iterator.hasNext();) {
                    ResourceSpecifier specifier = (ResourceSpecifier) iterator.next();
                    File file = null;
                    // Children are cast to File without a type check, so any other resource type
                    // under the server root throws a ClassCastException.
                    if (serverType.getMimeType().equals(((File)specifier.getResource()).getMimeType())){
                        try {
                            file = RepositoryUtils.getFile(this,specifier);
                        } catch (Exception e) {
                            RepositoryExceptionMapper.throwQueryException(e);
                            throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException.");
                        }
						boolean isLatestVersion = file.getVersion().isLatest();
                        RepositoryServerDefinitionImpl repServerDef = new RepositoryServerDefinitionImpl(this, file,isLatestVersion);
                        returnList.add(repServerDef);
                    }
                }
            }
            
            toReturn = returnList;
        }
        return toReturn;		
    }    	
    
    /**
     * Returns a list of all the domains in the repository.
     * @return a list of all the domains in the repository.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    public List getDomains() throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        List toReturn = null;
        if (toReturn == null) {
            Vector returnList = new Vector();
            IdentificationSpecifier idSpecifier = RepositoryUtils.getRootIdSpec(HierarchyType.CREDENTIAL);
            List<ResourceSpecifier> serverSpecifiers = null;
            try {
                serverSpecifiers = this.getContentRepository().getChildren(idSpecifier, RepositoryUtils.getSelectedMetaData());
            } catch (Exception e) {
                RepositoryExceptionMapper.throwQueryException(e);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException.");
            }
            if (serverSpecifiers !=null){
                for (Iterator iterator = serverSpecifiers.iterator(); iterator.hasNext();) {
    				ResourceSpecifier specifier = (ResourceSpecifier) iterator.next();
                    Resource resource = specifier.getResource();
                    
                    // We want really just domains.
                    if(resource instanceof File) {
                    	// Files are not returned.
                    	continue;
                    }
                    
                    RepositoryDomain repDom = new RepositoryDomainImpl(this, (Domain)resource);
                    returnList.add(repDom);
                }
            }
            
            toReturn = returnList;
        }
        return toReturn;		
    }     
    
    /**
     * Creates a new domain with the title of the given domain.  Domains can be nested
     * just like directories.
     * @param domain the domain to create.
     * @return the RepositoryDomain object that was created.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    public RepositoryDomain createDomain(Domain domain) throws RepositoryServerDuplicateObjectNameException, RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        Domain dom = new Domain();
        dom.setTitle(domain.getTitle());
        ResourceSpecifier domainSpec = new ResourceSpecifier();
        domainSpec.setResource(dom);
        ResourcePath rPath = new ResourcePath();
        rPath.setHierarchyType(HierarchyType.CREDENTIAL);
        // The path is built only from the title, for example "/Sales/", so the new domain is
        // always placed directly under the credential root.
        rPath.setValue("/"+domain.getTitle().getValue()+"/");
        domain.setResourcePath(rPath);
        
        RepositoryDomainImpl toReturn = null;
        
        try {
            IdentificationSpecifier idSpec = RepositoryUtils.getRootIdSpec(HierarchyType.CREDENTIAL);
            // The returned object is built from the caller's domain with the path set above, not
            // from a re-read of the server resource.
            this.getContentRepository().createResource(idSpec, domainSpec);
            toReturn = new RepositoryDomainImpl(this, domain);
            System.out.println(toReturn.getFullPathName());
        } catch (Exception e) {
            RepositoryExceptionMapper.throwCreateResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwCreateResourceException.");
        }
        
        return toReturn;
        
    }    
    
    /**
     * Removes a domain from the repository.  An exception is thrown if the domain
     * is not empty.
     * @param domain the domain to remove.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the resource can't be
     * found.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the resource
     * can't be accessed due to authorization/authentication problems.
     */
    public void deleteDomain(RepositoryDomain domain) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        try {
            this.getContentRepository().deleteResource(((RepositoryDomainImpl)domain).getIdentificationSpecifier());
        } catch (Exception e) {
            RepositoryExceptionMapper.throwDeleteResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException.");
        }
    }  
    
    /**
     * Returns all credential descriptors in the root domain of the repository.
     * @return all credential descriptors in the root domain of the repository.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    public List getCredentialDefinitions() throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {    
        return this.getCredentialDefinitions((RepositoryDomain)null);
    }
    
    /**
     * Retrieves a single credential definition with the specified name.  It finds
     * the credential in the root domain unless a domain path is specified.
     * @param credentialName the name of the credential.
     * @param domainName either the subdomain name or the path to the domain in which it resides.
     * A null value means the credential resides in the root domain.
     * @return a list containing the credential description matching the parameters.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    public List getCredentialDefinitions(String credentialName, String domainName) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {   
    	// Reconstruct the path from the credential name and domain name.
    	String credentialPath = "/";
    	// For example, domain "east" and credential "db" give "/east/db", while a null or blank
    	// domain gives "/db".
    	if(domainName!=null&&!domainName.trim().equals("")) {
    		credentialPath +=domainName.trim()+"/";
    	}
    	credentialPath +=credentialName;
    	
        RepositoryCredentialDefinitionImpl repCredentialDef = null;
        try {
        	IdentificationSpecifier idSpec = new IdentificationSpecifier();
        	ResourcePath resourcePath = new ResourcePath();
        	resourcePath.setValue(credentialPath);
        	resourcePath.setHierarchyType(HierarchyType.CREDENTIAL);
        	idSpec.setIdentifier(resourcePath);
            
            ResourceSpecifier credentialSpec = getContentRepository().getResource(idSpec);
            // Create a RepositoryCredentialDefinition from the ResourceSpecifier.
            Resource resource = credentialSpec.getResource();
    		resource.getResourcePath().getValue();
            File file = RepositoryUtils.getFile(this, credentialSpec);
			boolean isLatestVersion = file.getVersion().isLatest();
			repCredentialDef = new RepositoryCredentialDefinitionImpl(this, file, isLatestVersion);
        } catch (Exception e) {
			RepositoryExceptionMapper.throwQueryException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException.");
		}
        
        List<RepositoryCredentialDefinition> toReturn = new ArrayList<RepositoryCredentialDefinition>();
        // repCredentialDef is never null after a successful lookup, since failures throw, so the
        // list holds exactly one entry.
        if(repCredentialDef!=null) {
        	toReturn.add(repCredentialDef);
        }
        
        return toReturn;
    }    
    
    /**
     * Returns all credential descriptors within the specified domain without
     * including the credential descriptors of sub-domains.
     * @param repDomain the domain whose credential descriptors to return.
     * @return all credential descriptors in the specified domain.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    List getCredentialDefinitions(RepositoryDomain repDomain) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        List toReturn = null;
        if (toReturn == null) {
            Vector returnList = new Vector();
            IdentificationSpecifier idSpec = null;
    		
        	if(repDomain==null) {
        		// Get root credential definitions
        		idSpec = RepositoryUtils.getRootIdSpec(HierarchyType.CREDENTIAL);
        	} else {
        		// Specific domain
        		idSpec = RepositoryUtils.getPathIdSpec(repDomain.getFullPathName(), HierarchyType.CREDENTIAL);
        	}
            
            toReturn = this.getCredentialDefinitions(idSpec, returnList);
        }
        return toReturn;
    }    
    
    private List getCredentialDefinitions(IdentificationSpecifier idSpec, Vector returnList) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
		List<ResourceSpecifier> serverSpecifiers = null;
		try {
			serverSpecifiers = this.getContentRepository().getChildren(idSpec, RepositoryUtils.getSelectedMetaData());
		} catch (Exception e) {
			RepositoryExceptionMapper.throwQueryException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException.");
		}
		// The list from getChildren is iterated without a null check, unlike getServerDefinitions.
		for (ResourceSpecifier specifier : serverSpecifiers) {
			File file = null;
            Resource resource = specifier.getResource();
            
            // Folders, meaning sub-domains, are skipped, so only files directly in this domain are
            // returned.
            if(resource instanceof Folder) {
            	// We are interested in files within the credentials hierarchy, so just ignore folders.
            	continue;
            }
            
			try {
				file = RepositoryUtils.getFile(this,specifier);
			} catch (Exception e) {
				RepositoryExceptionMapper.throwQueryException(e);
				throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException.");
			}
			boolean isLatestVersion = file.getVersion().isLatest();
			RepositoryCredentialDefinitionImpl repCredentialDef = new RepositoryCredentialDefinitionImpl(this, file, isLatestVersion);
			returnList.add(repCredentialDef);
		}

        List toReturn = returnList;
		return toReturn;
	}

	/**
     * Refreshes an object from the repository server.  Discards all the cached
     * metadata for this object.
     * @param resource the resource to refresh
     */
    public void refresh(RepositoryResource resource) throws RepositoryServerConnectionFailedException {
    	synchronized(objects) {
    		((DefaultResource)resource).flushMutableMetadata();
    	}
    }
    
    /**
     * Removes all of the objects from the cache.
     */
    public void refresh() {
    	synchronized(objects) {
	    	this.objects.clear();
	    	// The root folder is recreated and cached again right after the clear, so "/" keeps
	    	// resolving without a server call.
	    	DefaultFolder rootFolder = createRootFolder();
	    	
	    	// Tell the folder model what root is.
	    	if(folderModel!=null) {
	    		// The model is repointed only if it already exists, and otherwise it is built
	    		// lazily later with the new root.
	    		folderModel.setRoot(rootFolder);
	    	}
	    	
	        // Also clear the other cached lists.
	    	allLabels = null;
	    	allTopics = null;
    	}
    }
    
    /**
     * Reloads the list of all labels from the repository.  This would be useful
     * after creating many of objects that have versions.
     */
    public void refreshAllLabels() {
    	synchronized(objects) {
    		allLabels = null;
    	}
    }
    
    /**
     * Use this method to create a new folder on the repository server.  
     * Provide the name of the folder, and the parent.
     * RepositoryServerExceptions can still be throw since the remote server
     * makes some checks, such as the validity of the parent and the non-existence
     * of a folder with the same name as this new one in the specified parent folder.
     * @param name The name of the new folder
     * @param parent The parent of the new folder
     * @return the synchronized RepositoryFolder that was created.
     * @throws RepositoryServerDuplicateObjectNameException if the name
     * collides with that of an existing folder.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the parent folder no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the parent folder
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryFolder createFolder(String name, RepositoryFolder parent)
        throws RepositoryServerDuplicateObjectNameException, RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	
    	com.qualara.repository.schema.jaxb.Folder newFolder = new com.qualara.repository.schema.jaxb.Folder();
    	Title title = new Title();
    	title.setValue(name);
    	newFolder.setTitle(title);
    	
		String parentPath = parent.getFullPathName();
		// The root path already ends with the separator.
		parentPath = "/".equals(parentPath) ? parentPath : parentPath+Repository.FOLDER_SEPARATOR_CHAR;
    	String newFolderPath = parentPath+name;
    	
    	ResourceSpecifier newFolderResourceSpecifier = new ResourceSpecifier();
    	newFolderResourceSpecifier.setResource(newFolder);
    	DefaultFolder returnFolder = null;
    	try {
    		this.getContentRepository().createResource(((DefaultFolder)parent).getIdentificationSpecifier(), newFolderResourceSpecifier);
    		returnFolder = new DefaultFolder(this,newFolderPath);
            // This write goes to the map without locking it, unlike putObject.
            this.objects.put(returnFolder.getIdentifier(), returnFolder);
		} catch (Exception e) {
			RepositoryExceptionMapper.throwCreateResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwCreateResourceException.");
		}
    	
    	// Flush the parent's child folders so the new folder is visible.
    	DefaultFolder parentFolder = (DefaultFolder)parent;
    	
    	// The parent's child list is flushed so that the next listing reloads it and shows the new
    	// folder.
    	parentFolder.flush("ChildFolders");

    	//Notify the folder model of the update.
    	((DefaultFolderModel)this.getFolderModel()).notifyFolderContentsModified(parentFolder);
    	
    	return returnFolder;
    }
    
    /**
     * Retrieves a RepositoryFolder from the cache or server for the RepositoryIdentifier.
     * @param id the folder identifier
     * @return The RepositoryFolder associated with the RepositoryIdentifier
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the folder no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the folder
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryFolder getFolder(RepositoryIdentifier id) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        return (RepositoryFolder)getObject(id);
    }
    
    /**
     * Retrieves a RepositoryFolder from the cache or server for a full path.
     * @param fullPath The full path to a RepositoryFolder
     * @return The RepositoryFolder associated with the full path
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the folder no
     * longer exists.
     * @throws RepositoryServerResourceAuthorizationException if the folder
     * can't be accessed due to authorization/authentication problems.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     */
    public RepositoryFolder getFolder(String fullPath) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        return (RepositoryFolder)getControlledResource(fullPath);
    }

    /**
     * Renames <code>folder</code> to the specified <code>name</code>.
     * This method will block as it waits for the server to confirm the
     * rename action.
     * 
     * @param folder  the folder to rename.
     * @param name    the folder's new name.
     * @throws RepositoryServerDuplicateObjectNameException if the name
     * collides with that of an existing repository object.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the resource can't be
     * found.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the resource
     * can't be accessed due to authorization/authentication problems.
     */
    public void renameFolder(RepositoryFolder folder, String name)
    	throws RepositoryServerDuplicateObjectNameException, RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	renameObject(((DefaultFolder)folder).getIdentifier(), name);
    	
    	//Notify the folder model of the update.
    	((DefaultFolderModel)this.getFolderModel()).notifyFolderContentsModified((DefaultFolder)folder.getParent());
    }
    
    /**
     * Use this method to delete a folder from the repository server.
     * The cached data of the folder and its parent is flushed whether or not
     * the delete succeeds.
     * @param folder the folder to delete
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the folder no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the folder
     * can't be accessed due to authorization/authentication problems.
     */
    public void deleteFolder(RepositoryFolder folder) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	DefaultFolder defaultFolder = (DefaultFolder)folder;
    	try {
    		this.getContentRepository().deleteResource(defaultFolder.getIdentificationSpecifier());
		} catch (Exception e) {
			RepositoryExceptionMapper.throwDeleteResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException.");
		} finally {
			// Flush the parent's child folders.
			DefaultFolder parentFolder = (DefaultFolder)defaultFolder.getFolder();
			
			parentFolder.flush("ChildFolders");
	        // And make sure none of the children of the folder are stored in the cache.
	    	defaultFolder.flushAllChildren();
	    	defaultFolder.flushMutableMetadata();

	    	removeObject(defaultFolder.getIdentifier());
	    	
	    	//Notify the folder model of the update.
	    	((DefaultFolderModel)this.getFolderModel()).notifyFolderContentsModified(parentFolder);
		}
    }

    /**
     * Returns the root folder of the Repository.
     * @return the root folder of the Repository.
     */
    public RepositoryFolder getRootFolder() {
    	// The model is created on first use when validation was deferred at construction.
    	if(folderModel==null) {
    		createDefaultFolderModel();
    	}
    	
    	return (RepositoryFolder)folderModel.getRoot();
    }
    
    /**
     * Returns the folder model for the repository.
     * @return the folder model for the repository.
     */
    public RepositoryFolderModel getFolderModel() {
    	if(folderModel==null) {
    		createDefaultFolderModel();
    	}
    	
    	return folderModel;
    }
    
    /**
     * Retrieves a RepositoryFileObject from the cache or server for the RepositoryIdentifier.  The latest
     * version of the file is the version being referenced.
     * @param id the fileobject identifier
     * @return the RepositoryFileObject associated with <code>id</code>
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the fileobject no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the fileobject
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryFileObject getFileObject(RepositoryIdentifier id) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        return (RepositoryFileObject)getObject(id);
    }
    
    /**
     * Retrieves a RepositoryControlledResource from the cache or server for the specified
     * folder and relative name.  The latest version of the file is
     * the version being referenced.
     * 
     * @param folder the containing folder.
     * @param resourceName the name of the resource relative to the folder.
     * @return the RepositoryControlledResource found.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the resource no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the fileobject
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryControlledResource getChildResource(RepositoryFolder folder, String resourceName) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
    	String fullPath = ((DefaultFolder)folder).getIdentifier().getIdentifier();
    	// The root identifier already ends in "/", so no separator is added for it.
    	if(!folder.isRootFolder()) {
    		fullPath +="/";
    	}
    	
    	fullPath+=resourceName;
    	
    	DefaultIdentifier identifier = new DefaultIdentifier(fullPath);
    	
		return getControlledResource(identifier);
    }
    
    
    
    /**
     * Retrieves a RepositoryControlledResource from the cache or server for the RepositoryIdentifier.  The latest
     * version of the file is the version being referenced.
     * @param id the fileobject identifier
     * @return the RepositoryControlledResource associated with <code>id</code>
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the resource no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the resource
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryControlledResource getControlledResource(RepositoryIdentifier id) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        return (RepositoryControlledResource)getObject(id);
    }
    
    /**
     * Retrieves a RepositoryControlledResource from the cache or server for the specified
     * location.  The latest version of the file is the version being referenced.
     * @param location a full path or id for the resource.
     * @return the RepositoryControlledResource associated with <code>id</code>
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the resource no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the resource
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryControlledResource getControlledResource(String location) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        DefaultIdentifier identifier = new DefaultIdentifier(location);    	
        return (RepositoryControlledResource)getObject(identifier);
    }
    
    /**
     * Retrieves a RepositoryFileObject from the cache or server for the specified
     * location.  The latest version of the file is the version being referenced.
     * @param location either the full path or a resource id identify a file.
     * @return the RepositoryFileObject associated with <code>id</code>
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the fileobject no
     * longer exists or does not exist on the repository.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the fileobject
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryFileObject getFileObject(String location) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
    	return (RepositoryFileObject)getControlledResource(location);
    }
    
    /**
     * Delete a fileobject from the repository server.
     * @param fileObject the fileObject to delete
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the object no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the object
     * can't be accessed due to authorization/authentication problems.
     */
    public void deleteFileObject(RepositoryFileObject fileObject) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	DefaultFileObject defaultFileObject = (DefaultFileObject)fileObject;
    	try {
			this.getContentRepository().deleteResource(defaultFileObject.getIdentificationSpecifier());
		} catch (Exception e) {
			RepositoryExceptionMapper.throwDeleteResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException.");
		}
    	// The cache is updated only after the server delete succeeds, and a failure leaves it
    	// unchanged.
    	DefaultFolder folder = (DefaultFolder)defaultFileObject.getFolder();
    	
        // And make sure none of the children of the fileobject are stored in the cache.
    	folder.flush("ChildFiles");

    	defaultFileObject.flushAllChildren();
    	defaultFileObject.flushMutableMetadata();
    	
    	this.removeObject(defaultFileObject.getIdentifier());

    	//Notify the folder model of the update.
    	((DefaultFolderModel)this.getFolderModel()).notifyFolderContentsModified(folder);
    }
    
    /**
     * Use this method to delete a list of file objects from the repository server.
     * The file objects are deleted one after another.
     * @param fileObjects a list of fileObjects to delete
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if any of the objects no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if any of the objects
     * can't be accessed due to authorization/authentication problems.
     */
    public void deleteFileObjects(List fileObjects) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException{
    	// Deletion stops at the first failure, so earlier items stay deleted.
    	for (int i=0;i<fileObjects.size();i++){
    		RepositoryFileObject fileObject = (RepositoryFileObject)fileObjects.get(i);
    		this.deleteFileObject(fileObject);
    	}
    }
    
    /**
     * Uploads a local file object as a new file object in its folder.
     * @param object a local RepositoryFileObject containing the attributes for the newly uploaded file.
     * @param content a system File representing the file to upload.
     * @param label - the label that should be applied to the version of this file. The default
     * label will be used when this parameter is null.
     * 
     * @return the created RepositoryFileObject.  Synchronous operation
     * 
     * @throws IOException if an I/O error occurs
     * @throws RepositoryServerDuplicateObjectNameException if the name
     * collides with that of an existing repository object.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the object can't be
     * found.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the object
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryFileObject createFileObject(RepositoryFileObject object, java.io.File content, String label)
		throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
		if (label == null) {
			return createFileObject(object, content, (String[]) null);
		}
		return createFileObject(object, content, new String[] { label });
	}

    /**
     * Uploads a local file object as a new file object in its folder.
     * @param object a local RepositoryFileObject containing the attributes for the newly uploaded file.
     * @param content a system File representing the file to upload.
     * @param labels a list of labels for the new file
     * @return the created RepositoryFileObject.  Synchronous operation
     * @throws IOException if an I/O error occurs
     * @throws RepositoryServerDuplicateObjectNameException if the name
     * collides with that of an existing repository object.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the object can't be
     * found.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the object
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryFileObject createFileObject(RepositoryFileObject object, java.io.File content, String[] labels) 
    	throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	
    	// An object that already exists on the server is treated as a name conflict.
    	if (!object.isLocal()) {
    	    throw new RepositoryServerDuplicateObjectNameException(
    	            object.getFullPathName());
    	}
    	
    	LocalRepositoryFileObject localFileObject = (LocalRepositoryFileObject)object;
    	
    	File file = new File();
    	
    	
    	String author = localFileObject.getAuthor();
		if (author != null) {
			Author schemaAuthor = new Author();
			schemaAuthor.setValue(author);
			file.setAuthor(schemaAuthor);
		}
    		
    	String description = localFileObject.getDescription();
    	if (description != null) {
    		Description schemaDescription = new Description();
    		// Newlines are stored as the two characters backslash and n, so "a\nb" is sent as
    		// "a\\nb".
    		schemaDescription.setValue(description.replaceAll("\n", "\\\\n"));
    		schemaDescription.setLanguage(Locale.getDefault().toString());
    		file.getDescription().clear();
    		file.getDescription().add(schemaDescription);
    	}
    	
    	List keywords = localFileObject.getKeywords();
    	int numKeywords = keywords == null ? 0 : keywords.size();
    	if (numKeywords > 0) {
    		AssociatedKeywordList associatedKeywordList = new AssociatedKeywordList();
    		for (int i = 0; i < keywords.size(); i++) {
				String keyword = (String)keywords.get(i);
				Keyword nextKeyword = new Keyword();
				nextKeyword.setValue(keyword);
				associatedKeywordList.getKeyword().add(nextKeyword);
			}
    		file.setAssociatedKeywordList(associatedKeywordList);
    	}

    	// Use the explicit MIME type if set by the user.
    	if (localFileObject.getMimeType() != null) {
    		String mimeType = localFileObject.getMimeType().toString();
    		com.qualara.repository.schema.jaxb.MimeType schemaMimeType = new com.qualara.repository.schema.jaxb.MimeType();
    		schemaMimeType.setValue(mimeType);
    		file.setMimeType(schemaMimeType);
    	}		
    	
    	String name = localFileObject.getName();
    	Title title = new Title();
    	title.setValue(name);
		file.setTitle(title);
		
    	List topics = localFileObject.getTopics();
    	
    	int numTopics = topics == null ? 0 : topics.size();
    	if (numTopics > 0)
    	{
    		AssociatedTopicList associatedTopicList = new AssociatedTopicList();
    		
    		for (int i = 0; i < numTopics; i++)
    		{
    			DefaultTopic topic = (DefaultTopic)topics.get(i);
    			
    			String resourceID = topic.getResourceIDIdentifier().getIdentifier();
    			
				AssociatedTopic associatedTopic = new AssociatedTopic();
				associatedTopic.setValue(resourceID);
				
				associatedTopicList.getTopicIdentifier().add(associatedTopic);
    		}
    		
    		file.setAssociatedTopicList(associatedTopicList);
    	}
    	
    	// Content
        FileDataSource dataSource = new FileDataSource(content);
        DataHandler dataHandler = new DataHandler(dataSource);
		// The random id ties the Attachment href in the request to the DataHandler registered
		// under the same key below.
		String attachmentId = UUID.randomUUID().toString();
		Attachment attachment = new Attachment();
		attachment.setHref(attachmentId);
		BinaryContent binaryContent = new BinaryContent();
		binaryContent.getAttachment().add(attachment);
		file.setBinaryContent(binaryContent);
    	Version version = new Version();
    	version.getLabel().clear();
		file.setVersion(version);
    	
		if (labels != null) {
			version.getLabel().addAll(Arrays.asList(labels));
			for (String label : labels) {
				// Labels are added to the cached label list before the upload, so they stay listed
				// even if the upload fails.
				addNewLabel(label);
			}
		}
		
		// Resource Specification
    	ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
    	resourceSpecifier.setResource(file);
    	
    	DefaultIdentifier folderID = (DefaultIdentifier)localFileObject.getFolderID();
    	try {
        	IdentificationSpecifier folderIdentificationSpecifier = folderID.getIdentifierSpecifier();
        	ContentRepository contentRepository = this.getContentRepository();

        	// Try to send request with attachments
    		boolean bAttached = JaxwsClientHelper.setOutboundAttachmentsEx((BindingProvider)contentRepository, Collections.singletonMap(attachmentId, dataHandler));
    		if (bAttached) {
    			contentRepository.createResource(folderIdentificationSpecifier, resourceSpecifier);
    		} else {
    			// The attachments could not be set, so send the content using MTOM.
    			BindingProvider webServiceBinding = (BindingProvider)contentRepository;
    			SOAPBinding binding = (SOAPBinding)webServiceBinding.getBinding();
    			binding.setMTOMEnabled(true);
    			contentRepository.createResourceByMTOM(folderIdentificationSpecifier, resourceSpecifier, dataHandler);
    		}
		} catch (IOException e) {
			// I/O errors are rethrown as they are, so they reach the caller as IOException and
			// bypass the mapper.
			throw e;
		} catch (Exception e) {
			RepositoryExceptionMapper.throwCreateResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwCreateResourceException.");
		}
		
		// The file object is built from the request data with the local path, not from a server
		// re-read, which is why the date fields are flushed below so they load from the server
		// later.
		ResourcePath resourcePath = new ResourcePath();
		resourcePath.setValue(localFileObject.getFullPathName());
		file.setResourcePath(resourcePath);
		
		boolean isLatestVersion = file.getVersion().isLatest();
		DefaultFileObject fileObject = new DefaultFileObject(this, file, folderID, isLatestVersion);
		this.putObject(fileObject.getIdentifier(), fileObject);

		DefaultFolder parent = (DefaultFolder)this.getFolder(folderID);
		
		parent.flush("ChildFiles");

		fileObject.flush("CreatedDate");
		fileObject.flush("LastModifiedDate");
		fileObject.flush("LastModifiedBy");
		
		//Notify the folder model of the update.
    	((DefaultFolderModel)this.getFolderModel()).notifyFolderContentsModified(parent);
    	
    	return fileObject;
    }
    
    /**
     * Uploads a new version of the underlying object referenced by <code>fileObject</code>
     * with the specified label.
     * @param fileObject the object to have a new version created.
     * @param content the file to upload.
     * @param label - the label that should be applied to the version of this file. The default
     * label will be used when this parameter is null.
     * 
     * @return the created RepositoryFileVersion object.
     * 
     * @throws IOException if an I/O error occurs
     * @throws RepositoryServerDuplicateObjectNameException if the name
     * collides with that of an existing repository object.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the object can't be
     * found.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the object
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryFileVersion createNewVersion(RepositoryFileObject fileObject, java.io.File content, String label)
    	throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	// A local file object doesn't exist on the server yet, so create it there.
    	if (fileObject.isLocal()) {
    		RepositoryFileObject newFileObject = this.createFileObject(fileObject, content, label);
    		return newFileObject.getLatestVersion();
    	} else {
    		return fileObject.createNewVersion(label, content);
    	}
    }   
    
    /**
     * Retrieves a RepositoryFileVersion from the cache or server for the RepositoryIdentifier.
     * @param id the fileobject version identifier
     * @return the RepositoryFileVersion associated with <code>id</code>
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the fileobject no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the fileobject
     * can't be accessed due to authorization/authentication problems.
     */
    public RepositoryFileVersion getFileVersion(RepositoryIdentifier id)
    	throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        return (RepositoryFileVersion)getObject(id);
    }

    /**
     * Retrieves the version of a file object with the specified marker.
     * @param fileObject the file object
     * @param marker the version marker
     * @return the RepositoryFileVersion with the marker
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public RepositoryFileVersion getFileVersion(RepositoryFileObject fileObject, String marker)  throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        return (RepositoryFileVersion)getObject(new DefaultIdentifier(fileObject.getFullPathName(),marker));
    }
    
    /**
     * Retrieves a RepositoryFileVersion from the repository server identified by the uri.
     * If the uri references a file object, its latest version is returned.
     * 
     * @param uri a URI identifying a version of a file in the repository.
     * 
     * @return the version referenced by the uri, or null if the uri is not a repository URI.
     * 
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     */
    public RepositoryFileVersion getFileVersion(URI uri) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	if(!isRepositoryScheme(uri)) {
    		return null;
    	}
    	
    	RepositoryResource resource =  getObject(Repository.createResourceIdentifier(uri));
    	// A URI without a version fragment resolves to the file object, whose latest version is
    	// then returned.
    	if(resource instanceof RepositoryFileObject) {
    		return ((RepositoryFileObject)resource).getLatestVersion();
    	} else {
    		return (RepositoryFileVersion)resource;
    	}
    }    
    
    /**
     * Returns true if the specified URI is one that represents the scheme
     * for a control repository resource object.  It does not check to see
     * if it is a valid control repository URI.
     * @param uri the URI to check.
     * @return true if the specified URI is one that represents the scheme
     * for a control repository resource object. 
     */
    public static boolean isRepositoryScheme(URI uri) {
    	if(uri!=null&&URI_SCHEME.equalsIgnoreCase(uri.getScheme())) {
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Converts a repository URI to a repository reource identifier suitable for
     * use with this client library.
     * @param uri the URI for the resource.
     * @return a repository resource identifier suitable for
     * use with this client library.
     */
    public static RepositoryIdentifier createResourceIdentifier(URI uri) {
    	return new DefaultIdentifier(uri);
    }    
    
    /**
     * Retrieves a RepositoryFileObject from the repository server identified by the uri.
     * The current version will always be returned.
     * @param uri a URI identifying a version of a file in the repository.
     * 
     * @return the RepositoryFileObject referenced by the uri, or null if the uri is not 
     * 	a repository resource identifier.
     * 
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     */
    public RepositoryFileObject getFileObject(URI uri) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException{
    	if(!isRepositoryScheme(uri)) {
    		return null;
    	}
    	
    	// It's possible to get a RepositoryFileObject from a RepositoryFileVersion
    	// URI, but we don't want this method to return anything other than a RepositoryFileObject
    	// that references the latest version of the file, so remove the fragment from the URI.
    	if(uri.getFragment()!=null) {
    		try {
    			// The fragment is dropped so that a version URI still resolves to the file object
    			// rather than to a version. If rebuilding the URI fails, the original URI is used.
    			uri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), uri.getQuery(), null);
			} catch (URISyntaxException e) {
			}
    	}
    	
    	return (RepositoryFileObject)getObject(Repository.createResourceIdentifier(uri));
    }
    
    
    /**
     * Retrieves a RepositoryFileObject from the repository server identified by the uri or
     * null if the resource can't be found.
     * @param uri a URI identifying a version of a file in the repository.
     * 
     * @return the RepositoryFileObject referenced by the uri, or null if the uri is not 
     * 	a repository resource identifier or the resource can't be found.
     * 
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public RepositoryFileObject isFileObject(URI uri)  throws RepositoryServerConnectionFailedException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException{
    	try {
    		return getFileObject(uri);
    	} catch(RepositoryServerResourceNotFoundException e) {
    		return null;
    	}
    }
    
    /**
     * Retrieves a RepositoryResource of any type from the repository server identified by the uri.
     * 
     * @param uri a URI identifying a resource in the repository.
     * 
     * @return the RepositoryResource of a supported type, or null
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public RepositoryResource isResource(URI uri) throws RepositoryServerConnectionFailedException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	if(!isRepositoryScheme(uri)) {
    		return null;
    	}
    	
    	return isObject(Repository.createResourceIdentifier(uri));
    }
    
    /**
     * Static utility method to convert a repository URI to an IdentificationSpecifier.
     * @param repositoryUri the repository URI.
     * @return the IdentificationSpecifier.
     * @throws IllegalArgumentException if the URI scheme doesn't match the
     * control repository scheme, or if the URI does not contain any form of
     * reference to a repository resource.
     */
    public static IdentificationSpecifier getIdentificationSpecifier(URI repositoryUri) {
    	if(!URI_SCHEME.equalsIgnoreCase(repositoryUri.getScheme())) {
    		throw new IllegalArgumentException("Invalid scheme for repository URI: "+repositoryUri.getScheme());
    	}
    	
    	String query = repositoryUri.getQuery();
    	IdentificationSpecifier specifier = new IdentificationSpecifier();
    	if(query!=null) {
    		// ID server path
    		int index = query.indexOf(QUERY_PREFIX);
    		if(index==-1) {
    			throw new IllegalArgumentException("Invalid query string in repository URI: "+query);
    		}
    		specifier.setIdentifier(new ResourceID());
    		specifier.getIdentifier().setValue(query.substring(index+QUERY_PREFIX.length()));
    	} else if(repositoryUri.getPath()!=null) {
    		specifier.setIdentifier(new ResourcePath());
    		specifier.getIdentifier().setValue(repositoryUri.getPath());
    	} else {
    		throw new IllegalArgumentException("Repository URI contains neither path or ID");
    	}
    	
    	String fragment = repositoryUri.getFragment();
    	if(fragment!=null) {
    		// For example, fragment "m.3" selects marker "3" and fragment "l.prod" selects label
    		// "prod". Any other fragment is rejected.
    		if(fragment.startsWith(MARKER_PREFIX)) {
    			// marker
    			specifier.setVersion(new Version());
    			specifier.getVersion().setMarker(fragment.substring(MARKER_PREFIX.length()));
    		} else if(fragment.startsWith(LABEL_PREFIX)) {
    			// Label
    			specifier.setVersion(new Version());
    			specifier.getVersion().getLabel().add(fragment.substring(LABEL_PREFIX.length()));
    		} else {
    			throw new IllegalArgumentException("Unkown version specifification in URI fragment: "+fragment);
    		}
    	}
    	
    	return specifier;
    }
    
    /**
     * Creates a repository URI without an authority from an IdentificationSpecifier.
     * @param id the identification specifier of the resource.
     * @return the repository URI.
     * @throws URISyntaxException
     */
    public static URI getUriWithNoAuthority(IdentificationSpecifier id) throws MalformedURLException, URISyntaxException {

    	String path = "/";
    	String query = null;
    	String fragment = null;
    	
    	if(id.getIdentifier() instanceof ResourcePath) {
    		// Path
    		path = id.getIdentifier().getValue();
    	} else {
    		query = QUERY_PREFIX+id.getIdentifier().getValue();
    	}
    	
    	if(id.getVersion()!=null) {
    		// A marker wins over labels, and only the first label is put in the URI.
    		if(id.getVersion().getMarker()!=null) {
    			fragment = MARKER_PREFIX+id.getVersion().getMarker();
    		} else if(id.getVersion().getLabel().size()>0) {
    			fragment = LABEL_PREFIX+id.getVersion().getLabel().get(0);
    		}
    	}
    	
    	// The empty authority gives a URI of the form "spsscr:/path".
    	java.net.URI uri = new java.net.URI(URI_SCHEME, "", path, query, fragment);
    	
    	return uri;
    }
    
    /**
     * Returns the resource at this location, or null if there is none.
     * @param location the location string, path.
     * @return the resource at this location, or null.
     * @throws RepositoryServerErrorException if there is an error retrieving the resource (i.e. perhaps a comm exception)
     * @throws RepositoryServerConnectionFailedException if the connection to the server fails
     * @throws RepositoryServerResourceAuthorizationException if there is insufficient security permission
     */
    public RepositoryResource isResource(String location) throws RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        DefaultIdentifier identifier = new DefaultIdentifier(location);    	
        return isObject(identifier);
    }
    
    /**
     * Creates a URI of the form "spsscr:<path>#m.<marker>" pointing a version
     * of a file with the specified marker.
     * @param path the path of the file.
     * @param versionMarker the marker (null results in a URI without a fragment).
     * @return the URI.
     * @throws URISyntaxException
     */
    public static URI toVersionURI(String path, String versionMarker) throws URISyntaxException {
    	return new URI(URI_SCHEME, "", path, null, versionMarker==null?null:MARKER_PREFIX+versionMarker);
    }

    /**
     * Create a URI of the form "spsscr:<path>#l.<label>" pointing to a file's
     * version with the specified label.
     * @param path the path to the file.
     * @param label the label (null results in a URI without a fragment).
     * @return the URI.
     * @throws URISyntaxException
     */
    public static URI toLabelledURI(String path, String label) throws URISyntaxException {
    	return new URI(URI_SCHEME, "", path, null, label==null?null:LABEL_PREFIX+label);
    }
    
    /**
     * Returns the marker associated with a repository URI or null.
     * @param uri the repository URI.
     * @return the version marker or null.
     */
    public static String getVersionMarker(URI uri) {
    	String fragment = uri.getFragment();
    	if(fragment!=null&&fragment.startsWith(MARKER_PREFIX)) {
    		return fragment.substring(MARKER_PREFIX.length());
    	}
    	
    	return null;
    }
    
    /**
     * Returns the label associated with a repository URI or null.
     * @param uri the repository URI.
     * @return the label or null.
     */
    public static String getLabel(URI uri) {
    	String fragment = uri.getFragment();
    	if(fragment!=null&&fragment.startsWith(LABEL_PREFIX)) {
    		return fragment.substring(LABEL_PREFIX.length());
    	}
    	
    	return null;
    }
    
    /**
     * Convenience method that writes the contents of the specified URI to the 
     * specified file, overwriting it if necessary.  The parent directories are
     * not created if they don't actually exist.
     * @param uri the repository URI.
     * @param targetFile the file to write to (created if necessary).
     * @throws IOException if the file is not created/cannot be opened for writing,
     * or an I/O error occurs writing to the file.
     */
    public void getContentAsFile(URI uri, java.io.File targetFile) throws RepositoryServerConnectionFailedException,
    			RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
    			RepositoryServerResourceAuthorizationException, IOException {
    	// getFileVersion returns null for a URI that is not a repository URI, so such a URI ends
    	// in a NullPointerException here.
    	getFileVersion(uri).getContentAsFile(targetFile);
    }
    
    /**
     * Convenience method that writes the contents of the specified URI to the 
     * specified file, overwriting it if necessary.  The parent directories are
     * not created if they don't actually exist.
     * @param uri the repository URI.
     * @param metaDataToRetrieve the metadata to retrieve with the content.
     * @param targetFile the file to write to (created if necessary).
     * @return the file metadata.
     * @throws IOException if the file is not created/cannot be opened for writing,
     * or an I/O error occurs writing to the file.
     */
    public File getContentAsFile(URI uri, SelectedMetadata metaDataToRetrieve, java.io.File targetFile) throws RepositoryServerConnectionFailedException,
				RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
				RepositoryServerResourceAuthorizationException, IOException {
    	return getFileVersion(uri).getContentAsFile(metaDataToRetrieve,targetFile);
    }    
    
    /**
     * Deletes a fileversion from the repository server.
     * @param fileVersion the fileversion to delete
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if the object can't be
     * found.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if the object 
     * can't be accessed due to authorization/authentication problems.
     */
    public void deleteFileVersion(RepositoryFileVersion fileVersion) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException{
    	DefaultFileVersion defaultFileVersion = (DefaultFileVersion)fileVersion;
    	DefaultFileObject parentFileObject = (DefaultFileObject)defaultFileVersion.getFileObject();
    	DefaultFolder parentFolder = (DefaultFolder)parentFileObject.getFolder();
    	// Used below to see whether this is the only version of the file object.
    	List versionList = parentFileObject.getVersions();
    	try {
			this.getContentRepository().deleteResource(defaultFileVersion.getIdentificationSpecifier());
		} catch (Exception e) {
			RepositoryExceptionMapper.throwDeleteResourceException(e);
			throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException.");
		}
		// If this was the only version, the file object is treated as deleted too and is removed
		// from the cache.
		if ( versionList.size() == 1 ) { 	
	    	// The file object is gone with its only version, so remove it from the cache.
	    	parentFileObject.flushMutableMetadata();
	    	parentFolder.flush("ChildFiles");
	    	this.removeObject(parentFileObject.getIdentifier());
		} else {
	        //Reload the versions for parent fileobject
	    	parentFileObject.flushAllChildren();
	    	parentFileObject.flush("LatestVersion");
	    	parentFileObject.flush("Versions");			
		}

    	//Notify the folder model of the update.
    	((DefaultFolderModel)this.getFolderModel()).notifyFolderContentsModified(parentFolder);
    	
    }   
    
    /**
     * Use this method to delete a list of file object versions from the repository server.
     * The versions are deleted one after another.
     * @param fileVersions a list of fileObject versions to delete
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerResourceNotFoundException if any of the objects no
     * longer exists.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceAuthorizationException if any of the objects
     * can't be accessed due to authorization/authentication problems.
     */
    public void deleteFileVersions(List fileVersions) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException{
    	for (int i=0;i<fileVersions.size();i++){
    		RepositoryFileVersion fileVersion = (RepositoryFileVersion)fileVersions.get(i);
    		this.deleteFileVersion(fileVersion);
    	}
    }
    
    /**
     * Used to add a new label to the cached list of labels if it doesn't already exist.
     * @param label the new label to add.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     * @throws RepositoryServerDuplicateObjectNameException if the name
     * collides with that of an existing repository object.
     * @throws IOException if an I/O error occurs.
     * @throws RepositoryServerErrorException if the repository has a server side error
     * that prevented successfully returning a value
     * @throws RepositoryServerResourceNotFoundException if a resource can't be found.
     * @throws RepositoryServerResourceAuthorizationException
     */
    protected void addNewLabel(String label) throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
    	// Make sure that the cached list of all labels is getting loaded.
    	if(this.allLabels==null) {
    		// The full list is loaded first, so the new label is added to the server's list rather
    		// than to an empty one.
    		getAllLabels();
    	}
 
    	// Then add the label if it doesn't exist.
    	if(!this.allLabels.contains(label)) {
    		this.allLabels.add(label);
    	}
    }
    
	/**
	 * Returns true if the specified file version is the latest version.
	 * 
	 * @param version the RepositoryFileVersion to check if it presently
	 * 		represents the latest version on the remote server.
	 * @return true if the specified version is the latest version uploaded
	 * 		to the repository.
	 * @throws RepositoryServerConnectionFailedException if a communication error
	 * occurs.
	 * @throws RepositoryServerResourceNotFoundException if the resource can't be
	 * found.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 * @throws RepositoryServerResourceAuthorizationException if the resource
	 * can't be accessed due to authorization/authentication problems.
	 */
    public boolean isLatestVersion(RepositoryFileVersion version) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
    	// We need to check the network, not the cache, so use retrieveResource(id,false).
    	RepositoryFileObject repositoryObject = (RepositoryFileObject)retrieveResource(((DefaultFileObject)version.getFileObject()).getIdentifier(),false);
    	// This compares versions from a fresh server read, which bypasses the cache and doesn't
    	// update it.
    	return repositoryObject.getLatestVersion().getVersion().equals(version.getVersion());
    }
    
	/**
	 * Returns true if the specified file version is the latest version.
	 * 
	 * @param path the full path to the file object
	 * @param marker version marker
	 * @return true if the specified version is the latest version uploaded
	 * 		to the repository.
	 * @throws RepositoryServerConnectionFailedException if a communication error
	 * occurs.
	 * @throws RepositoryServerResourceNotFoundException if the resource can't be
	 * found.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 * @throws RepositoryServerResourceAuthorizationException if the resource
	 * can't be accessed due to authorization/authentication problems.
	 */
	public boolean isLatestVersion(String path, String marker) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException{
		return isLatestVersion(getFileVersion(getFileObject(path),marker));
	}    
	
	/**
	 * Checks to see if the date passed in is the latest date relative to the last
	 * modified date of the file object.  If
	 * it is the latest date, then it returns true.
	 * 
	 * @param object the fileObject to check
	 * @param date a java date to compare to those on the repository.  If 'date' is later than the
	 * date on the repository, then it is considered the latest date.
	 * @return true if the date passed in is the latest relative to the last
	 * 		modified date of the file on the repository.
	 * @throws RepositoryServerConnectionFailedException 
	 * @throws RepositoryServerResourceNotFoundException if the resource can't be
	 * found.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 * @throws RepositoryServerResourceAuthorizationException 
	 */
	public boolean isLatestModifiedDate(RepositoryFileObject object, Date date) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException{
		// We need to check the network, not the cache, so use retrieveResource(id,false).
		RepositoryFileObject repositoryObject = (RepositoryFileObject)retrieveResource(((DefaultFileObject)object).getIdentifier(),false);
		// An equal date counts as latest, and only a server date strictly after the given date
		// gives false.
		return !repositoryObject.getLastModifiedDate().after(date);
	}

	/**
	 * Checks to see if the date passed in is the latest date relative to the last
	 * modified date of the file object found at the hierarchy path specified.  If
	 * it is the latest date, then it returns true.
	 * 
	 * @param path the repository path to the file object
	 * @param date a java date to compare to those on the repository.  If 'date' is later than the
	 * date on the repository, then it is considered the latest date.
	 * @return true if the date passed in is the latest relative to the last
	 * 		modified date of the file on the repository at the given path.
	 * @throws RepositoryServerConnectionFailedException 
	 * @throws RepositoryServerResourceNotFoundException if the resource can't be
	 * found.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 * @throws RepositoryServerResourceAuthorizationException 
	 */
	public boolean isLatestModifiedDate(String path, Date date) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException{
		return isLatestModifiedDate(getFileObject(path),date);		
	}   
	
    

    /**
     * Get all Users and Groups defined by the given provider.
     * @param providerInfo The provider for which users and groups will be returned.
     * @param pattern A search pattern used to filter the list of principals returned.
     * The pattern consists of a <code>String</code> in which you can use the wildcards '?' for any character and '*' for a string of characters.
     * @param includeUsers If true, includes users in the list of principals returned.
     * @param includeGroups If true, includes groups in the list of principals returned.
     * @return A list of user and groups matching the provided pattern.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    public List getUsersAndGroupsByProvider(ProviderInfo providerInfo, String pattern, boolean includeUsers, boolean includeGroups) throws RepositoryServerConnectionFailedException {
    	try {
            List userList =  new ArrayList();

    		DirectoryCriterion directoryCriterion = new DirectoryCriterion();
            DirectoryInformation directoryInformation = repositoryConnection.getDirectoryInformation();
    		directoryCriterion.setPartialName(pattern);
    		directoryCriterion.setProviderKey(providerInfo.getProviderKey());

    		List<PrincipalInfo> principalInfos = directoryInformation.getPrincipals(directoryCriterion);
    		for (PrincipalInfo principalInfo : principalInfos) {
    			boolean isUser = principalInfo.isIsUser();
    			boolean isGroup = principalInfo.isIsGroup();

    			if((includeUsers&&isUser)||(includeGroups&&isGroup)) {
    				// Create a DefaultPrincipal object from this PrincipalInfo.
    				DefaultPrincipal principal = new DefaultPrincipal(principalInfo);
    				userList.add(principal);
    			}
    		}

            return userList;
        } catch (IOException e) {
            throw new RepositoryServerConnectionFailedException(e);
        }		
    }

    /**
     * Get all Users and Groups defined by all providers available from the repository.
     * @param pattern A search pattern used to filter the list of principals returned
     * The pattern consists of a <code>String</code> in which you can use the wildcards '?' for any character and '*' for a string of characters.
     * @param includeUsers If true, includes users in the list of principals returned.
     * @param includeGroups If true, includes groups in the list of principals returned.
     * @return A list of user and groups matching the provided pattern.
     * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
     */
    public List getUsersAndGroups(String pattern, boolean includeUsers, boolean includeGroups) throws RepositoryServerConnectionFailedException {
        try {
        	List userList =  new ArrayList();
			// The provider list is fetched once per Repository and then reused.
			if(this.providerInfos == null){
				ProviderInformation providerInformation = this.repositoryConnection.getProviderInformation();
				this.providerInfos = providerInformation.getProviders();
			}  

            for (ProviderInfo providerInfo: this.providerInfos){
               // A principal known to more than one provider appears once per provider.
               userList.addAll(this.getUsersAndGroupsByProvider(providerInfo, pattern, includeUsers, includeGroups));
            }
            return userList;
        } catch (IOException e) {
            throw new RepositoryServerConnectionFailedException(e);
        }		
    }

	/**
	 * Returns a list of the labels on the repository.  This method lazy loads
	 * the label list into the object.
	 * @return list of all labels on the repository.
	 * @throws RepositoryServerConnectionFailedException if a communication error
     * occurs.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 */
	public List<String> getAllLabels() throws RepositoryServerConnectionFailedException, RepositoryServerErrorException {
		if(this.allLabels==null) {
			// The list is assigned before the fetch and dropped again if the fetch fails, so a
			// later call retries.
			this.allLabels = new ArrayList<String>();
			List<String> labelsFromRepository = null;
			try {
				labelsFromRepository = this.getContentRepository().findAllLabels();
				if (labelsFromRepository!=null) {
					for (String label : labelsFromRepository) {
						this.allLabels.add(label);
					}
				}
			} catch (Exception e) {
				this.allLabels = null;
				RepositoryExceptionMapper.throwFindAllLabelsException(e);
				throw new IllegalStateException("RepositoryExceptionMapper fell through throwFindAllLabelsException.");
			}
		}
		
		return this.allLabels;
	}
	
    @Override
    public String toString() {
        return this.repositoryConnection.toString();
    }

    public ContentRepository getContentRepository() throws MalformedURLException {
        return this.repositoryConnection.getContentRepository();
    }
    
	/**
	 * Returns a list of the all topics on the repository.  This method lazy loads
	 * the topic list into the object.
	 * @return list of all topics on the repository.
	 * @throws RepositoryServerConnectionFailedException if a communication error
	 * occurs.
	 * @throws RepositoryServerErrorException
	 */
	@SuppressWarnings("unchecked")
	public List getAllTopics() throws RepositoryServerConnectionFailedException, RepositoryServerErrorException {
		if (this.allTopics==null) {
            Vector returnList = new Vector(); 
            QuerySpecification querySpecification = new QuerySpecification();
            querySpecification.setScope(QueryType.TOPIC);
            List<ResourceSpecifier> resourceSpecifiers = new ArrayList<ResourceSpecifier>();
			try {
				resourceSpecifiers = this.getContentRepository().query(querySpecification);
			} catch (Exception e) {
				RepositoryExceptionMapper.throwQueryException(e);
				throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException.");
			}
			// Only topics with a non-empty title are kept, and a non-Topic resource here would
			// throw a ClassCastException.
			for (ResourceSpecifier specifier : resourceSpecifiers) {
				Topic topic = (Topic)specifier.getResource();
				// Skip null topics and topics without a title.
				if(topic!=null&&topic.getTitle()!=null&&topic.getTitle().getValue()!=null&&!topic.getTitle().getValue().equals("")) {
					DefaultTopic defaultTopic = new DefaultTopic(this,topic);
					returnList.add(defaultTopic);
				}				
			}
			this.allTopics = returnList;
		}
		
		return this.allTopics;
	}
	
	/**
	 * Returns true if there is an object with the specified 
	 * RepositoryIdentifier stored in the cache.
	 * @param objectID the RepositoryIdentifier associated with the object
	 * @return true if the object is cached.
	 */
	public boolean isObjectCached(RepositoryIdentifier objectID) {
		// This reads the map without locking it, unlike the other cache accesses.
		return this.objects.containsKey(objectID);
	}

	/**
	 * Retrieves a Repository topic from the cache or server for the RepositoryIdentifier.
	 * @param id the RepositoryTopic identifier
	 * @return the RepositoryTopic associated with <code>id</code>
	 * @throws RepositoryServerConnectionFailedException if a communication error
	 * occurs.
	 * @throws RepositoryServerResourceNotFoundException if the fileobject no
	 * longer exists.
	 * @throws RepositoryServerErrorException if the repository has a server side error
	 * that prevented successfully returning a value
	 * @throws RepositoryServerResourceAuthorizationException if the fileobject
	 * can't be accessed due to authorization/authentication problems.
	 */
	public DefaultTopic getTopic(RepositoryIdentifier id)
			throws RepositoryServerConnectionFailedException,
				RepositoryServerResourceNotFoundException,
				RepositoryServerErrorException,
				RepositoryServerResourceAuthorizationException {
		return (DefaultTopic)getObject(id);
	}


	/**
	 * Extract the base name and extension of repository pathname.
	 * 
	 * @param pathname  a full path name to the file in the repository.
	 * @return The base name and extension of <code>pathname</code>.
	 */
    public static String getBaseNameAndExtension(String pathname) {
        // Lookup position of the last path separator.
        int sepPosn = pathname.lastIndexOf(FOLDER_SEPARATOR_CHAR);
        
        // Always true: with no separator (-1) the whole pathname is returned.
        if (sepPosn >= (-1)) {
            // Return file base name and extension.
            return pathname.substring(sepPosn + 1);
        } else {
            // This branch is never reached, because lastIndexOf never returns less than -1.
            return pathname;
        }
    }
    
	/**
	 * Extract the folder name of repository pathname.
	 * 
	 * @param pathname  a full path name to the file in the repository.
	 * @return The folder name of <code>pathname</code>.
	 */
    public static String getFolderName(String pathname) {
        // Lookup position of the last path separator.
        int sepPosn = pathname.lastIndexOf(FOLDER_SEPARATOR_CHAR);
        
        // If the separator is the first character,
        // then the parent is the root folder.
        if (sepPosn == 0) {
            // Return root folder.
            return pathname.substring(0, sepPosn + 1);
        } else if (sepPosn > 0) {
            // Return parent folder using the path name before
            // the separator character position found.
            return pathname.substring(0, sepPosn);
        } else {
            // No parent folder.
            return pathname;
        }
    }
    
	/**
	 * Create a local file object.
	 * @param path	the full path name of the new file object.
	 * @param mimeType	the mime type of the new file object.
	 * @param description	the desc of the new file object.
	 * 
	 * @return The new local file object.
	 * @throws MimeTypeParseException
	 * @throws RepositoryServerConnectionFailedException
	 * @throws RepositoryServerResourceNotFoundException
	 * @throws RepositoryServerResourceAuthorizationException
	 * @throws RepositoryServerErrorException
	 */
	public RepositoryFileObject createLocalFileObject(String path, String mimeType, String description) throws RepositoryServerErrorException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException, MimeTypeParseException {
		// bring folder down from path
		RepositoryFolder folder = this.getFolder(getFolderName(path));
		// set file name to just name, leave out path
		String baseNameName = getBaseNameAndExtension(path);
		
		return createLocalFileObject(folder, baseNameName, mimeType, description);
	}
    /**
	 * Create a local file object.
	 * 
	 * @param folder	the parent folder of the new file object.
	 * @param name	the name of the new file object.
	 * @param mimeType	the mime type of the new file object.
	 * @param author	the author of the new file object.
	 * @param description	the desc of the new file object.
	 * @param keywords	a list of keywords associated with the file.
	 * @param topics	a list of topics associated with the file.
	 * @param objectPermissions	the permissions for the file.
	 * 
	 * @return The new local file object.
	 * @throws MimeTypeParseException
	 */
	public RepositoryFileObject createLocalFileObject(
			RepositoryFolder folder, String name, String mimeType, String author,
			String description, List keywords, List topics,
			RepositoryObjectPermissions objectPermissions)
			throws MimeTypeParseException {
		
		return new LocalRepositoryFileObject(folder, name, mimeType,
	    		 author, description, keywords,
	    		 topics, objectPermissions);
	}
	
	/**
	 * Create a local file object.
	 * 
	 * @param currentFolder	the folder this file object will initially be assigned.
	 * @param name	the name of the new file object.
	 * @param mimeType	the mime type of the new file object.
	 * @param description	the desc of the new file object.
	 * 
	 * @return The new local file object.
	 * @throws MimeTypeParseException
	 * @throws RepositoryServerConnectionFailedException
	 * @throws RepositoryServerResourceNotFoundException
	 * @throws RepositoryServerResourceAuthorizationException
	 * @throws RepositoryServerErrorException
	 */
    private RepositoryFileObject createLocalFileObject(
            RepositoryFolder currentFolder, String name,
            String mimeType, String description) throws RepositoryServerErrorException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException, MimeTypeParseException {

        return new LocalRepositoryFileObject(currentFolder, name,
            mimeType, description, currentFolder.getObjectPermissions());
        
    }	
    
    /**
     * Return the file object corresponding to the given file id.
     * 
     * @param id file id
     * @return file object
     * @throws RepositoryServerConnectionFailedException 
     * @throws RepositoryServerResourceNotFoundException 
     * @throws RepositoryServerErrorException 
     * @throws RepositoryServerResourceAuthorizationException 
     */
    public RepositoryFileObject getFileObject(ResourceID id) 
        throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException{

        IdentificationSpecifier specifier = null;
        URI uri = null;
        try
        {
            // The ID is resolved to a specifier and turned into a URI, so the lookup then goes
            // through the URI path and always yields the file object rather than a version.
            specifier = this.getContentRepository().getIdentificationSpecifier(id.getValue());
            uri = Repository.getUriWithNoAuthority(specifier);
        }
        catch (Exception e) {
            RepositoryExceptionMapper.throwCommonException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwCommonException.");
        }

        return getFileObject(uri);
    }

     /**
      * Checks whether the connection descriptor can connect to the repository,
      * trying to obtain an SSO token when user name or password are empty.
      * @param rcd the connection descriptor to validate.
      * @return true if the descriptor is valid.
      */  
     public static boolean validateDescriptor(RepositoryConnectionDescriptor rcd)
      {
         boolean validDescriptor = false;
         	
         	boolean validRepostitoryConnection = false;
         	
         	// First try sso token, if there is one attempt to use 
         	if (rcd.getSsoToken() != null)
         		validRepostitoryConnection = RepositoryConnection.isValidDescriptor(rcd);
         	
         	// If input rcd has security token, use it and return true
         	if (rcd.getSecurityToken() != null) return true;
         	
           //  If we don't have a valid connection and username/password
         	//   are missing then try to get a token
         	if (validRepostitoryConnection == false)
         	{
         		// An SSO token is requested only when the user name or password is present but
         		// empty and credentials are not shown. A null user name alone doesn't trigger it.
         		if ( ( (rcd.getUserName() != null  && rcd.getUserName().length() == 0) ||
         				(rcd.getPassword() != null && rcd.getPassword().length() == 0) ) && rcd.getShowCredentials() == false)
         		{
         			// try the get the token
         			Object  token = null;
					try {
						token = Repository.getSsoToken(rcd);
					} catch (Throwable e) {
						e.printStackTrace();
					}
         			if (token != null)
         			{
         				// Set the new token
         				rcd.setSsoToken(token);
         		         // check the connection
         				validRepostitoryConnection = RepositoryConnection.isValidDescriptor(rcd);
         			}
         		}
         	}
        	if (validRepostitoryConnection) validDescriptor = true;
         	
         	return validDescriptor;
      }
     
     private static Object getSsoToken(RepositoryConnectionDescriptor rcd)
     {
         Authorization authorization = new Authorization(rcd);
         boolean isSsoEnabled = false;
         Object token = null;
	 		try {
	 		    isSsoEnabled = authorization.isSsoEnabled();
	 		    // A token is requested only when the server reports SSO as enabled, and otherwise
	 		    // null is returned.
	 		    if(isSsoEnabled) {DebugWindow.println("SSO is enabled on the server");
	 		    token = authorization.getToken();
	 		    }
	 		    else DebugWindow.println("SSO is NOT enabled on the server");
	 		} catch (Exception e) {
	 		    DebugWindow.println("Error getting SSO token.\n"+e.toString());
	 		}

	 		return token;


     }
     
}
