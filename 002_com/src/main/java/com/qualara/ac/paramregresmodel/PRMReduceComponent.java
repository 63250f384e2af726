/*
 * Builds the reducer output of a parametric regression job: init fixes the job type and may
 * rewrite the parameters, setInputData collects the input channels, and getRecordChannels turns
 * them into output channels. Calls must come in that order, because setInputData acts only in the
 * Initialized state, and getRecordChannels reads the fields it sets. Non-DataPrep jobs pass the
 * mapper results to PRMMapReduceFactory. DATA_PREP and DATA_PREP_SUMMARY jobs decode the shared
 * data and build a time-points collector, plus a recurrent-record producer when a subject field is
 * set, for DPMapReduceFactory. The state moves from Loaded to Initialized to Running, then to
 * Finished or Failed.
 */
package com.qualara.ac.paramregresmodel;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.MapReduceJob;
import com.qualara.ac.paramregresmodel.dp.PRMRecurrentRecordProducer;
import com.qualara.ac.paramregresmodel.mr.PRMMapReduceFactory;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.ac.paramregresmodel.settings.SupportedParameters;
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

import org.apache.log4j.Logger;

/**
 * PRM reduce component, provide the main execution body in the Reducer.<br>
 * Currently, it mainly includes the execution logic of "DataPrep" part.
 * 
 * @see RecordProducer
 * @see Progressable
 */
public class PRMReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
    private static final Logger log = Logger.getLogger(PRMReduceComponent.class);
    /**
     * setInputData checks for Initialized, so a call before init, after cancel, or a second call
     * does nothing.
     */
    private State state = State.Loaded;
    private float progress = 0.0f;
    private Parameters parameters;
    private MapReduceJob jobType;
    /**
     * Taken from the first record of the "redSharedDataChannel" channel and left null when no such
     * channel arrives; getRecordChannels clears it once it has been decoded.
     */
    DataInput sharedData = null;

    /**
     * Set only for DataPrep jobs that are recurrent and have a subject field, from the first data
     * channel that carries a data model; otherwise it stays null.
     */
    private VarList varList = null;
    /**
     * Starts with default values and is filled by SettingParser.parse only on the same recurrent
     * path that builds varList.
     */
    private PRMSettings settings = new PRMSettings();
    /**
     * Set only for non-DataPrep jobs; if several data channels arrive, the last one is kept.
     */
    RecordIterator mapperResultsIter = null;
    /**
     * For DataPrep jobs, each later data channel replaces the previous one.
     */
    RecordChannel dataChannel = null;

    @Override
    public void cancel() {
        log.info("cancel");
        // Only marks the state, which stops a later setInputData call from reading input; work
        // already started goes on.
        state = State.Canceled;
    }

    /*************************** Implementation of RecordProducer ***************************/

    /**
     * @see RecordProducer#getRecordChannels()
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.info("getRecordChannels");
        if (jobType != MapReduceJob.DATA_PREP && jobType != MapReduceJob.DATA_PREP_SUMMARY) {
            // Non-DataPrep jobs pass the raw shared-data stream on without decoding it.
            return PRMMapReduceFactory.createReducerOutput(mapperResultsIter, parameters, null, sharedData, jobType);
        } else {
            DPSharedData dpSharedData = null;
            if (sharedData != null) {
                try {
                    // A failed decode is swallowed, so dpSharedData stays null and the raw stream
                    // is handed on in its place.
                    dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
                }
                catch (ACException e) {
                    // do nothing
                }
            }
            TimePointsCollector collector = PRMMapReduceFactory.createCollector(parameters, settings, dpSharedData);
            PRMRecurrentRecordProducer producer = null;
            // An index of -1 means no subject field was resolved, so no recurrent producer is
            // built; a failing constructor only prints its trace and leaves producer null.
            if (settings.getSubjectFieldIndex() != -1) {
                try {
                    producer = new PRMRecurrentRecordProducer(varList, settings, null);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (dpSharedData != null) {
                // Once decoded, the raw stream is dropped, so the factory receives either the
                // decoded object or the raw stream, not both.
                sharedData = null;
            }
            return DPMapReduceFactory.createReduceOutput(parameters, settings, varList, sharedData, dpSharedData,
                    dataChannel, collector, producer);
        }
    }

    /*************************** Implementation of Progressable ***************************/
    /**
     * @see Progressable#getProgress()
     */
    @Override
    public float getProgress() {
        return progress;
    }

    /*************************** Implementation of AnalyticComponent ***************************/

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("lta", "prm_reduce", "PRM reducer", SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters params) {
        log.info("init");
        // The parameters are copied into a MutableParameters, because init edits them and the cast
        // below depends on this type.
        parameters = new MutableParameters(params);
        jobType = MapReduceJob.fromString(ParamParser.getParser(parameters).getString("jobName"));

        String subjectIDField = ParamParser.getParser(parameters).getString("subjectField");
        if (jobType != MapReduceJob.DATA_PREP_SUMMARY && jobType != MapReduceJob.DATA_PREP && subjectIDField != null
                && !subjectIDField.isEmpty()) {
            // For non-DataPrep jobs with a non-empty subject field, the parameters are switched to
            // fixed field names ("time", "fake_endTime", "status"). The optional interval,
            // frequency, truncation, strata and group fields are dropped, and definedStatus is
            // replaced by the one PRMUtility builds.
            MutableParameters mParas = (MutableParameters) parameters;
            mParas.setParameter(Parameter.makeStringParam("beginField", "time"));
            mParas.setParameter(Parameter.makeStringParam("endField", "fake_endTime"));
            mParas.setParameter(Parameter.makeStringParam("statusField", "status"));
            mParas.removeParameter("intervalField");
            mParas.removeParameter("freqField");
            mParas.removeParameter("truncationField");
            mParas.removeParameter("strataFields");
            mParas.removeParameter("groupFields");
            // The old definedStatus is removed before the new one is set, so only the PRMUtility
            // version is left.
            mParas.removeParameter("definedStatus");
            mParas.setParameter(PRMUtility.makeDefinedStatusParameter());
        }
        state = State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        // do nothing
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.info("setInputData");
        if (state == State.Initialized) {
            state = State.Running;
            try {
                // Custom record channels are dropped before the loop, so only shared-data and data
                // channels are handled.
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while (iter.hasNext()) {
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();
                    RecordIterator recordIter = recordChannel.getRecordIterator();
                    if ("redSharedDataChannel".equals(name)) {
                        // Only the first record of this channel is read; it holds the serialized
                        // shared data.
                        sharedData = ACSerializationUtils.createDataInput((Record) recordIter.next());
                    } else {
                        String subjectIDField = ParamParser.getParser(parameters).getString("subjectField");
                        if (jobType != MapReduceJob.DATA_PREP && jobType != MapReduceJob.DATA_PREP_SUMMARY) {
                            mapperResultsIter = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(recordIter);
                        } else {
                            dataChannel = recordChannel;
                            // The check varList == null means the variable list and settings are
                            // parsed once, from the first qualifying channel, even when several
                            // data channels arrive.
                            if (subjectIDField != null && !subjectIDField.isEmpty() && DPUtils.isRecurrent(parameters)
                                    && varList == null && recordChannel.getDataModel() != null) {
                                varList = VarListHelper.createVarList(recordChannel.getDataModel(), parameters);
                                SettingParser.parse(settings, parameters, varList);
                            }
                        }

                    }
                }
                progress = 0.1f;
            }
            catch (ACException e) {
                state = State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            }
            catch (Exception e) {
                state = State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
            // The reducer does no work here beyond collecting its inputs, so progress is set to
            // complete at once; the output is built later, in getRecordChannels.
            progress = 1.0f;
            state = State.Finished;
        }
    }

    @Override
    public void release() {
        // Do nothing for this component now
    }

}
