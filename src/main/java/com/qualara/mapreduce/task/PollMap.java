package com.qualara.mapreduce.task;

import java.util.Iterator;

import com.qualara.utilities.functional.Tuple2;

/**
 * A mapper that pulls all its input pairs itself.
 */
public interface PollMap<KI, VI, KO, VO> extends Task {

    /**
     * Called once with an iterator over all of the task's input pairs.
     */
    public void map(Iterator<Tuple2<KI, VI>> input, Emitter<KO, VO> output);
}
