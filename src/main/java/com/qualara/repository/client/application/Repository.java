package com.qualara.repository.client.application;

import com.qualara.pes.DebugWindow;
import com.qualara.repository.ContentRepository;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.authorization.Authorization;
import com.qualara.repository.schema.AssociatedKeywordList;
import com.qualara.repository.schema.AssociatedTopic;
import com.qualara.repository.schema.AssociatedTopicList;
import com.qualara.repository.schema.Attachment;
import com.qualara.repository.schema.Author;
import com.qualara.repository.schema.BinaryContent;
import com.qualara.repository.schema.Description;
import com.qualara.repository.schema.Domain;
import com.qualara.repository.schema.File;
import com.qualara.repository.schema.Folder;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.Keyword;
import com.qualara.repository.schema.QuerySpecification;
import com.qualara.repository.schema.Resource;
import com.qualara.repository.schema.ResourceID;
import com.qualara.repository.schema.ResourcePath;
import com.qualara.repository.schema.ResourceSpecifier;
import com.qualara.repository.schema.SelectedMetadata;
import com.qualara.repository.schema.Title;
import com.qualara.repository.schema.Topic;
import com.qualara.repository.schema.Version;
import com.qualara.repository.schema.types.DeliveryType;
import com.qualara.repository.schema.types.HierarchyType;
import com.qualara.repository.schema.types.QueryType;
import com.qualara.security.schema.DirectoryCriterion;
import com.qualara.security.schema.PrincipalInfo;
import com.qualara.security.schema.ProviderInfo;
import com.qualara.security.ws.core.DirectoryInformation;
import com.qualara.security.ws.core.ProviderInformation;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.activation.MimeType;
import javax.activation.MimeTypeParseException;
import javax.xml.rpc.ServiceException;

import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Stub;

/**
 * Represents interactions with a Repository server.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\n")
public class Repository {
    // The URI scheme for Repository URIs
    public static final String URI_SCHEME = "spsscr";
    // The URI fragment label prefix for URIs which specify a label
    public static final String LABEL_PREFIX = "l.";
    // The URI fragment label prefix for URIs which specify a marker
    public static final String MARKER_PREFIX = "m.";
    // The query string prefix used for URIs relying on resource IDs
    private static final String QUERY_PREFIX = "id="; //$NON-NLS-1$

    // The actual connection to the Repository server
    private RepositoryConnection repositoryConnection;
    // A map which stores previously retrieved objects in this
    // Repository. Objects in this Repository cache are keyed by
    // their RepositoryIdentifier.
    private final Map objects;
    // The FolderModel to use for the Repository. This is a tree model of the
    // folders in the Repository.
    private DefaultFolderModel folderModel = null;
    // A List of the names of all of the labels defined in this Repository.
    private List allLabels = null;
    // A List of the containing DefaultTopics defined in this Repository.
    private List allTopics = null;
    // An array of the providers defined in this Repository.
    private ProviderInfo[] providerInfos;
    //Reusable version of mime type indicating we don't know what it is
    protected static final MimeType MIME_TYPE_UNKNOWN;
    // The character to use as a separator between folders in a path
    public static final char FOLDER_SEPARATOR_CHAR = '/';
    // initialize the MimeType not-known caching Variable
    static {
        // The MIME type is built once for the class. A parse failure would make the class
        // unusable, so it is turned into an unchecked error.
        try {
            // initialize the unknown type mime type
            MIME_TYPE_UNKNOWN = new MimeType("application/unknown");
        } catch (MimeTypeParseException e) {
            throw new IllegalStateException(
                            "Repository.'static initializer': Unable to create MimeType of 'application/unknown'");
        }
    }

    /**
     * Constructor.
     *
     * @param connDescriptor
     *   The RepositoryConnectionDescriptor used to initialize and authorize the
     *   connection to the RepositoryServer.
     *
     * @param deferValidation
     *   When set to <code>true</code>, once a connection to the Repository has been
     *   made, the user authenticity and authorization for the connection is not
     *   immediately validated via a call to the Server. The Repository user validation
     *   will take place when the first Repository method is invoked. When
     *   deferValidation is <code>false</code>, user validation takes place immediately
     *   upon Repository object construction.
     *
     * @throws RepositoryServerConnectionFailedException
     *   Error encountered while creating a connection to the server. This usually means
     *   that the specified URL is not valid or that the connection could not be made.
     */
    public Repository(RepositoryConnectionDescriptor connDescriptor,
                        boolean deferValidation)
            throws RepositoryServerConnectionFailedException {
        this(connDescriptor, deferValidation, new HashMap());
    }

    /**
     * Constructor. Validation is deferred when the descriptor has no subject and
     * lacks a user name or a non-empty password.
     *
     * @param connDescriptor
     *   The RepositoryConnectionDescriptor used to initialize and authorize the
     *   connection to the RepositoryServer.
     *
     * @throws RepositoryServerConnectionFailedException
     *   Error encountered while creating a connection to the server. This usually means
     *   that the specified URL is not valid or that the connection could not be made.
     */
    public Repository(RepositoryConnectionDescriptor connDescriptor)
            throws RepositoryServerConnectionFailedException {
        // Validation is deferred only when there is no subject and the credentials are incomplete:
        // a missing user name, a missing password, or an empty password. For example, user "a"
        // with password "" defers, while user "a" with password "x" validates now.
        this(connDescriptor, connDescriptor.getSubject() == null &&
                        (connDescriptor.getUserName() == null ||
                        connDescriptor.getPassword() == null ||
                        connDescriptor.getPassword().length() == 0), new HashMap());
    }

    /**
     * Constructor used to validate and authorize a connection to a Repository.
     *
     * @param connDescriptor
     *   The RepositoryConnectionDescriptor used to initialize and authorize the
     *   connection to the RepositoryServer.
     *
     * @param deferValidation
     *   When set to <code>true</code>, once a connection to the Repository has been
     *   made, the user authenticity and authorization for the connection is not
     *   immediately validated via a call to the Server. The Repository user validation
     *   will take place when the first Repository method is invoked. When
     *   deferValidation is <code>false</code>, user validation takes place immediately
     *   upon Repository object construction.
     *
     * @param objectCache
     *   A Map which stores previously retrieved objects in this
     *   Repository. Objects in this Repository cache are keyed by their
     *   RepositoryIdentifier.
     *
     * @throws RepositoryServerConnectionFailedException
     *   Error encountered while creating a connection to the server. This usually means
     *   that the specified URL is not valid or that the connection could not be made.
     */
    public Repository(RepositoryConnectionDescriptor connDescriptor,
                        boolean deferValidation,
                        Map objectCache)
            throws RepositoryServerConnectionFailedException  {
        // The caller's map is used as the cache as is, so several Repository instances given the
        // same map share cached resources. Every access below locks on this map.
        objects = objectCache;
        repositoryConnection = new RepositoryConnection(connDescriptor);
        // With validation done here, a bad descriptor fails construction, and the root folder
        // model is built eagerly. Deferred instances build it lazily in
        // getRootFolder/getFolderModel.
        if (!deferValidation) {
            // don't defer validation
            if (!RepositoryConnection.isValidDescriptor(connDescriptor)) {
                // throw an exception if authentication fails
                throw new RepositoryServerConnectionFailedException();
            }
            // load the root folder of the model up
            createDefaultFolderModel();
        }
    }

    /**
     * Initializes the default folder model.
     */
    private void createDefaultFolderModel() {
        DefaultFolder rootFolder = createRootFolder();
        // create the model and select it
        folderModel = new DefaultFolderModel(this, rootFolder);
    }

    /**
     * Creates and caches the virtual root folder for the repository.
     *
     * @return The virtual root folder for the repository.
     */
    private DefaultFolder createRootFolder() {
        DefaultFolder rootFolder = new DefaultFolder(this, "/"); //$NON-NLS-1$
        putObject(rootFolder.getIdentifier(), rootFolder);
        return rootFolder;
    }

    /**
     * Creates a Repository with an empty object cache and no connection.
     */
    protected Repository() {
        objects = new HashMap();
    }

    /**
     * Returns the RepositoryConnectionDescriptor used to establish and authorize the
     * connection to the RepositoryServer.
     *
     * @return The RepositoryConnectionDescriptor used to establish and authorize the
     * connection to the RepositoryServer.
     */
    public RepositoryConnectionDescriptor getRepositoryConnectionDescriptor() {
        return repositoryConnection.getRepositoryConnectionDescriptor();
    }

    /**
     * Returns the <code>RepositoryResource</code> corresponding to the specified
     * identifier. This method will automatically retrieve a <code>RepositoryResource</code>
     * if the object is not already cached.
     *
     * @param id A RepositoryIdentifier corresponding to a <code>DefaultResource</code>
     * to retrieve.
     * @return The specified <code>RepositoryResource</code>.
     *
     * @throws RepositoryServerResourceNotFoundException Thrown if the resource does not
     * exist.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #isObject(RepositoryIdentifier)
     */
    protected RepositoryResource getObject(RepositoryIdentifier id)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerResourceAuthorizationException,
                    RepositoryServerErrorException {
        return getObject(id, false);
    }

    /**
     * Returns the <code>RepositoryResource</code> corresponding to the specified
     * identifier. This method will automatically retrieve a <code>RepositoryResource</code>
     * if the object is not already cached, and cache the result if found.
     *
     * @param id A RepositoryIdentifier corresponding to a <code>DefaultResource</code>
     * to retrieve if it is not already cached.
     * @return The specified <code>RepositoryResource</code> or <code>null</code> if the
     * Resource was not in the cache and it was not found. <code>null</code> is
     * returned in lieu of throwing a <code>RepositoryServerResourceNotFoundException</code>
     * when the resource does not exist.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #getObject(RepositoryIdentifier)
     */
    protected RepositoryResource isObject(RepositoryIdentifier id)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceAuthorizationException,
                    RepositoryServerErrorException {
        try {
            return getObject(id, true);
        }
        catch (RepositoryServerResourceNotFoundException ex) {
            return null;
        }
    }

    /**
     * Returns the <code>RepositoryResource</code> corresponding to the specified
     * identifier. This method will automatically retrieve a <code>RepositoryResource</code>
     * if the object is not already cached, and cache it
     * (See {@link #putObject(RepositoryIdentifier, RepositoryResource)}).
     *
     * @param id A RepositoryIdentifier corresponding to a <code>DefaultResource</code>
     * to retrieve.
     * @param allowNullReturn If <code>true</code>, <code>null</code> is returned instead of
     * throwing an exception when the resource is not found.
     * @return The specified <code>RepositoryResource</code> or <code>null</code> if it
     * was not found and <code>allowNullReturn</code> is <code>true</code>.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     * @throws RepositoryServerResourceNotFoundException Thrown if the resource does not
     * exist and <code>allowNullReturn</code> is <code>false</code>.
     */
    private RepositoryResource getObject(RepositoryIdentifier id, boolean allowNullReturn)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerResourceAuthorizationException {
        // The cache is read under the map lock, but the server fetch runs outside it. Two threads
        // missing the same id can both fetch, and the later putObject wins.
        RepositoryResource resource = null;
        if (id != null) {
            // Check the cache first. Automatically
            // retrieve the resource if it is not there.
            synchronized (objects) {
                resource = (RepositoryResource)objects.get(id);
            }
            if (resource == null) {
                // A RepositoryServerErrorException from the fetch leaves resource null. It is then
                // reported as not found, or as null when allowNullReturn is true.
                try {
                    resource = retrieveResource(id, true);
                }
                catch (RepositoryServerErrorException ex) {
                }
            }
        }
        // A null id also ends here, so it is treated the same as a resource that does not exist.
        if (resource == null) {
            // never found the object
            if (!allowNullReturn) {
                throw new RepositoryServerResourceNotFoundException(""); //$NON-NLS-1$
            }
        }
        return resource;
    }

    /**
     * Retrieves a <code>RepositoryResource</code> from the server.
     *
     * @param id The identifier of the <code>RepositoryResource</code> to retrieve.
     * @param autoCache If <code>true</code> newly created <code>RepositoryResources</code>
     * are automatically added to the cache.
     * @return The reqested <code>RepositoryResource</code> or <code>null</code> is the
     * Resource was not found.
     *
     * @throws RepositoryServerResourceNotFoundException Thrown if the resource does not
     * exist.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     */
    private RepositoryResource retrieveResource(RepositoryIdentifier id, boolean autoCache)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        // cast the identifier to a DefaultIdentifier (Also validates it).
        DefaultIdentifier defaultIdentifier = (DefaultIdentifier)id;
        try {
            DefaultResource resource = null;
            // get the associated Repository Resource
            ContentRepository contentRepository = repositoryConnection.getContentRepository();
            // get the content repository specification for the repository resource we want
            IdentificationSpecifier identifierSpecifier = defaultIdentifier.getIdentifierSpecifier();
            // retrieve a ResourceSpecifier for the identifier specification
            ResourceSpecifier resourceSpecifier = contentRepository.getResource(identifierSpecifier);
            // create an actual RepositoryResource object from the resource specifier
            Resource schemaResource = resourceSpecifier.getResource();
            if (schemaResource instanceof File) {
                // A File
                File file = (File)schemaResource;
                // A version marker takes precedence over a label. If the marker does not match the
                // server's marker for the file, resource stays null and the caller sees "not
                // found".
                if (defaultIdentifier.getVersion().length() > 0) {
                    // We have version information and it is uniquely described by the marker.
                    // Check the marker information with the one in the DefaultIdentifier.
                    if (defaultIdentifier.getVersion().equals(file.getVersion().getMarker())) {
                        // The retrieved File's marker matches the requested marker
                        resource = new DefaultFileVersion(this, file, defaultIdentifier);
                    }
                }
                else if (defaultIdentifier.getLabel().length() > 0) {
                    // There is an associated label. Because of the uniqueness requirement,
                    // only the file with the specified label will contain information about the
                    // label.
                    resource = new DefaultFileVersion(this, file, defaultIdentifier);
                }
                else {
                    // Create a File Object. We aren't retrieving any version information
                    // so we will treat the object generically.
                    resource = new DefaultFileObject(this, file);
                }
            }
            else if (schemaResource instanceof Folder) {
                // A Folder
                Folder folder = (Folder)schemaResource;
                resource = new DefaultFolder(this, folder);
            }
            else if (schemaResource instanceof Topic) {
                // A Topic
                Topic topic  = (Topic)schemaResource;
                resource = new DefaultTopic(this, topic);
            }
            // Resources of any other schema type leave resource null and are never cached.
            if (autoCache && resource != null) {
                // cache the new object unless asked not to
                putObject(id, resource);
            }
            return resource;
        }
        catch (IOException ex) {
            throw new RepositoryServerErrorException(ex);
        }
        catch (Exception ex) {
            // throws a specific kind of exception
            RepositoryExceptionMapper.throwGetResourceException(ex);
            // The mapper is expected to always throw. This line is reached only if it returns
            // normally, and it also satisfies the compiler's need for a return or throw.
            throw new IllegalStateException(
                    "RepositoryExceptionMapper fell through throwGetResourceException."); //$NON-NLS-1$
        }
    }

    /**
     * Places a <code>RepositoryResource</code> in the cache associated with the
     * specified identifier.
     *
     * @param id The identifier in the cache to associate with the
     * resouce to cache.
     * @param object The resource to cache.
     *
     * @see #removeObject(RepositoryIdentifier)
     */
    public void putObject(RepositoryIdentifier id,
                        RepositoryResource object) {
        synchronized (objects) {
            objects.put(id, object);
        }
    }

    /**
     * Removes a <code>RepositoryResource</code> from the cache associated with the
     * specified identifier.
     *
     * @param id The identifier in the cache of the resource to remove.
     * @return The removed <code>RepositoryResource</code>.
     *
     * @see #putObject(RepositoryIdentifier, RepositoryResource)
     */
    protected RepositoryResource removeObject(RepositoryIdentifier id) {
        synchronized (objects) {
            return (RepositoryResource)objects.remove(id);
        }
    }

    /**
     * Rename a resource.  In addition to the resource existing in the repository
     * an entry in the resource cache is required to perform the rename.
     *
     * @param id RepositoryIdentifier
     * @param name String
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     */
    protected synchronized void renameObject(RepositoryIdentifier id, String name)
        throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        // The resource must be resolvable through getObject, which caches it. The new name reaches
        // the server through flushMutableMetadata.
        DefaultResource resource = (DefaultResource)getObject(id);
        resource.setName(name);
        resource.flushMutableMetadata();
    }

    /**
     * Returns the <code>RepositoryResources</code> corresponding to the specified
     * ID objects. This method will automatically retrieve the <code>RepositoryResources</code>
     * if they haven't yet been previously cached. The results are cached.
     *
     * @param objectIDs A <code>List</code> of RepositoryIdentifiers corresponding to a
     * <code>DefaultResources</code> to return.
     *
     * @return A <code>Vector</code> of the specified <code>RepositoryResources</code>.
     *
     * @throws RepositoryServerResourceNotFoundException Thrown if a resource does not
     * exist.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #getObject(RepositoryIdentifier)
     */
    public Vector getObjects(List objectIDs)
                    throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        Vector objects = new Vector(objectIDs.size());
        // The IDs are resolved in order. A missing resource throws and discards the partial
        // result.
        for (Iterator it = objectIDs.iterator(); it.hasNext();) {
            RepositoryIdentifier repositoryIdentifier = (RepositoryIdentifier) it.next();
            objects.add(getObject(repositoryIdentifier));
        }
        return objects;
    }

    //
    // Server Definition and Credential Definition methods
    //

    /**
     * Deletes a RepositoryServerDefinition from the Repository.  An exception will be thrown if the
     * RepositoryObject passed in is NOT a RepositoryServerDefinition
     *
     * @param toDelete -- the RepositoryServerDefinition to delete
     *
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     *
     * @see #createServerDefinition(ServerDefinition, ServerType)
     * @see #deleteCredentialDefinition(RepositoryCredentialDefinition)
     */
    public void deleteServerDefinition(RepositoryServerDefinition toDelete)
            throws RepositoryServerErrorException,
                   RepositoryServerConnectionFailedException,
                   RepositoryServerResourceAuthorizationException,
                   RepositoryServerResourceNotFoundException {
        // cast the RepositoryServerDefinion implementation
        RepositoryServerDefinitionImpl impl = (RepositoryServerDefinitionImpl)toDelete;

        try {
            // delete the object from the Repository
            this.getContentRepository().deleteResource(impl.getIdentificationSpecifier());
        } catch (Exception ex) {
            RepositoryExceptionMapper.throwDeleteResourceException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException.");	 //$NON-NLS-1$
        }
    }

    /**
     * Deletes a RepositoryCredentialDefinition from the Repository.  An exception will be thrown if the
     * RepositoryObject passed in is NOT a RepositoryCredentialDefinition
     *
     * @param toDelete -- the RepositoryCredentualDefinition to delete
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     *
     * @see #createServerDefinition(ServerDefinition, ServerType)
     * @see #deleteServerDefinition(RepositoryServerDefinition)
     */
    public void deleteCredentialDefinition(RepositoryCredentialDefinition toDelete)
            throws RepositoryServerErrorException,
                   RepositoryServerConnectionFailedException,
                   RepositoryServerResourceAuthorizationException,
                   RepositoryServerResourceNotFoundException {

        // cast the RepositoryCredentialDefinion implementation
        RepositoryCredentialDefinitionImpl impl = (RepositoryCredentialDefinitionImpl)toDelete;

        try {
            // delete the object from the Repository
            this.getContentRepository().deleteResource(impl.getIdentificationSpecifier());
        } catch (Exception ex) {
            RepositoryExceptionMapper.throwDeleteResourceException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException.");	 //$NON-NLS-1$
        }
    }

    /**
     * createServerDefinition
     *
     * @param serverDefinition ServerDefinition
     * @param serverType ServerType
     * @return RepositoryServerDefinition
     *
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     *
     * @see #deleteServerDefinition(RepositoryServerDefinition)
     * @see #deleteCredentialDefinition(RepositoryCredentialDefinition)
     */
    public RepositoryServerDefinition createServerDefinition(ServerDefinition serverDefinition,
                                                             ServerType serverType)
        throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {

        // create a File that represents the server definition passed in
        File serverDefFile = RepositoryUtils.createServerDefinitionFile(serverDefinition, serverType);

        // create an identification specifier that represents the hierarchy type of
        // server definition
        IdentificationSpecifier rootIdSpec = RepositoryUtils.getRootIdSpec(HierarchyType.SERVER);

        // create a resource specifier from the file
        ResourceSpecifier fileSpec = new ResourceSpecifier();
        fileSpec.setResource(serverDefFile);

        // create a file in the repository from our resource specifier
        try {
            // The created file is read back so that the returned object carries server-assigned
            // metadata.
            IdentificationSpecifier idSpec = this.getContentRepository().createResource(rootIdSpec, fileSpec);
            serverDefFile = (File)this.getContentRepository().getFile(idSpec, DeliveryType.BASE64,
                RepositoryUtils.getSelectedMetaData()).getResource();
        } catch (Exception ex) {
            RepositoryExceptionMapper.throwQueryException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException."); //$NON-NLS-1$
        }

        // create a new repository server definition based upon the new File
        RepositoryServerDefinition rsd = (RepositoryServerDefinition)(new RepositoryServerDefinitionImpl(this, serverDefFile));

        // return our new repository server definition
        return rsd;
    }

    /**
     * createCredentialDefinition
     *
     * @param credentialDefinition CredentialDefinition
     * @return RepositoryCredentialDefinition
     *
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     */
    public RepositoryCredentialDefinition createCredentialDefinition(CredentialDefinition credentialDefinition)
            throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        // Delegate to a more specific method so that CredentialDefinitions can be created
        // in certain domains.
        return createCredentialDefinition(null, credentialDefinition);
    }

    /**
     * createCredentialDefinition
     *
     * @param repDom The domain to create the definition in, or <code>null</code> for the root.
     * @param credentialDefinition CredentialDefinition
     * @return RepositoryCredentialDefinition
     *
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     *
     * @see #deleteCredentialDefinition(RepositoryCredentialDefinition)
     */
    RepositoryCredentialDefinition createCredentialDefinition(RepositoryDomain repDom,
            CredentialDefinition credentialDefinition)
        throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {

        // create a File that represents the credential definition passed in
        File credDefFile = RepositoryUtils.createCredentialDefinitionFile(credentialDefinition);

        // create an identification specifier that represents the hierarchy type of
        // credential definition
        IdentificationSpecifier domainIdSpec = null;
        if (repDom == null) {
            domainIdSpec = RepositoryUtils.getRootIdSpec(HierarchyType.CREDENTIAL);
        } else {
            // With a domain, the definition is created under that domain's path in the credential
            // hierarchy rather than at the root.
            domainIdSpec = RepositoryUtils.getPathIdSpec(repDom.getFullPathName(), HierarchyType.CREDENTIAL);
        }

        // create a resource specifier from the file
        ResourceSpecifier fileSpec = new ResourceSpecifier();
        fileSpec.setResource(credDefFile);

        // create a file in the repository from our resource specifier
        try {
            IdentificationSpecifier idSpec =
                this.getContentRepository().createResource(domainIdSpec, fileSpec);
            credDefFile = (File)this.getContentRepository().getFile(idSpec, DeliveryType.BASE64,
                RepositoryUtils.getSelectedMetaData()).getResource();
        } catch (Exception ex) {
            RepositoryExceptionMapper.throwQueryException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException."); //$NON-NLS-1$
        }

        // create a new repository object
        RepositoryCredentialDefinitionImpl rcd =
            (RepositoryCredentialDefinitionImpl)(new RepositoryCredentialDefinitionImpl(this, credDefFile));

        // return our new repository object
        return rcd;
    }

    /**
     * Returns a List of the Server Definitions of the requested type in the Repository.
     *
     * @param serverType The type of the returned Repository Server Definitions.
     *
     * @return A List of the requested Repository Server Definitions.
     *
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     */
    public List getServerDefinitions(ServerType serverType)
    throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        List toReturn = null;
        if (toReturn == null) {
            Vector returnList = new Vector();

            // find all of the files in the server definition side of the tree
            IdentificationSpecifier idSpecifier = RepositoryUtils.getRootIdSpec(HierarchyType.SERVER);
            // now get that list of objects from the server definition side of the tree
            ResourceSpecifier[] serverSpecifiers = null;
            try {
                serverSpecifiers =
                    this.getContentRepository().getChildren(idSpecifier,
                        RepositoryUtils.getSelectedMetaData());
            } catch (Exception ex) {
                RepositoryExceptionMapper.throwQueryException(ex);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException."); //$NON-NLS-1$
            }

            // Make a repository object out of every server definition of the requested type
            for (int i = 0; serverSpecifiers != null && i < serverSpecifiers.length; i++) {

                // get the file from the server definition side of the tree
                File file = null;
                // Only files whose MIME type equals the requested server type become server
                // definitions.
                if (serverType.getMimeType().equals(
                        ((File)serverSpecifiers[i].getResource()).getMimeType())) {
                    try {
                        file = RepositoryUtils.getFile(this, serverSpecifiers[i]);
                    }
                    catch (Exception ex) {
                        RepositoryExceptionMapper.throwQueryException(ex);
                        throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException."); //$NON-NLS-1$
                    }

                    // Add the RepositoryServerDefinition to the list
                    RepositoryServerDefinitionImpl repServerDef =
                        new RepositoryServerDefinitionImpl(this, file);
                    returnList.add(repServerDef);
                }
            }
            toReturn = (List)returnList;
        }
        return toReturn;
    }

    /**
     * Returns a List of the Domains in the Repository.
     *
     * @return A List of the Repository Domains in the Repository.
     *
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     */
    public List getDomains()
    throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        List toReturn = null;
        if (toReturn == null) {
            Vector returnList = new Vector();

            // find all of the resources in the credential side of the tree
            IdentificationSpecifier idSpecifier = RepositoryUtils.getRootIdSpec(HierarchyType.CREDENTIAL);
            // now get that list of objects from the credential side of the tree
            ResourceSpecifier[] serverSpecifiers = null;
            try {
                serverSpecifiers =
                    this.getContentRepository().getChildren(idSpecifier,
                        RepositoryUtils.getSelectedMetaData());
            } catch (Exception ex) {
                RepositoryExceptionMapper.throwQueryException(ex);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException."); //$NON-NLS-1$
            }

            // Make a repository object out of every domain
            for (int i = 0; serverSpecifiers != null && i < serverSpecifiers.length; i++) {
                Resource resource = serverSpecifiers[i].getResource();
                // Every child of the credential root that is not a File is taken to be a Domain.
                if (!(resource instanceof File)) {
                    // The object is not a file.  Therefore, it is a domain
                    // and can be added to the list of domains.
                    RepositoryDomain repDom =
                        new RepositoryDomainImpl(this, (Domain)resource);
                    returnList.add(repDom);
                }
            }
            toReturn = (List)returnList;
        }
        return toReturn;
    }

    /**
     * Creates a new Domain in the Repository.
     *
     * @param domain The Repository Domain to create.
     *
     * @return The newly created RepositoryDomain.
     *
     * @throws RepositoryServerDuplicateObjectNameException If there is already a Child
     * Resource in the parent Folder with the same Name.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the parent Folder does not
     * exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #deleteDomain(RepositoryDomain)
     */
    public RepositoryDomain createDomain(Domain domain)
            throws RepositoryServerDuplicateObjectNameException, RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException  {
        // create a plain domain
        Domain dom = new Domain();
        // set the title
        dom.setTitle(domain.getTitle());
        // create a resource specifier from the scratch domain
        ResourceSpecifier domainSpec = new ResourceSpecifier();
        domainSpec.setResource(dom);
        ResourcePath rPath = new ResourcePath();
        rPath.setHierarchyType(HierarchyType.CREDENTIAL);
        // A domain's path is its title between separators. For example, title "Sales" gives
        // "/Sales/".
        rPath.setValue("/" + domain.getTitle().getValue() + "/"); //$NON-NLS-1$ //$NON-NLS-2$
        domain.setResourcePath(rPath);

        RepositoryDomainImpl toReturn = null;
        // create the new domain
        try {
            // get the identification specifier of the root
            IdentificationSpecifier idSpec = RepositoryUtils.getRootIdSpec(HierarchyType.CREDENTIAL);
            // create the domain
            this.getContentRepository().createResource(idSpec, domainSpec);
            // create a RepositoryDomain object bassed on the domain that was just created
            toReturn = (RepositoryDomainImpl) new RepositoryDomainImpl(this, domain);
            System.out.println(toReturn.getFullPathName());
        } catch (Exception ex) {
            RepositoryExceptionMapper.throwCreateResourceException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwCreateResourceException."); //$NON-NLS-1$
        }
        return toReturn;
    }

    /**
     * Deletes a Domain from the Repository.
     * @param domain A RepositoryDomain from Repository.getDomains() which recpresents the
     * Domain to delete.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the Domain object has not yet been retrieved from
     * the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException If the user lacks sufficient access rights.
     *
     * @see #createDomain(Domain)
     */
    public void deleteDomain(RepositoryDomain domain)
            throws RepositoryServerConnectionFailedException,
                   RepositoryServerResourceNotFoundException,
                   RepositoryServerErrorException,
                   RepositoryServerResourceAuthorizationException {
        try {
            // Delete the object from the Repository
            this.getContentRepository().deleteResource(((RepositoryDomainImpl)domain).getIdentificationSpecifier());
        }
        catch (Exception ex) {
            RepositoryExceptionMapper.throwDeleteResourceException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException."); //$NON-NLS-1$
        }
    }

    /**
     * Returns a List of the CredentialDefinitions in the root of the Repository's credential tree.
     *
     * @return a List of the CredentialDefinitions
     *
     * @see #getCredentialDefinitions(String, String)
     */
    public List getCredentialDefinitions()
            throws RepositoryServerErrorException, RepositoryServerConnectionFailedException  {
        return getCredentialDefinitions(null);
    }

    /**
     * Returns a List of RepositoryCredentialDefinitions by named Credential Definition.
     *
     * @param credentialName The name of the Credential Definition(s) to return.
     * @param domainName The Domain in which to look for the credential
     * @return a List of RepositoryCredentialDefinitions whose definition path matches the
     * specified domain and name.
     *
     * @see #getCredentialDefinitions()
     */
    public List getCredentialDefinitions(String credentialName, String domainName)
    throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        // Build the path of the credential definition to look for.
        String credentialPath = "/"; //$NON-NLS-1$
        // A blank or whitespace-only domain means the root. Domain " d " with credential "c" gives
        // the path "/d/c", and no domain gives "/c".
        if (domainName != null && !domainName.trim().equals("")) { //$NON-NLS-1$
            credentialPath += domainName.trim() + "/"; //$NON-NLS-1$
        }
        // Get the credential definitions in the named domain, or in the root of the repository.
        List definitionList = (credentialPath.length() > 1)
                ? getCredentialDefinitions(RepositoryUtils.getPathIdSpec(
                        credentialPath.substring(0, credentialPath.length() - 1),
                        HierarchyType.CREDENTIAL), new Vector())
                : getCredentialDefinitions(null);
        credentialPath += credentialName;
        List toReturn = new Vector();
        if (definitionList != null && !definitionList.isEmpty()) {
            // Now go through the list of all definitions and find
            // all the ones with the named credential.
            for (int i = 0; i < definitionList.size(); i++) {
                Object obj = definitionList.get(i);
                if (obj instanceof RepositoryCredentialDefinitionImpl) {
                    RepositoryCredentialDefinitionImpl cd =
                        (RepositoryCredentialDefinitionImpl)obj;
                    // Definition paths are compared ignoring case.
                    if (credentialPath.equalsIgnoreCase(
                            cd.getCredentialDefinition().getDefinitionPath())) {
                        // The credential definition matches the specified
                        // name, add it to the list to return
                        toReturn.add(cd);
                    }
                }
            }
        }
        return toReturn;
    }

    /**
     * Returns a List of the CredentialDefinitions in the given domain, or in the root
     * when no domain is given.
     *
     * @param repDomain The domain to look in, or <code>null</code> for the root.
     * @return a List of the CredentialDefinitions
     *
     * @see #getCredentialDefinitions(String, String)
     */
    List getCredentialDefinitions(RepositoryDomain repDomain)
            throws RepositoryServerErrorException,
                   RepositoryServerConnectionFailedException  {
        List toReturn = null;
        if (toReturn == null) {
            Vector returnList = new Vector();
            IdentificationSpecifier idSpec = null;
            if (repDomain == null) {
                // No domain is defined, so look in the root.
                idSpec = RepositoryUtils.getRootIdSpec(HierarchyType.CREDENTIAL);
            } else {
                // Look in the domain specified by the path
                idSpec = RepositoryUtils.getPathIdSpec(repDomain.getFullPathName(),
                        HierarchyType.CREDENTIAL);
            }

            toReturn = getCredentialDefinitions(idSpec, returnList);
        }
        return toReturn;
    }

    /**
     * Returns a List of all the CredentialDefinitions in the specified location.
     *
     * @param idSpec The location whose children are read.
     * @param returnList The list the definitions are added to.
     *
     * @return a List of all the CredentialDefinitions
     */
    private List getCredentialDefinitions(IdentificationSpecifier idSpec,
            Vector returnList)
                    throws RepositoryServerErrorException,
                    RepositoryServerConnectionFailedException {
        // now get that list of objects from the credential side of the tree
        ResourceSpecifier[] serverSpecifiers = null;
        try {
            serverSpecifiers = getContentRepository().getChildren(idSpec,
                    RepositoryUtils.getSelectedMetaData());
        } catch (Exception ex) {
            RepositoryExceptionMapper.throwQueryException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException."); //$NON-NLS-1$
        }
        // Make a repository object out of every credential definition
        for (int i = 0; serverSpecifiers != null && i < serverSpecifiers.length; i++) {
            File file = null;
            Resource resource = serverSpecifiers[i].getResource();
            // Every child that is not a Folder is treated as a credential file. A child that fails
            // to load is skipped, and the rest are still listed.
            if (!(resource instanceof Folder)) {
                // The object is not a folder.  Therefore, it is a file
                // so it can be added to the list.
                try {
                    file = RepositoryUtils.getFile(this, serverSpecifiers[i]);
                    // now we have a file, make a repository object out of it
                    RepositoryCredentialDefinitionImpl repCredentialDef =
                        new RepositoryCredentialDefinitionImpl(this, file);
                    // Add the RepositoryCredentialDefinition to the list
                    returnList.add(repCredentialDef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // now return the final list
        List toReturn = returnList;
        return toReturn;
    }

    //
    // Generally useful methods
    //

    /**
     * Refreshes the cache entry for a given <code>RepositoryResource</code>.
     *
     * @param resource The <code>RepositoryResource</code> for which to refresh the
     * cache entry.
     */
    public void refresh(RepositoryResource resource)
            throws RepositoryServerConnectionFailedException  {
        // The flush goes through the resource itself so that its change events fire. It holds the
        // cache lock so it does not interleave with other cache updates.
        synchronized (objects) {
            // Flush though the interface to ensure proper
            // event firing.
            ((DefaultResource)resource).flushMutableMetadata();
        }
    }

    /**
     * Flushes the cache of all it's resources.
     */
    public void refresh() {
        // Clearing the cache also drops the cached root folder, so a fresh root is created and
        // re-cached. Otherwise the folder model would point at an uncached root.
        synchronized (objects) {
            objects.clear();
            // Flush the virtual root folder of the default folder model
            DefaultFolder rootFolder = createRootFolder();
            if (folderModel != null) {
                folderModel.setRoot(rootFolder);
            }
            // flush out references to allLabels and allTopic objects in case the
            // related objects have been renamed, deleted, etc.
            allLabels = null;
            allTopics = null;
        }
    }

    /**
     * Refreshes the labels listed by {@link #getAllLabels}.
     */
    public void refreshAllLabels() {
        synchronized (objects) {
            allLabels = null;
        }
    }


    //
    // Folder methods
    //

    /**
     * Creates a new Repository Folder.
     *
     * @param name The name of the Folder to create.
     * @param parent The parent Folder to contain the newly created Folder.
     *
     * @return The newly created Folder.
     *
     * @throws RepositoryServerDuplicateObjectNameException If there is already a Child
     * Resource in the parent Folder with the same Name.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the parent Folder does not
     * exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #renameFolder(RepositoryFolder, String)
     * @see #deleteFolder(RepositoryFolder)
     *
     * @see #getFolder(RepositoryIdentifier)
     * @see #getFolder(String)
     */
    public RepositoryFolder createFolder(String name, RepositoryFolder parent)
            throws RepositoryServerDuplicateObjectNameException, RepositoryServerConnectionFailedException,
                   RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
                   RepositoryServerResourceAuthorizationException {

        // Create a new schema Folder object to represent the new Folder.
        Folder newFolder = new Folder();
        Title title = new Title();
        title.setValue(name);
        newFolder.setTitle(title);

        // Determine the parent Folder specification.
        String parentPath = parent.getFullPathName();
        // This avoids a doubled separator under the root. Parent "/" with name "x" gives "/x", and
        // parent "/a" gives "/a/x".
        parentPath = "/".equals(parentPath) ? parentPath : parentPath + "/"; //$NON-NLS-1$ //$NON-NLS-2$

        // Calculate the full name of the new folder.
        String newFolderPath = parentPath + name;

        // Create a ResourceSpecifier to represent the new Folder
        ResourceSpecifier newFolderResourceSpecifier = new ResourceSpecifier();
        newFolderResourceSpecifier.setResource(newFolder);

        // Create the new Folder.
        DefaultFolder returnFolder = null;
        try {
            getContentRepository().createResource(((DefaultFolder)parent).getIdentificationSpecifier(), newFolderResourceSpecifier);

            // The new Folder was created without errors.
            returnFolder = new DefaultFolder(this, newFolderPath);
            // The new folder is cached under its path identifier, so a later getFolder(path) does
            // not go to the server.
            objects.put(returnFolder.getIdentifier(), returnFolder);

        } catch (Exception ex) {
            RepositoryExceptionMapper.throwCreateResourceException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwCreateResourceException."); //$NON-NLS-1$
        }

        // Flush parent's cached ChildFolders data
        DefaultFolder parentFolder = (DefaultFolder)parent;
        // The parent's cached child list is stale after a create, so it is flushed to be re-read.
        parentFolder.flush("ChildFolders");

        // tell the folder model that the contents of the parent folder have changed.
        ((DefaultFolderModel)getFolderModel()).notifyFolderContentsModified(parentFolder);

        // Return the new Folder.
        return returnFolder;
    }

    /**
     * Returns a Folder specified by a RepositoryIdentifier obtained, from a call to
     * {@link DefaultFolder#getIdentifier()}.
     *
     * @param id A RepositoryIdentifier representing a Folder in the
     * Repository.
     * @return The specified Folder object.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the Folder does not
     * exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #createFolder(String, RepositoryFolder)
     * @see #deleteFolder(RepositoryFolder)
     * @see #getFolder(String)
     */
    public RepositoryFolder getFolder(RepositoryIdentifier id)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        return (RepositoryFolder)getObject(id);
    }

    /**
     * Returns a specific Folder specified by it's full path name.
     *
     * @param fullPath The full path name of the Folder.
     *
     * @return The specified Folder.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the Folder does not
     * exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #createFolder(String, RepositoryFolder)
     * @see #deleteFolder(RepositoryFolder)
     * @see #getFolder(RepositoryIdentifier)
     */
    public RepositoryFolder getFolder(String fullPath)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerResourceAuthorizationException,
                    RepositoryServerErrorException {
        return (RepositoryFolder)getControlledResource(fullPath);
    }

    /**
     * Renames a Folder.
     *
     * @param folder The Folder to rename.
     * @param name The new name for the Folder.
     *
     * @throws RepositoryServerDuplicateObjectNameException If there is already a Child or
     * peer Resource in the parent folder with the same Name.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the Folder parameter does not
     * exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #createFolder(String, RepositoryFolder)
     * @see #deleteFolder(RepositoryFolder)
     */
    public void renameFolder(RepositoryFolder folder, String name)
            throws RepositoryServerDuplicateObjectNameException, RepositoryServerConnectionFailedException,
                   RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
                   RepositoryServerResourceAuthorizationException {
        renameObject(((DefaultFolder)folder).getIdentifier(), name);
        // tell the folder model that the contents of the parent folder have changed.
        ((DefaultFolderModel)getFolderModel()).notifyFolderContentsModified((DefaultFolder)folder.getParent());
    }

    /**
     * Deletes a Folder.
     *
     * @param folder A Folder obtained from a Repository call.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the Folder parameter does not
     * exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #createFolder(String, RepositoryFolder)
     * @see #renameFolder(RepositoryFolder, String)
     */
    public void deleteFolder(RepositoryFolder folder)
    throws RepositoryServerConnectionFailedException,
    RepositoryServerResourceNotFoundException,
    RepositoryServerErrorException,
    RepositoryServerResourceAuthorizationException {
        DefaultFolder defaultFolder = (DefaultFolder)folder;
        try {
            getContentRepository().deleteResource(defaultFolder.getIdentificationSpecifier());
        } catch (Exception ex) {
            RepositoryExceptionMapper.throwDeleteResourceException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException."); //$NON-NLS-1$
        } finally {
            // Flush and uncache parent's and deleted folder's data
            DefaultFolder parentFolder = (DefaultFolder)defaultFolder.getFolder();
            parentFolder.flush("ChildFolders");
            defaultFolder.flushAllChildren();
            defaultFolder.flushMutableMetadata();
            removeObject(defaultFolder.getIdentifier());

            // tell the folder model that the contents of the parent folder have changed.
            ((DefaultFolderModel)getFolderModel()).notifyFolderContentsModified(parentFolder);
        }
    }

    /**
     * Returns the root Folder in the Server.
     *
     * @return The root Folder.
     */
    public RepositoryFolder getRootFolder() {
        // Deferred-validation instances build the folder model here on first use.
        if (folderModel == null) {
            createDefaultFolderModel();
        }
        return (RepositoryFolder)folderModel.getRoot();
    }

    /**
     * Returns the FolderModel to use for the Repository. This is a tree model of the
     * folders in the Repository.
     *
     * @return The FolderModel to use for the Repository. This is a tree model of the
     * folders in the Repository.
     */
    public RepositoryFolderModel getFolderModel() {
        if (folderModel == null) {
            createDefaultFolderModel();
        }
        return folderModel;
    }

    //
    // File Object methods
    //

    /**
     * Returns a RepositoryFileObject specified by a RepositoryIdentifier.
     *
     * @param id A RepositoryIdentifier specifying the RepositoryFileObject to retrieve.
     *
     * @return The specified RepositoryFileObject.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the RepositoryFileObject does not
     * exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #getFileObject(String)
     * @see #getFileVersion(RepositoryIdentifier)
     */
    public RepositoryFileObject getFileObject(RepositoryIdentifier id)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        return (RepositoryFileObject)getObject(id);
    }

    /**
     * Returns a child <code>RepositoryControlledResource</code> of the specified
     * <code>RepositoryFolder</code>.
     *
     * @param folder The parent <code>RepositoryFolder</code> of the
     * Resource to retrieve.
     * @param resourceName The name of the <code>RepositoryControlledResource</code> to retrieve.
     *
     * @return The specified <code>RepositoryControlledResource</code>.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the resource does not
     * exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     */
    public RepositoryControlledResource getChildResource(RepositoryFolder folder,
            String resourceName)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerResourceAuthorizationException,
                    RepositoryServerErrorException {
        // construct the resource identifier from the folder and resourceName
        String fullPath = ((DefaultFolder)folder).getIdentifier().getIdentifier();
        // The root identifier is "/", so adding a separator there would produce "//name".
        if (!folder.isRootFolder()) {
            fullPath += "/"; //$NON-NLS-1$
        }
        fullPath += resourceName;
        DefaultIdentifier identifier = new DefaultIdentifier(fullPath);
        return getControlledResource(identifier);
    }

    /**
     * Returns a RepositoryControlledResource specified by a RepositoryIdentifier.
     *
     * @param id A RepositoryIdentifier specifying a RepositoryControlledResource to retrieve.
     *
     * @return The specified RepositoryControlledResource.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the resource does not exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException If the user lacks sufficient access rights.
     *
     * @see #getFileObject(String)
     * @see #getFileVersion(RepositoryFileObject, String)
     *
     */
    public RepositoryControlledResource getControlledResource(RepositoryIdentifier id)
    throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
                   RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        return (RepositoryControlledResource)getObject(id);
    }

    /**
     * Returns a RepositoryControlledResource specified by it's fully-qualified path.
     *
     * @param location A string specifying a controlled resource in the Repository.
     *
     * @return The specified RepositoryControlledResource.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the resource does not exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException If the user lacks sufficient access rights.
     *
     * @see #getFileObject(String)
     * @see #getFileVersion(RepositoryFileObject, String)
     *
     */
    public RepositoryControlledResource getControlledResource(String location)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
                   RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        // construct the resource identifier from the file object location
        DefaultIdentifier identifier = new DefaultIdentifier(location);
        return (RepositoryControlledResource)getObject(identifier);
    }

    /**
     * Returns a RepositoryFileObject specified by it's fully-qualified path.
     *
     * @param location A string specifying a file in the Repository.
     *
     * @return The specified RepositoryFileObject.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the file does not exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException If the user lacks sufficient access rights.
     *
     * @see #getFileVersion(RepositoryFileObject, String)
     *
     */
    public RepositoryFileObject getFileObject(String location)
    throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
                   RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        return (RepositoryFileObject)getControlledResource(location);
    }

    /**
     * Deletes a RepositoryFileObject from the Repository.
     *
     * @param fileObject A RepositoryFileObject obtained from a Repository object (a call to one of the
     * Repository get... methods).
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the FileObject parameter does not exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException If the user lacks sufficient access rights.
     *
     * @see #createFileObject(RepositoryFileObject, java.io.File, String)
     *
     */
    public void deleteFileObject(RepositoryFileObject fileObject)
    throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
                   RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        DefaultFileObject defaultFileObject = (DefaultFileObject)fileObject;
        // delete the object from the Repository
        try {
            getContentRepository().deleteResource(defaultFileObject.getIdentificationSpecifier());
        } catch (Exception ex) {
            RepositoryExceptionMapper.throwDeleteResourceException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException."); //$NON-NLS-1$
        }
        // Flush & uncache parent's and deleted file's data
        DefaultFolder folder = (DefaultFolder)defaultFileObject.getFolder();
        folder.flush("ChildFiles");
        defaultFileObject.flushAllChildren();
        defaultFileObject.flushMutableMetadata();
        removeObject(defaultFileObject.getIdentifier());

        // tell the folder model that the contents of the parent folder have changed.
        ((DefaultFolderModel)getFolderModel()).notifyFolderContentsModified(folder);
    }

    /**
     * Deletes RepositoryFileObjects from the Repository.
     *
     * @param fileObjects A List of RepositoryFileObjects (obtained from Repository object) to delete.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     * @throws RepositoryServerResourceNotFoundException If a FileObject does not exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException If the user lacks sufficient access rights.
     *
     * @see #deleteFileObject(RepositoryFileObject)
     */
    public void deleteFileObjects(List fileObjects)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
                   RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        // Objects are deleted in list order, and a failure stops the loop with the earlier
        // deletions already done.
        for (int i = 0; i < fileObjects.size(); i++) {
            RepositoryFileObject fileObject = (RepositoryFileObject)fileObjects.get(i);
            deleteFileObject(fileObject);
        }
    }

    public RepositoryFileObject createFileObject(RepositoryFileObject object, java.io.File content, String label)
    throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException,
                RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
                RepositoryServerResourceAuthorizationException   {
        // A single label is wrapped in a one-element array. A null label becomes {null}, not a
        // null array.
        return createFileObject(object, content, new String[] {label});
    }

    public RepositoryFileObject createFileObject(RepositoryFileObject object, java.io.File content, String[] labels)
            throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException,
            RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException {
        // Check for local object
        if (!object.isLocal()) {
            // A non-local object is taken to already exist on the server, so creating it again is
            // reported as a duplicate name.
            throw new RepositoryServerDuplicateObjectNameException(object.getFullPathName());
        }
        LocalRepositoryFileObject localFileObject = (LocalRepositoryFileObject)object;

        // Create a schema File describing the new file.
        File file = new File();

        //////////
        // Create the schema File object
        //////////

        // Author
        String author = localFileObject.getAuthor();
        if (author != null) {
            Author schemaAuthor = new Author();
            schemaAuthor.setValue(author);
            file.setAuthor(schemaAuthor);
        }

        // Description
        String description = localFileObject.getDescription();
        if (description != null) {
            // Escape newlines in the description
            Description schemaDescription = new Description();
            // Each newline becomes the two characters backslash and 'n'. For example, "a\nb" is
            // sent as "a\\nb". The regex replacement needs four backslashes to produce one literal
            // backslash.
            schemaDescription.setValue(description.replaceAll("\n", "\\\\n"));  //$NON-NLS-1$//$NON-NLS-2$
            schemaDescription.setLanguage(Locale.getDefault().toString());
            Description[] descriptions = {schemaDescription};
            file.setDescription(descriptions);
        }

        // Keywords
        List keywords = localFileObject.getKeywords();
        int numKeywords = (keywords == null) ? 0 : keywords.size();
        if (numKeywords > 0) {
            AssociatedKeywordList associatedKeywordList = new AssociatedKeywordList();
            for (int i = 0; i < keywords.size(); i++) {
                String keyword = (String)keywords.get(i);
                Keyword nextKeyword = new Keyword();
                nextKeyword.setValue(keyword);
                associatedKeywordList.addKeyword(nextKeyword);
            }
            file.setAssociatedKeywordList(associatedKeywordList);
        }

        // Mime Type
        if (localFileObject.getMimeType() != null) {
            String mimeType = localFileObject.getMimeType().toString();
            com.qualara.repository.schema.MimeType schemaMimeType = new com.qualara.repository.schema.MimeType();
            schemaMimeType.setValue(mimeType);
            file.setMimeType(schemaMimeType);
        }

        // Name
        String name = localFileObject.getName();
        Title title = new Title();
        title.setValue(name);
        file.setTitle(title);

        // Topics
        List topics = localFileObject.getTopics();
        int numTopics = (topics == null) ? 0 : topics.size();
        if (numTopics > 0) {
            AssociatedTopicList associatedTopicList = new AssociatedTopicList();
            for (int i = 0; i < numTopics; i++) {
                DefaultTopic topic = (DefaultTopic)topics.get(i);
                String resourceID = topic.getResourceIDIdentifier().getIdentifier();
                AssociatedTopic associatedTopic = new AssociatedTopic();
                associatedTopic.setValue(resourceID);
                associatedTopicList.addTopicIdentifier(associatedTopic);
            }
            file.setAssociatedTopicList(associatedTopicList);
        }

        // Content
        FileDataSource dataSource = new FileDataSource(content);
        DataHandler dataHandler = new DataHandler(dataSource);
        AttachmentPart attachmentPart = new AttachmentPart(dataHandler);
        Attachment attachment = new Attachment();
        // This href is the only link between the schema File and the uploaded bytes. It must come
        // from the same AttachmentPart that is added to the stub.
        attachment.setHref(attachmentPart.getContentId());
        BinaryContent binaryContent = new BinaryContent();
        binaryContent.addAttachment(attachment);
        file.setBinaryContent(binaryContent);

        // Initial Labels
        if (labels != null) {
            Version version = new Version();
            version.setLabel(labels);
            file.setVersion(version);

            // keep track of the new labels added to local cache if labels were created during create
            for (String label : labels) {
                addNewLabel(label);
            }
        }

        // Create a ResourceSpecifier which "wraps" the schema File object.
        ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
        resourceSpecifier.setResource(file);

        // The File is created within the RepositoryFolder that the RepositoryFileObject
        // is in.
        DefaultIdentifier folderID = (DefaultIdentifier)localFileObject.getFolderID();
        try {
            // retrieve the parent folder's IdentificationSpecifier
            IdentificationSpecifier folderIdentificationSpecifier = folderID.getIdentifierSpecifier();

            // attach the content and create the file
            ContentRepository contentRepository = getContentRepository();
            ((Stub) contentRepository).addAttachment(attachmentPart);
            contentRepository.createResource(folderIdentificationSpecifier, resourceSpecifier);
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            RepositoryExceptionMapper.throwCreateResourceException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwCreateResourceException."); //$NON-NLS-1$
        }

        // Set the path in the schema File.
        ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(localFileObject.getFullPathName());
        file.setResourcePath(resourcePath);

        // Added to Repository
        DefaultFileObject fileObject = new DefaultFileObject(this, file, folderID);
        putObject(fileObject.getIdentifier(), fileObject);

        // Flush the parent's ChildFiles (and fileObject's CreatedDate, LastModifiedDate and LastModifiedBy)
        DefaultFolder parent = (DefaultFolder)getFolder(folderID);
        parent.flush("ChildFiles");
        // Creation and modification dates are assigned by the server, so they are flushed to be
        // fetched on next access.
        fileObject.flush("CreatedDate");
        fileObject.flush("LastModifiedDate");
        fileObject.flush("LastModifiedBy");

        // tell the folder model that the contents of the parent folder have changed.
        ((DefaultFolderModel)getFolderModel()).notifyFolderContentsModified(parent);

        return fileObject;
    }

    /**
     * Creates a new version of a file object.
     *
     * @param fileObject The object to which a new version is to be added.
     * @param content The content of the new version.
     * @param label A label for the new version.
     *
     * @return The newly created RepositoryFileVersion.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerDuplicateObjectNameException If there is already a Child
     * Resource in the RepositoryFileObject with the specified label.
     * @throws IOException If there was a problem finding the file represented by the
     * java.io.File parameter on the local client machine.
     * @throws RepositoryServerResourceNotFoundException If the parent Folder does not
     * exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #deleteFileVersions(List)
     */
    public RepositoryFileVersion createNewVersion(RepositoryFileObject fileObject,
            java.io.File content,
            String label)
            throws RepositoryServerConnectionFailedException,
            RepositoryServerDuplicateObjectNameException,
            IOException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException {
        // A local object has no versions on the server yet, so creating it makes the first
        // version.
        if (fileObject.isLocal()) {
            RepositoryFileObject newFileObject = createFileObject(fileObject, content, label);
            return newFileObject.getLatestVersion();
        } else {
            return fileObject.createNewVersion(label, content);
        }
    }


    //
    // File Version methods
    //

    /**
     * Returns a RepositoryFileVersion object by specifying a RepositoryIdentifer for it.
     *
     * @param id A RepositoryIdentifier which specifies a RepositoyFileVersion in the
     * Repository.
     * @return A RepositoryFileVersion specified by the id parameter.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the requested FileVersion is
     * not found in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #getFileObject(RepositoryIdentifier)
     * @see #getFileVersion(RepositoryFileObject, String)
     * @see #getFileVersion(URI)
     */
    public RepositoryFileVersion getFileVersion(RepositoryIdentifier id)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        return (RepositoryFileVersion)getObject(id);
    }

    /**
     * Returns a RepositoryFileVersion object by specifying the RepositoryFileObject and a
     * marker for the version.
     *
     * @param fileObject A RepositoyFileObject containing the desired RepositoryFileVersion.
     * @param marker A marker which uniquely specifies a version in the fileObject.
     * @return A RepositoryFileVersion specified by the marker parameter.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the requested FileVersion is
     * not found in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #getFileObject(RepositoryIdentifier)
     * @see #getFileVersion(RepositoryIdentifier)
     * @see #getFileVersion(URI)
     */
    public RepositoryFileVersion getFileVersion(RepositoryFileObject fileObject, String marker)
            throws RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException {
        return (RepositoryFileVersion)getObject(new DefaultIdentifier(fileObject.getFullPathName(), marker));
    }

    /**
     * Returns a RepositoryFileVersion Object using a URI utilizing the
     * Repository URI scheme ("spsscr:").
     *
     * @param uri The Repository URI to identify the specific RepositoryFileVersion.
     * @return The RepositoryFileVersion corresponding to the URI reference.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the requested FileVersion is not
     * found in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #isResource(URI)
     * @see #isFileObject(URI)
     * @see #getFileObject(URI)
     */
    public RepositoryFileVersion getFileVersion(URI uri)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        // URIs of another scheme give null rather than an exception.
        if (!isRepositoryScheme(uri)) {
            return null;
        }
        Object object =  getObject(createResourceIdentifier(uri));
        // A URI without a version fragment resolves to the file object, so its latest version is
        // returned instead.
        if (object instanceof RepositoryFileObject) {
            return ((RepositoryFileObject) object).getLatestVersion();
        } else {
            return (RepositoryFileVersion)object;
        }
    }

    /**
     * Predicate to test to see if a URI contains a Repository-recognized
     * fully qualified resource reference based upon the Repository URI
     * scheme (spsscr:).
     *
     * @param uri The Repository URI to identify the determine as to
     * whether is is a Repository resource.
     * @return <code>true</code> if the URI contains a Repository spsscr:
     * URI scheme, else <code>false</code>.
     */
    public static boolean isRepositoryScheme(URI uri) {
        // Scheme matching ignores case, and a null URI is simply not a Repository URI.
        if (uri != null && URI_SCHEME.equalsIgnoreCase(uri.getScheme())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates an Identifier for a Repository resource from a URI.
     *
     * @param uri An spsscr: URI uniquely identifying a resource.
     * @return A <code>RepositoryIdentifier</code> which identifies this resource.
     */
    public static RepositoryIdentifier createResourceIdentifier(URI uri) {
        RepositoryIdentifier identifier = new DefaultIdentifier(uri);
        return identifier;
    }

    /**
     * Returns a RepositoryFileObject Object using a URI utilizing the
     * Repository URI scheme ("spsscr:").
     *
     * If given a full version spsscr: URI, the fragment is dropped so that the
     * RepositoryFileObject containing the version is returned.
     *
     * @param uri The Repository URI to identify the a RepositoryFileObject.
     * @return The RepositoryFileObject corresponding to the URI reference.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the requested FileObject is not
     * found in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException
     *         If the user lacks sufficient access rights.
     *
     * @see #isResource(URI)
     * @see #isFileObject(URI)
     * @see #getFileVersion(URI)
     */
    public RepositoryFileObject getFileObject(URI uri)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        if (!isRepositoryScheme(uri)) {
            return null;
        }
        if (uri.getFragment() != null) {
            try {
                // remove the fragment from the URI to create an object URI.
                uri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), uri.getQuery(), null);
            } catch (URISyntaxException ex) {
                // will never happen.
            }
        }
        return (RepositoryFileObject)getObject(createResourceIdentifier(uri));
    }

    /**
     * Returns the file object referenced by a URI, whether or not the URI
     * contains a fragment.
     *
     * @param uri The Repository URI of the file object.
     * @return The referenced RepositoryFileObject, or <code>null</code> if it
     * is not found or the URI does not use the Repository scheme.
     */
    public RepositoryFileObject isFileObject(URI uri)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        try {
            return getFileObject(uri);
        }
        catch (RepositoryServerResourceNotFoundException ex) {
            return null;
        }
    }

    /**
     * Returns the resource referenced by a URI based upon the Repository URI scheme.
     *
     * @param uri The Repository URI of the resource.
     * @return The referenced resource, or <code>null</code> if it does not exist
     * or the URI does not use the Repository scheme.
     */
    public RepositoryResource isResource(URI uri)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        if (!isRepositoryScheme(uri)) {
            return null;
        }
        return isObject(createResourceIdentifier(uri));
    }

    /**
     * Generates an IdentificationSpecifier for a given URI.
     *
     * @param repositoryUri The repository URI.
     * @return An IdentificationSpecifier representing the repository URI
     * passed in.
     * @throws IllegalArgumentException If the URI is malformed or if it contains
     * valid, but unknown information.
     */
    public static IdentificationSpecifier getIdentificationSpecifier(URI repositoryUri) {
        // Scheme matching ignores case, so "SPSSCR:" is accepted as well.
        if (!URI_SCHEME.equalsIgnoreCase(repositoryUri.getScheme())) {
            throw new IllegalArgumentException(
                    "Invalid scheme for repository URI: " + repositoryUri.getScheme()); //$NON-NLS-1$
        }
        String query = repositoryUri.getQuery();
            IdentificationSpecifier specifier = new IdentificationSpecifier();
            // A query takes precedence over a path. A URI with both resolves by resource ID.
            if (query != null) {
                // The query carries the resource ID.
                final int index = query.indexOf(QUERY_PREFIX);
                if (index == -1) {
                    // The query string does not contain a resource ID, so fail.
                    throw new IllegalArgumentException("Invalid query string in repository URI: " + query); //$NON-NLS-1$
                }
                specifier.setIdentifier(new ResourceID());
                specifier.getIdentifier().setValue(query.substring(index + QUERY_PREFIX.length()));
            } else {
                // The URI has no query string; therefore it must have a path in
                // order for this method to create an IdentificationSpecifier.
                if (repositoryUri.getPath() == null) {
                    // An invalid URI was passed in that uses neither a query or a path.
                    throw new IllegalArgumentException("Repository URI contains neither path or ID"); //$NON-NLS-1$
                }
                // Set the path from the URI.
                specifier.setIdentifier(new ResourcePath());
                specifier.getIdentifier().setValue(repositoryUri.getPath());
            }
            // Set version information, if provided.
            String fragment = repositoryUri.getFragment();
            if (fragment != null) {
                // The marker prefix is tested first. "m.3" becomes marker "3", "l.prod" becomes
                // label "prod", and any other fragment is rejected.
                if (fragment.startsWith(MARKER_PREFIX)) {
                    // The fragment represents a version marker
                    specifier.setVersion(new Version());
                    specifier.getVersion().setMarker(fragment.substring(MARKER_PREFIX.length()));
                } else if (fragment.startsWith(LABEL_PREFIX)) {
                    // The fragment represents a version label
                    specifier.setVersion(new Version());
                    specifier.getVersion().addLabel(fragment.substring(LABEL_PREFIX.length()));
                } else {
                    // something unexpected was specified here.  Fail!!!!
                    throw new IllegalArgumentException(
                            "Unkown version specifification in URI fragment: " + fragment); //$NON-NLS-1$
                }
            }
            return specifier;
    }

    public static URI getUriWithNoAuthority(IdentificationSpecifier id)
    throws MalformedURLException, URISyntaxException {
        // Components common to any URI
        String scheme = "spsscr"; //$NON-NLS-1$
        String authority = ""; //$NON-NLS-1$
        String path = "/"; //$NON-NLS-1$

        // Prepare the possible URI components to create the URI.
        String query = null;
        String fragment = null;

        // Prepare the URI query component.
        if (id.getIdentifier() instanceof ResourcePath) {
            // The identifier is a path
            path = id.getIdentifier().getValue();
        } else {
            // The identifier is an ID
            query = QUERY_PREFIX + id.getIdentifier().getValue();
        }

        // Prepare the URI fragment component.
        if (id.getVersion() != null) {
            // A marker wins over labels, and only the first label is written. So a version with
            // labels "a" and "b" becomes the fragment "l.a".
            if (id.getVersion().getMarker() != null) {
                fragment = MARKER_PREFIX + id.getVersion().getMarker();
            } else {
                if (id.getVersion().getLabelCount() > 0) {
                    fragment = LABEL_PREFIX + id.getVersion().getLabel(0);
                }
            }
        }

        return new URI(scheme, authority, path, query, fragment);
    }

    /**
     * Returns the resource referenced by a location String.
     *
     * @param location The location of the resource.
     * @return The referenced resource, or <code>null</code> if it does not exist.
     */
    public RepositoryResource isResource(String location)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceAuthorizationException,
                    RepositoryServerErrorException {
        return isObject(new DefaultIdentifier(location));
    }

    public static URI toVersionURI(String path, String versionMarker)
    throws URISyntaxException {
        // Components common to any URI
        String scheme = "spsscr"; //$NON-NLS-1$
        String authority = ""; //$NON-NLS-1$
        // A null marker gives a URI with no fragment, which names the file object rather than a
        // version.
        String fragment = (versionMarker == null) ? null : MARKER_PREFIX + versionMarker;
        return new URI(scheme, authority, path, null, fragment);
    }

    public static URI toLabelledURI(String path, String label)
    throws URISyntaxException {
        // Components common to any URI
        String scheme = "spsscr"; //$NON-NLS-1$
        String authority = ""; //$NON-NLS-1$
        // A null label gives a URI with no fragment.
        String fragment = (label == null) ? null : LABEL_PREFIX + label;
        return new URI(scheme, authority, path, null, fragment);
    }

    public static String getVersionMarker(URI uri) {
        String fragment = uri.getFragment();
        // Returns null for label fragments, so a marker and a label are never confused.
        if (fragment != null && fragment.startsWith(Repository.MARKER_PREFIX)) {
            return fragment.substring(Repository.MARKER_PREFIX.length());
        } else {
            return null;
        }
    }

    public static String getLabel(URI uri) {
        String fragment = uri.getFragment();
        // Returns null for marker fragments and for URIs with no fragment.
        if (fragment != null && fragment.startsWith(Repository.LABEL_PREFIX)) {
            return fragment.substring(Repository.LABEL_PREFIX.length());
        } else {
            return null;
        }
    }

    public void getContentAsFile(URI uri, java.io.File target)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException,
                    IOException {
        RepositoryFileVersion fileVersion = getFileVersion(uri);
        fileVersion.getContentAsFile(target);
    }

    public File getContentAsFile(URI uri, SelectedMetadata metaDataToRetrieve, java.io.File target)
            throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException,
                    RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException,
                    IOException {
        RepositoryFileVersion fileVersion = getFileVersion(uri);
        return fileVersion.getContentAsFile(metaDataToRetrieve, target);
    }


    //
    // File Version methods
    //

    /**
     * Deletes a RepositoryFileVersion from the Repository.  If the File Version is the only
     * version in the File Object, the File Object will be deleted as well.
     *
     * @param fileVersion A RepositoryFileVersion obtained from a Repository object (by queries
     * or a list from another Repository resource object).
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     * @throws RepositoryServerResourceNotFoundException If the FileVersion parameter does not exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException If the user lacks sufficient access rights.
     *
     * @see #deleteFileVersions(List)
     */
    public void deleteFileVersion(RepositoryFileVersion fileVersion)
    throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
                   RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        DefaultFileVersion defaultFileVersion = (DefaultFileVersion)fileVersion;
        DefaultFileObject parentFileObject = (DefaultFileObject)defaultFileVersion.getFileObject();
        DefaultFolder parentFolder = (DefaultFolder)parentFileObject.getFolder();

        // Check if this is the last version on the object
        List versionList = parentFileObject.getVersions();

        // Delete the object from the Repository
        try {
            getContentRepository().deleteResource(defaultFileVersion.getIdentificationSpecifier());
        }  catch (Exception ex) {
            RepositoryExceptionMapper.throwDeleteResourceException(ex);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwDeleteResourceException."); //$NON-NLS-1$
        }
        // Flush and uncache parent's and deleted fileVersion's data
        if (versionList.size() == 1) {
            // It is the last version in the object
            // Flush and uncache the object
            parentFileObject.flushMutableMetadata();
            parentFolder.flush("ChildFiles");
            removeObject(parentFileObject.getIdentifier());
        } else {
            // It is not the last version in the object
            parentFileObject.flushAllChildren();
            parentFileObject.flush("LatestVersion");
            parentFileObject.flush("Versions");
        }

        // tell the folder model that the contents of the parent folder have changed.
        ((DefaultFolderModel)getFolderModel()).notifyFolderContentsModified(parentFolder);
    }

    /**
     * Deletes RepositoryFileVersions from the Repository.
     *
     * @param fileVersions A List of RepositoryFileVersions (obtained from Repository object) to delete.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     * @throws RepositoryServerResourceNotFoundException If a FileVersion does not exist in the Repository.
     * @throws RepositoryServerErrorException If there is an internal error on the server.
     * @throws RepositoryServerResourceAuthorizationException If the user lacks sufficient access rights.
     *
     * @see #deleteFileVersion(RepositoryFileVersion)
     * @see #createNewVersion(RepositoryFileObject, java.io.File, String)
     */
    public void deleteFileVersions(List fileVersions)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
                   RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        // Versions are deleted one by one in list order. If one fails, the versions after it are
        // not deleted.
        for (int i = 0; i < fileVersions.size(); i++) {
            RepositoryFileVersion fileVersion = (RepositoryFileVersion)fileVersions.get(i);
            deleteFileVersion(fileVersion);
        }
    }

    //
    // Label methods
    //

    /**
     * This protected method adds a label to the Repository cache and insures
     * that there aren't duplicates.
     *
     * @param label The new label to add to the Repository object cache.
     *
     * @throws RepositoryServerDuplicateObjectNameException
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws IOException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     */
    protected void addNewLabel(String label) throws RepositoryServerConnectionFailedException,
                                                    RepositoryServerDuplicateObjectNameException,
                IOException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
                RepositoryServerResourceAuthorizationException  {
        // ensure that the allLabels are loaded if they are needed.
        if (allLabels == null) {
            // Labels are loaded first so that the duplicate check below sees the server's labels.
            getAllLabels();
        }
        // check to see if the new label is already in the cache.
        if (!allLabels.contains(label)) {
            allLabels.add(label);
        }
    }


    /**
     * Determines if a RepositoryFileVersion is the latest version in its
     * parent(FileObject).
     *
     * @param version The RepositoryFileVersion to test for latest version.
     * @return <code>true</code> is the RepositoryFileVersion is the latest version,
     * <code>false</code> otherwise.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     */
    public boolean isLatestVersion(RepositoryFileVersion version)
    throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
                   RepositoryServerResourceAuthorizationException, RepositoryServerErrorException  {

        // autoCache is false so that the fresh server copy is compared without replacing the
        // cached object.
        RepositoryFileObject repositoryObject =
            (RepositoryFileObject) retrieveResource(((DefaultFileObject) version.getFileObject()).getIdentifier(), false);

        // Versions are compared by their version value, not by object identity.
        return repositoryObject.getLatestVersion().getVersion().equals(version.getVersion());
    }

    /**
     * Determines if a specified RepositoryFileVersion is the latest version in its
     * parent(FileObject).
     *
     * @param fileName The path of the RepositoryFileObject.
     * @param versionIdentifier The marker of the file version.
     * @return <code>true</code> is the RepositoryFileVersion is the latest version,
     * <code>false</code> otherwise.
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting
     * with the Repository.
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     */
    public boolean isLatestVersion(String fileName, String versionIdentifier)
    throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException,
                   RepositoryServerResourceAuthorizationException, RepositoryServerErrorException  {
        return isLatestVersion(getFileVersion(getFileObject(fileName), versionIdentifier));
    }


    /**
     * Determines if the server's last modified date of the file object is not after
     * the specified date.
     *
     * @param fileObject The RepositoryFileObject under test.
     * @param date The Date to compare with the file object's last modified date.
     * @return <code>true</code> if the file object was not modified after the Date.
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     */
    public boolean isLatestModifiedDate(RepositoryFileObject fileObject, Date date)
    throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException  {

        RepositoryFileObject repositoryObject = (RepositoryFileObject)retrieveResource(((DefaultFileObject)fileObject).getIdentifier(), false);

        // Equal dates count as latest. Only a server modification strictly after the given date
        // returns false.
        return !repositoryObject.getLastModifiedDate().after(date);
    }

    /**
     * Determines if the server's last modified date of the file object at the given path
     * is not after the specified date.
     *
     * @param fileName The path of the RepositoryFileObject under test.
     * @param date The Date to compare with the file object's last modified date.
     * @return <code>true</code> if the file object was not modified after the Date.
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     */
    public boolean isLatestModifiedDate(String fileName, Date date)
    throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException  {
        return isLatestModifiedDate(getFileObject(fileName), date);
    }

    /**
     * Returns a List of Users and Groups from the given provider.
     *
     * @param providerInfo The ProviderInfo object defining the provider from which to extract
     * the principal information list.
     * @param pattern A search pattern for returning a more selective list of principals.
     * @param includeUsers if <code>true</code>, then return any users that match
     * the search pattern, or else do not return users.
     * @param includeGroups if <code>true</code>, then return any groups that match
     * the search pattern, or else do not return groups.
     *
     * @return a List of User and Group objects defined in this Repository.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     */
    public List getUsersAndGroupsByProvider(ProviderInfo providerInfo, String pattern,
                boolean includeUsers, boolean includeGroups)
    throws RepositoryServerConnectionFailedException {

        try {

            List userList = new ArrayList();
            // Build a DirectoryCriterion (to be used to search the server)
            DirectoryCriterion directoryCriterion = new DirectoryCriterion();
            DirectoryInformation directoryInformation = repositoryConnection.getDirectoryInformation();

            directoryCriterion.setPartialName(pattern);
            directoryCriterion.setProviderKey(providerInfo.getProviderKey());
            // pattern is passed as a partial-name filter. The search is scoped to this single
            // provider's key.
            PrincipalInfo[] principalInfos = directoryInformation.getPrincipals(directoryCriterion);
            for (int j = 0; j < principalInfos.length; j++) {
                PrincipalInfo principalInfo = principalInfos[j];
                boolean isUser = principalInfo.getIsUser();
                boolean isGroup = principalInfo.getIsGroup();
                // A principal that is both a user and a group is added only once.
                if ((includeUsers && isUser) || (includeGroups && isGroup)) {
                    DefaultPrincipal principal = new DefaultPrincipal(principalInfo);
                    userList.add(principal);
                }
            }
            return userList;

        } catch (IOException ex) {

            // Generate a server connect exception to convey any errors
            throw new RepositoryServerConnectionFailedException(ex);
        } catch (ServiceException e) {

            // Generate a server connect exception to convey any errors
            throw new RepositoryServerConnectionFailedException(e);
        }
    }

    /**
     * Returns a List of User and Group objects from all providers in the Repository.
     *
     * @param pattern A search pattern for returning a more selective list of principals.
     * @param includeUsers if <code>true</code>, then return any users that match
     * the search pattern, or else do not return users.
     * @param includeGroups if <code>true</code>, then return any groups that match
     * the search pattern, or else do not return groups.
     *
     * @return a List of User and Group objects defined in this Repository.
     *
     * @throws RepositoryServerConnectionFailedException If there is a problem connecting with the Repository.
     */
    public List getUsersAndGroups(String pattern, boolean includeUsers, boolean includeGroups)
    throws RepositoryServerConnectionFailedException {
        try {

            List userList = new ArrayList();
            // Providers are fetched once per Repository instance and reused by later calls.
            if (providerInfos == null) {
                ProviderInformation providerInformation = repositoryConnection.getProviderInformation();
                providerInfos = providerInformation.getProviders();
            }
            for (int i = 0; i < providerInfos.length; i++) {
                ProviderInfo providerInfo = providerInfos[i];
                userList.addAll(getUsersAndGroupsByProvider(providerInfo, pattern, includeUsers, includeGroups));
            }
            return userList;
        } catch (IOException ex) {

            // Generate a server connect exception to convey any errors
            throw new RepositoryServerConnectionFailedException(ex);
        } catch (ServiceException e) {

            // Generate a server connect exception to convey any errors
            throw new RepositoryServerConnectionFailedException(e);
        }
    }

    /**
     * Returns a List of the labels in the Repository. This list is retrieved and cached on the first call of this
     * method.
     *
     * @return a List of all of the labels in the Repository.
     *
     * @throws RepositoryServerConnectionFailedException if there is a problem communicating with the repository.
     * @throws RepositoryServerErrorException if any other Exception occurs during the processing of the end-user's
     * repository request.
     */
    public List getAllLabels()
    throws RepositoryServerConnectionFailedException, RepositoryServerErrorException {
        // The label list is loaded once and kept until refresh() or refreshAllLabels() clears it.
        // It is the same list object that addNewLabel appends to.
        if (allLabels == null) {
            allLabels = new ArrayList();

            try {
                String[] labelsFromRepository = this.getContentRepository().findAllLabels();
                if (labelsFromRepository != null) {
                    for (int i = 0; i < labelsFromRepository.length; i++) {
                        String label = labelsFromRepository[i];
                        allLabels.add(label);
                    }
                }
            }
            catch (Exception ex) {
                allLabels = null;
                RepositoryExceptionMapper.throwFindAllLabelsException(ex);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwFindAllLabelsException."); //$NON-NLS-1$
            }
        }
        return allLabels;
    }

    /**
     * Returns the string form of the repository connection.
     *
     * @return The string form of the repository connection.
     */
    @Override
    public String toString () {
        return repositoryConnection.toString();
    }

    /**
     * Returns the ContentRepository which represents the connection to the server's content repository.
     *
     * @return The ContentRepository which represents the connection to the server's content repository.
     *
     * @throws MalformedURLException If there is an error creating the URL that describes the connection to the
     * repository.
     * @throws ServiceException If a fault occurred in the <code>ContentRepositoryService</code> implementation.
     */
    public ContentRepository getContentRepository() throws MalformedURLException, ServiceException {
        return repositoryConnection.getContentRepository();
    }

    /**
     * Returns a List of Topics defined on this Repository. The List is cached on the first call of this method.
     *
     * @return A List of RepositoryTopic objects representing the topics defined in this Repository.
     *
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerErrorException
     */
    public List getAllTopics() throws RepositoryServerConnectionFailedException, RepositoryServerErrorException {
        // Topics are cached until refresh() clears them.
        if (allTopics == null) {
            Vector returnList = new Vector();

            // initialize a query specifier that asks the content repository for all of its topics
            QuerySpecification querySpecification = new QuerySpecification();
            querySpecification.setScope(QueryType.TOPIC);
            ResourceSpecifier[] resourceSpecifiers = new ResourceSpecifier[0];
            try {
                // query the repository for all topics known
                resourceSpecifiers = this.getContentRepository().query(querySpecification);
            } catch (Exception ex) {
                RepositoryExceptionMapper.throwQueryException(ex);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwQueryException."); //$NON-NLS-1$
            }

            // add every valid topic found to the list that we will eventually return
            for (int i=0; i < resourceSpecifiers.length; i++) {
                Topic topic = (Topic)resourceSpecifiers[i].getResource();
                // Topics with no title, or an empty one, are left out of the list.
                if (topic != null && topic.getTitle() != null && topic.getTitle().getValue() != null && !topic.getTitle().getValue().equals("")) { //$NON-NLS-1$
                    DefaultTopic defaultTopic = new DefaultTopic(this, topic);
                    returnList.add(defaultTopic);
                }
            }
            allTopics = returnList;
        }
        return allTopics;
    }

    /**
     * Determines if a <code>RepositoryResource</code> referenced by a given
     * <code>RepositoryIdentifier</code> is in the Repository cache.
     *
     * @param objectID the ID of the object to check for in the cache.
     * @return true if the <code>RepositoryResource</code> is in the cache,
     * <code>false</code> otherwise.
     */
    public boolean isObjectCached(RepositoryIdentifier objectID) {
        return objects.containsKey(objectID);
    }

    /**
     * Returns a DefaultTopic that represents a topic with a given RepositoryIdentifier.
     *
     * @param id the RepositoryIdentifier of the topic to retrieve.
     *
     * @return a DefaultTopic representing the Repository's version of the topic represented by id.
     *
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     *
     * @see RepositoryTopic
     */
    public DefaultTopic getTopic(RepositoryIdentifier id) throws RepositoryServerConnectionFailedException,
                    RepositoryServerResourceNotFoundException, RepositoryServerErrorException,
                    RepositoryServerResourceAuthorizationException {
        return (DefaultTopic)getObject(id);
    }

    public static String getBaseNameAndExtension(String pathname) {
        // Returns the part after the last '/'. For example, "/a/b.txt" gives "b.txt", and "b.txt"
        // without a separator is returned whole.
        int sepPosn = pathname.lastIndexOf('/');
        if (sepPosn>=-1) {
            return pathname.substring(sepPosn+1);
        } else {
           return pathname;
        }
    }

    public static String getFolderName(String pathname) {
        int sepPosn = pathname.lastIndexOf('/');
        // For example, "/a" gives "/", "/a/b" gives "/a", and a name with no '/' is returned
        // unchanged.
        if (sepPosn == 0) {
            return pathname.substring(0,sepPosn + 1);
        } else if (sepPosn > 0) {
            return pathname.substring(0,sepPosn);
        } else {
           return pathname;
        }
    }

    public RepositoryFileObject createLocalFileObject(
                String path,
                String mimeType,
                String description)
            throws RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerConnectionFailedException,
            MimeTypeParseException {
        return createLocalFileObject(getFolder(getFolderName(path)),
                        getBaseNameAndExtension(path),mimeType,description);
    }

    /**
     * Creates a RepositoryFileObject which represents a File having a
     * single version. No changes to the Repository are made by this
     * method.  To create the file in the Repository, use {@link Repository#createFileObject(RepositoryFileObject, java.io.File, String[])}.
     *
     * @param folder The Folder to contain the new File Object.
     * @param name The name of the new File Object.
     * @param mimeType The MimeType of the File represented by the File Object.
     * @param author The author of the File Object and/or it's version.
     * @param description A description of the File Object and/or it's version.
     * @param keywords A List of the keywords to associate with the File Object.
     * @param topics A List of the topics to associate with the File Object.
     * @param objectPermissions The ObjectPermissions (Access rights) to be associated with the new File Object.
     *
     * @return A RepositoryFileObject which represents the specified File.
     *
     * @see #createFileObject(RepositoryFileObject, java.io.File, String[])
     */
    public RepositoryFileObject createLocalFileObject(RepositoryFolder folder, String name,
                    String mimeType, String author, String description, List keywords, List topics,
                    RepositoryObjectPermissions objectPermissions) throws MimeTypeParseException {
        return new LocalRepositoryFileObject(folder, name, mimeType,
                author, description, keywords, topics, objectPermissions);
    }

    /**
     * Create a local fileobject - one not yet in the repository - using the
     * permissions of the containing folder.
     * @param currentFolder RepositoryFolder
     * @param name String
     * @param mimeType String
     * @param description String
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerConnectionFailedException
     * @throws MimeTypeParseException
     */
    private RepositoryFileObject createLocalFileObject(
        RepositoryFolder currentFolder,
        String name,
        String mimeType,
        String description)
        throws
        RepositoryServerErrorException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException,
        RepositoryServerConnectionFailedException, MimeTypeParseException {
        return new LocalRepositoryFileObject(currentFolder,
                name, mimeType,
                description, currentFolder.getObjectPermissions());
    }

    public RepositoryFileObject getFileObject(ResourceID id)
    throws RemoteException,
            ServiceException,
            MalformedURLException,
            RepositoryServerErrorException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerConnectionFailedException,
            RepositoryServerResourceAuthorizationException,
            URISyntaxException {
        ContentRepository contentRepository = getContentRepository();
        // The resource ID is resolved to an identification specifier on the server first, then
        // looked up through the URI path so that the cache is used.
        IdentificationSpecifier specifier = contentRepository.getIdentificationSpecifier(id.getValue());
        URI uri = getUriWithNoAuthority(specifier);
        return getFileObject(uri);
    }

    public static boolean validateDescriptor(RepositoryConnectionDescriptor rcd) {
        boolean validDescriptor = false;
        boolean validRepostitoryConnection = false;
        if (rcd.getSsoToken() != null) {
            validRepostitoryConnection = RepositoryConnection.isValidDescriptor(rcd);
        }
        // A security token is accepted without contacting the server.
        if (rcd.getSecurityToken() != null) {
            return true;
        }
        // try single sign-on if uid or pwd is empty and credentials are not to be shown
        if ( ! validRepostitoryConnection && (rcd.getUserName() != null && rcd.getUserName().length() == 0 || rcd.getPassword() != null && rcd.getPassword().length() == 0)
                && !rcd.getShowCredentials()) {
            // attempt to get the SSO token
            Object token = null;
            try {
                token = getSsoToken(rcd);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The descriptor is changed here: the SSO token is stored on it before it is validated
            // again.
            if (token != null) {
                rcd.setSsoToken(token);
                validRepostitoryConnection = RepositoryConnection.isValidDescriptor(rcd);
            }
        }
        if (validRepostitoryConnection) {
            validDescriptor = true;
        }
        return validDescriptor;
    }

    /**
     * Returns null when SSO is disabled or on any failure. Failures are only written to the debug
     * window.
     */
    private static Object getSsoToken(RepositoryConnectionDescriptor rcd) {
        Authorization authorization = new Authorization(rcd);
        boolean isSsoEnabled = false;
        Object token = null;
        try {
            isSsoEnabled = authorization.isSsoEnabled();
            if (isSsoEnabled) {
                DebugWindow.println("SSO is enabled on the server");
                token = authorization.getToken();
            } else {
                DebugWindow.println("SSO is NOT enabled on the server");
            }
        } catch (Exception e) {
            DebugWindow.println("Error getting SSO token.\n" + e.toString());
        }
        return token;
    }

}
