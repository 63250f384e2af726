package com.qualara.ae.rest.executor;

/**
 * Implemented by command executors to request on code
 * at the completion of the creation of the framework's 
 * REST dispatcher. 
 *
 *
 */
public interface InitializableExecutor
{
    /**
     * Called by the framework upon creation of the dispatcher.
     */
    public void init();
}
