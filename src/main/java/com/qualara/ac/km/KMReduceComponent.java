/*
 * Runs the reduce side of one step. init wraps the parameters as MutableParameters, reads the job
 * and algorithm types, adds an isRecurrent flag for recurrent runs and parses Settings without a
 * VarList. setInputData picks out the serialized shared-data record and the data channel, then
 * marks the component Finished. getRecordChannels passes the whole data channel to
 * DPMapReduceFactory for the data-preparation rounds and to KMMapReduceFactory otherwise. A
 * VarList is built only when DPUtils reports a recurrent run.
 */
package com.qualara.ac.km;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.mr.KMMapReduceFactory;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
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

import java.io.DataInput;
import java.util.Map;

import org.apache.log4j.Logger;

public class KMReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

    private static final Logger log = Logger.getLogger(KMReduceComponent.class);

    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = 0f;

    private Parameters paras;
    private MapReduceJob jobType;
    private AlgorithmType algType;
    
   /**
    * Read from the first record of the channel named redSharedDataChannel, and null when that
    * channel is absent.
    */
   DataInput sharedData = null;
    
    private Settings settings = new Settings();
    RecordIterator dataIter = null;
    RecordChannel dataChannel = null;
    private VarList varList = null;
    private Map<String, ACSerializable> redResults;

    @Override
    public void cancel() {
        state = ACConstants.State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        if (jobType == MapReduceJob.DATA_PREPARATION_ROUND0 || jobType == MapReduceJob.DATA_PREPARATION_ROUND1) {
        	
        	DPSharedData dpSharedData = null;
            if(sharedData != null){
        		try {
							dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
						} catch (ACException e) {
							// ignore
						}
        	}
            TimePointsCollector collector = KMMapReduceFactory.createCollector(paras, settings, dpSharedData);
            // The reduce output receives the full channel rather than an iterator, with null as
            // its final argument.
            return DPMapReduceFactory.createReduceOutput(paras, settings,
                    varList, sharedData, dpSharedData, dataChannel, collector, null);
        }
        return KMMapReduceFactory.createReduceOutput(paras, settings,
                varList, sharedData, dataChannel, jobType);
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("lta","km_reduce", "KM reduce engine", 
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters paras) {
        // The wrapper makes setParameter available; the cast two statements below depends on this
        // field always holding a MutableParameters.
        this.paras = new MutableParameters(paras);
        jobType = Utils.getJobType(this.paras);
        
        algType = Utils.getAlgorithmType(this.paras);
        // The flag is added before parsing, so SettingParser and later reads of these parameters
        // see isRecurrent set to true.
        if(algType == AlgorithmType.RECURRENT){
        	((MutableParameters)this.paras).setParameter(Parameter.makeBoolParam("isRecurrent", true));
        }
        
        // No VarList exists yet, because the data model only arrives with the input channels.
        SettingParser.parse(settings, this.paras, null);
        state = ACConstants.State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        //None Containter
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {

        // Only one call is processed. Afterwards the state is Finished, or Failed on error, so
        // later calls are ignored.
        if (state == ACConstants.State.Initialized) {
            state = ACConstants.State.Running;
            try {
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while(iter.hasNext()){
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();
                    RecordIterator recordIter = recordChannel.getRecordIterator();
                    if("redSharedDataChannel".equals(name)){
                        sharedData = ACSerializationUtils.createDataInput((Record) recordIter.next());
                    }else{
                    	dataChannel = recordChannel;
                    	dataIter = recordIter;
                    	// The VarList is built once, from the first data channel that has a model,
                    	// and only for recurrent runs. Settings are then parsed again with it.
                    	// Non-recurrent runs keep varList null.
                    	if(DPUtils.isRecurrent(paras) && 
                				varList == null &&
                				recordChannel.getDataModel() != null){
                	varList = VarListHelper.createVarList(recordChannel.getDataModel(), paras);
                	SettingParser.parse(settings, paras, varList);
                	}
                    }
                }

                // A failure in the loop throws before this point, so the component never reaches
                // Finished or progress 1 after an error.
                progress = 0.1f;
            } catch (ACException e) {
                state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
            // Progress jumps from 0.1 to 1 within the same call, because all the reduce input has
            // been taken in here.
            progress = 1f;
            state = ACConstants.State.Finished;
        }
    }

    @Override
    public void release() {
    }
}
