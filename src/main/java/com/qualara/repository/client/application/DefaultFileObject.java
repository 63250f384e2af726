/*
 * Client-side view of one file in a content repository, keeping its metadata (MIME type, keywords,
 * topics, author, latest-version and version identifiers) in a cache inherited from
 * DefaultControlledResource. The constructors and populateMetadata fill that cache from a schema
 * File through initialize. The two version keys can also be built on request in constructMetadata,
 * which asks the content repository and registers each DefaultFileVersion with the Repository.
 * Changes to topics, keywords and author are sent to the server as a partial File that carries
 * only the path and the changed field, and are then re-cached. New versions are uploaded whole
 * from a local file, and lock state and the resource ID are read from the server on each call.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.ContentRepository;
import com.qualara.repository.Copyright;
import com.qualara.repository.RepositoryDatabaseException;
import com.qualara.repository.ResourceAuthorizationException;
import com.qualara.repository.ResourceConcurrencyException;
import com.qualara.repository.ResourceNotFoundException;
import com.qualara.repository.schema.AssociatedKeywordList;
import com.qualara.repository.schema.AssociatedTopic;
import com.qualara.repository.schema.AssociatedTopicList;
import com.qualara.repository.schema.Author;
import com.qualara.repository.schema.BinaryContent;
import com.qualara.repository.schema.File;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.Identifier;
import com.qualara.repository.schema.Keyword;
import com.qualara.repository.schema.Resource;
import com.qualara.repository.schema.ResourceID;
import com.qualara.repository.schema.ResourcePath;
import com.qualara.repository.schema.ResourceSpecifier;
import com.qualara.repository.schema.Title;
import com.qualara.repository.schema.Version;
import com.qualara.repository.schema.types.HierarchyType;
import com.qualara.util.io.Copier;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.activation.MimeType;
import javax.activation.MimeTypeParseException;
import javax.xml.rpc.ServiceException;

/**
 * Implementation of {@link RepositoryFileObject}.
 *
 */
@Deprecated
@Copyright("\r\n\r\n" + //$NON-NLS-1$
        "Licensed Materials - Property of Sample Vendor\r\n\r\n" + //$NON-NLS-1$
        "Sample Vendor Products: Collaboration and Deployment Services\r\n\r\n" + //$NON-NLS-1$
        "\u00a9 Copyright Sample Vendor 2000, 2016\r\n\r\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + //$NON-NLS-1$
        "Schedule Contract with Sample Vendor.\r\n\r\n") //$NON-NLS-1$
class DefaultFileObject
    extends DefaultControlledResource
    implements RepositoryFileObject{

    /**
     * Key for the javax.activation MimeType that initialize parses from the schema file; it is not
     * listed in MUTABLE_METADATA.
     */
    public static final String TYPE = "Type";

    /**
     * Key for a List of topic identifiers, filled by getTopicIDsList from the schema or by
     * setTopics from topic objects.
     */
    public static final String TOPIC_REPOSITORY_IDENTIFIERS = "Topics";

    /**
     * Key for the RepositoryIdentifier of the newest version, set by initialize when the file is
     * flagged latest, by createNewVersion, or built in constructMetadata.
     */
    public static final String LATEST_VERSION_REPOSITORY_IDENTIFIER = "LatestVersion";

    /**
     * List of (@link RepositoryIdentifier) objects showing all the file versions associated with this file
     */
    public static final String VERSION_REPOSITORY_IDENTIFIERS = "Versions";

    /**
     * Key for a List of keyword Strings.
     */
    public static final String KEYWORDS = "Keywords";

    /**
     * Key for the author String, which is cached as null when the schema file has no author.
     */
    public static final String AUTHOR = "Author";

    /*
     * @see com.qualara.repository.client.application.DefaultControlledResource#storeMetadataValue(String, Object)
     */
    @Override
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
        RepositoryServerDuplicateObjectNameException {
        // First pass:  let the superclass store the updated metadata value
        super.storeMetadataValue(metadataName, value);
        // Second pass:  store the metadata value on the server
        if (TOPIC_REPOSITORY_IDENTIFIERS.equals(metadataName)) {
            // The empty resource carries only this file's path, so the update names the target and
            // changes just the topic list. The topic list is attached before the size check, so an
            // empty input still sends an empty topic list.
            File file = (File) createEmptyResource();
            AssociatedTopicList associatedTopicList = new AssociatedTopicList();
            file.setAssociatedTopicList(associatedTopicList);
            List topicIDs = (List)value;
            int numTopics = topicIDs.size();
            if (numTopics > 0) {
                for (int i = 0; i < numTopics; i++) {
                    // Each element is cast to DefaultIdentifier, so every entry in the cached
                    // topic list must be one.
                    DefaultIdentifier topicID = (DefaultIdentifier)topicIDs.get(i);
                    // The topic is looked up so that the server receives its resource-ID
                    // identifier value rather than the client-side identifier object.
                    DefaultTopic defTopic = getRepository().getTopic(topicID);
                    AssociatedTopic associatedTopic = new AssociatedTopic();
                    associatedTopic.setValue(defTopic.getResourceIDIdentifier().getIdentifier());
                    associatedTopicList.addTopicIdentifier(associatedTopic);
                }
            }
            // The superclass has already stored the value in the first pass; if this update
            // throws, the cacheMetadataValue call below is skipped.
            callRepositoryUpdateResource(getIdentificationSpecifier(), file);
            cacheMetadataValue(TOPIC_REPOSITORY_IDENTIFIERS, value);
        } else if (KEYWORDS.equals(metadataName)) {
            // Unlike the topic branch, the keyword list is attached only when there is at least
            // one keyword, so an empty input sends a File with no keyword list at all.
            File file = (File) createEmptyResource();
            List keywords = (List)value;
            int numKeywords = keywords.size();
            if (numKeywords > 0) {
                AssociatedKeywordList associatedKeywordList = new AssociatedKeywordList();
                file.setAssociatedKeywordList(associatedKeywordList);
                for (int i = 0; i < numKeywords; i++) {
                    // Every element must be a String, or this cast fails.
                    String keywordValue = (String)keywords.get(i);
                    Keyword keyword = new Keyword();
                    keyword.setValue(keywordValue);
                    associatedKeywordList.addKeyword(keyword);
                }
            }
            callRepositoryUpdateResource(getIdentificationSpecifier(), file);
            // The list passed in is cached as is, so later changes to that list object show up in
            // getKeywords.
            cacheMetadataValue(KEYWORDS, keywords);
        } else if (AUTHOR.equals(metadataName)) {
            File file = (File) createEmptyResource();
            Author author = new Author();
            // A null author still creates an Author element, one whose value is null.
            author.setValue((String)value);
            file.setAuthor(author);
            callRepositoryUpdateResource(getIdentificationSpecifier(), file);
            cacheMetadataValue(AUTHOR, value);
        }
    }

    /**
     * Wraps the partial File in a ResourceSpecifier and sends it to updateResource for the given
     * identification specifier; connection and service errors reach the caller unchanged.
     */
    private void callRepositoryUpdateResource(IdentificationSpecifier idSpecifier, File file)
            throws
        MalformedURLException,
        ServiceException,
        RemoteException {
        ResourceSpecifier rs = new ResourceSpecifier();
        rs.setResource(file);
        getRepository().getContentRepository().updateResource(idSpecifier, rs);
    }

    /*
     * @see com.qualara.repository.client.application.DefaultControlledResource#flushAllChildren()
     */
    @Override
    protected void flushAllChildren()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException {

        // Drops cached version objects that belong to this file: each one first has its mutable
        // metadata flushed and is then removed from the Repository cache.
        Repository repository = getRepository();

        // file versions
        if (isMetadataValueCached(VERSION_REPOSITORY_IDENTIFIERS)) {
            List fileVersionIDs = (List)getMetadataValue(VERSION_REPOSITORY_IDENTIFIERS);
            int numVersions = fileVersionIDs.size();
            for (int i = 0; i < numVersions; i++) {
                RepositoryIdentifier fileVersionID = (RepositoryIdentifier)fileVersionIDs.get(i);
                // Versions whose identifiers are known but which are not in the Repository cache
                // are skipped.
                if (repository.isObjectCached(fileVersionID)) {
                    DefaultFileVersion fileVersion = (DefaultFileVersion)repository.getFileVersion(fileVersionID);
                    fileVersion.flushMutableMetadata();
                    repository.removeObject(fileVersionID);
                }
            }
        }

        // latest version
        if (isMetadataValueCached(LATEST_VERSION_REPOSITORY_IDENTIFIER)) {
            // The latest version is handled on its own because initialize and createNewVersion can
            // cache its identifier without any version list being cached.
            RepositoryIdentifier latestVersionID =
                (RepositoryIdentifier)getMetadataValue(LATEST_VERSION_REPOSITORY_IDENTIFIER);
            if (repository.isObjectCached(latestVersionID)) {
                DefaultFileVersion latestVersion = (DefaultFileVersion)repository.getFileVersion(latestVersionID);
                latestVersion.flushMutableMetadata();
                repository.removeObject(latestVersionID);
            }
        }

    }

    /*
     * @see com.qualara.repository.client.application.DefaultControlledResource#createEmptyResource()
     */
    @Override
    protected Resource createEmptyResource() {
        // Builds a File that holds only this object's full path, used as the base for partial
        // updates and for new versions. The hierarchy type is always FOLDER, whatever type was
        // given to the constructor.
        File emptyFile = new File();
        ResourcePath resourcePath = new ResourcePath();
        // use path of this instance - it will be what we want to update
        resourcePath.setValue(getFullPathName());
        resourcePath.setHierarchyType(HierarchyType.FOLDER);
        emptyFile.setResourcePath(resourcePath);
        return emptyFile;
    }

    /**
     * The same static array is returned to every caller.
     */
    @Override
    public String[] getMutableMetadata() {
        return MUTABLE_METADATA;
    }

    /**
     * Type and Author are not in this list.
     */
    private static final String[] MUTABLE_METADATA = new String[] {
        "Description",
        TOPIC_REPOSITORY_IDENTIFIERS,
        KEYWORDS,
        LATEST_VERSION_REPOSITORY_IDENTIFIER,
        VERSION_REPOSITORY_IDENTIFIERS,
        "FolderID"
    };

    /**
     * The identifier is built from the file's resource path and the given hierarchy type, so the
     * file must have a resource path. After the superclass has set up the object, initialize
     * caches the file-specific metadata.
     */
    public DefaultFileObject(
        Repository repository,
        File file,
        RepositoryIdentifier folderID,
        boolean isLatestVersion,
        HierarchyType type) {
        super(
            repository,
            new DefaultIdentifier(file.getResourcePath().getValue(), type),
            file,
            folderID);
        initialize(file, isLatestVersion);
    }

    /**
     * Uses FOLDER as the hierarchy type.
     */
    public DefaultFileObject(
        Repository repository,
        File file,
        RepositoryIdentifier folderID,
        boolean isLatestVersion) {
        this(repository, file, folderID, isLatestVersion, HierarchyType.FOLDER);
    }

    /**
     * Takes the latest flag from the file's own Version, so file.getVersion() must not be null.
     */
    public DefaultFileObject(
        Repository repository,
        File file,
        RepositoryIdentifier folderID,
        HierarchyType type) {
        this(repository, file, folderID, file.getVersion().isLatest(), type);
    }

    /**
     * Combines the two defaults: the latest flag comes from the file's Version and the type is
     * FOLDER.
     */
    public DefaultFileObject(
        Repository repository,
        File file,
        RepositoryIdentifier folderID) {
        this(repository, file, folderID, file.getVersion().isLatest(), HierarchyType.FOLDER);
    }

    /**
     * No folder identifier is recorded.
     */
    public DefaultFileObject(
        Repository repository, File file, boolean isLatestVersion, HierarchyType type) {
        this(repository, file, null, isLatestVersion, type);
    }

    /**
     * Chains through the constructor with a null folder ID and FOLDER, so the latest flag comes
     * from the file's Version.
     */
    public DefaultFileObject(Repository repository, File file) {
        this(repository, file, null, HierarchyType.FOLDER);
    }

    /**
     * Same as the two-argument form, but with the given hierarchy type.
     */
    public DefaultFileObject(Repository repository, File file, HierarchyType type) {
        this(repository, file, null, type);
    }

    /*
     * Extract a List of String objects from a AssociatedKeywordList object
     *
     * @param associatedKeywordList The keyword list, may be null
     * @return  The list
     */
    private static List getKeywordsList(AssociatedKeywordList associatedKeywordList) {

        // A null keyword list gives an empty Vector rather than null, so callers can iterate
        // without a null check. For a list holding "a" and "b" the result is ["a", "b"], in the
        // same order.
        Vector keywords = new Vector();

        if (associatedKeywordList != null) {
            int keywordCount = associatedKeywordList.getKeywordCount();
            for (int i = 0; i < keywordCount; i++) {
                Keyword keywordObj = associatedKeywordList.getKeyword(i);
                keywords.add(keywordObj.getValue());
            }
            return keywords;
        } else {
            return keywords;
        }
    }

    /*
     *  Builds a list of topic identifiers from an AssociatedTopicList object.
     *
     */
    private List getTopicIDsList(AssociatedTopicList associatedTopic) {
        // Each topic Identifier's value becomes a ResourceIDIdentifier; a null topic list gives an
        // empty ArrayList.
        ArrayList topicIDs = new ArrayList();

        if (associatedTopic != null) {
            int topicIdentifierCount = associatedTopic.getTopicIdentifierCount();
            for (int i = 0; i < topicIdentifierCount; i++) {
                Identifier topicIdentifier = associatedTopic.getTopicIdentifier(i);
                ResourceIDIdentifier resourceIDIdentifier = new ResourceIDIdentifier(
                    topicIdentifier.getValue());
                topicIDs.add(resourceIDIdentifier);
            }
            return topicIDs;
        } else {
            return topicIDs;
        }
    }

    /**
     * Get the RepositoryIdentifiers of the file's versions.
     *
     * @return The RepositoryIdentifiers.
     * @throws RepositoryServerConnectionFailedException
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     *
     */
    protected Vector getFileVersionIDs()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerErrorException,
        RepositoryServerResourceAuthorizationException {

        // The cast holds for values built here, because both constructMetadata and addFileVersion
        // create this list as a Vector.
        Vector fileVersionIDs = (Vector)getMetadataValue(VERSION_REPOSITORY_IDENTIFIERS);
        return fileVersionIDs;
    }

    @Override
    public Object constructMetadata(String metadataName, Repository repository)
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerErrorException,
        RepositoryServerResourceAuthorizationException {
        // Builds the two version keys from the server when they are requested; every other key is
        // left to the superclass.
        if (LATEST_VERSION_REPOSITORY_IDENTIFIER.equals(metadataName)) {
            // get from the server
            ContentRepository contentRepository = null;
            try {
                contentRepository = repository.getContentRepository();
                IdentificationSpecifier idSpecifier = getIdentificationSpecifier();
                // The resource returned for this file's identification specifier is taken as the
                // latest version and must be a File.
                Resource latestVersion =
                    contentRepository.getResource(idSpecifier).getResource();
                // The version gets this file's identifier as its parent and is registered in the
                // Repository cache; only its identifier is kept in metadata.
                DefaultFileVersion latestRepositoryFileVersion =
                    new DefaultFileVersion(
                        repository,
                        (File)latestVersion,
                        getIdentifier());
                RepositoryIdentifier latestIdentifier =
                    latestRepositoryFileVersion.getIdentifier();
                repository.putObject(latestIdentifier, latestRepositoryFileVersion);
                return latestIdentifier;
            } catch (Exception e) {
                // The mapper is expected to throw a mapped exception itself; the
                // IllegalStateException is raised only if it returns, and it also gives this path
                // an exit without a return value.
                RepositoryExceptionMapper.throwGetResourceException(e);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
            }
        } else if (VERSION_REPOSITORY_IDENTIFIERS.equals(metadataName)) {
            // get from the server
            ContentRepository contentRepository = null;
            try {
                // A Vector is used so that the cast in getFileVersionIDs holds.
                Vector fileVersionIDs = new Vector();
                contentRepository = repository.getContentRepository();
                IdentificationSpecifier idSpecifier = getIdentificationSpecifier();
                ResourceSpecifier[] resourceSpecifiers =
                    contentRepository.getAllVersions(idSpecifier);
                // Each returned version is wrapped and cached through cacheVersion, and the
                // identifiers keep the order the server returned.
                for (int i = 0; i < resourceSpecifiers.length; i++) {
                    ResourceSpecifier resourceSpecifier = resourceSpecifiers[i];
                    File fileVersion = (File)resourceSpecifier.getResource();
                    RepositoryIdentifier nextIdentifier = cacheVersion(repository, fileVersion);
                    fileVersionIDs.add(nextIdentifier);
                }
                return fileVersionIDs;
            } catch (Exception e) {
                RepositoryExceptionMapper.throwGetResourceException(e);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
            }
        } else {
            // Any other key, such as Description, is built by the superclass.
            return super.constructMetadata(metadataName, repository);
        }
    }

    /**
     * Wraps a schema File as a DefaultFileVersion whose parent is this file, registers it with the
     * Repository under its own identifier, and returns that identifier.
     */
    private RepositoryIdentifier cacheVersion(Repository repository, File fileVersion) {
        // cache the repository file version
        DefaultFileVersion version =
            new DefaultFileVersion(repository, fileVersion, getIdentifier());
        RepositoryIdentifier versionIdentifier = version.getIdentifier();
        repository.putObject(versionIdentifier, version);
        return versionIdentifier;
    }

    @Override
    public List getKeywords()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException {
        // Returns the cached list object itself, not a copy.
        return (List)getMetadataValue(KEYWORDS);
    }

    @Override
    public List getTopics()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerErrorException,
        RepositoryServerResourceAuthorizationException {
        // Topic identifiers are resolved into topic objects through the Repository.
        List dependentIDs = getTopicIDs();
        return getRepository().getObjects(dependentIDs);
    }

    private List getTopicIDs()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerErrorException,
        RepositoryServerResourceAuthorizationException {
        return (List)getMetadataValue(TOPIC_REPOSITORY_IDENTIFIERS);
    }

    @Override
    public String getAuthor()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException {
        // The value can be null when the schema file had no author.
        return (String)getMetadataValue(AUTHOR);
    }

    @Override
    public MimeType getMimeType()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException {
        // initialize caches either the parsed type or Repository.MIME_TYPE_UNKNOWN under this key.
        return (MimeType)getMetadataValue(TYPE);
    }

    @Override
    public String getBaseMimeType()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException {
        // The base type drops parameters, so "text/plain; charset=UTF-8" gives "text/plain".
        return getMimeType().getBaseType();
    }

    @Override
    public RepositoryFileVersion getLatestVersion()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException {
        // When this key has to be built, constructMetadata fetches the resource from the server
        // and caches the version object before this lookup runs.
        RepositoryIdentifier id =
            (RepositoryIdentifier)getMetadataValue(LATEST_VERSION_REPOSITORY_IDENTIFIER);
        return getRepository().getFileVersion(id);
    }

    /*
     * @see com.qualara.repository.RepositoryFileObject#getVersion(String)
     */
    @Override
    public RepositoryFileVersion getVersion(String version)
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException {
        // The Repository resolves the version string against this file.
        return getRepository().getFileVersion(this, version);
    }

    @Override
    public List getVersions()
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerErrorException,
        RepositoryServerResourceAuthorizationException {
        // The identifiers come from the cached version list, or from the server through
        // constructMetadata, and are then resolved into version objects.
        List versionIDs = getFileVersionIDs();
        return getRepository().getObjects(versionIDs);
    }

    @Override
    public RepositoryFileVersion createNewVersion(String[] labels, java.io.File content)
        throws
        RepositoryServerConnectionFailedException,
        RepositoryServerDuplicateObjectNameException,
        IOException,
        RepositoryServerErrorException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException {

        // The order matters here: build a File from this file's path, name, labels, MIME type and
        // bytes, create it under the folder, then update the caches.
        Repository repository = getRepository();
        // The folder's specifier is the parent passed to createResource, so getFolderID must
        // return a DefaultIdentifier.
        IdentificationSpecifier folderIdSpecifier =
            ((DefaultIdentifier)getFolderID()).getIdentifierSpecifier();
        DefaultFileVersion newFileVersion = null;

        // define a new file version metadata
        File file = (File)createEmptyResource();
        // The new version carries this file's current name as its title.
        Title title = new Title();
        title.setValue(getName());
        file.setTitle(title);

        // labels
        Version v = null;
        // Use a temporary list here, so that we don't put null labels into the list
        ArrayList<String> labelList = new ArrayList<String>();
        // The labels array must not be null. Null entries are dropped only from labelList, which
        // is used just for the label check below, while the Version receives the original array
        // with any nulls in it.
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] != null) {
                labelList.add(labels[i]);
            }
        }
        v = new Version();
        v.setLabel(labels);
        // The same Version object is set on the folder specifier and on the new File.
        folderIdSpecifier.setVersion(v);
        file.setVersion(v);
        // If any label is not in the locally known set, the set is reloaded. For example, labels
        // {"prod", null} give labelList ["prod"], and a refresh happens only when "prod" is not
        // already known.
        if (!repository.getAllLabels().containsAll(labelList)) {
            repository.refreshAllLabels();
        }

        // content
        try {
            com.qualara.repository.schema.MimeType mime =
                new com.qualara.repository.schema.MimeType();
            // The new version inherits this file's current MIME type, turned back into its string
            // form.
            String mimeTypeValue = getMimeType().toString();
            mime.setValue(mimeTypeValue);
            file.setMimeType(mime);
            BinaryContent binaryContent = new BinaryContent();
            // The whole content file is read into memory before upload.
            byte[] contentBytes = readBytes(content);
            binaryContent.setContent(contentBytes);
            file.setBinaryContent(binaryContent);

            ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
            resourceSpecifier.setResource(file);

            // create the new version on the server
            IdentificationSpecifier newIdentifierSpecifier =
                repository.getContentRepository().createResource(folderIdSpecifier, resourceSpecifier);

            // construct repository file version objects
            file.setVersion(newIdentifierSpecifier.getVersion());
            // The version returned by the server replaces the one sent, so the new
            // DefaultFileVersion's identifier reflects the version the server assigned.
            newFileVersion =
                new DefaultFileVersion(repository, file, getIdentifier());

            // cache all relevant data
            repository.putObject(newFileVersion.getIdentifier(), newFileVersion);
            newFileVersion.flushMutableMetadata();
            // always set latest version
            cacheMetadataValue(
                LATEST_VERSION_REPOSITORY_IDENTIFIER,
                newFileVersion.getIdentifier());
            // flush the version identifiers, as they are no longer accurate
            flush(VERSION_REPOSITORY_IDENTIFIERS);
            // flush Description, as it might be different
            flush("Description");
            // flush Keywords
            flush(KEYWORDS);
            // fire folder model notification
            ((DefaultFolderModel)repository.getFolderModel()).notifyFolderContentsModified(
                (DefaultFolder)getFolder());

        } catch (Exception e) {
            // Any failure in the upload or the cache updates, including an IOException from
            // readBytes, goes through the mapper for create errors.
            RepositoryExceptionMapper.throwCreateResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwCreateResourceException.");
        }

        return newFileVersion;
    }

    @Override
    public RepositoryFileVersion createNewVersion(String label, java.io.File content)
        throws
        RepositoryServerConnectionFailedException,
        RepositoryServerDuplicateObjectNameException,
        IOException,
        RepositoryServerErrorException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException {
        // A single label becomes a one-element array, and a null label is left out of the label
        // check.
        String[] labels = { label };
        return createNewVersion(labels, content);
    }

    /**
     * If the file cannot be opened, FileInputStream throws before the try block starts, so there
     * is nothing to close in that case.
     */
    private byte[] readBytes(java.io.File content) throws IOException {
        // The input stream is closed once the copy ends, whether or not the copy succeeds.
        FileInputStream contentInputStream = new FileInputStream(content);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            Copier.copyStream(contentInputStream, outputStream);
        } finally {
            contentInputStream.close();
        }
        // The ByteArrayOutputStream holds everything copied, so the result is the whole file as a
        // byte array.
        byte[] contentBytes = outputStream.toByteArray();
        return contentBytes;
    }

    @Override
    public void setKeywords(List keywords)
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException {
        // Every element must be a String, because storeMetadataValue casts each one when it
        // handles this key.
        setMetadataValue(DefaultFileObject.KEYWORDS, keywords);
    }

    @Override
    public void setTopics(List topics)
    throws
        RepositoryServerConnectionFailedException,
        RepositoryServerResourceNotFoundException,
        RepositoryServerResourceAuthorizationException,
        RepositoryServerErrorException {
        // Each element must be a DefaultTopic; only its resource-ID identifier is stored, and
        // storeMetadataValue later turns those identifiers back into topics.
        ArrayList topicIDsList = new ArrayList(topics.size());
        for (int i = 0; i < topics.size(); i++) {
            DefaultTopic defaultTopic = (DefaultTopic)topics.get(i);
            topicIDsList.add(defaultTopic.getResourceIDIdentifier());
        }
        setMetadataValue(TOPIC_REPOSITORY_IDENTIFIERS, topicIDsList);
    }

    @Override
    public void populateMetadata(
        Resource schemaResource,
        RepositoryIdentifier folderID,
        boolean isLatestVersion) {
        // The superclass fills the shared metadata first; initialize then overwrites the
        // file-specific keys from the same resource.
        super.populateMetadata(schemaResource, folderID, isLatestVersion);
        initialize(schemaResource, isLatestVersion);
    }

    private void initialize(Resource schemaResource, boolean isLatestVersion) {

        // The resource must be a File, or this cast throws ClassCastException.
        File schemaFile = (File)schemaResource;

        // mime type
        com.qualara.repository.schema.MimeType schemaMimeType =
            schemaFile.getMimeType();

        // A missing MIME type, or one that cannot be parsed, falls back to MIME_TYPE_UNKNOWN; a
        // parse failure is also reported on standard output.
        MimeType mimeType = Repository.MIME_TYPE_UNKNOWN;
        if (schemaMimeType != null) {
            String mimeTypeString = schemaMimeType.getValue();
            try {
                mimeType = new MimeType(mimeTypeString);
            } catch (MimeTypeParseException e) {
                System.out.println(
                    "DefaultFileObject.initialize: Error parsing mime type string: " + mimeTypeString);
                System.out.println(
                    "DefaultFileObject.initialize: Exception thrown by MimeType: " + e.getMessage());
                mimeType = Repository.MIME_TYPE_UNKNOWN;
            }
        }
        cacheMetadataValue(TYPE, mimeType);
        // A missing keyword or topic list is cached as an empty list, not as null.
        List keywords = getKeywordsList(schemaFile.getAssociatedKeywordList());
        cacheMetadataValue(KEYWORDS, keywords);
        List topicIDs = getTopicIDsList(schemaFile.getAssociatedTopicList());
        cacheMetadataValue(TOPIC_REPOSITORY_IDENTIFIERS, topicIDs);

        // The author key is cached in both cases, as null when the file has none.
        Author author = schemaFile.getAuthor();
        if (author != null) {
            cacheMetadataValue(AUTHOR, author.getValue());
        } else {
            cacheMetadataValue(AUTHOR, null);
        }

        // Only a file flagged as latest gets a version object made from this same schema File;
        // otherwise any latest-version identifier cached earlier stays as it was.
        if (isLatestVersion) {
            RepositoryIdentifier latestVersionIdentifier = cacheVersion(getRepository(), schemaFile);
            cacheMetadataValue(
                LATEST_VERSION_REPOSITORY_IDENTIFIER,
                latestVersionIdentifier);
        }
    }

    /*
     * @see com.qualara.repository.RepositoryFileObject#setAuthor(String)
     */
    @Override
    public void setAuthor(String author)
        throws
            RepositoryServerConnectionFailedException,
            RepositoryServerResourceNotFoundException,
            RepositoryServerResourceAuthorizationException,
            RepositoryServerErrorException {
        setMetadataValue(AUTHOR, author);
    }

    /**
     * Appends the version's identifier to the cached version list. When no list is cached yet, a
     * new Vector is cached and then holds only this version. The cached list is read directly
     * through getCachedMetadataSupport after the cached check and is changed in place.
     */
    public void addFileVersion(DefaultFileVersion fileVersion) {
        List fileVersionIDs = null;
        if (isMetadataValueCached(VERSION_REPOSITORY_IDENTIFIERS)) {
            fileVersionIDs =
                (List)getCachedMetadataSupport().getMetadataValue(VERSION_REPOSITORY_IDENTIFIERS);
        } else {
            fileVersionIDs = new Vector();
            cacheMetadataValue(VERSION_REPOSITORY_IDENTIFIERS, fileVersionIDs);
        }
        fileVersionIDs.add(fileVersion.getIdentifier());
    }

    /**
     * Is the object local to this machine?
     *
     * @return false - always!
     *
     */
    @Override
    public boolean isLocal() {
        // A repository file is never on the local machine, so this always returns false.
        return false;
    }


    @Override
    public URI toURI() {
        try {
            // Builds the URI from the full path with a null version; on URISyntaxException the
            // stack trace is printed and null is returned.
            return Repository.toVersionURI(getFullPathName(), null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Checks to see if this object is locked.
     *
     * @return true if object is locked, false otherwise.
     * @throws ResourceNotFoundException
     * @throws ResourceAuthorizationException
     *
     */
    @Override
    public boolean isLocked() throws ResourceAuthorizationException, ResourceNotFoundException, RemoteException {

        // Asks the server on every call. ServiceException and MalformedURLException are printed
        // and leave the result false, while RemoteException and the resource exceptions reach the
        // caller.
        boolean result = false;

        try {
            ContentRepository contentrepository = getRepository().getContentRepository();
            com.qualara.repository.schema.Resource sr = contentrepository.getResource(getIdentificationSpecifier()).getResource();
            result = sr.getIsLocked();
        } catch (javax.xml.rpc.ServiceException se) {
            se.printStackTrace();
        } catch (java.net.MalformedURLException murle) {
            murle.printStackTrace();
        }
        return result;

    }

    /**
     * Checks to see if current user is lock owner
     *
     * @return true if current user is the lock owner, false otherwise
     * @throws ResourceNotFoundException
     * @throws ResourceAuthorizationException
     *
     */

    @Override
    public boolean isLockOwner() throws ResourceAuthorizationException, ResourceNotFoundException, RemoteException {

        // Fetches the resource again from the server; configuration errors are printed and give
        // false.
        boolean result = false;

        try {
            ContentRepository contentrepository = getRepository().getContentRepository();
            com.qualara.repository.schema.Resource sr = contentrepository.getResource(getIdentificationSpecifier()).getResource();
            result = sr.getIsLockOwner();
        } catch (javax.xml.rpc.ServiceException se) {
            se.printStackTrace();
        } catch (java.net.MalformedURLException murle) {
            murle.printStackTrace();
        }
        return result;

    }


    /**
     * Locks the Repository object.
     * Locking requests will fail if the object is locked by another user.
     * @throws RepositoryServerLockException
     * @throws ResourceNotFoundException
     * @throws ResourceAuthorizationException
     *
     */


    @Override
    public void lockObject() throws RepositoryServerLockException, ResourceAuthorizationException, ResourceNotFoundException, RemoteException {

        // There can be up to three server calls here. If the caller already owns the lock, the
        // method returns without doing anything; if someone else holds it,
        // RepositoryServerLockException is thrown; otherwise lockResource is called.
        try {
            if (isLocked()) {
                if (isLockOwner()) {
                    return;
                } else {
                    throw new RepositoryServerLockException("Object " + this.toString() + " is locked and cannot be changed.");
                }
            } else {
                ContentRepository contentrepository = getRepository().getContentRepository();
                contentrepository.lockResource(getIdentificationSpecifier());
            }
        } catch (javax.xml.rpc.ServiceException se) {
            // Configuration errors are printed and then raised again as RemoteException, so a
            // failed lock is never silent.
            se.printStackTrace();
            throw new RemoteException("Object " + this.toString() + " could not be locked.", se);
        } catch (java.net.MalformedURLException murle) {
            murle.printStackTrace();
            throw new RemoteException("Object " + this.toString() + " could not be locked.", murle);
        }
    }

    /**
     * Unlocks the Repository object.
     *
     * @throws RepositoryServerLockException
     */

    @Override
    public void unlockObject() throws RepositoryServerLockException, RemoteException {
        // An object that is not locked is left alone. Otherwise configuration errors during the
        // unlock are printed and swallowed, so the method returns normally.
        if (!isLocked()) {
            return;
        }
        try {
            ContentRepository contentrepository = getRepository().getContentRepository();
            contentrepository.unlockResource(getIdentificationSpecifier());
        } catch (javax.xml.rpc.ServiceException se) {
            se.printStackTrace();
        } catch (java.net.MalformedURLException murle) {
            murle.printStackTrace();
        }

    }

    /**
     * Returns the ResourceID for this object
     *
     * @return The resource ID
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     *
     */
    @Override
    public ResourceID getResourceID() throws RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerConnectionFailedException, RemoteException {

        // Fetches the resource from the server and returns its ResourceID; the result stays null
        // when ServiceException or MalformedURLException is caught and printed.
        ResourceID result = null;
        this.getIdentificationSpecifier();
        try {
            ContentRepository contentrepository = getRepository().getContentRepository();
            com.qualara.repository.schema.Resource sr = contentrepository.getResource(getIdentificationSpecifier()).getResource();
            result = sr.getResourceID();
        } catch (javax.xml.rpc.ServiceException se) {
            se.printStackTrace();
        } catch (java.net.MalformedURLException murle) {
            murle.printStackTrace();
        }
        return result;

    }

    /**
     * Returns the RepositoryFileObject for this object's URI.
     *
     * @return The RepositoryFileObject for this object's URI.
     * @throws RepositoryServerResourceNotFoundException
     * @throws RepositoryServerResourceAuthorizationException
     * @throws RepositoryServerErrorException
     * @throws RepositoryServerConnectionFailedException
     *
     */
    @Override
    public RepositoryFileObject getFileObject() throws RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        // Looks the file object up again through the Repository using this object's URI from
        // toURI.
        return this.getRepository().getFileObject(this.toURI());
    }

}
