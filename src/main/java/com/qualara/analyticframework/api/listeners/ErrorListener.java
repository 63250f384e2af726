package com.qualara.analyticframework.api.listeners;

/**
 * Told of the failure that ends the execution.
 */
public interface ErrorListener extends ExecutionListener {

    /**
     * t is the failure that ended the execution, not a warning.
     */
    public void onError(Throwable t);
}
