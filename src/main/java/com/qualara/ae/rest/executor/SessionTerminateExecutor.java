package com.qualara.ae.rest.executor;

/**
 * A sessionTerminateExecutor must implement this marker interface, 
 * SessionDispatch do a destroysession on a ssc.executor implementing this interface
 * 
 */
public interface SessionTerminateExecutor
{

}
