package com.qualara.analyticframework.api.listeners;

/**
 * Told when the execution has completed.
 */
public interface CompletionListener extends ExecutionListener {

    /**
     * Carries no result; completion is signalled by the call alone.
     */
    public void onComplete();
}
