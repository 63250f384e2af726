package com.qualara.mapreduce.task;

/**
 * A task context that also gives the attempt context of the underlying system.
 */
public interface TaskAttemptContextAware<T> extends TaskContext {

    /**
     * T is the underlying system's own attempt context type.
     */
    public T getTaskAttemptContext();
}
