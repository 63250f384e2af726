/*
 * Manages zip containers, working on a local copy while writing. Opening a container reads its
 * metadata from the stored file and copies it to a local temp file. It then caches a
 * ZipWriteContainer for that file in cachedContainers, keyed by the logical path. Putting an item
 * opens the container on demand and writes one entry. Closing removes the cache entry, closes the
 * writer and streams the local zip back to the resolved write path. Callers therefore open or put
 * items first and close last.
 */
package com.qualara.ae.embedded.api;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.local.LocalContainerApi;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.container.zip.ZipReadContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class EmbeddedContainerApi extends LocalContainerApi {
    public EmbeddedContainerApi(User user) {
        super(user);
    }

    /**
     * Splits the full path into a file name and parent location. It treats null attributes as
     * empty metadata. The new container is opened and then always closed in finally, so nothing is
     * cached.
     */
    protected void createZipContainer(Path fullPath, Map<String, String> attributes) {
        WritableContainer outContainer = null;
        try {
            String name = fullPath.lastPart();
            Path location = fullPath.dropLast();
            if(attributes == null) {
                attributes = new HashMap<String, String>();
            }
            MetaData metaData = new MetaData(attributes);
            outContainer = new ZipWriteContainer(name, location.asString(), metaData);
            outContainer.open();
        } catch (Exception e) {
            throw wrapException(e);
        } finally {
            IOUtils.close(outContainer);
        }
    }

    protected void openZipContainer(Path path) throws ApiException {
        // A cache hit reuses the local copy, and repeated opens of one path write to the same temp
        // file.
        ZipWriteContainer zipWriteContainer = (ZipWriteContainer) cachedContainers.get(path);

        // On a cache miss, the stored file is resolved for READ. Only its metadata is read before
        // the reader is closed, and that metadata is carried onto the new writer.
        if(zipWriteContainer == null) {
            try {
                ZipReadContainer zipReadContainer;
                Path fullSourcePath = FileHelpers.resolvePath(path, Operation.READ, user);
                zipReadContainer = new ZipReadContainer(fullSourcePath.asString());
                zipReadContainer.open();
                MetaData metaData = zipReadContainer.getMetaData();
                IOUtils.close(zipReadContainer);

                // Work on a local copy of the container; it is written back on close.
                String tempFileFullPath = FileHelpers.copyContainerToLocal(fs.readFile(fullSourcePath));
                Path tempPath = new Path(tempFileFullPath);
                String name = tempPath.lastPart();
                Path location = tempPath.dropLast();
                zipWriteContainer = new ZipWriteContainer(name, location.asString(), metaData);
                cachedContainers.put(path, zipWriteContainer);
            } catch (Exception e) {
                throw wrapException(e);
            }
        }

        // A cached writer may be closed, so it is reopened here before use.
        if (zipWriteContainer != null && !zipWriteContainer.isOpen()) {
            zipWriteContainer.open();
        }
    }

    protected void closeZipContainer(Path path) {
        ZipWriteContainer zipWriteContainer = (ZipWriteContainer) cachedContainers.get(path);
        // The entry is dropped before write-back, so a failed copy still forces the next open to
        // start again from the stored file.
        cachedContainers.remove(path);
        if (zipWriteContainer != null) {
            // The writer is closed first so the zip is complete before it is read back as a
            // stream.
            IOUtils.close(zipWriteContainer);

            try {
                Path fullPath = FileHelpers.resolvePath(path, Operation.WRITE, user);
                // Copies with the configured read.buffer.size. For example, with nothing
                // configured the copy uses 1024-byte chunks.
                IOUtils.copyStream(zipWriteContainer.asReadableContainer().asInputStream(), fs.createFile(fullPath, true), Config.getInt("read.buffer.size", 1024), true);
            } catch (Exception e) {
                throw wrapException(e);
            }
        }
    }

    protected void putZipContainerItem(Path path, String key, String mimeType, InputStream content) {
        // Ensures the cached writer exists and is open, creating it from the stored file if
        // needed.
        openZipContainer(path);

        ZipWriteContainer zipContainer = (ZipWriteContainer) cachedContainers.get(path);
        if (zipContainer != null) {
            // Each entry carries a single metadata pair, mime-type, set to the caller's value.
            MetaData metaData = new MetaData(new Tuple2<>("mime-type", mimeType));

            try {
                OutputStream os = zipContainer.createEntry(new ContainerEntry(key, metaData));
                IOUtils.copyStream(content, os, Config.getInt("read.buffer.size", 1024), true);
            } catch (Exception e) {
                throw wrapException(e);
            }
        }
    }

}
