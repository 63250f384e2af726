package com.qualara.analyticframework.api.container;

import java.io.InputStream;

import com.qualara.utilities.container.Entry;

/**
 * An entry of a readable container; getData opens its content.
 */
public abstract class ContainerReadEntry extends ContainerEntry implements Entry.ReadEntry {

    public ContainerReadEntry(String name, MetaData metaData) {
        super(name, metaData);
    }

    /**
     * Each call opens the content; the caller closes the returned stream.
     */
    @Override
    public abstract InputStream getData();
}
