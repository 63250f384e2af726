package com.qualara.analyticframework.componentapi.componenttype;

import com.qualara.analyticframework.api.pull.ContainerChannel;

/**
 * A component that puts out containers.
 */
public interface ContainerProducer {

    /**
     * The channel through which the containers this component makes are read.
     */
    public ContainerChannel getContainerChannel();
}
