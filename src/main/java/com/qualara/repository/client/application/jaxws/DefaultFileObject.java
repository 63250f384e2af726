/*
 * Models a versioned file that lives in a remote content repository and is reached through a
 * JAX-WS ContentRepository port. Its metadata (type, keywords, topics, author, latest version,
 * version list) is held in a cache inherited from the parent class. initialize fills that cache
 * from a schema File, constructMetadata loads LatestVersion and Versions from the server on
 * demand, and storeMetadataValue sends topic, keyword and author edits with updateResource before
 * caching them. Versions are wrapped as DefaultFileVersion objects and registered in the
 * Repository object cache, and only their identifiers are kept here. Server calls route every
 * exception through RepositoryExceptionMapper, which turns it into a typed repository exception.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerLockException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.AssociatedKeywordList;
import com.qualara.repository.schema.jaxb.AssociatedTopic;
import com.qualara.repository.schema.jaxb.AssociatedTopicList;
import com.qualara.repository.schema.jaxb.Attachment;
import com.qualara.repository.schema.jaxb.Author;
import com.qualara.repository.schema.jaxb.BinaryContent;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.Identifier;
import com.qualara.repository.schema.jaxb.Keyword;
import com.qualara.repository.schema.jaxb.Resource;
import com.qualara.repository.schema.jaxb.ResourceID;
import com.qualara.repository.schema.jaxb.ResourcePath;
import com.qualara.repository.schema.jaxb.ResourceSpecifier;
import com.qualara.repository.schema.jaxb.Title;
import com.qualara.repository.schema.jaxb.Version;
import com.qualara.repository.ws.jaxws.ContentRepository;
import com.qualara.util.io.Copier;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.activation.MimeType;
import javax.activation.MimeTypeParseException;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPBinding;

@Copyright(value="\r\n\r\nLicensed Materials - Property of Example Vendor\r\n\r\nExample Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Vendor Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Vendor Corp.\r\n\r\n")
class DefaultFileObject
        extends DefaultControlledResource
        implements RepositoryFileObject {
    /**
     * Metadata key names. The methods below use string literals with these same values instead of
     * the constants, so renaming a key means changing both.
     */
    public static final String TYPE = "Type";
    public static final String TOPIC_REPOSITORY_IDENTIFIERS = "Topics";
    public static final String LATEST_VERSION_REPOSITORY_IDENTIFIER = "LatestVersion";
    public static final String VERSION_REPOSITORY_IDENTIFIERS = "Versions";
    public static final String KEYWORDS = "Keywords";
    public static final String AUTHOR = "Author";

    /**
     * The parent class handles the name first. Each of the three branches here sends a sparse File
     * that holds only the path and the one changed field, so the update carries just that field.
     * The cache is written only after callRepositoryUpdateResource returns, so a failed update
     * throws before the cached value changes.
     */
    @Override
    protected void storeMetadataValue(String metadataName, Object value)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException {
        super.storeMetadataValue(metadataName, value);
        if ("Topics".equals(metadataName)) {
            // The topic list is attached even when it is empty, so an empty list is sent. The
            // keyword branch below attaches its list only when it has at least one entry.
            File file = (File) createEmptyResource();
            AssociatedTopicList associatedTopicList = new AssociatedTopicList();
            file.setAssociatedTopicList(associatedTopicList);
            List topics = (List) value;
            int numTopics = topics.size();
            if (numTopics > 0) {
                for (int i = 0; i < numTopics; ++i) {
                    // Each element is cast to DefaultIdentifier and resolved to its topic through
                    // the repository. Only the topic's resource-ID string goes into the request.
                    DefaultIdentifier topicID = (DefaultIdentifier) topics.get(i);
                    DefaultTopic topic = this.getRepository().getTopic(topicID);
                    AssociatedTopic associatedTopic = new AssociatedTopic();
                    associatedTopic.setValue(topic.getResourceIDIdentifier().getIdentifier());
                    associatedTopicList.getTopicIdentifier().add(associatedTopic);
                }
            }
            this.callRepositoryUpdateResource(this.getIdentificationSpecifier(), file);
            // The caller's list of topic identifiers is cached as given, not the resolved topic
            // objects.
            this.cacheMetadataValue("Topics", value);
        } else if ("Keywords".equals(metadataName)) {
            File file = (File) this.createEmptyResource();
            List keywords = (List) value;
            int numKeywords = keywords.size();
            if (numKeywords > 0) {
                AssociatedKeywordList associatedKeywordList = new AssociatedKeywordList();
                file.setAssociatedKeywordList(associatedKeywordList);
                for (int i = 0; i < numKeywords; ++i) {
                    // Keyword elements must be Strings because of this cast. For example,
                    // ["sales","q3"] becomes two Keyword entries in that order.
                    String keyword = (String) keywords.get(i);
                    Keyword schemaKeyword = new Keyword();
                    schemaKeyword.setValue(keyword);
                    associatedKeywordList.getKeyword().add(schemaKeyword);
                }
            }
            this.callRepositoryUpdateResource(this.getIdentificationSpecifier(), file);
            this.cacheMetadataValue("Keywords", keywords);
        } else if ("Author".equals(metadataName)) {
            File file = (File) this.createEmptyResource();
            Author author = new Author();
            author.setValue((String) value);
            file.setAuthor(author);
            this.callRepositoryUpdateResource(this.getIdentificationSpecifier(), file);
            this.cacheMetadataValue("Author", value);
        }
    }

    /**
     * Wraps the sparse File in a ResourceSpecifier and sends it to the resource named by the
     * specifier. The mapper is expected to throw. The IllegalStateException is reached only if it
     * returns, and it also lets the method end without a return path.
     */
    private void callRepositoryUpdateResource(IdentificationSpecifier identificationSpecifier, File file)
            throws RepositoryServerErrorException, RepositoryServerConnectionFailedException, RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerDuplicateObjectNameException {
        ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
        resourceSpecifier.setResource(file);
        try {
            this.getRepository().getContentRepository().updateResource(identificationSpecifier, resourceSpecifier);
        }
        catch (Exception e) {
            RepositoryExceptionMapper.throwUpdateResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwUpdateResourceException.");
        }
    }

    /**
     * For every version identifier in the cached Versions list or in LatestVersion, a version
     * object currently held in the repository cache has its mutable metadata flushed and is
     * removed from the cache, so the next lookup builds it again. The identifier lists are read
     * only when already cached, and uncached version objects are skipped.
     */
    @Override
    protected void flushAllChildren()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        Repository repository = this.getRepository();
        if (this.isMetadataValueCached("Versions")) {
            List versionIDs = (List) this.getMetadataValue("Versions");
            int numVersions = versionIDs.size();
            for (int i = 0; i < numVersions; ++i) {
                RepositoryIdentifier versionID = (RepositoryIdentifier) versionIDs.get(i);
                if (!repository.isObjectCached(versionID)) continue;
                DefaultFileVersion fileVersion = (DefaultFileVersion) repository.getFileVersion(versionID);
                fileVersion.flushMutableMetadata();
                repository.removeObject(versionID);
            }
        }
        if (this.isMetadataValueCached("LatestVersion")) {
            RepositoryIdentifier latestVersionID = (RepositoryIdentifier) this.getMetadataValue("LatestVersion");
            if (repository.isObjectCached(latestVersionID)) {
                DefaultFileVersion latestVersion = (DefaultFileVersion) repository.getFileVersion(latestVersionID);
                latestVersion.flushMutableMetadata();
                repository.removeObject(latestVersionID);
            }
        }
    }

    @Override
    protected Resource createEmptyResource() {
        // The empty File carries only the full path with hierarchy type FOLDER. It is the base for
        // both update and create requests, so the server locates the resource by that path.
        File emptyFile = new File();
        ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(this.getFullPathName());
        resourcePath.setHierarchyType(HierarchyType.FOLDER);
        emptyFile.setResourcePath(resourcePath);
        return emptyFile;
    }

    @Override
    public String[] getMutableMetadata() {
        return MUTABLE_METADATA;
    }

    /**
     * The names returned by getMutableMetadata. LatestVersion and Versions are listed beside the
     * user-editable fields.
     */
    private static final String[] MUTABLE_METADATA = new String[]{"Description", "Topics", "Keywords", "LatestVersion", "Versions", "FolderID"};

    /**
     * The identifier is built from the File's resource path and the given hierarchy type, so the
     * File must already carry a resource path. initialize then fills the metadata cache from the
     * same File.
     */
    public DefaultFileObject(Repository repository, File file, RepositoryIdentifier folderID, boolean isLatestVersion, HierarchyType hierarchyType) {
        super(repository, new DefaultIdentifier(file.getResourcePath().getValue(), hierarchyType), file, folderID);
        this.initialize(file, isLatestVersion);
    }

    /**
     * The shorter constructors default hierarchyType to FOLDER and, where it is not passed,
     * folderID to null.
     */
    public DefaultFileObject(Repository repository, File file, RepositoryIdentifier folderID, boolean isLatestVersion) {
        this(repository, file, folderID, isLatestVersion, HierarchyType.FOLDER);
    }

    public DefaultFileObject(Repository repository, File file, boolean isLatestVersion, HierarchyType hierarchyType) {
        this(repository, file, null, isLatestVersion, hierarchyType);
    }

    public DefaultFileObject(Repository repository, File file, boolean isLatestVersion) {
        this(repository, file, null, isLatestVersion, HierarchyType.FOLDER);
    }

    /**
     * Returns a new list in every case: empty for a null or empty keyword list, otherwise the
     * keyword strings in server order.
     */
    private static List<String> getKeywordsList(AssociatedKeywordList keywords) {
        List<String> keywordList = new ArrayList<String>();
        if (keywords == null || keywords.getKeyword().isEmpty()) return keywordList;
        for (Keyword keyword : keywords.getKeyword()) {
            keywordList.add(keyword.getValue());
        }
        return keywordList;
    }

    /**
     * Wraps each topic identifier string in a ResourceIDIdentifier. A null list gives an empty
     * result rather than null.
     */
    private List<ResourceIDIdentifier> getTopicIDsList(AssociatedTopicList associatedTopic) {
        List<ResourceIDIdentifier> topicsList = new ArrayList<ResourceIDIdentifier>();
        if (associatedTopic == null) return topicsList;
        for (Identifier identifier : associatedTopic.getTopicIdentifier()) {
            ResourceIDIdentifier resourceIDIdentifier = new ResourceIDIdentifier(identifier.getValue());
            topicsList.add(resourceIDIdentifier);
        }
        return topicsList;
    }

    /**
     * The cast relies on Versions always being stored as a Vector, which both constructMetadata
     * and addFileVersion do.
     */
    protected java.util.Vector getFileVersionIDs()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        return (Vector) this.getMetadataValue("Versions");
    }

    /**
     * Lazy loader, reached for metadata that is not yet cached. LatestVersion fetches the resource
     * for this object's identification specifier, wraps it as a version whose parent is this
     * object, registers it in the repository cache and returns only its identifier.
     */
    @Override
    public Object constructMetadata(String metadataName, Repository repository)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        if ("LatestVersion".equals(metadataName)) {
            ContentRepository contentRepository = null;
            try {
                contentRepository = repository.getContentRepository();
                IdentificationSpecifier identificationSpecifier = this.getIdentificationSpecifier();
                File latestVersion = (File) contentRepository.getResource(identificationSpecifier).getResource();
                DefaultFileVersion latestRepositoryFileVersion = new DefaultFileVersion(repository, latestVersion, this.getIdentifier());
                RepositoryIdentifier latestIdentifier = latestRepositoryFileVersion.getIdentifier();
                repository.putObject(latestIdentifier, latestRepositoryFileVersion);
                return latestIdentifier;
            }
            catch (Exception e) {
                RepositoryExceptionMapper.throwGetResourceException(e);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
            }
        }
        // Versions asks the server for all versions. Each one is registered through cacheVersion,
        // and the identifiers are collected in the order the server returns them.
        if ("Versions".equals(metadataName)) {
            ContentRepository contentRepository = null;
            try {
                Vector<RepositoryIdentifier> versions = new Vector<RepositoryIdentifier>();
                contentRepository = repository.getContentRepository();
                IdentificationSpecifier identificationSpecifier = this.getIdentificationSpecifier();
                List<ResourceSpecifier> resourceSpecifiers = contentRepository.getAllVersions(identificationSpecifier);
                for (ResourceSpecifier resourceSpecifier : resourceSpecifiers) {
                    File fileVersion = (File) resourceSpecifier.getResource();
                    RepositoryIdentifier nextIdentifier = this.cacheVersion(repository, fileVersion);
                    versions.add(nextIdentifier);
                }
                return versions;
            }
            catch (Exception e) {
                RepositoryExceptionMapper.throwGetResourceException(e);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
            }
        }
        // Any other name falls through to the parent class.
        return super.constructMetadata(metadataName, repository);
    }

    /**
     * Builds the version wrapper with this object as parent, stores it in the repository object
     * cache under its own identifier and returns that identifier. Callers keep only the identifier
     * and look the object up again when they need it.
     */
    private RepositoryIdentifier cacheVersion(Repository repository, File fileVersion) {
        DefaultFileVersion version = new DefaultFileVersion(repository, fileVersion, this.getIdentifier());
        RepositoryIdentifier versionIdentifier = version.getIdentifier();
        repository.putObject(versionIdentifier, version);
        return versionIdentifier;
    }

    @Override
    public List getKeywords()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        return (List) this.getMetadataValue("Keywords");
    }

    @Override
    public List getTopics()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        // Topics are cached as identifiers and resolved into topic objects through the repository
        // on every call.
        List topicIDs = this.getTopicIDs();
        return this.getRepository().getObjects(topicIDs);
    }

    private List getTopicIDs()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        return (List) this.getMetadataValue("Topics");
    }

    @Override
    public String getAuthor()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        return (String) this.getMetadataValue("Author");
    }

    @Override
    public MimeType getMimeType()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        return (MimeType) this.getMetadataValue("Type");
    }

    @Override
    public String getBaseMimeType()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        // Drops MIME parameters. For example, "text/plain; charset=UTF-8" gives "text/plain".
        return this.getMimeType().getBaseType();
    }

    @Override
    public RepositoryFileVersion getLatestVersion()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        // Reading LatestVersion may trigger the server fetch in constructMetadata. The identifier
        // is then resolved through the repository's object cache.
        RepositoryIdentifier identifier = (RepositoryIdentifier) this.getMetadataValue("LatestVersion");
        return this.getRepository().getFileVersion(identifier);
    }

    @Override
    public RepositoryFileVersion getVersion(String version)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException {
        // Lookup by version string is delegated to the repository with this object as the owning
        // file.
        return this.getRepository().getFileVersion(this, version);
    }

    @Override
    public List getVersions()
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerErrorException, RepositoryServerResourceAuthorizationException {
        // Resolves the cached or freshly loaded version identifiers into version objects.
        return this.getRepository().getObjects(this.getFileVersionIDs());
    }

    /**
     * Uploads content as a new version under this file's path and refreshes the cached version
     * state. The new version's File is built from createEmptyResource plus a title from this
     * object's name, the labels, the current MIME type and an attachment reference.
     */
    @Override
    public RepositoryFileVersion createNewVersion(String[] labels, java.io.File content)
            throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException {
        Repository repository = this.getRepository();
        // getFolderID must return a DefaultIdentifier. Its specifier is changed below, where the
        // version with labels is set on it.
        IdentificationSpecifier folderIdentificationSpecifier = ((DefaultIdentifier) this.getFolderID()).getIdentifierSpecifier();
        DefaultFileVersion newFileVersion = null;
        File file = (File) this.createEmptyResource();
        Title title = new Title();
        title.setValue(this.getName());
        file.setTitle(title);
        Version version = null;
        // Null labels are skipped. For example, {"prod", null} gives ["prod"], and {null} gives an
        // empty label list.
        List<String> labelList = new ArrayList<String>();
        for (String label : labels) {
            if (label != null) {
                labelList.add(label);
            }
        }
        version = new Version();
        version.getLabel().clear();
        version.getLabel().addAll(labelList);
        folderIdentificationSpecifier.setVersion(version);
        file.setVersion(version);
        // If any requested label is missing from the repository's known labels, that list is
        // refreshed. This happens before the upload, whatever the outcome of the upload.
        if (!repository.getAllLabels().containsAll(labelList)) {
            repository.refreshAllLabels();
        }
        try {
            IdentificationSpecifier newIdentificationSpecifier;
            com.qualara.repository.schema.jaxb.MimeType mimeType = new com.qualara.repository.schema.jaxb.MimeType();
            // The MIME type, including any parameters, is copied from this object's cached Type.
            String mimeTypeString = this.getMimeType().toString();
            mimeType.setValue(mimeTypeString);
            file.setMimeType(mimeType);
            BinaryContent binaryContent = new BinaryContent();
            DataSource dataSource = new FileDataSource(content);
            // A random UUID links the Attachment href in the request body to the DataHandler
            // passed in the outbound attachment map below.
            String attachmentId = UUID.randomUUID().toString();
            DataHandler dataHandler = new DataHandler(dataSource);
            Attachment attachment = new Attachment();
            attachment.setHref(attachmentId);
            binaryContent.getAttachment().add(attachment);
            file.setBinaryContent(binaryContent);
            ContentRepository contentRepository = repository.getContentRepository();
            // The helper reports whether the outbound attachments were set. If they were,
            // createResource is used with the attachment reference. If not, the content is
            // streamed as an MTOM parameter instead.
            boolean attached = JaxwsClientHelper.setOutboundAttachmentsEx((BindingProvider) contentRepository, Collections.singletonMap(attachmentId, dataHandler));
            ResourceSpecifier resourceSpecifier = new ResourceSpecifier();
            resourceSpecifier.setResource(file);
            if (attached) {
                newIdentificationSpecifier = contentRepository.createResource(folderIdentificationSpecifier, resourceSpecifier);
            } else {
                // Outbound attachments could not be set, so send the content via MTOM instead
                BindingProvider webServiceBinding = (BindingProvider) contentRepository;
                SOAPBinding binding = (SOAPBinding) webServiceBinding.getBinding();
                binding.setMTOMEnabled(true);
                newIdentificationSpecifier = contentRepository.createResourceByMTOM(folderIdentificationSpecifier, resourceSpecifier, dataHandler);
            }
            // The server's version, taken from the returned specifier, is copied into the local
            // File before it is wrapped, so the new version object carries the server-assigned
            // version.
            file.setVersion(newIdentificationSpecifier.getVersion());
            newFileVersion = new DefaultFileVersion(repository, file, this.getIdentifier());
            repository.putObject(newFileVersion.getIdentifier(), newFileVersion);
            // The new version is cached and its mutable metadata is flushed, so those values are
            // loaded from the server on first read.
            newFileVersion.flushMutableMetadata();
            // LatestVersion now points at the new version. Versions, Description and Keywords are
            // flushed so their next read reloads them from the server.
            this.cacheMetadataValue("LatestVersion", newFileVersion.getIdentifier());
            this.flush("Versions");
            this.flush("Description");
            this.flush("Keywords");
            ((DefaultFolderModel) repository.getFolderModel()).notifyFolderContentsModified((DefaultFolder) this.getFolder());
            return newFileVersion;
        }
        catch (Exception e) {
            RepositoryExceptionMapper.throwCreateResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwCreateResourceException.");
        }
    }

    @Override
    public RepositoryFileVersion createNewVersion(String label, java.io.File content)
            throws RepositoryServerConnectionFailedException, RepositoryServerDuplicateObjectNameException, IOException, RepositoryServerErrorException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException {
        // A single label becomes a one-element array. A null label therefore gives an empty label
        // list after filtering.
        String[] labels = new String[]{label};
        return this.createNewVersion(labels, content);
    }

    private byte[] readBytes(java.io.File content) throws IOException {
        // Reads the whole file into memory by copying the stream into a byte buffer.
        FileInputStream contentInputStream = new FileInputStream(content);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Copier.copyStream(contentInputStream, outputStream);
        byte[] contentBytes = outputStream.toByteArray();
        return contentBytes;
    }

    @Override
    public void setKeywords(List keywords)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException {
        // Keyword elements must be Strings, since the Keywords branch of storeMetadataValue casts
        // each one.
        this.setMetadataValue("Keywords", keywords);
    }

    @Override
    public void setTopics(List topics)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException {
        // Topic objects must be DefaultTopic. Only their resource-ID identifiers are stored,
        // matching what initialize caches for Topics.
        ArrayList topicIDsList = new ArrayList(topics.size());
        for (int i = 0; i < topics.size(); ++i) {
            DefaultTopic defaultTopic = (DefaultTopic) topics.get(i);
            topicIDsList.add(defaultTopic.getResourceIDIdentifier());
        }
        this.setMetadataValue("Topics", topicIDsList);
    }

    /**
     * The parent class populates first. initialize then overwrites the cached type, keywords,
     * topics and author with values from the new schema resource.
     */
    @Override
    public void populateMetadata(Resource schemaResource, RepositoryIdentifier folderID, boolean isLatestVersion) {
        super.populateMetadata(schemaResource, folderID, isLatestVersion);
        this.initialize(schemaResource, isLatestVersion);
    }

    /**
     * Fills the metadata cache from a schema File, which must really be a File. A missing MIME
     * type, or one that fails to parse, becomes MIME_TYPE_UNKNOWN, and parse errors are printed to
     * standard output.
     */
    private void initialize(Resource schemaResource, boolean isLatestVersion) {
        File schemaFile = (File) schemaResource;
        com.qualara.repository.schema.jaxb.MimeType schemaMimeType = schemaFile.getMimeType();
        MimeType mimeType = Repository.MIME_TYPE_UNKNOWN;
        if (schemaMimeType != null) {
            String mimeTypeString = schemaMimeType.getValue();
            try {
                mimeType = new MimeType(mimeTypeString);
            }
            catch (MimeTypeParseException e) {
                System.out.println("DefaultFileObject.initialize: Error parsing mime type string: " + mimeTypeString);
                System.out.println("DefaultFileObject.initialize: Exception thrown by MimeType: " + e.getMessage());
                mimeType = Repository.MIME_TYPE_UNKNOWN;
            }
        }
        this.cacheMetadataValue("Type", mimeType);
        List keywords = DefaultFileObject.getKeywordsList(schemaFile.getAssociatedKeywordList());
        this.cacheMetadataValue("Keywords", keywords);
        List topics = this.getTopicIDsList(schemaFile.getAssociatedTopicList());
        this.cacheMetadataValue("Topics", topics);
        // Author is cached even when absent, as null, so getAuthor returns null for a file without
        // an author.
        Author author = schemaFile.getAuthor();
        if (author != null) {
            this.cacheMetadataValue("Author", author.getValue());
        } else {
            this.cacheMetadataValue("Author", null);
        }
        // Only when this File is the latest version is it also registered as the LatestVersion
        // entry. Otherwise that entry is left for constructMetadata to load.
        if (isLatestVersion) {
            RepositoryIdentifier latestVersionIdentifier = this.cacheVersion(this.getRepository(), schemaFile);
            this.cacheMetadataValue("LatestVersion", latestVersionIdentifier);
        }
    }

    @Override
    public void setAuthor(String author)
            throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException {
        this.setMetadataValue("Author", author);
    }

    /**
     * Appends to the cached Versions list, reading it straight from the cache support object. When
     * Versions is not cached, a new Vector is created and cached, so it holds only this version
     * until it is flushed and reloaded.
     */
    public void addFileVersion(DefaultFileVersion fileVersion) {
        List versionIDs;
        if (this.isMetadataValueCached("Versions")) {
            versionIDs = (List) this.getCachedMetadataSupport().getMetadataValue("Versions");
        } else {
            versionIDs = new Vector<Object>();
            this.cacheMetadataValue("Versions", versionIDs);
        }
        versionIDs.add(fileVersion.getIdentifier());
    }

    @Override
    public boolean isLocal() {
        // The object always lives on the server.
        return false;
    }

    @Override
    public URI toURI() {
        // Builds a version URI from the full path with no version. A URISyntaxException prints its
        // stack trace and returns null, which getFileObject then passes on.
        try {
            return Repository.toVersionURI(this.getFullPathName(), null);
        }
        catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isLocked() throws RepositoryServerErrorException, RepositoryServerResourceAuthorizationException,
            RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException
    {
        // The lock state is not cached. Each call fetches the resource from the server.
        try {
            ContentRepository contentrepository = getRepository().getContentRepository();
            Resource resource = contentrepository.getResource(getIdentificationSpecifier()).getResource();
            return resource.isIsLocked();
        }
        catch (Exception e)
        {
            RepositoryExceptionMapper.throwGetResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
        }
    }

    @Override
    public boolean isLockOwner() throws RepositoryServerErrorException, RepositoryServerResourceAuthorizationException,
            RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException {
        // Ownership is also read fresh from the server on each call.
        try {
            ContentRepository contentrepository = getRepository().getContentRepository();
            Resource resource = contentrepository.getResource(getIdentificationSpecifier()).getResource();
            return resource.isIsLockOwner();
        }
        catch (Exception e)
        {
            RepositoryExceptionMapper.throwGetResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
        }
    }

    @Override
    public void lockObject() throws RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException, RepositoryServerLockException {
        // If this caller already owns the lock, the method returns. If someone else holds it, a
        // RepositoryServerLockException is raised. Otherwise lockResource is called. Checking and
        // locking are separate server calls, and the lock exception raised here is caught below
        // and passed to the mapper like any other.
        try {
            if (isLocked()) {
                if (isLockOwner()) {
                    return;
                }
                else throw new RepositoryServerLockException("Object " +  toString() + " is locked and cannot be changed.");
            }
            else
            {
                ContentRepository contentrepository = getRepository().getContentRepository();
                contentrepository.lockResource(getIdentificationSpecifier());
            }
        }
        catch (Exception e) {
            RepositoryExceptionMapper.throwLockResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwLockResourceException.");
        }
    }

    @Override
    public void unlockObject() throws RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException, RepositoryServerLockException {
        // unlockResource is called only when the server reports the resource as locked. An
        // unlocked resource costs one status call and nothing more.
        if (isLocked()) {
            try {
                ContentRepository contentrepository = getRepository().getContentRepository();
                contentrepository.unlockResource(getIdentificationSpecifier());
            }
            catch (Exception e) {
                RepositoryExceptionMapper.throwUnlockResourceException(e);
                throw new IllegalStateException("RepositoryExceptionMapper fell through throwLockResourceException.");
            }
        }
    }

    @Override
    public ResourceID getResourceID() throws RepositoryServerErrorException,
            RepositoryServerResourceAuthorizationException, RepositoryServerResourceNotFoundException, RepositoryServerConnectionFailedException {
        this.getIdentificationSpecifier();
        try {
            // The resource ID is fetched from the server on each call rather than read from the
            // cache.
            ContentRepository contentrepository = getRepository().getContentRepository();
            Resource resource = contentrepository.getResource(getIdentificationSpecifier()).getResource();
            return resource.getResourceID();
        }
        catch (Exception e) {
            RepositoryExceptionMapper.throwGetResourceException(e);
            throw new IllegalStateException("RepositoryExceptionMapper fell through throwGetResourceException.");
        }
    }

    @Override
    public RepositoryFileObject getFileObject() throws RepositoryServerResourceNotFoundException,
            RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        // Looks the file object up again through the repository using this object's URI.
        return getRepository().getFileObject(toURI());
    }

}
