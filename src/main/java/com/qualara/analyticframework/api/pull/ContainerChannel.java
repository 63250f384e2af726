package com.qualara.analyticframework.api.pull;

/**
 * A named stream of containers.
 */
public interface ContainerChannel {

    public String getName();

    /**
     * The iterator is one-pass, being a Traversable.
     */
    public ContainerIterator getContainerIterator();
}
