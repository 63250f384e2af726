package com.qualara.analyticframework.api.listeners;

import com.qualara.analyticframework.api.container.ReadableContainer;

/**
 * Told of each container a component puts out.
 */
public interface ContainerListener extends ExecutionListener {

    /**
     * id names the component; channelName the output channel holding the container.
     */
    public void onContainer(String id, String channelName, ReadableContainer container);
}
