/*
 * Exposes two kinds of analytic container through one API: zip files held in the user's file
 * system, and object stores kept as folders of ".sto", ".idx" and ".attr" files. Each public
 * method resolves the logical path for the current user and classifies it with getContainerType.
 * It then sends zip work the resolved file path and object-store work the logical path. Zip work
 * copies the whole archive to a local temporary file, reads or rewrites it there, uploads any
 * result back through the file system provider and deletes the local copies. Object-store work
 * opens a store per call and closes it afterwards, unless the static cache holds a store under the
 * same logical path. Every failure passes through wrapException, so callers only ever see an
 * ApiException.
 */
package com.qualara.ae.client.local;

import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ContainerApiException;
import com.qualara.ae.client.impl.LocalClientUtils;
import com.qualara.ae.client.impl.ReadableContainerProxy;
import com.qualara.ae.client.meta.ContainerContent;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreException;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.ae.objectstore.impl.StoreItemImpl;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.container.zip.ZipReadContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Local implementation of ContainerApi bound to one user; zip and object-store helpers are
 * protected or private hooks reached only through the type dispatch in the public methods.
 */
public class LocalContainerApi implements ContainerApi {

    /**
     * Shared logger; errors are written only when the ERROR level is enabled.
     */
    private static Logger log = LogManager.getLogger(LocalContainerApi.class);

    /**
     * Identity used for every path resolution, folder listing and object-store lookup, so each
     * instance sees only what this user may reach.
     */
    protected final User user;
    /**
     * File system service looked up once from the service registry when the instance is built.
     */
    protected final FileSystemProvider fs;

    /**
     * Static and so shared by every instance, keyed by logical path; getStore reuses a value here
     * when it is an ObjectStore, and helpers skip closeStore for keys found here so a cached store
     * stays open between calls.
     */
    protected static final Map<Path, Object> cachedContainers = new HashMap<Path, Object>();

    /**
     * The file system provider must already be registered, since the constructor casts the
     * registry result without checking it.
     */
    public LocalContainerApi(User user) {
        this.user = user;
        fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
    }

    /**
     * Creates a container with no attributes; the zip branch then substitutes an empty map.
     */
    public void createContainer(Path path, ContainerType type) throws ApiException {
        createContainer(path, type, null);
    }

    /**
     * Refuses any existing target, whether folder or file, with a code that says which one it was,
     * and then builds the container of the requested type.
     */
    public void createContainer(Path path, ContainerType type, Map<String, String> attributes) throws ApiException {
        try {
            // The path is resolved for writing here, unlike the read resolution used by the query
            // methods.
            Path fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
            // The existence check runs before either branch, so an object store can never be
            // created over an existing folder of the same name.
            if (fs.exists(fullPath)) {
                if (fs.getMetaData(fullPath).isDir()) {
                    throw new ContainerApiException(ApplicationCode.FILESYSTEM_FOLDER_ALREADY_EXISTS);
                } else {
                    throw new ContainerApiException(ApplicationCode.FILESYSTEM_FILE_ALREADY_EXISTS);
                }
            }

            if (type == ContainerType.zip) {
                createZipContainer(fullPath, attributes);
            } else if (type == ContainerType.objectstore) {
                // Object stores are addressed by logical path, so the unresolved path is passed
                // on.
                createObjectStoreContainer(path, attributes);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Only checks that the path holds a container of a known type, because both open hooks do
     * nothing in this class; an unknown or missing container raises ANALYTIC_CONTAINER_NOT_FOUND.
     */
    @Override
    public void openContainer(Path path) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(path, Operation.READ, user);
            ContainerType type = getContainerType(path, fullPath);
            if (type == null) {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

            if (type == ContainerType.zip) {
                openZipContainer(path);
            } else if (type == ContainerType.objectstore) {
                openObjectStoreContainer(path);
            } else {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

        } catch (Exception e) {
            throw wrapException(e);
        }
    }


    /**
     * Like openContainer, this only validates the container type, because both close hooks do
     * nothing here.
     */
    @Override
    public void closeContainer(Path path) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(path, Operation.READ, user);
            ContainerType type = getContainerType(path, fullPath);
            if (type == null) {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

            if (type == ContainerType.zip) {
                closeZipContainer(path);
            } else if (type == ContainerType.objectstore) {
                closeObjectStoreContainer(path);
            } else {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Returns one entry's bytes, MIME type and size; zip reads use the resolved file path,
     * object-store reads use the logical path.
     */
    @Override
    public ContainerContent getContainerItemContent(Path path, final String key) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(path, Operation.READ, user);
            ContainerType type = getContainerType(path, fullPath);
            if (type == null) {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

            if (type == ContainerType.zip) {
                return getZipContainerItem(fullPath, key);
            } else if (type == ContainerType.objectstore) {
                return getObjectStoreContainerItem(path, key);
            } else {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Writes or replaces one entry; resolution uses READ here, and the zip helper resolves the
     * target again for WRITE before uploading.
     */
    public void putContainerItemContent(Path path, final String key, final String mimeType, final InputStream content) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(path, Operation.READ, user);
            ContainerType type = getContainerType(path, fullPath);
            if (type == null) {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

            if (type == ContainerType.zip) {
                putZipContainerItem(path, key, mimeType, content);
            } else if (type == ContainerType.objectstore) {
                putObjectStoreContainerItem(path, key, mimeType, content);
            } else {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Lists entry keys; the zip branch returns a fresh HashSet, while the object-store branch
     * returns whatever set the store gives back.
     */
    @Override
    public Collection<String> getContainerKeys(Path path) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(path, Operation.READ, user);
            ContainerType type = getContainerType(path, fullPath);
            if (type == null) {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

            if (type == ContainerType.zip) {
                return getZipContainerKeys(fullPath);
            } else if (type == ContainerType.objectstore) {
                return getObjectStoreContainerKeys(path);
            } else {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Counts keys by building the full key collection, so its cost matches getContainerKeys.
     */
    public int getContainerKeyCount(Path path) throws ApiException {
        return getContainerKeys(path).size();
    }

    /**
     * Reads container-level attributes; for zip containers these are the archive's MetaData pairs
     * copied into a new map.
     */
    public Map<String, String> getContainerAttributes(Path path) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(path, Operation.READ, user);
            ContainerType type = getContainerType(path, fullPath);
            if (type == null) {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

            if (type == ContainerType.zip) {
                return getZipContainerAttributes(fullPath);
            } else if (type == ContainerType.objectstore) {
                return getObjectStoreContainerAttributes(path);
            } else {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Adds to or replaces container attributes; with replaceAll false, incoming keys overwrite
     * equal existing keys and all other keys are kept.
     */
    public void putContainerAttributes(Path path, Map<String, String> attributes, boolean replaceAll) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(path, Operation.READ, user);
            ContainerType type = getContainerType(path, fullPath);
            if (type == null) {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

            if (type == ContainerType.zip) {
                putZipContainerAttributes(path, attributes, replaceAll);
            }else if (type == ContainerType.objectstore) {
                putObjectStoreContainerAttributes(path, attributes, replaceAll);
            }else{
            throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
         }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Classifies a path: a folder is an object store only if every file name in it contains
     * ".sto", ".idx" or ".attr", and a file is a zip only if FileHelpers says so; anything else
     * yields null.
     */
    protected ContainerType getContainerType(Path path, Path fullPath) {
        if (fs.exists(fullPath)) {
            if (fs.getMetaData(fullPath).isDir()) {
                Map<String, Path> files = FileHelpers.resolveFolderContent(user, path);
                for (String file : files.keySet()) {
                    // The test is "contains", not "ends with", so a name such as "data.sto.bak"
                    // still passes; a single file without any of the three markers makes the whole
                    // folder unrecognised.
                    if (!(file.contains(".sto") || file.contains(".idx") || file.contains(".attr"))) {
                        return null;
                    }
                }
                // An empty folder also reaches this line, because the loop has nothing to reject.
                return ContainerType.objectstore;
            } else if (FileHelpers.isZipContainer(fullPath)) {
                return ContainerType.zip;
            }
        }

        return null;
    }

    /**
     * Builds an empty zip holding only the given metadata in a local temporary file, then uploads
     * that file to the target path.
     */
    protected void createZipContainer(Path fullPath, Map<String, String> attributes) {
        WritableContainer outContainer = null;
        String tempFileFullPath = null;
        FileInputStream fileInput = null;
        try {
            // The temporary path is split into a name and a parent folder because
            // ZipWriteContainer takes them as separate arguments.
            File tempFile = new File(LocalClientUtils.makeTempContainerPath().asString());
            tempFileFullPath = tempFile.getAbsolutePath();

            Path tempPath = new Path(tempFileFullPath);
            String name = tempPath.lastPart();
            Path location = tempPath.dropLast();

            if (attributes == null) {
                attributes = new HashMap<String, String>();
            }
            MetaData metaData = new MetaData(attributes);
            outContainer = new ZipWriteContainer(name, location.asString(), metaData);
            outContainer.open();
            // The container is closed before upload so its file is complete on disk; it is set to
            // null so the finally block does not close it a second time.
            IOUtils.close(outContainer);
            outContainer = null;

            fileInput = new FileInputStream(tempFileFullPath);
            // The third argument is true here, as in every upload in this class.
            fs.createFile(fileInput, fullPath, true);
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            IOUtils.close(outContainer);
            IOUtils.close(fileInput);
            // The local temporary file is removed whether or not the upload succeeded.
            if (tempFileFullPath!=null) {
                new File(tempFileFullPath).delete();
            }
        }
    }

    /**
     * Opens the store at the logical path and, when attributes are given, sets them with the
     * replace flag true; the store is closed afterwards.
     */
    private void createObjectStoreContainer(Path logicalPath, Map<String, String> attributes) {
        ObjectStore objectStore = null;
        try {
            objectStore = getStore(logicalPath, true);
            if (objectStore != null && attributes!=null) {
                objectStore.setAttributes(attributes, true);
            }
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            if (objectStore != null) {
                objectStore.closeStore();
            }
        }
    }

    /**
     * No-op hooks: the zip hooks are protected so subclasses can override them, and the
     * object-store close hook is private.
     */
    protected void openZipContainer(Path path) {}

    protected void openObjectStoreContainer(Path path) {}

    protected void closeZipContainer(Path path) {}

    private void closeObjectStoreContainer(Path path) {}

    /**
     * Returns null when the archive cannot be copied locally or the key is absent. The entry is
     * read fully into memory so that the returned content still works after the temporary file is
     * deleted in the finally block.
     */
    protected ContainerContent getZipContainerItem(Path fullPath, final String key) {
        InputStream contStream = null;
        ReadableContainer container = null;
        String tempFileFullPath = null;

        try {
            contStream = new BufferedInputStream(fs.readFile(fullPath));
            // The whole archive is copied to a local file because ZipReadContainer reads from a
            // local path.
            tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);

            if (tempFileFullPath == null)
                return null;

            container = new ZipReadContainer(tempFileFullPath);
            container.open();

            ContainerReadEntry entry = container.getEntry(key);
            if (entry == null)
                return null;

            InputStream is = entry.getData();
            // Loading the entry into a byte array fixes the size that getSize reports; a 3000-byte
            // entry gives a 3000-byte buffer and a size of 3000.
            byte[] buffer = extractData(is);
            IOUtils.close(is);

            // The MIME type comes from the entry's own metadata and may be null, unlike the
            // object-store branch, which swaps null for an empty string.
            final String mimeType = entry.getMetaData().getAttribute("mime-type");
            final long contentSize = buffer.length;
            final ByteArrayInputStream bais = new ByteArrayInputStream(buffer);

            // Each call builds a new stream over the buffer, but this object always returns that
            // same stream, so its bytes can be read only once.
            return new ContainerContent() {
                @Override
                public InputStream getInputStream() {
                    return bais;
                }

                public String getMimeType() {
                    return mimeType;
                }

                public long getSize() {
                    return contentSize;
                }
            };
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            IOUtils.close(container);
            if (tempFileFullPath!=null) {
                new File(tempFileFullPath).delete();
            }
        }
    }

    /**
     * Fetches the item by key, copies its content and MIME type into an in-memory ContainerContent
     * and closes the store unless it is cached.
     */
    private ContainerContent getObjectStoreContainerItem(Path logicalPath, final String key) {
        ObjectStore objectStore = null;
        try {
            objectStore = getStore(logicalPath, true);
            StoreItem item = objectStore.getItem(key);
            byte[] buffer = item.getContent();
            // Missing attributes and a missing "mime-type" attribute both end as an empty string.
            String mime = item.getAttributes() != null ? item.getAttributes().get("mime-type") : null;
            final String mimeType = mime != null ? mime : "";
            final long contentSize = buffer.length;
            final ByteArrayInputStream bais = new ByteArrayInputStream(buffer);

            return new ContainerContent() {
                @Override
                public InputStream getInputStream() {
                    return bais;
                }

                public String getMimeType() {
                    return mimeType;
                }

                public long getSize() {
                    return contentSize;
                }
            };
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            // A store found in the shared cache is left open for later calls; any other store is
            // closed here.
            if(objectStore != null && !cachedContainers.containsKey(logicalPath)){
                objectStore.closeStore();
            }
        }
    }

    /**
     * Zip archives are rebuilt rather than edited in place. Every entry except the one for the key
     * is copied into a new local archive, the new entry is appended with its MIME type, and the
     * result is uploaded over the target.
     */
    protected void putZipContainerItem(Path path, final String key, final String mimeType, final InputStream content) {
        InputStream contStream = null;
        WritableContainer outContainer = null;
        String tempFileFullPath = null;
        String newLocalPath = null;

        try {
            Path fullSourcePath = FileHelpers.resolvePath(path, Operation.READ, user);
            // Source and target are resolved apart, for READ and for WRITE, and the two paths may
            // differ.
            Path fullTargetPath = FileHelpers.resolvePath(path, Operation.WRITE, user);

            contStream = new BufferedInputStream(fs.readFile(fullSourcePath));
            tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
            if (tempFileFullPath == null) {
                throw new ContainerApiException(ApplicationCode.FILESYSTEM_CANNOT_READ_CONTAINER);
            }

            // A GUID names the new archive so it cannot clash with the copied source, which sits
            // in the same local folder.
            String uniqueLocalFileName = StringUtils.generateGUID();

            ZipReadContainer inContainer = new ZipReadContainer(tempFileFullPath);
            inContainer.open();

            Path location = new Path(tempFileFullPath).dropLast();

            // The source archive's metadata is carried over unchanged, so only the entry content
            // changes.
            outContainer = new ZipWriteContainer(uniqueLocalFileName, location.asString(), inContainer.getMetaData());
            outContainer.open();

            ContainerReadEntry entry;
            OutputStream os;
            InputStream is;
            byte[] buffer;

            // Skipping the matching key means an existing entry is dropped here and written again
            // below, so putting a key twice leaves one entry.
            for (String id : inContainer.getEntriesSet()) {
                if (!id.equals(key)) {
                    entry = inContainer.getEntry(id);
                    os = outContainer.createEntry(entry);
                    is = entry.getData();
                    buffer = extractData(is);
                    IOUtils.close(is);
                    os.write(buffer);
                    IOUtils.close(os);
                }
            }

            // The source archive is closed once all entries are copied; the new entry comes only
            // from the caller's stream.
            inContainer.close();

            // The new entry's metadata holds only "mime-type"; any other attributes the old entry
            // had are not kept.
            Map<String, String> attrs = new HashMap<String, String>();
            attrs.put("mime-type", mimeType);
            MetaData metaData = new MetaData(attrs);
            os = outContainer.createEntry(new ContainerEntry(key, metaData));
            buffer = extractData(content);
            // The caller's stream is read to its end and then closed by this method.
            IOUtils.close(content);
            os.write(buffer);
            IOUtils.close(os);

            IOUtils.close(outContainer);

            // The new archive lives beside the source copy under the GUID name, and both local
            // files are deleted in the finally block.
            newLocalPath = location.appendPart(uniqueLocalFileName).asString();

            FileInputStream fileInput = new FileInputStream(newLocalPath);
            try {
                fs.createFile(fileInput, fullTargetPath, true);
            } finally {
                IOUtils.close(fileInput);
            }
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            if(tempFileFullPath!=null) {
                new File(tempFileFullPath).delete();
            }
            if(newLocalPath!=null) {
                new File(newLocalPath).delete();
            }
        }
    }

    /**
     * Updates the item when the key exists, or else creates it, always setting "mime-type" to the
     * given value.
     */
    private void putObjectStoreContainerItem(Path logicalPath, String key, String mimeType, InputStream content) {
        ObjectStore objectStore = null;
        try {
            objectStore = getStore(logicalPath, true);

            // For an existing item the current attribute map is changed in place, so its other
            // attributes are kept and only "mime-type" is replaced.
            if (objectStore.containsId(key)) {
                StoreItem item = objectStore.getItem(key);
                Map<String, String> attrs = item.getAttributes();
                attrs.put("mime-type", mimeType);
                item.setAttributes(attrs);
                item.setContent(extractData(content));

                IOUtils.close(content);

                objectStore.updateItem(item);
            } else {
                Map<String, String> attrs = new HashMap<String, String>();
                attrs.put("mime-type", mimeType);
                // A new item gets the caller's stream directly instead of a byte array, and the
                // stream is not closed in this branch.
                StoreItem item = new StoreItemImpl(key, null, attrs, content);
                objectStore.createItem(item);
            }
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            if (objectStore != null && !cachedContainers.containsKey(logicalPath)) {
                objectStore.closeStore();
            }
        }
    }

    /**
     * Returns null when the archive cannot be copied locally; otherwise returns the entry names.
     */
    private Collection<String> getZipContainerKeys(Path fullPath) {
        InputStream contStream = null;
        ReadableContainer container = null;
        String tempFileFullPath = null;

        try {
            contStream = new BufferedInputStream(fs.readFile(fullPath));
            tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
            if (tempFileFullPath == null)
                return null;

            container = new ZipReadContainer(tempFileFullPath);
            container.open();

            // The names go into a new HashSet so the result stays usable after the container is
            // closed and its temporary file deleted.
            return new HashSet<String>(container.getEntriesSet());
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            IOUtils.close(container);
            if(tempFileFullPath!=null) {
                new File(tempFileFullPath).delete();
            }
        }
    }

    /**
     * Returns the store's own entry set; for an uncached store this is read before closeStore runs
     * in the finally block.
     */
    private Collection<String> getObjectStoreContainerKeys(Path logicalPath) {
        ObjectStore objectStore = null;
        try {
            objectStore = getStore(logicalPath, true);
            return objectStore.getEntriesSet();
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            if (objectStore != null && !cachedContainers.containsKey(logicalPath)) {
                objectStore.closeStore();
            }
        }
    }

    /**
     * Reads a stream to its end into one byte array; the stream is left open for the caller to
     * close.
     */
    private byte[] extractData(InputStream is) {
        try {
            byte[] buffer;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The chunk size comes from "write.buffer.size" with a default of 1024; it changes
            // only how many reads happen, not the result.
            int bufSize = Config.getInt("write.buffer.size", 1024);
            buffer = new byte[bufSize];
            int read = 0;
            // With 2500 bytes and a 1024-byte chunk, reads return up to 1024 bytes at a time until
            // -1 ends the loop, and the byte array ends up holding all 2500 bytes.
            while (read > -1) {
                read = is.read(buffer);
                if (read > -1) {
                    baos.write(buffer, 0, read);
                }
            }
            buffer = baos.toByteArray();
            return buffer;
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Gives the cached store for this logical path if there is one, whatever openStore says;
     * otherwise asks the provider for a store for this user.
     */
    private ObjectStore getStore(Path logicalPath, boolean openStore) {
        Object existing = cachedContainers.get(logicalPath);
        if (existing instanceof ObjectStore) {
            return (ObjectStore) existing;
        } else {
            ObjectStore objectStore = ((ObjectStoreProvider) ServiceRegistrar.get().getService(ObjectStoreProvider.class)).getObjectStore(user);
            // An open failure is logged and turned into FILESYSTEM_CANNOT_READ_CONTAINER, keeping
            // the original error as the cause.
            if (openStore) {
                try {
                    objectStore.openStore(logicalPath);
                } catch (ObjectStoreException e) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Can't access ObjectStore container: " + logicalPath, e);
                    }
                    throw new ContainerApiException(ApplicationCode.FILESYSTEM_CANNOT_READ_CONTAINER, e);
                }
            }
            return objectStore;
        }
    }

    /**
     * Returns a live container view whose metadata merges extraMetaData into the container's own;
     * every other call goes straight to the underlying container.
     */
    public ReadableContainer getReadableContainer(Path containerPath, final MetaData extraMetaData) throws ApiException {
        try {
            Path fullPath = FileHelpers.resolvePath(containerPath, Operation.READ, user);
            ContainerType type = getContainerType(containerPath, fullPath);

            if (type == null) {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }

            ReadableContainer cont = null;
            if (type == ContainerType.zip) {
                cont = getZipContainer(fullPath);
            } else if (type == ContainerType.objectstore) {
                // The store is fetched without opening it, so unless it came from the cache, the
                // caller must call open() on the result before reading entries.
                ObjectStore objectStore = getStore(containerPath, false);
                if (objectStore != null) {
                    cont = getObjectStoreContainer(objectStore, containerPath);
                }
            }
            if (cont != null) {
                final ReadableContainer rc = cont;

                // This wrapper only changes getMetaData; open, close and entry access are
                // forwarded unchanged.
                return new ReadableContainer() {

                    @Override
                    public void close() throws IOException {
                        rc.close();
                    }

                    @Override
                    public void open() {
                        rc.open();
                    }

                    @Override
                    public String getName() {
                        return rc.getName();
                    }

                    @Override
                    public MetaData getMetaData() {
                        // Each call builds a new MetaData from the underlying metadata and
                        // extraMetaData, so changes to either show up on the next call.
                        return new MetaData(rc.getMetaData(), extraMetaData);
                    }

                    @Override
                    public ContainerReadEntry getEntry(String key) {
                        return rc.getEntry(key);
                    }

                    @Override
                    public ContainerReadEntry getEntryByMimeType(String mimeType) {
                        return rc.getEntryByMimeType(mimeType);
                    }

                    @Override
                    public Set<String> getEntriesSet() {
                        return rc.getEntriesSet();
                    }

                    @Override
                    public InputStream asInputStream() {
                        return rc.asInputStream();
                    }
                };
            } else {
                throw new ContainerApiException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Adapts an ObjectStore to ReadableContainer: open and close map to openStore and closeStore,
     * and metadata comes from the store's attributes.
     */
    private ReadableContainer getObjectStoreContainer(final ObjectStore objectStore, final Path storePath) {
        return new ReadableContainer() {
            @Override
            public void close() throws IOException {
                objectStore.closeStore();
            }

            @Override
            public void open() {
                objectStore.openStore(storePath);
            }

            // The "name" attribute serves as the name, with "objectStore" when it is absent.
            @Override
            public String getName() {
                String name = objectStore.getAttributes().get("name");
                return name!=null ? name : "objectStore";
            }

            @Override
            public MetaData getMetaData() {
                return new MetaData(objectStore.getAttributes());
            }

            // Each entry carries the item's attributes as metadata, and every getData call returns
            // a new stream over the item's content.
            @Override
            public ContainerReadEntry getEntry(String key) {
                final StoreItem item = objectStore.getItem(key);
                Map<String, String> attributes = item.getAttributes();
                MetaData metaData = new MetaData(attributes);
                return new ContainerReadEntry(key, metaData) {
                    @Override
                    public InputStream getData() {
                        return new ByteArrayInputStream(item.getContent());
                    }
                };
            }

            // Scans entries in the set's iteration order and returns the first whose "mime-type"
            // equals the argument, or null if none matches.
            @Override
            public ContainerReadEntry getEntryByMimeType(String mimeType) {
                for (String entry : getEntriesSet()) {
                    ContainerReadEntry c = getEntry(entry);
                    MetaData metaData = c.getMetaData();
                    String mt = metaData.getAttribute("mime-type");

                    if (mt != null && mt.equals(mimeType)) {
                        return c;
                    }
                }
                return null;
            }

            @Override
            public Set<String> getEntriesSet() {
                return objectStore.getEntriesSet();
            }

            // Object stores have no single byte form here, so this always returns null.
            @Override
            public InputStream asInputStream() {
                return null;
            }
        };
    }

    /**
     * Zip containers are read through ReadableContainerProxy using the resolved path and the file
     * system provider.
     */
    private ReadableContainer getZipContainer(Path fullPath) {
        return new ReadableContainerProxy(fullPath, fs);
    }

    /**
     * Returns null when the archive cannot be copied locally; otherwise copies each metadata pair
     * into a new map.
     */
    protected Map<String, String> getZipContainerAttributes(Path fullPath) {
        InputStream contStream = null;
        ReadableContainer container = null;
        String tempFileFullPath = null;

        try {
            contStream = new BufferedInputStream(fs.readFile(fullPath));
            tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
            if (tempFileFullPath == null) {
                return null;
            }

            container = new ZipReadContainer(tempFileFullPath);
            container.open();

            HashMap<String,String> attrs = new HashMap<String, String>();
            // MetaData iterates as key-value tuples, and a later duplicate key would overwrite an
            // earlier one in the map.
            Iterator<Tuple2<String,String>> iter = container.getMetaData().iterator();
            while (iter.hasNext()){
                Tuple2<String,String> tuple2=iter.next();
                attrs.put(tuple2._1(),tuple2._2());
            }
            return attrs;
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            IOUtils.close(container);
            if(tempFileFullPath!=null) {
                new File(tempFileFullPath).delete();
            }
        }
    }

    /**
     * Returns the store's attribute map, read before the store is closed when it is not cached.
     */
    private Map<String, String> getObjectStoreContainerAttributes(Path path) {
        ObjectStore objectStore = null;
        try {
            objectStore = getStore(path, true);
            return objectStore.getAttributes();
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            if (objectStore != null && !cachedContainers.containsKey(path)) {
                objectStore.closeStore();
            }
        }
    }

    /**
     * Rebuilds the archive with merged or replaced metadata, copies every entry unchanged and
     * uploads the result over the target.
     */
    protected void putZipContainerAttributes(Path path, Map<String, String> attributes, boolean replaceAll) {
        InputStream contStream = null;
        WritableContainer outContainer = null;
        String tempFileFullPath = null;
        String newLocalPath = null;

        try {
            // Paths are resolved through ProjectFileResolver here rather than FileHelpers, giving
            // separate read and write locations.
            ProjectFileResolver resolver = (ProjectFileResolver) ServiceRegistrar.get().getService(ProjectFileResolver.class);
            Path fullSourcePath = resolver.resolveForRead(user, path);
            Path fullTargetPath = resolver.resolveForWrite(user, path);

            contStream = new BufferedInputStream(fs.readFile(fullSourcePath));
            tempFileFullPath = FileHelpers.copyContainerToLocal(contStream);
            if (tempFileFullPath == null) {
                throw new ContainerApiException(ApplicationCode.FILESYSTEM_CANNOT_READ_CONTAINER);
            }

            ZipReadContainer inContainer = new ZipReadContainer(tempFileFullPath);
            inContainer.open();

            HashMap<String, String> attrs = new HashMap<String, String>();
            // Merge example: existing {a=1, b=2} with new {b=3} gives {a=1, b=3}; with replaceAll
            // true the result is {b=3}.
            if (!replaceAll) {
                Iterator<Tuple2<String, String>> iter = inContainer.getMetaData().iterator();
                while (iter.hasNext()) {
                    Tuple2<String, String> tuple2 = iter.next();
                    attrs.put(tuple2._1(), tuple2._2());
                }
            }
            // The new attributes are applied last, so they win over existing values with the same
            // key.
            attrs.putAll(attributes);

            // The rebuilt archive keeps the source container's name, so it is written into a
            // "temp" subfolder to stay apart from the source copy.
            Path location = new Path(tempFileFullPath).dropLast().appendPart("temp");
            String inContainerName = inContainer.getName();
            outContainer = new ZipWriteContainer(inContainerName, location.asString(), new MetaData(attrs));
            outContainer.open();

            ContainerReadEntry entry;
            OutputStream os;
            InputStream is;
            byte[] buffer;

            for (String id : inContainer.getEntriesSet()) {
                entry = inContainer.getEntry(id);
                os = outContainer.createEntry(entry);
                is = entry.getData();
                buffer = extractData(is);
                IOUtils.close(is);
                os.write(buffer);
                IOUtils.close(os);
            }

            // Both containers must be closed before upload so the rebuilt archive is complete on
            // disk.
            IOUtils.close(inContainer, outContainer);

            // This path is built by joining strings with "/", and it must match where
            // ZipWriteContainer placed the file.
            newLocalPath = location.asString() + "/" + inContainerName;
            FileInputStream fileInput = new FileInputStream(newLocalPath);
            fs.createFile(fileInput, fullTargetPath, true);
            IOUtils.close(fileInput);
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            if (tempFileFullPath != null) {
                new File(tempFileFullPath).delete();
            }
            if (newLocalPath != null) {
                new File(newLocalPath).delete();
            }
        }
    }

    /**
     * The replaceAll flag is passed through to the store, which decides the merge.
     */
    private void putObjectStoreContainerAttributes(Path logicalPath, Map<String, String> attributes, boolean replaceAll) {
        ObjectStore objectStore = null;
        try {
            objectStore = getStore(logicalPath, true);
            objectStore.setAttributes(attributes, replaceAll);
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            if (objectStore != null && !cachedContainers.containsKey(logicalPath)) {
                objectStore.closeStore();
            }
        }
    }

    /**
     * Returns rather than throws, so callers write "throw wrapException(e)". ApiException passes
     * through unchanged, LocException keeps its localized message, and anything else becomes
     * UNKNOWN_ERROR_WITH_REASON.
     */
    protected ApiException wrapException(Exception e) throws ApiException {
        if (e instanceof ApiException) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error at LocalContainerApi: " + e);
            }
            // The exception is returned as is, so its code and cause stay intact.
            return (ApiException) e;
        } else if (e instanceof LocException) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error at LocalContainerApi: " + e);
            }
            LocException locCause = (LocException) e;
            // The LocException's message is reused so the user-facing text does not change.
            return new ContainerApiException(locCause.getLocMsg(), e);
        }
        if (log.isEnabled(Level.ERROR)) {
            log.error("Unknown error occurred with root cause: " + ExceptionUtils.getRootCause(e), e);
        }
        // The reason falls back from the localized message to the plain message and then to
        // toString; an IOException with no message gives "java.io.IOException".
        String reason = e.getLocalizedMessage();
        if (reason == null || reason.isEmpty())
            reason = e.getMessage();

        if (reason == null || reason.isEmpty())
            reason = e.toString();
        return new ContainerApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), e);

}
}
