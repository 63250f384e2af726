package com.qualara.mapreduce.job;

import java.io.DataInput;
import java.io.DataOutput;

import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.exceptions.JobException;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Function0Unit;

/**
 * Runs map-reduce jobs on one map-reduce system. Its state (the job it runs) is written and read
 * back so that an execution can resume.
 */
public interface JobRunner extends FormatReader<DataInput>, FormatWriter<DataOutput> {

    /**
     * Gives the kind of value MapReduceJob.getNumberOfReducers takes.
     */
    public MapReduceSystemInfo getSystemInfo() throws JobException;

    public boolean canRun(MapReduceJob job);

    public boolean canProduceFinalResults(MapReduceJob job);

    /**
     * Runs the job, reporting to the tracker; doneFunction is called once the job is done.
     */
    public MapReduceJobStats run(MapReduceJob job, ExecutionTracker tracker, Function0Unit doneFunction) throws JobException;

    /**
     * Applies to a job passed to run; failures come back as JobException.
     */
    public void cancel(MapReduceJob job) throws JobException;
}
