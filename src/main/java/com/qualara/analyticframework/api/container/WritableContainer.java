package com.qualara.analyticframework.api.container;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A container to write entries into; open it before writing and close it after.
 */
public interface WritableContainer extends Closeable {

    public String getName();

    public void open();

    public boolean isOpen();

    /**
     * Needs an open container; write the entry's data to the returned stream.
     */
    public OutputStream createEntry(ContainerEntry entry);

    public void close() throws IOException;

    public ReadableContainer asReadableContainer();
}
