/*
 * Reduces the partial results of one generalized-linear map-reduce job into a single object and
 * offers it as one output channel. init stores the parameters, including "jobType" and
 * "intercept". setInputData then runs the reduction, but only from the Initialized state.
 * runReduer takes the records of one mapper channel, turns each into the result class for the job
 * type through getMapResult, and merges them in order. getRecordChannels afterwards yields one
 * channel holding the merged result under key "1", or none when no record could be read.
 */
package com.qualara.ac.generalizedlinear;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;
import com.qualara.ac.generalizedlinear.estimation.EstimationMRResult;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueLargePMRResult;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueMRResult;
import com.qualara.ac.generalizedlinear.innerscore.InnerScoreMRResult;
import com.qualara.ac.generalizedlinear.linear.LinearRegMRResult;
import com.qualara.ac.generalizedlinear.modelpreparation.FindLUForTweedie;
import com.qualara.ac.generalizedlinear.modelpreparation.ModelPreMRResult;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectFetchDataMRResult;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectMRResult;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncMRResult;
import com.qualara.ac.generalizedlinear.modelselection.sample.PreSampleMRResult;
import com.qualara.ac.generalizedlinear.postestimation.PostDeviancePearsonResult;
import com.qualara.ac.generalizedlinear.postestimation.PostEstimationResult;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.GLESupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GLEReduceComponent implements AnalyticComponent, Progressable, RecordProducer
{
	private static final Logger	log				= LogManager.getLogger(GLEReduceComponent.class);
	
	/**
	 * Holds the merged reduction result, or null when no record produced one; getRecordChannels
	 * reads it to decide whether any channel is offered.
	 */
	private Map<String, ACSerializable> reducerResult		= null;
	private Parameters          	   	parameters  = null;

    GLESettings                 settings    = null;
    private ACConstants.State   state       = ACConstants.State.Loaded;
    private CancelInfo          cancelInfo  = new CancelInfo();
    ProgressListener		    progressListener = null;
    private float progress = 0.0f;
	/**
	 * Set by each getMapResult call and read right after it by runReduer to pick the merge type,
	 * so the two must stay called in that order.
	 */
	private boolean isModelSelect = false;

    /**
     * Flags cancelInfo and moves the state to Canceled; a later setInputData call then does
     * nothing, since it only acts in the Initialized state.
     */
    public void cancel()
    {
    	
        cancelInfo.setCancel();
        state = ACConstants.State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
    	log.debug("Enter getRecordChannels");
    	// Each call returns a new one-shot Traversable: it reports a channel until next is called
    	// once, and reports none at all when reducerResult is null.
    	return new Traversable<RecordChannel>() {
    		boolean hasNext = true;
			@Override
			public boolean hasNext() {
				if (reducerResult == null)
					hasNext = false;
				return hasNext;
			}
			@Override
			public RecordChannel next() {
            	// Clearing the flag before returning makes the traversal yield exactly one
            	// channel.
            	hasNext = false;
    			return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel", reducerResult);
			}
		};
        
    }

	public float getProgress() {
		return progress;
	}
    
	//====================================== Descriptor ==========================================================
    public ComponentDescriptor getDescriptor()
    {
        // Advertises the engine's full supported parameter set, the same one used by the other
        // generalized-linear components.
        return new ACComponentDescriptor("generalizedLinear", "generalizedLinear_reducer",
                "reducer component of generalized linear engine",
                GLESupportedParameters.getSupportedParameters());
    }

    /**
     * Wraps the incoming parameters in a new Parameters object that runReduer and getMapResult
     * read later; setInputData requires this call first.
     */
    public void init(ComponentContext context, Parameters initParameters)
    {
    	log.debug("Enter init");
        state = ACConstants.State.Initialized;
        parameters  =  new Parameters(initParameters);
    }

    public void release()
    {
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> containers)
    {
    }

    /**
     * Runs the reduction synchronously; a second call finds the state no longer Initialized and
     * returns without work.
     */
    public void setInputData(TraversableBuilder<RecordChannel> inputs)
    {
    	log.debug("Enter setInputData");
        if ((state == ACConstants.State.Initialized))
        {
            state = ACConstants.State.Running;
            try
            {
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputs);
                runReduer(iter);
            }
            catch (ACException e)
            {
                state = ACConstants.State.Failed;
                log.error("Error occurred:"+e);
                throw e;
            }
            catch (Exception e)
            {
            	throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
            state = ACConstants.State.Finished;
        }
    }
    /**
     * Reads the job type once; getMapResult reads the same parameter again for each record, so the
     * two always agree.
     */
    private void runReduer(Traversable<RecordChannel> iter)
    {
    	String jobName = "";
    	Parameter param = parameters.getParameter("jobType");
		if (null != param && null != param.getValue()) {
			jobName = ((StringParamValue) param.getValue()).getValue();
		}
		MapReduceJob jobType = MapReduceJob.fromString(jobName);
		RecordIterator mapperResultsIter = null;
		while (iter.hasNext())
		{
			 RecordChannel ch = iter.next();
			 String name = ch.getName();
			 if (log.isDebugEnabled()) {
				 log.debug("Current channel name: " + name);
			 }
			 // The iterator is built for every channel, including the shared-data one that is then
			 // skipped.
			 RecordIterator it = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(ch.getRecordIterator());
			 if (name.equals("redSharedDataChannel"))
			 {
				 continue;
			 }
			// Each non-shared channel replaces the previous one, so only the last such channel's
			// records get merged.
			mapperResultsIter = it;
		}

		// merge the results from all of the mappers.
		ACSerializable result = null;
		// The first readable record becomes the accumulator and later records merge into it; for
		// example, records A, B, C give A.merge(B) and then A.merge(C).
		while(mapperResultsIter.hasNext()){
			Record keyedRecord = mapperResultsIter.next();
			if (result == null) {
                result = getMapResult(keyedRecord);
                continue;
			}
			ACSerializable mapResult = getMapResult(keyedRecord);
			// isModelSelect comes from the getMapResult call just above, so the cast matches the
			// class that was actually read.
			if(isModelSelect){				
				((ModelSelectMRResult) result).merge((ModelSelectMRResult) mapResult);
			}else{
				((GLEMRResult)result).merge((GLEMRResult)mapResult);
			}
		}
		if(null != result){
			// Only post-estimation results need the extra computation once every partial result
			// has been merged.
			if(jobType == MapReduceJob.POST_ESTIMATION){
				((GLEMRResult)result).computeAfterMR();
			}			
			// The single fixed key "1" is what the output channel is built from.
			reducerResult = new HashMap<String, ACSerializable>();
			reducerResult.put("1", result);
		}else
			reducerResult = null;
    }
    /**
     * Chooses the class to deserialize from the "jobType" parameter; an unmatched job type returns
     * null, and runReduer then treats the next record as the first.
     */
    private ACSerializable getMapResult(Record keyedRecord){
		ACSerializable result = null;
		String jobName = "";
    	// Reset on every call so the model-selection flag never carries over from an earlier
    	// record.
    	isModelSelect = false;
		 Parameter param = parameters.getParameter("jobType");
		 if (null != param && null != param.getValue()) {
             jobName = ((StringParamValue) param.getValue()).getValue();
         }
		 boolean hasIntercept = false;
		 Parameter interceptParam = parameters.getParameter("intercept");
		 if (null != interceptParam && null != interceptParam.getValue()) {
			 hasIntercept = ((BoolParamValue) interceptParam.getValue()).getValue();
         }
		if (log.isDebugEnabled()) {
			log.debug("Enter getMapResult jobtype:" + jobName);
		}
		MapReduceJob jobType = MapReduceJob.fromString(jobName);
		switch (jobType) {
		case MODEL_PREPARATION:
		case ADMM_MODEL_PREPARATION:
			result = (ModelPreMRResult) ACSerializationUtils.readObject(ModelPreMRResult.class, keyedRecord);
			break;
		case COMPUTE_INITIAL_VALUE:
			result = (InitialValueMRResult) ACSerializationUtils.readObject(InitialValueMRResult.class, keyedRecord);
			break;
		case COMPUTE_INITIAL_VALUE_LARGEP:
			// For the large-p initial value job, the "intercept" flag decides the format: true
			// reads the regular InitialValueMRResult, while false or missing reads
			// InitialValueLargePMRResult.
			if(hasIntercept){
				result = (InitialValueMRResult) ACSerializationUtils.readObject(InitialValueMRResult.class, keyedRecord);
			}else{
				result = (InitialValueLargePMRResult) ACSerializationUtils.readObject(InitialValueLargePMRResult.class, keyedRecord);
			}
			break;
		case LINEAR_REGRESSION:
			result = (LinearRegMRResult) ACSerializationUtils.readObject(LinearRegMRResult.class, keyedRecord);
			break;
		case ESTIMATION:
		case ADMM_COMPUTE_HESSIAN:
			result = (EstimationMRResult) ACSerializationUtils.readObject(EstimationMRResult.class, keyedRecord);
			break;
		case POST_ESTIMATION:
			result = (PostEstimationResult) ACSerializationUtils.readObject(PostEstimationResult.class, keyedRecord);
			break;
		case POST_DEVIANCE_PEARSON:
			result = (PostDeviancePearsonResult) ACSerializationUtils.readObject(PostDeviancePearsonResult.class, keyedRecord);
			break;
		case INNER_SCORE:
			result = (InnerScoreMRResult) ACSerializationUtils.readObject(InnerScoreMRResult.class, keyedRecord);
			break;
		case MODELSELECTION_PRESAMPLE:
			result = (PreSampleMRResult) ACSerializationUtils.readObject(PreSampleMRResult.class, keyedRecord);
			isModelSelect = true;
			break;
		case MODELSELECTION_FETCHDATA_WITHOUTSAMPLE:
			result = (ModelSelectFetchDataMRResult) ACSerializationUtils.readObject(ModelSelectFetchDataMRResult.class, keyedRecord);
			isModelSelect = true;
			break;
		case MODELSELECTION_SELECTION:
			result = (DistLinkFuncMRResult) ACSerializationUtils.readObject(DistLinkFuncMRResult.class, keyedRecord);
			isModelSelect = true;
			break;
		case FINDLU_FOR_TWEEDIE:
			result = (FindLUForTweedie) ACSerializationUtils.readObject(FindLUForTweedie.class, keyedRecord);
			break;
		// No class is read here; if every record falls through, result stays null and
		// reducerResult ends up null.
		default:
			break;
		}
		return result;
    }
	
}
