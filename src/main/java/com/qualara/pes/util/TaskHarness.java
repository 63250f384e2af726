package com.qualara.pes.util;

/**
 * Runs a task, on the calling thread or on a thread of its own.
 */
public interface TaskHarness {

    /**
     * Runs the task on the calling thread.
     */
    void runTask();

    /**
     * Runs the task on a new thread and returns at once.
     */
    void spawnTask();
}
