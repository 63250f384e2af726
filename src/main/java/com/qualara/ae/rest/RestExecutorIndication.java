package com.qualara.ae.rest;

/**
 * Indicates additional information about {@link com.qualara.ae.rest.executor.RequestExecutor}.
 *
 */
public interface RestExecutorIndication {

}
