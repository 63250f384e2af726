package com.qualara.ae.rest.executor;

/**
 * Marker interface for executors that do not have a session.
 */
public interface StatelessExecutor
{

}
