/*
 * Runs the map side of one STP job inside a worker task. init records the task id and parameters
 * and reads the enhanceFitRegression flag. setInputData then splits the input channels into a
 * shared-data channel and a data channel, builds the variable list and settings from the data
 * channel's model, reads jobType and computes that job's map results at once. getRecordChannels
 * returns those results as a single channel, except for REFIT_REGRESSION_MODEL, whose output the
 * factory builds from the stored data iterator and shared data when it is requested. In no-data
 * mode, setInputData stops early and getRecordChannels returns empty output.
 */
package com.qualara.ac.stp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.stp.base.MapperEnhanceHelper;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.mr.MapReduceJob;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.ResultFactory;
import com.qualara.ac.stp.mr.STPMapReduceFactory;
import com.qualara.ac.stp.mr.StpMapper;
import com.qualara.ac.stp.mr.fitregression2.FitRegressionResult;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.ac.stp.parameters.SettingParser;
import com.qualara.ac.stp.parameters.SupportedParameters;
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
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The map component
 */
public class STPMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {
    private static final Logger log = LogManager.getLogger(STPMapComponent.class);

    // the state of component
    private ACConstants.State state = ACConstants.State.Loaded;
    // the progress
    private float progress = 0;
    // parameters
    private MutableParameters parameters;
    /**
     * Built in setInputData from the data channel's model; it stays null until then, and in
     * no-data mode.
     */
    private VarList varList;
    // iterator of input data set
    RecordIterator dataIter = null;
    // shared data input, could be null
    DataInput sharedData = null;

    private STPSettings settings;
    /**
     * Read from the jobType parameter in setInputData. getRecordChannels relies on it, so it must
     * be called after setInputData.
     */
    private String jobName;
    /**
     * 1 unless the context supplies task.id. It is also added to the parameters as taskID and keys
     * this mapper's fit-regression result.
     */
    private int taskId = 1;
    /**
     * Defaults to true; init overrides it only when an enhanceFitRegression parameter is present.
     */
    private boolean isEnhanceFitRegression = true;
    private boolean isNoDataMode = false;
    /**
     * Filled only by the generic mapper path; it stays null for the enhanced fit-regression job
     * and for REFIT_REGRESSION_MODEL.
     */
    private List<MultiSortRecord> mapResults;
    /**
     * Holds a single entry keyed by the task id, produced only on the enhanced fit-regression
     * path.
     */
    private Map<String, ACSerializable> mapResultsOfFitRegression = null;
    
    /**
     * Cancel the current MR job.
     */
    public void cancel() {
    	// Only changes the state. If this happens before setInputData, that call then does
    	// nothing, because it acts only in the Initialized state.
    	log.debug("cancel");
        state = ACConstants.State.Canceled;
    }

    /**
     * Get the map output of current MR job
     * @return iterator of record channels
     */
    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.debug("getRecordChannels");
        // No-data mode returns empty output before jobName is used, since setInputData never sets
        // it in that mode.
        if(isNoDataMode) {
            return ComponentUtils.getEmptyChannelIter();
        }
        // REFIT_REGRESSION_MODEL gets its output from the factory here because setInputData
        // computed nothing for it.
        if(MapReduceJob.fromString(jobName) == MapReduceJob.REFIT_REGRESSION_MODEL) {
            return STPMapReduceFactory.createMapOutput(dataIter, sharedData, varList, parameters, MapReduceJob.fromString(jobName));
        }
        else {
            return new Traversable<RecordChannel>() {
                // Yields exactly one channel, because the first call to next turns hasNext false.
                boolean hasNext = true;
                public boolean hasNext() {
                    return hasNext;
                }

                public RecordChannel next() {
                    hasNext = false;
                    // Uses the same test as setInputData, so the channel kind matches whichever
                    // result field was filled.
                    if(isEnhanceFitRegression
                        && MapReduceJob.fromString(jobName) == MapReduceJob.FIT_REGRESSION_MODEL) {
                        log.debug("fit regression mapper : getRecordChannels()");

                        return RecordChannelHelper.
                            generateCustomRecordChannelMultiChunks("mapResultsChannel",
                                 mapResultsOfFitRegression);
                    }

                    // this path is for the most MR jobs.
                    return  MapperEnhanceHelper.generateRecordChannel(
                        "mapResultsChannel",
                        ResultFactory.createDataModel(MapReduceJob.fromString(jobName), varList, settings),
                        mapResults.iterator());
                }
            };
        }
    }

    /**
     * Get progress of current job
     * @return progress
     */
    public float getProgress() {
        return progress;
    }

    public ComponentDescriptor getDescriptor() {
    	log.debug("getDescriptor");
        return new ACComponentDescriptor(
            "stp",
            "stp_mapper",
            "mapper component of STP engine",
            SupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters paras) {
    	log.debug("init");
        Integer idValue = context.getProperties().getInt("task.id");
        if(idValue != null) {
            taskId = idValue.intValue();
        }

        // Wraps the given parameters in a mutable set so that taskID can be added for the mapper
        // code that receives them.
        this.parameters = new MutableParameters(paras);  
        this.parameters.setParameter(Parameter.makeIntParam("taskID", taskId));
        isNoDataMode = context.isNoDataMode();
        state = ACConstants.State.Initialized;

        if(log.isDebugEnabled()) {
            log.debug("taskId: " + taskId);
        }

        // The flag is left at its default when the parameter is absent.
        ParamParser parser = ParamParser.getParser(this.parameters);
        if (parser.hasParam("enhanceFitRegression")) {
                isEnhanceFitRegression = parser.getBool("enhanceFitRegression");
        }
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    /**
     * Feeds every record that passes a FilterRecordIterator over varList into one
     * FitRegressionResult built from the shared data. Returns it in a map with one entry keyed by
     * the task id as a string, so task 3 gives key "3". varList must already have been built from
     * the data channel.
     */
    protected Map<String, ACSerializable> runFitRegression(DataInput sharedData,
        RecordIterator dataIter) {
        Map<String, ACSerializable> mapperResults = null;

        FitRegressionResult mapper = new FitRegressionResult(sharedData);
        FilterRecordIterator recIter = new FilterRecordIterator(dataIter, varList);

        mapper.updateForIterator(recIter);
        mapperResults = new HashMap<String, ACSerializable>();
        mapperResults.put(String.valueOf(taskId), mapper);

        if (log.isDebugEnabled()) {
                log.debug("fit regression mapper : setInputData()");
                log.debug("total records: " + recIter.getNTotalRecords());
                log.debug("valid records: " + recIter.getNValidRecords());
        }

        return mapperResults;
    }

    /**
     * Set the input data
     * @param inputData input channel
     **/
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("setInputData");
    	// Acts only on the first call after init, because the state then moves to Running; a
    	// repeated call, or one made after cancel or a failure, does nothing.
    	if(state == ACConstants.State.Initialized) {
            state = ACConstants.State.Running;
            // In no-data mode the state stays Running and progress stays 0.
            if(this.isNoDataMode) return;

            try {
                // Both inputs are cleared before the scan, so a channel missing from the input
                // leaves its field null.
                this.dataIter = null;
                this.sharedData = null;
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while (iter.hasNext()) {
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();
                    RecordIterator recordIter = recordChannel.getRecordIterator();
                    // The channel named mapSharedDataChannel supplies shared data from its first
                    // record only. Every other channel is treated as data; if there are several,
                    // the last one sets dataIter, varList and settings.
                    if("mapSharedDataChannel".equals(name)) {
                        sharedData = STPUtils.createDataInput(recordIter.next());
                    }
                    else{
                        dataIter = recordIter;

                        DataModel dataModel = recordChannel.getDataModel();
                        varList = VarListHelper.createVarList(dataModel, this.parameters);
                        SettingParser settingParser = new SettingParser(varList, parameters);
                        settings = settingParser.parse();
                        // Runs after parsing because it needs both the variable list and the
                        // parsed settings.
                        STPUtils.changeLocationTimeFieldsRoleToInput(varList, settings);
                    }
                }
                progress = 0.1f;

                ParamParser parser = ParamParser.getParser(parameters);
                // jobType selects which of the job branches below this call runs.
                jobName = (String) parser.getString("jobType");
                if(log.isDebugEnabled())
                    log.debug("jobName: " + jobName);

                // There are three cases: enhanced fit regression runs runFitRegression,
                // REFIT_REGRESSION_MODEL computes nothing here, and every other job uses the
                // factory mapper for jobName.
                if(isEnhanceFitRegression
                   && MapReduceJob.fromString(jobName) == MapReduceJob.FIT_REGRESSION_MODEL) {
                	mapResultsOfFitRegression = runFitRegression(sharedData, dataIter);
                }
                else if(MapReduceJob.fromString(jobName) != MapReduceJob.REFIT_REGRESSION_MODEL) {
                    // this path is for the most MR jobs.
                    StpMapper mapper = STPMapReduceFactory.createMapper(jobName);
                    mapper.initMapper(this.parameters, varList, sharedData);
                    mapper.processRecords(dataIter);
                    mapResults = mapper.getMapperResults();
                }
            }
            catch(ACException e) {
                // Failures set Failed and are rethrown, with unknown ones wrapped, so the final
                // progress and Finished state below are reached only on success.
                state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            }
            catch(Exception e) {
                state = ACConstants.State.Failed;
				log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
			progress = 1.0f;
            state = ACConstants.State.Finished;
    	}

    }

    public void release() {
    }

}
