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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * a virtual implementation of ReadableContainer that copies the actual file
 * content from server to local computer when the container is opened.
 */
public class ReadableContainerProxy implements ReadableContainer {

    private static final Logger log = Logger.getLogger(ReadableContainerProxy.class);

    /**
     * Lifecycle: construct, then open exactly once, use, then close exactly once; every accessor
     * throws IllegalStateException unless the container is open.
     */
    private final Path fullPath;
    private final FileSystemProvider fs;
    private String localTempPath = null;
    private ZipReadContainer realContainer = null;

    /**
     * open a zipped container in a virtual way, but load its content on local
     * machine in temp folder when it is open.
     *
     * @param fullPath the path to the zipped container to be opened
     * @param fs the filesystem provider from where you copy that data
     */
    public ReadableContainerProxy(Path fullPath, FileSystemProvider fs) {
        this.fullPath = fullPath;
        this.fs = fs;
    }

    /**
     * release all resources tobe clean on local machine
     *
     * @throws IOException
     */
    @Override
    public void close() throws IOException {
        
        if(log.isEnabledFor(Level.INFO)) log.info("Close container " + fullPath + " and delete  " + localTempPath);
        
        // A close without a matching open, or a second close, is rejected rather than ignored.
        if (realContainer != null) {
            realContainer.close();
            realContainer = null;            
            // The temp folder is deleted only after the zip container is closed, and the path is
            // reset so a later open gets a fresh location.
            if(localTempPath != null){
                FileUtils.deleteFolder(new File(localTempPath));                
                localTempPath = null;
            }
        } else {
            throw new IllegalStateException("The container was not opened or was closed multiple times");
        }
    }

    /**
     * make the container content be available on local machine. this function
     * can be called before trying to access the actual data meant to be opened
     * in a local computer.
     */
    @Override
    public void open() {

        // A second open closes the current copy first, releasing its temp folder, and then still
        // fails.
        if (realContainer != null) {
            try {
                close();
            } catch (IOException ex) {
                // ignored; the repeated open is reported below
            }
            throw new IllegalStateException("The container was opened multiple times");
        }
        localTempPath = LocalClientUtils.makeTempContainerPath().asString();
        if(log.isEnabledFor(Level.INFO)) log.info("Open container " + fullPath + " on local path  " + localTempPath);        
                
        File f = new File(localTempPath);
        // The server copy is fetched only if the temp path does not exist yet; an existing path is
        // opened as it stands.
        if(!f.exists()){
            FileHelpers.copyContainerToLocal(fs.readFile(fullPath), localTempPath);
        }
        realContainer = new ZipReadContainer(localTempPath);        
    
        // The field is set before open() is called, so if open() throws, the proxy counts as open
        // and close() is still needed to remove the temp folder.
        realContainer.open();

    }

    /**
     * get the container name (ex: proj-1.zip)
     *
     * @return the container name
     */
    @Override
    public String getName() {
        if (realContainer != null) {
            return realContainer.getName();
        } else {
            throw new IllegalStateException("Illegal usage of an unopened container");
        }

    }

    /**
     * get the container meta data stored
     *
     * @return get the container meta data stored
     */
    @Override
    public MetaData getMetaData() {
        if (realContainer != null) {
            return realContainer.getMetaData();
        } else {
            throw new IllegalStateException("Illegal usage of an unopened container");
        }
    }

    /**
     * fetch an entry from container, providing its key
     *
     * @param key - the key (usually basename, ex: document) of the entry you
     * want to get
     * @return the given entry
     */
    @Override
    public ContainerReadEntry getEntry(String key) {
        if (realContainer != null) {
            return realContainer.getEntry(key);
        } else {
            throw new IllegalStateException("Illegal usage of an unopened container");
        }
    }

    /**
     * get first entry which has given mime type.
     *
     * @param mimeType the mime type of the entry you search
     * @return the container entry with given mime type
     */
    @Override
    public ContainerReadEntry getEntryByMimeType(String mimeType) {
        if (realContainer != null) {
            return realContainer.getEntryByMimeType(mimeType);
        } else {
            throw new IllegalStateException("Illegal usage of an unopened container");
        }
    }

    /**
     * get list of keys present in this zip file
     *
     * @return set of keys from this zip file
     */
    @Override
    public Set<String> getEntriesSet() {

        if (realContainer != null) {
            return realContainer.getEntriesSet();
        } else {
            throw new IllegalStateException("Illegal usage of an unopened container");
        }
    }

    /**
     * represents the full zip file as an input stream
     *
     * @return the full zip file as an input stream
     */
    @Override
    public InputStream asInputStream() {

        if (realContainer != null) {
            return realContainer.asInputStream();
        } else {
            throw new IllegalStateException("Illegal usage of an unopened container");
        }
    }
}
