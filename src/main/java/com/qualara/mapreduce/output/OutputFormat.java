package com.qualara.mapreduce.output;

import com.qualara.mapreduce.task.TaskContext;

/**
 * Gives the writer of the output of a task.
 */
public interface OutputFormat<K, V> {

    /**
     * Called with the context of the task whose output the writer takes.
     */
    public RecordWriter<K, V> getRecordWriter(TaskContext ctx);
}
