package com.qualara.analyticframework.api.pull;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.utilities.control.Progressable;

/**
 * Reads the containers of a channel one by one and tells how far it has come.
 */
public interface ContainerIterator extends Traversable<ReadableContainer>, Progressable {

    /**
     * Also declared by Progressable; implementing it once satisfies both.
     */
    public float getProgress();
}
