package com.qualara.analyticframework.api.listeners;

import com.qualara.analyticframework.api.Message;

/**
 * Told of each message a component or director sends.
 */
public interface MessageListener extends ExecutionListener {

    /**
     * moduleId and componentId together name the component or director that sent it.
     */
    public void onMessage(String moduleId, String componentId, Message message);
}
