/*
 * Serves a fixed collection of readable containers as a named container channel, with progress
 * always reported as complete.
 */
package com.qualara.ac.acbase.channels;

import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;

import java.util.Collection;
import java.util.Iterator;

public class OutputContainerChannel implements ContainerChannel {
    
    private String name = null;
    /**
     * Shared by every iterator this channel returns.
     */
    private Iterator<ReadableContainer> itr = null;
    private Collection<ReadableContainer> outputContainer = null;

    public OutputContainerChannel(String containerName,
            Collection<ReadableContainer> outputContainer) {
        this.name = containerName;
        this.outputContainer = outputContainer;
        itr = this.outputContainer.iterator();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ContainerIterator getContainerIterator() {
        // Each call restarts from the start of the collection. Because all returned iterators read
        // through the shared itr field, a new call also moves any earlier iterator back to the
        // start.
        itr = outputContainer.iterator();
        return new ContainerIterator() {

            public float getProgress() {
                return 1;
            }

            @Override
            public ReadableContainer next() {
                return itr.next();
            }

            @Override
            public boolean hasNext() {
                return itr.hasNext();
            }
        };
    }
}
