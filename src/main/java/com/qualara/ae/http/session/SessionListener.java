package com.qualara.ae.http.session;

/**
 * Interface to receive events of {@link HTTPSession} events
 *
 */
public interface SessionListener {

    /**
     * Declare along which even a listener expects to be notified
     */
    public static enum Event {

        /**
         * SESSION_ABOUT_TO_TERMINATE is sent before the session leaves the store, so listeners can
         * still read its variables.
         */
        SESSION_STARTED, SESSION_ABOUT_TO_TERMINATE,
    }

    /**
     * Identify the unique name of the listener
     *
     * @return the listener name
     */
    public String getName();

    /**
     * Notify the subscribed {@code SessionListeners} of the event occurred and the session involved
     *
     * @param event
     * @param session
     */
    public void notify(Event event, HTTPSession session);
}
