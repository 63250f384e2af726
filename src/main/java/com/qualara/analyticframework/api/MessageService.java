package com.qualara.analyticframework.api;

/**
 * Passes messages of components and directors on to whoever listens to the execution.
 */
public interface MessageService {

    /**
     * Returns nothing, so a sender cannot tell whether anyone listened.
     */
    public void sendMessage(Message message);
}
