package com.qualara.mapreduce.task;

/**
 * A reducer that is given one key with all its values at a time.
 */
public interface Reduce<KI, VI, KO, VO> extends Task {

    /**
     * Called once per key, with all the values of that key.
     */
    public void reduce(KI key, Iterable<VI> values, Emitter<KO, VO> output);
}
