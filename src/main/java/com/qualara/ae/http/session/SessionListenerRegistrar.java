package com.qualara.ae.http.session;

/**
 * Identify a class that can register {@code SessionListeners}
 *
 */
public interface SessionListenerRegistrar {

    /**
     * Register a {@code SessionListener}
     *
     * @param listener to be notified of session events
     */
    public void registerListener(SessionListener listener);

    /**
     * Remove the {@code SessionListener} with a name equals to that used
     * as parameter
     *
     * @param listenerName the name of the listener to be removed
     */
    public boolean removeListener(String listenerName);
}
