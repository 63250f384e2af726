/*
 * Runs the reduce side of a two-step clustering job, merging the results that arrive from the map
 * side and publishing the merged results. init builds mutable parameters with the block count and
 * context seed added and reads the job name. setInputData separates shared data from mapper
 * results and drives a reducer chosen by that name. getRecordChannels then exposes the reducer's
 * results as one custom channel. Unlike the map side, no task id is added, and the reducer
 * receives no variable list because no data model is read.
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
import com.qualara.ac.acmapreduce.Reducer;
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
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TwoStepReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

    private static final Logger log = LogManager.getLogger(TwoStepReduceComponent.class);

    /**
     * setInputData runs only from Initialized, so it merges at most once and never after cancel.
     */
    private State state = State.Loaded;

    /**
     * Stays 0 until input handling starts, becomes 0.10 after the channel scan, and 1.0 after a
     * successful merge.
     */
    private float progress = 0f;

    private MutableParameters parameters;

    private String jobName;

    /**
     * Null until setInputData completes; read when the output channel is fetched.
     */
    private Map<String, ACSerializable> redResults;

    public TwoStepReduceComponent() {
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("cluster", "twostep_reducer",
            "reducer component of twostep engine", SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters params) {
        ContextProperties properties = context.getProperties();
        // A missing total.blocks falls back to "1", the same default as the map side.
        String totalBlocks = properties.getAsString("total.blocks");
        if (totalBlocks == null) {
            totalBlocks = "1";
        }
        log.debug("Total blocks: " + totalBlocks);

        // The reducer gets these parameters, so it sees totalBlocks and contextRandomSeed
        // alongside the job's own settings.
        parameters = new MutableParameters(params);
        parameters.setParameter(Parameter.makeStringParam("totalBlocks",
            totalBlocks));
        parameters.setParameter(Parameter.makeIntParam("contextRandomSeed",
            context.getContextSeed()));
        ParamParser parser = ParamParser.getParser(parameters);
        // jobName selects the reducer implementation in setInputData.
        jobName = parser.getString("jobName");
        log.debug("jobName: " + jobName);

        state = State.Initialized;
    }

    @Override
    public void release() {
    }

    /*
     * The container is not used in the two-step engine and the dataModel is not used either
     */
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> channels) {
        if (state == State.Initialized) {
            state = State.Running;

            try {
                RecordIterator mapperResultsIter = null;
                DataInput sharedData = null;
                // Custom record channels are filtered out before sorting.
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(channels);
                while (iter.hasNext()) {
                    RecordChannel recordChannel = (RecordChannel) iter.next();
                    String name = recordChannel.getName();
                    RecordIterator recordIter = recordChannel.getRecordIterator();
                    // Only the first record of redSharedDataChannel becomes the reducer's shared
                    // DataInput; without this channel it stays null.
                    if ("redSharedDataChannel".equals(name)) {
                        sharedData =
                            ACSerializationUtils.createDataInput((Record) recordIter.next());
                    } else {
                        // Every other channel counts as mapper results. With several, only the
                        // last is merged; with none, the reducer is handed null.
                        mapperResultsIter = recordIter;
                    }
                }

                progress = 0.10f;

                // Reduce section:
                // Create reducer class to do reduce operation
                TwoStepMapReduceFactory factory = new TwoStepMapReduceFactory();
                // The factory maps jobName to a Reducer, which is set up with a null variable
                // list, merges the mapper results, and then yields its results, in that order.
                Reducer reducer = factory.createReducer(jobName);
                reducer.initReducer(parameters, null, sharedData);
                reducer.mergeMapperResults(mapperResultsIter);
                redResults = reducer.getReduceResults();

            } catch (ACException e) {
                // An ACException is rethrown as is after marking failure; any other exception is
                // logged and wrapped as UNKNOWN_ERROR.
                state = State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch(Exception e) {
                state = State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            // Reached only when the merge completed without an exception.
            progress = 1.0f;
            state = State.Finished;
        }
    }

    @Override
    public void cancel() {
        // Only the state changes; a later setInputData is then skipped.
        state = State.Canceled;
    }

    @Override
    public float getProgress() {
        return progress;
    }

    /***
     * Provides the reducer results as a single custom record channel
     * 
     * @return a Traversable yielding one channel that carries the reducer results
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Each call returns a new one-shot Traversable whose next clears hasNext and wraps the
        // current redResults in a custom channel named redResultsChannel.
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
                    "redResultsChannel", redResults);
            }
        };
    }
}
