package com.qualara.analyticframework.componentapi.componenttype;

import com.qualara.analyticframework.api.pull.EmptyChannel;

/**
 * A component that puts out neither records nor containers.
 */
public interface EmptyProducer {

    /**
     * Its compute does the component's work, since nothing is put out.
     */
    public EmptyChannel getEmptyChannel();
}
