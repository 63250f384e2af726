package com.qualara.analyticframework.api.container;

import com.qualara.analyticframework.api.stream.StreamComponent;

/**
 * Gives each stream component the service that builds its output containers.
 */
public interface ContainerManager {

    public ContainerService getContainerService(StreamComponent streamComponent);

    /**
     * Call once the services it handed out are no longer needed.
     */
    public void release();
}
