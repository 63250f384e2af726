package com.qualara.analyticframework.api.container;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

/**
 * A named set of entries to read; open it before reading and close it after.
 */
public interface ReadableContainer extends Closeable {

    public String getName();

    /**
     * Call before getEntry, getEntriesSet or asInputStream.
     */
    public void open();

    public void close() throws IOException;

    public MetaData getMetaData();

    /**
     * key is an entry name as listed by getEntriesSet.
     */
    public ContainerReadEntry getEntry(String key);

    public ContainerReadEntry getEntryByMimeType(String mimeType);

    public Set<String> getEntriesSet();

    public InputStream asInputStream();
}
