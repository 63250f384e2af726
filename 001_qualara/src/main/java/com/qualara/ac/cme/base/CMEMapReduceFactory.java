/*
 * Builds the CME job pieces for the map-reduce framework. Only the reducer and the execution plan
 * are actually produced; the mapper, result and finalizer methods return null. createReducer
 * parses the job name into a MapReduceJob, and createExecutionPlan wraps the stored PMML channel
 * in a new CMEPlan. For the plan to get a channel, setPmmlChannel must be called before
 * createExecutionPlan.
 */
package com.qualara.ac.cme.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.MapReduceFactory;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.RecordUpdatableResult;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.cme.mapreduce.CMEReducer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A factory to create a CME job
 */
public class CMEMapReduceFactory implements MapReduceFactory {
    private static final Logger LOG = LogManager.getLogger(CMEMapReduceFactory.class);

    /**
     * Set by setPmmlChannel and passed by reference into each plan built afterwards. It stays null
     * until that call.
     */
    private ContainerChannel pmmlChannel = null;

    @Override
    public Mapper createMapper(String jobName) {
        return null;
    }

    @Override
    public Reducer createReducer(String jobName) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter createReducer");
        }
        Reducer result = null;
        MapReduceJob mrJob = MapReduceJob.fromString(jobName);
        // Both evaluation job kinds get the same reducer class, built with the parsed job value.
        // Any other job falls to the default branch, so null is returned.
        switch (mrJob) {
            case INTEREVALDSCOMPUTING:
            case EXTEREVALDSIICOMPUTING:
                result = new CMEReducer(mrJob);
                break;
            default:
                break;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("exit createReducer");
        }
        return result;
    }

    public RecordUpdatableResult createMRResult(String jobName) {
        return null;
    }

    @Override
    public ExecutionPlan createExecutionPlan(String jobName, Parameters pars, ACSerializable mapSharedData, ACSerializable redSharedData) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter createExecutionPlan");
        }
        // The plan keeps this channel object and reads its containers only when the map stream is
        // built. Calling setPmmlChannel later does not change a plan that was already created.
        return new CMEPlan(pars, pmmlChannel, mapSharedData, redSharedData);
    }

    @Override
    public Finalizer createFinalizer(String jobName) {
        return null;
    }

    public void setPmmlChannel(ContainerChannel pmmlChannel) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter setPmmlChannel");
        }
        this.pmmlChannel = pmmlChannel;
    }
}
