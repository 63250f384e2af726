package com.qualara.ae.mapreduce.common;

import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;

import java.util.List;

/**
 * One job of a sequence that JobsSequencer runs in order: each job gets the outputs of the one
 * before and hands on its own.
 */
public interface JobDef {

    /**
     * Called for every job of the sequence before the first one runs.
     */
    void initialize(ShellContext setting, ExecutionTracker tracker);

    /**
     * Runs the job on the outputs of the previous job (null for the first job of a fresh run).
     */
    List<TaskOutput> execute(List<TaskOutput> previousOutputs);

    /**
     * The name by which the sequence knows this job.
     */
    String getName();

    /**
     * The share of the whole sequence's progress that this job stands for, from 0 to 1.
     */
    float getSplitProgressRatio();

    /**
     * Stops this job's work.
     */
    void cancel();
}
