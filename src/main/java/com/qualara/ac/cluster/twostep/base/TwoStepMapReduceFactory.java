/*
 * Maps a job-name string to the mapper, reducer, finalizer, execution plan and result objects for
 * that job. Every method first turns the name into a MapReduceJob with fromString, so a null name
 * throws NullPointerException and an unrecognised name makes the method return null. Feature
 * selection and distribution clustering share the mapper, reducer, finalizer and mapper-result
 * classes, which are given the job to tell the two apart. Reducer and finalizer results use a
 * separate class per job.
 */
package com.qualara.ac.cluster.twostep.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmapreduce.IteratorUpdatableResult;
import com.qualara.ac.acmapreduce.MapReduceFactory;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.cluster.twostep.mapreduce.DCFinalizerResult;
import com.qualara.ac.cluster.twostep.mapreduce.DCReducerResult;
import com.qualara.ac.cluster.twostep.mapreduce.FSFinalizerResult;
import com.qualara.ac.cluster.twostep.mapreduce.FSReducerResult;
import com.qualara.ac.cluster.twostep.mapreduce.MapperResult;
import com.qualara.ac.cluster.twostep.mapreduce.TwoStepFinalizer;
import com.qualara.ac.cluster.twostep.mapreduce.TwoStepMapper;
import com.qualara.ac.cluster.twostep.mapreduce.TwoStepReducer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datarecord.Record;

public class TwoStepMapReduceFactory implements MapReduceFactory{

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.acmapreduce.MapReduceFactory#createFinalizer(java.lang.String)
	 */
	public Finalizer createFinalizer(String jobName) {
		// Delegates with no message service, so the finalizer is built with a null service.
		return createFinalizer(jobName, null);
	}

	public Finalizer createFinalizer(String jobName, ACMessageService msgService) {
		Finalizer result = null;
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch(mrJob){
			case FEATURE_SELECTION:
			case DISTRIBUTION_CLUSTERING:
				result = new TwoStepFinalizer(mrJob, msgService);
				break;
			default:
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.acmapreduce.MapReduceFactory#createMapper(java.lang.String)
	 */
	public Mapper createMapper(String jobName) {
		Mapper result = null;
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch(mrJob){
			case FEATURE_SELECTION:
			case DISTRIBUTION_CLUSTERING:
				result = new TwoStepMapper(mrJob);
				break;
			default:
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.acmapreduce.MapReduceFactory#createReducer(java.lang.String)
	 */
	public Reducer createReducer(String jobName) {
		Reducer result = null;
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch(mrJob){
			case FEATURE_SELECTION:
			case DISTRIBUTION_CLUSTERING:
				result = new TwoStepReducer(mrJob);
				break;
			default:
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.acmapreduce.MapReduceFactory#createExecutionPlan(java.lang.String, com.qualara.analyticframework.api.parameters.Parameters, com.qualara.ac.acbase.serialization.ACSerializable, com.qualara.ac.acbase.serialization.ACSerializable)
	 */
	public ExecutionPlan createExecutionPlan(
		String jobName, Parameters pars,
		ACSerializable mapSharedData, ACSerializable redSharedData) {
		ExecutionPlan result = null;
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch(mrJob){
			case FEATURE_SELECTION:
				// Both jobs build the same plan class; the map and reduce shared data are passed
				// on as given and are serialized later by the plan's shared-data getters.
				result = new TwoStepMapReduceStatePlan(pars, mapSharedData, redSharedData);
				break;
			case DISTRIBUTION_CLUSTERING:
				result = new TwoStepMapReduceStatePlan(pars, mapSharedData, redSharedData);
				break;
			default:
				break;
		}
		return result;
	}

	public IteratorUpdatableResult createMRResult(String jobName) {
		IteratorUpdatableResult result = null;
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch(mrJob){
			case FEATURE_SELECTION:
			case DISTRIBUTION_CLUSTERING:
				// Builds a fresh, empty mapper result for the job; the Record overload instead
				// rebuilds a MapperResult from stored data.
				result = new MapperResult(mrJob);
				break;
			default:
		}
		return result;
	}

	public IteratorUpdatableResult createMRResult(String jobName, Record record) {
		IteratorUpdatableResult result = null;
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch(mrJob){
			case FEATURE_SELECTION:
			case DISTRIBUTION_CLUSTERING:
				// Deserializes the record into a MapperResult; here the job name only decides
				// whether to do so, and the job is not passed to the rebuilt object.
				result = (IteratorUpdatableResult)ACSerializationUtils.readObject(MapperResult.class, record);
				break;
			default:
		}
		return result;
	}

	public MapReduceResult createReduceResult(String jobName) {
		MapReduceResult result = null;
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch(mrJob){
			case FEATURE_SELECTION:
				// The empty reducer result class differs by job, and createReduceResult(jobName,
				// record) must read the same class back, so the two methods have to stay in step.
				result = new FSReducerResult();
				break;
			case DISTRIBUTION_CLUSTERING:
				result = new DCReducerResult();
				break;
			default:
		}
		return result;
	}

	public MapReduceResult createReduceResult(String jobName, Record record) {
		MapReduceResult result = null;
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch(mrJob){
			case FEATURE_SELECTION:
				result = (MapReduceResult)ACSerializationUtils.readObject(FSReducerResult.class, record);
				break;
			case DISTRIBUTION_CLUSTERING:
				result = (MapReduceResult)ACSerializationUtils.readObject(DCReducerResult.class, record);
				break;
			default:
		}
		return result;
	}

	public MapReduceResult createFinalizeResult(String jobName,	ACMessageService msgService) {
		MapReduceResult result = null;
		MapReduceJob mrJob = MapReduceJob.fromString(jobName);
		switch(mrJob){
			case FEATURE_SELECTION:
				result = new FSFinalizerResult();
				break;
			case DISTRIBUTION_CLUSTERING:
				// Only the distribution-clustering finalizer result takes the message service; the
				// feature-selection result gets none.
				DCFinalizerResult dcr = new DCFinalizerResult();
				dcr.setMsgService(msgService);
				result = dcr;
				break;
			default:
		}
		return result;
	}

}
