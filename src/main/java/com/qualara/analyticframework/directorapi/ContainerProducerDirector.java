package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.pull.ContainerChannel;

/**
 * A director that puts out containers.
 */
public interface ContainerProducerDirector {

    /**
     * The containers the director puts out for the execution.
     */
    public ContainerChannel getContainerChannel();
}
