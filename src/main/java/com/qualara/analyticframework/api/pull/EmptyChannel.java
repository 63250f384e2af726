package com.qualara.analyticframework.api.pull;

import com.qualara.utilities.control.Progressable;

/**
 * The output of a component that puts out neither records nor containers: compute does its work.
 */
public interface EmptyChannel {

    /**
     * Does the component's whole work, since it puts out neither records nor containers.
     */
    public void compute();

    public Progressable getProgressable();
}
