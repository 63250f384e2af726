/*
 * Makes a zip container stored at a path on a FileSystemProvider usable as a ReadableContainer by
 * working on a local copy. open() copies the container into a local temporary path and opens a
 * ZipReadContainer there. Each read method passes the call to that container, and close() closes
 * it and deletes the local folder. The fields realContainer and localTempPath hold the open state.
 * open must come before any read call and be paired with one close, and reading before open or
 * closing twice throws IllegalStateException.
 */
package com.qualara.ae.client.impl;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.zip.ZipReadContainer;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.path.Path;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A proxy container that can be opened and closed anywhere
 * it will create the container on localpath and
 * will delete it on close.
 */
public class ReadableContainerProxy implements ReadableContainer {
    private static final Logger log = LogManager.getLogger(ReadableContainerProxy.class);


    /**
     * Remote location of the container on fs; only open() reads it, as the source of the local
     * copy.
     */
    private final Path fullPath;

    private final FileSystemProvider fs;

    /**
     * Set by open() to the local copy's folder and reset to null by close() after that folder is
     * deleted.
     */
    private String localTempPath = null;
    /**
     * Non-null from open() until close(); each read method checks it and throws
     * IllegalStateException while it is null.
     */
    private ZipReadContainer realContainer = null;


    /**
     * Proxy for a read container that may be opened and closed.
     */
    public ReadableContainerProxy(Path fullPath, FileSystemProvider fs) {
        super();
        this.fullPath = fullPath;
        this.fs = fs;
    }



    @Override
    public void close() throws IOException {
        if(log.isEnabled(Level.INFO)) log.info("Close container " + fullPath +" and delete  " + localTempPath);
        // A null realContainer means open was never called or close already ran, so the call
        // counts as misuse and nothing is deleted.
        if (realContainer != null) {
           realContainer.close();
            realContainer  = null;
            if (localTempPath != null) {
                FileUtils.deleteFolder(new File(localTempPath));
                localTempPath = null;
            }
        } else {
            throw  new IllegalStateException("The container was not opened or was closed multiple times");
        }
    }

    @Override
    public void open() {
        // A second open first closes the current container and deletes its local copy, ignoring
        // any close error, and then still throws, so the proxy ends up closed.
        if (realContainer != null) {
            try {
                close();
            } catch (IOException ignored) {
            }
            throw  new IllegalStateException("The container was opened multiple times");
        }

        localTempPath = LocalClientUtils.makeTempContainerPath().asString();
        if(log.isEnabled(Level.INFO)) log.info("Open container " + fullPath +" on local path  " + localTempPath);

        File f = new File(localTempPath);
        // The copy from fs is skipped when something already exists at the temp path, and the
        // ZipReadContainer then opens whatever is there.
        if(!f.exists()) FileHelpers.copyContainerToLocal(fs.readFile(fullPath), localTempPath);
        realContainer = new ZipReadContainer(localTempPath);
        realContainer.open();
    }



    @Override
    public String getName() {
        if (realContainer != null) {
            return realContainer.getName();
        } else {
            throw  new IllegalStateException("Illegal usage of an unopened container");
        }
    }

    @Override
    public MetaData getMetaData() {
        if (realContainer != null) {
            return realContainer.getMetaData();
        } else {
            throw  new IllegalStateException("Illegal usage of an unopened container");
        }
    }

    @Override
    public ContainerReadEntry getEntry(String key) {
        if (realContainer != null) {
            return realContainer.getEntry(key);
        } else {
            throw  new IllegalStateException("Illegal usage of an unopened container");
        }

    }

    @Override
    public ContainerReadEntry getEntryByMimeType(String mimeType) {
        if (realContainer != null) {
            return realContainer.getEntryByMimeType(mimeType);
        } else {
            throw  new IllegalStateException("Illegal usage of an unopened container");
        }
    }

    @Override
    public Set<String> getEntriesSet() {
        if (realContainer != null) {
            return realContainer.getEntriesSet();
        } else {
            throw  new IllegalStateException("Illegal usage of an unopened container");
        }
    }

    @Override
    public InputStream asInputStream() {
        if (realContainer != null) {
            return realContainer.asInputStream();
        } else {
            throw  new IllegalStateException("Illegal usage of an unopened container");
        }
    }

}
