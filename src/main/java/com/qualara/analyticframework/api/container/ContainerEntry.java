package com.qualara.analyticframework.api.container;

import com.qualara.utilities.container.Entry;

/**
 * Names an entry of a container and carries its metadata.
 */
public class ContainerEntry implements Entry {

    private final String name;
    private final MetaData metaData;

    /**
     * An entry without metadata.
     */
    public ContainerEntry(String name) {
        // An empty MetaData rather than null, so getMetaData never returns null for entries built
        // this way.
        this(name, new MetaData());
    }

    public ContainerEntry(String name, MetaData metaData) {
        this.name = name;
        this.metaData = metaData;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public MetaData getMetaData() {
        return metaData;
    }
}
