package com.qualara.java_client.core.error_handler;

/**
 * A listener of the ErrorDispatcher: handles the errors it is given.
 */
public interface IErrorHandler
{
    /**
     * Handlers record what they did on msg through setErrorHandled and setUserNotified.
     */
    void handleError(ErrorEventMsg msg);
}
