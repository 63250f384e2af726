package com.qualara.ae.rest;

/**
 * Interface for an object that needs a reference to the DispatcherView
 */
public interface DispatcherAware {
    /**
     * set the dispatcherView used to dispatch the current Object
     */
    public void setDispatcher(DispatcherView dispatcherView);
}
