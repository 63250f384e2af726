package com.qualara.analyticframework.api;

import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.EmptyChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;

/**
 * The outputs of one component: its record channels, its container channel and its empty
 * channel; each may be null when the component gives no such output.
 */
public class ComponentOutput {

    private final Traversable<RecordChannel> recordChannels;
    private final ContainerChannel containerChannel;
    private final EmptyChannel emptyChannel;

    /**
     * Any argument may be null for an output the component does not give; nothing is checked here.
     */
    public ComponentOutput(Traversable<RecordChannel> recordChannels, ContainerChannel containerChannel,
            EmptyChannel emptyChannel) {
        this.recordChannels = recordChannels;
        this.containerChannel = containerChannel;
        this.emptyChannel = emptyChannel;
    }

    /**
     * This may be null, so check it before traversing.
     */
    public Traversable<RecordChannel> getRecordChannels() {
        return recordChannels;
    }

    public ContainerChannel getContainerChannel() {
        return containerChannel;
    }

    public EmptyChannel getEmptyChannel() {
        return emptyChannel;
    }
}
