package com.qualara.mapreduce.task;

/**
 * Takes the output pairs of a task; inProgress tells the system the task is still working.
 */
public interface Emitter<K, V> {

    public void emit(K key, V value);

    /**
     * Tells the system the task is still working while it has nothing to emit.
     */
    public void inProgress();
}
