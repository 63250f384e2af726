package com.qualara.analyticframework.api.listeners;

/**
 * Told when the execution is cancelled.
 */
public interface CancelListener extends ExecutionListener {

    /**
     * Carries no reason; the listener learns only that cancellation happened.
     */
    public void onCancel();
}
