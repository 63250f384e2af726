package com.qualara.pes.util;

import java.util.EventListener;

/**
 * Told as a task moves through its states.
 */
public interface TaskStateListener extends EventListener {

    /**
     * The methods appear in the order a task passes through these states.
     */
    void taskPreparing(TaskStateEvent event);

    void taskWorking(TaskStateEvent event);

    void taskFinishing(TaskStateEvent event);

    void taskFinished(TaskStateEvent event);
}
