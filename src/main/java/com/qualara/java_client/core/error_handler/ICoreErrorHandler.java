package com.qualara.java_client.core.error_handler;

/**
 * An error handler of the core: the ErrorDispatcher calls it at once on the thread that raised
 * the error, and then no user interface handler is called.
 */
public interface ICoreErrorHandler extends IErrorHandler
{
}
