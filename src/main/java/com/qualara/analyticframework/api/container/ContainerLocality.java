package com.qualara.analyticframework.api.container;

/**
 * Tells where a container is stored.
 */
public interface ContainerLocality {

    public String getName();

    /**
     * The format of the location depends on the implementation.
     */
    public String getLocation();
}
