package com.qualara.analyticframework.api.listeners;

/**
 * Told of the progress of the execution, from 0 to 1.
 */
public interface ProgressListener extends ExecutionListener {

    /**
     * progress runs from 0 for nothing done to 1 for done.
     */
    public void onProgress(float progress);
}
