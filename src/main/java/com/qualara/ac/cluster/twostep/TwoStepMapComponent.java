/*
 * Runs the map side of a two-step clustering job inside the analytic framework. init comes first:
 * it builds mutable parameters and adds the block count, task id and context seed. setInputData
 * then sorts its channels into shared data and user data, feeds them to a mapper chosen by job
 * name, and keeps the mapper's results. getRecordChannels publishes those results as one custom
 * channel. A state field makes the mapping run at most once, and only after init.
 */
package com.qualara.ac.cluster.twostep;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.cluster.twostep.base.TwoStepMapReduceFactory;
import com.qualara.ac.cluster.twostep.settings.SupportedParameters;
import com.qualara.analyticframework.api.ContextProperties;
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
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TwoStepMapComponent
    implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {

    private static final Logger log = LogManager.getLogger(TwoStepMapComponent.class);

    /**
     * Loaded until init. setInputData acts only in Initialized, so a repeated call, or a call
     * after cancel, does nothing.
     */
    private State state = State.Loaded;

    /**
     * Stays 0 until input handling starts, becomes 0.10 once the channels are sorted, and 1.0 when
     * mapping succeeds.
     */
    private float progress = 0f;

    private MutableParameters parameters;

    private DataModel dataModel;

    private VarList varList;

    private String jobName;

    /**
     * Null until setInputData completes; getRecordChannels reads it only when its channel is
     * fetched.
     */
    private Map<String, ACSerializable> mapResults;

    public TwoStepMapComponent() {
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("cluster", "twostep_mapper",
            "mapper component of twostep engine", SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters params) {
        ContextProperties properties = context.getProperties();
        // A missing total.blocks falls back to "1", matching the plan's default block count.
        String totalBlocks = properties.getAsString("total.blocks");
        if (totalBlocks == null) {
            totalBlocks = "1";
        }
        log.debug("Total blocks: " + totalBlocks);

        int taskId = 0;
        // A missing task.id falls back to 0.
        Integer idValue = properties.getInt("task.id");
        if (idValue != null) {
            taskId = idValue.intValue();
        }
        log.debug("taskId: " + taskId);

        // The mapper receives these parameters, so the entries added below reach it: totalBlocks
        // and taskID as strings, and the framework's context seed as contextRandomSeed.
        parameters = new MutableParameters(params);
        parameters.setParameter(Parameter.makeStringParam("totalBlocks",
            totalBlocks));
        parameters.setParameter(Parameter.makeStringParam("taskID",
            Integer.toString(taskId)));
        parameters.setParameter(Parameter.makeIntParam("contextRandomSeed",
            context.getContextSeed()));
        ParamParser parser = ParamParser.getParser(parameters);
        // jobName selects the mapper implementation in setInputData.
        jobName = parser.getString("jobName");
        log.debug("jobName: " + jobName);

        state = State.Initialized;
    }

    @Override
    public void release() {
    }

    /*
     * The container is not used in the two-step engine
     */
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> channels) {
        if (state == State.Initialized) {
            state = State.Running;

            try {
                RecordIterator dataIter = null;
                DataInput sharedData = null;
                // Custom record channels are filtered out before the loop, so only framework data
                // channels are sorted here.
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(channels);
                while (iter.hasNext()) {
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();
                    RecordIterator recordIter = recordChannel.getRecordIterator();
                    log.debug("Channel name " + name);
                    // Only the first record of this channel is read and turned into a DataInput
                    // for the mapper; without the channel, sharedData stays null.
                    if ("mapSharedDataChannel".equals(name)) {
                        sharedData =
                            ACSerializationUtils.createDataInput((Record) recordIter.next());
                    } else { // user data
                        // Any other channel counts as user data. With several, the last one wins
                        // and its data model builds the variable list; with none, dataIter and
                        // varList stay null.
                        dataIter = recordIter;
                        dataModel = recordChannel.getDataModel();
                        varList = VarListHelper.createVarList(dataModel, parameters);
                    }
                }

                progress = 0.10f;

                // Map section:
                // Create mapper class to do mapping operation
                TwoStepMapReduceFactory factory = new TwoStepMapReduceFactory();
                // The factory maps jobName to a Mapper. That mapper is set up with the parameters,
                // variables and shared data, then given every record, then asked for its results,
                // in that order.
                Mapper mapper = factory.createMapper(jobName);
                mapper.initMapper(parameters, varList, sharedData);
                mapper.processRecords(dataIter);
                mapResults = mapper.getMapperResults();
            } catch(ACException e) {
                // An ACException passes through unchanged after the component is marked failed.
                // Any other exception is logged and rethrown wrapped as UNKNOWN_ERROR.
                state = State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch(Exception e) {
                state = State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            // Reached only when mapping completed without an exception.
            progress = 1.0f;
            state = State.Finished;
        }
    }

    @Override
    public void cancel() {
        // Only the state changes here; a later setInputData is skipped because the state is no
        // longer Initialized.
        state = State.Canceled;
    }

    @Override
    public float getProgress() {
        return progress;
    }

    /***
     * Provides the mapper results as a single custom record channel
     * 
     * @return a Traversable yielding one channel that carries the mapper results
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Each call returns a new one-shot Traversable. next clears hasNext and wraps mapResults,
        // as they are at that moment, in a custom channel named mapResultsChannel.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                    "mapResultsChannel", mapResults);
            }
        };
    }
}
