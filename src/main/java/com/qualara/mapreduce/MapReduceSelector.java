package com.qualara.mapreduce;

import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.functional.Function1;

/**
 * Chooses the job runner of the map-reduce system that runs a job.
 */
public interface MapReduceSelector {

    /**
     * Considers every runner. The overload below narrows the choice with heuristics that answer
     * true for each runner that may take the job.
     */
    public JobRunner selectMapReduce(ShellContext ctx, MapReduceJob job);

    /**
     * Chooses among the runners that the heuristics accept; null heuristics accept all.
     */
    public JobRunner selectMapReduce(ShellContext ctx, MapReduceJob job, Function1<JobRunner, Boolean> heuristics);
}
