package com.qualara.mapreduce.input;

import java.io.Closeable;

import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.task.TaskContext;

/**
 * Reads the key and value pairs of an input split.
 */
public interface RecordReader<K, V> extends Closeable {

    /**
     * Takes the split to read and the task's context before reading starts.
     */
    public void init(InputSplit inputSplit, TaskContext ctx);

    public boolean hasNext();

    public Pair<K, V> next();

    public float getProgress();
}
