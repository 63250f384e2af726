package com.qualara.mapreduce.task;

import java.util.Iterator;

import com.qualara.utilities.functional.Tuple2;

/**
 * A reducer that pulls all its input pairs itself, in key order.
 */
public interface PollReduce<KI, VI, KO, VO> extends Task {

    /**
     * Pairs arrive in key order; grouping the values of one key is left to the task.
     */
    public void reduce(Iterator<Tuple2<KI, VI>> input, Emitter<KO, VO> output);
}
