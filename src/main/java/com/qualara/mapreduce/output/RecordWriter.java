package com.qualara.mapreduce.output;

import com.qualara.mapreduce.task.TaskContext;

/**
 * Writes the output pairs of a task.
 */
public interface RecordWriter<K, V> {

    public void write(K key, V value);

    /**
     * Called after the last write, with the context of the task.
     */
    public void close(TaskContext ctx);
}
