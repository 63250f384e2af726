package com.qualara.analyticframework.componentapi.componenttype;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

/**
 * A component that puts out record channels.
 */
public interface RecordProducer {

    /**
     * May hold several channels; each names its records and gives their model.
     */
    public Traversable<? extends RecordChannel> getRecordChannels();
}
