package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.pull.ContainerChannel;

/**
 * A director that is given input containers.
 */
public interface ContainerConsumerDirector {

    /**
     * The containers the director reads as its input.
     */
    public void setContainers(ContainerChannel containerChannel);
}
