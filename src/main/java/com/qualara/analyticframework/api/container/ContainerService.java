package com.qualara.analyticframework.api.container;

/**
 * Builds new writable containers.
 */
public interface ContainerService {

    /**
     * Returns a new container; open it before writing entries.
     */
    public WritableContainer buildContainer(String name, MetaData metaData);
}
