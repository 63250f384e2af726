package com.qualara.mapreduce.task;

/**
 * A mapper or reducer of a job: initialised with its context before the first input, released
 * after the last.
 */
public interface Task {

    public void init(TaskContext context);

    /**
     * Called after the last input, to free what init took.
     */
    public void release();
}
