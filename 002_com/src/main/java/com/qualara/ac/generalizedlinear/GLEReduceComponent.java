/*
 * Reduces the serialized partial results from the generalized linear engine's mappers into one
 * result and exposes it as a single output channel. init stores the parameters in a new Parameters
 * object. setInputData then moves the state from Initialized to Running, reads the mapper records,
 * turns each into the result class chosen by the jobType parameter, and merges them left to right
 * into one accumulator. getRecordChannels offers a channel only once that merged result exists.
 * cancel sets a flag and changes the state, and does nothing else.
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

import org.apache.log4j.Logger;

public class GLEReduceComponent implements AnalyticComponent, Progressable,
		RecordProducer {
	private static final Logger log = Logger.getLogger(GLEReduceComponent.class);
	/**
	 * Holds the merged result under the single key "1". It stays null until a reduce produces at
	 * least one deserialized record, and while it is null getRecordChannels yields nothing.
	 */
	private Map<String, ACSerializable> reducerResult = null;
	private Parameters parameters = null;
	GLESettings settings = null;
    private ACConstants.State state = ACConstants.State.Loaded;
    private CancelInfo cancelInfo = new CancelInfo();
	ProgressListener progressListener = null;
    private float progress = 0.0f;
    /**
     * getMapResult sets this for every record, and runReduer reads it to pick the merge type. It
     * is true only for the three model-selection jobs.
     */
    private boolean isModelSelect = false;
    
	/**
	 * Does not stop a reduce already inside setInputData. A call made before setInputData makes
	 * that method skip the reduce, because it runs only from the Initialized state.
	 */
	@Override
	public void cancel() {
		cancelInfo.setCancel();
		state = ACConstants.State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.debug("Enter getRecordChannels");
		Traversable<? extends RecordChannel> t = new Traversable<RecordChannel>() {
			// The null check runs on each hasNext call rather than when the Traversable is built,
			// so it reflects reducerResult at iteration time. At most one channel is ever
			// returned.
			boolean hasNext = true;
				
			@Override
			public boolean hasNext() {
				if(reducerResult == null)
					hasNext = false;
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				// Cleared before building the channel so that a second hasNext call reports the
				// end.
				hasNext = false;
				return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel",
        	            reducerResult);
			}
		};
		
		return t;
	}
	
	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor(
                "generalizedLinear",
                "generalizedLinear_reducer",
                "reducer component of generalized linear engine",
                GLESupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters params) {
		log.debug("Enter init");
		state = ACConstants.State.Initialized;
		// runReduer and getMapResult later read jobType and intercept from this object.
		parameters = new Parameters(params);
	}

	@Override
	public void release() {
		
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
		
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> channels) {
		log.debug("Enter setInputData");
        // The reduce runs only from the Initialized state. A call in any other state, including a
        // repeat call or one after cancel, does nothing.
        if(state != ACConstants.State.Initialized)
        {
        }
        else
        {
            state = ACConstants.State.Running;

            try {
                // Custom record channels are removed before the reducer looks at the channel list.
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(channels);
                
                runReduer(iter);
            } catch (ACException e) {
                state = ACConstants.State.Failed;
                log.error("Error occurred:" + e);
                throw e;
            } catch (Exception e){
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            // Reached only when runReduer returns normally.
            state = ACConstants.State.Finished;
        }
	}
	
	/**
	 * Only one channel is read: the last one in iteration order whose name is not
	 * "redSharedDataChannel". Earlier mapper channels are replaced by later ones, not combined.
	 */
	private void runReduer(Traversable<RecordChannel> iter){
		String jobName="";
    	Parameter param =parameters.getParameter("jobType");
    	if(param!=null&&param.getValue()!=null)
    		jobName=((StringParamValue)param.getValue()).getValue();
    	MapReduceJob jobType=MapReduceJob.fromString(jobName);
    	
		String name = "";
		RecordIterator mapperResultsIter = null;
		while(iter.hasNext()){
			RecordChannel ch = iter.next();
			
			name = ch.getName();
			
			if(log.isDebugEnabled())
				log.debug("Current channel name: " + name);
			
			RecordIterator it = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(ch.getRecordIterator());
			
			//skip the shared data channel
			if(name.equals("redSharedDataChannel"))
				continue;
			
			mapperResultsIter = it;
			
		}
		ACSerializable result = null;
		
		// Needs at least one non-shared channel, because mapperResultsIter is still null
		// otherwise. Records are folded left to right, so records A, B, C give A.merge(B) then
		// A.merge(C). A record that deserializes to null while the accumulator is empty is passed
		// over, and the next record starts the accumulator instead.
		while(mapperResultsIter.hasNext()){
			Record keyedRecord = mapperResultsIter.next();
			
			if(result == null){
				result = getMapResult(keyedRecord);
				continue;
			}
			
			ACSerializable mapResult = getMapResult(keyedRecord);
			if(isModelSelect)
				((ModelSelectMRResult)result).merge((ModelSelectMRResult)mapResult);
			else
				((GLEMRResult)result).merge((GLEMRResult)mapResult);
		}
		
		if(result != null){
			// Only the post-estimation job runs a final computation on the merged totals before
			// they are output.
			if(jobType == MapReduceJob.POST_ESTIMATION)
				((GLEMRResult)result).computeAfterMR();
									
			reducerResult = new HashMap<String, ACSerializable>();
			reducerResult.put("1", result);
		}else{
			reducerResult = null;
		}
	}


	/**
	 * Chooses the result class from jobType and, for the large-p initial-value job, also from
	 * intercept. Job types without a case here return null.
	 */
	private ACSerializable getMapResult(Record keyedRecord) {
		ACSerializable result = null;
		String jobName="";
    	// Reset on every call so that a job which is not model selection never keeps a true value
    	// from an earlier call.
    	isModelSelect=false;
    	Parameter param =parameters.getParameter("jobType");
    	if(param!=null&&param.getValue()!=null)
    		jobName=((StringParamValue)param.getValue()).getValue();
    	
		boolean hasIntercept=false;
    	Parameter interceptParam=parameters.getParameter("intercept");
    	if(interceptParam!=null&&interceptParam.getValue()!=null){
    		hasIntercept=(Boolean)((BoolParamValue)interceptParam.getValue()).getValue();
    	}
    	
		if(log.isDebugEnabled())
			log.debug("Enter getMapResult jobtype:"+jobName);
		MapReduceJob jobType=MapReduceJob.fromString(jobName);
		switch (jobType) {

		case MODEL_PREPARATION:
		case ADMM_MODEL_PREPARATION:
			result = ACSerializationUtils.readObject(ModelPreMRResult.class, keyedRecord);
			break;
			
		case COMPUTE_INITIAL_VALUE:
			result = ACSerializationUtils.readObject(InitialValueMRResult.class, keyedRecord);
			break;
			
		case COMPUTE_INITIAL_VALUE_LARGEP:
			// With an intercept, the large-p job reads the same InitialValueMRResult as the
			// ordinary initial-value job. Without one, it reads InitialValueLargePMRResult.
			if(hasIntercept)
				result = ACSerializationUtils.readObject(InitialValueMRResult.class, keyedRecord);
			else
				result = ACSerializationUtils.readObject(InitialValueLargePMRResult.class, keyedRecord);
			break;
	
		case LINEAR_REGRESSION:
			result = ACSerializationUtils.readObject(LinearRegMRResult.class, keyedRecord);
			break;

		case ESTIMATION:
		case ADMM_COMPUTE_HESSIAN:
			result = ACSerializationUtils.readObject(EstimationMRResult.class, keyedRecord);
			break;

		case POST_ESTIMATION:
			result = ACSerializationUtils.readObject(PostEstimationResult.class, keyedRecord);
			break;

		case POST_DEVIANCE_PEARSON:
			result = ACSerializationUtils.readObject(PostDeviancePearsonResult.class, keyedRecord);
			break;

		case INNER_SCORE:
			result = ACSerializationUtils.readObject(InnerScoreMRResult.class, keyedRecord);
			break;

			//modelselection
		case MODELSELECTION_PRESAMPLE:
			result = ACSerializationUtils.readObject(PreSampleMRResult.class, keyedRecord);
			// These results merge as ModelSelectMRResult rather than GLEMRResult, and this flag
			// tells runReduer to do so.
			isModelSelect=true;
			break;
		case MODELSELECTION_FETCHDATA_WITHOUTSAMPLE:
			result = ACSerializationUtils.readObject(ModelSelectFetchDataMRResult.class, keyedRecord);
			isModelSelect=true;
			break;
		case MODELSELECTION_SELECTION:
			result = ACSerializationUtils.readObject(DistLinkFuncMRResult.class, keyedRecord);
			isModelSelect=true;
			break;
		case FINDLU_FOR_TWEEDIE:
			result = ACSerializationUtils.readObject(FindLUForTweedie.class, keyedRecord);
			break;
		}
		
		return result;
	}

}
