/*
 * Wraps a JobRunner so that each of its operations runs with the delegate's own class loader as
 * the thread class loader: serialization, capability checks, running, cancelling and system info.
 * Each method puts the single delegate call inside a Function0 and hands it to ClassLoadingUtils
 * together with the loader that defined the delegate's concrete class. Return values pass back
 * unchanged. The only state is the delegate, so a new wrapper can be made for every selection, as
 * MapReduceSelectorImpl does.
 */
package com.qualara.ae.orchestrator.mapreduce;

import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.exceptions.JobException;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.functional.Function0Unit;

import java.io.DataInput;
import java.io.DataOutput;

/**
   The orchestrator can have more then one map-reduce builder, that can reside in different jars.
   To switch the class loader when calling a job runner we use this wrapper.
 */
final class ContextJobRunner implements JobRunner {

    /**
     * Set once by the constructor. The loader that defined its class is looked up on every call
     * rather than cached, and it decides which jar's classes the call can load through the thread
     * class loader.
     */
    private JobRunner delegator = null;

    public ContextJobRunner(JobRunner jobRunner){
        delegator = jobRunner;
    }

    /**
     * The Function0<Void> that returns null fits this void call to the value-returning helper;
     * write and cancel use the same pattern.
     */
    public void read(final DataInput input) {
        ClassLoadingUtils.executeWithThreadClassLoader(new Function0<Void>() {
                public Void apply() {
                    delegator.read(input);
                    return null;
                }
            }, delegator.getClass().getClassLoader());
    }

    public void write(final DataOutput output) {
        ClassLoadingUtils.executeWithThreadClassLoader(new Function0<Void>() {
                public Void apply() {
                    delegator.write(output);
                    return null;
                }
            }, delegator.getClass().getClassLoader());
    }

    /**
     * Unlike read and write, this returns the delegate's answer, unboxed from the Boolean the
     * wrapper produces.
     */
    public boolean canRun(final MapReduceJob job) {
        return ClassLoadingUtils.executeWithThreadClassLoader(
                                                              new Function0<Boolean>() {
                                                                  public Boolean apply() {
                                                                      return delegator.canRun(job);
                                                                  }
                                                              },
                                                              delegator.getClass().getClassLoader());
    }

    /**
     * The tracker and doneFunction are passed through as given. Any callback the delegate invokes
     * synchronously inside run therefore also runs while the delegate's loader is the thread class
     * loader.
     */
    public MapReduceJobStats run(final MapReduceJob job,
                                 final ExecutionTracker tracker,
                                 final Function0Unit doneFunction)
            throws JobException {
        return ClassLoadingUtils.executeWithThreadClassLoader(
                                                              new Function0<MapReduceJobStats>() {
                                                                  public MapReduceJobStats apply() {
                                                                      return delegator.run(job, tracker, doneFunction);
                                                                  }
                                                              },
                                                              delegator.getClass().getClassLoader());
    }

    public void cancel(final MapReduceJob job)
    throws JobException {
        ClassLoadingUtils.executeWithThreadClassLoader(new Function0<Void>() {
                public Void apply() {
                    delegator.cancel(job);
                    return null;
                }
            }, delegator.getClass().getClassLoader());
    }

    /**
     * The selector reads getName() from this info to recognise the m3r runner, but it queries the
     * unwrapped runner for it.
     */
    public MapReduceSystemInfo getSystemInfo()
    throws JobException {
        return ClassLoadingUtils.executeWithThreadClassLoader(new Function0<MapReduceSystemInfo>() {
                public MapReduceSystemInfo apply() {
                    return delegator.getSystemInfo();
                }
            }, delegator.getClass().getClassLoader());
    }

    @Override
    public boolean canProduceFinalResults(MapReduceJob job){
        return ClassLoadingUtils.executeWithThreadClassLoader(
                                                              new Function0<Boolean>() {
                                                                  public Boolean apply() {
                                                                      return delegator.canProduceFinalResults(job);
                                                                  }
                                                              },
                                                              delegator.getClass().getClassLoader());
    }

}
