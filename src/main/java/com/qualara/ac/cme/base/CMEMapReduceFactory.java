/*
 * Builds the cluster evaluation engine's map-reduce pieces for a given job name. It returns a
 * CMEReducer for the two evaluation jobs and a CMEPlan for any job, while requests for a mapper,
 * result or finalizer return null. Each plan takes the channel most recently passed to
 * setPmmlChannel, so that channel must be set before createExecutionPlan is called.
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

import org.apache.log4j.Logger;

public class CMEMapReduceFactory implements MapReduceFactory {

  private static final Logger log = Logger.getLogger(CMEMapReduceFactory.class);
  private ContainerChannel pmmlChannel = null;
  
  /**
   * {@inheritDoc}
   */
  public Mapper createMapper(final String jobName) {
    return null;
  }

  public Reducer createReducer(final String jobName) {
    if (log.isDebugEnabled()) {
      log.debug("enter createReducer");
    }
    Reducer result = null;
    // Job names are parsed into MapReduceJob; any other job kind falls through the switch and
    // yields a null reducer.
    MapReduceJob mrJob = MapReduceJob.fromString(jobName);
    switch (mrJob) {
    case INTEREVALDSCOMPUTING:
      result = new CMEReducer(mrJob);
      break;
    case EXTEREVALDSIICOMPUTING:
      result = new CMEReducer(mrJob);
      break;
    default:
        break;
    }
    if (log.isDebugEnabled()) {
      log.debug("exit createReducer");
    }
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ExecutionPlan createExecutionPlan(final String jobName, final Parameters pars,
      ACSerializable mapSharedData, ACSerializable redSharedData) {
    if (log.isDebugEnabled()) {
      log.debug("enter createExecutionPlan");
    }
    // The plan reads containers from pmmlChannel only when its map stream is built, so a null
    // channel fails there rather than here.
    return new CMEPlan(pars, pmmlChannel, mapSharedData, redSharedData);
  }

  /**
   * {@inheritDoc}
   */
  public RecordUpdatableResult createMRResult(String jobName) {
    return null;
  }
  
  public Finalizer createFinalizer(final String jobName) {
    return null;
  }

  public void setPmmlChannel(ContainerChannel pmmlChannel) {
    if (log.isDebugEnabled()) {
      log.debug("enter setPmmlChannel");
    }
    this.pmmlChannel = pmmlChannel;
  }
}
