package com.qualara.ae.orchestrator.engine;

/**
 * Enum representing the different reasons for canceling an execution.
 */
public enum CancelType {
    /**
     * Used by cancelTree: only USER cancels call the monitor's onCancel.
     */
    USER, /** Canceled by user **/
    /**
     * A SHUTDOWN cancel still cancels the whole tree but does not notify the monitor.
     */
    SHUTDOWN; /** Canceled by server shut down **/
}
