/*
 * Runs the reduce step of the time-field range computation. setInputData takes the iterator of the
 * last input channel and filters it through the multi-chunk helper. runReduer deserializes each
 * record into a RangeTimeFieldResult and merges it into the first one. The merged result goes into
 * redResults under StemdpReducerResults, which getRecordChannels returns as one channel named
 * redResultsChannel. init only sets the Initialized state, without keeping the parameters;
 * setInputData works only in that state.
 */
package com.qualara.ac.stemdp.stemdp.rangetimefield;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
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

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reducer for range of time field
 *
 */
public class RangeTimeFieldReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
    private static final Logger log = LogManager.getLogger(RangeTimeFieldReduceComponent.class);
    /**
     * Loaded until init, Initialized until setInputData starts, then Running and finally Finished
     * or Failed; the Initialized check stops a second run.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = 0.0f;
    /**
     * Stays null until runReduer completes; getRecordChannels wraps it in whatever state it is.
     */
    private Map<String, ACSerializable> redResults;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("stemdp", "range_time_reducer", "reducer component of stemdp engine",
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(final ComponentContext context, final Parameters param) {
        this.state = ACConstants.State.Initialized;
    }

    @Override
    public void release() {
        // leave off empty for this implementation
    }

    @Override
    public void setInputContainers(final TraversableBuilder<ContainerChannel> containers) {
    }

    @Override
    public void setInputData(final TraversableBuilder<RecordChannel> builder) {
        if (this.state == ACConstants.State.Initialized) {
            this.state = ACConstants.State.Running;
            try {

                Traversable<RecordChannel> recordChannelIter = AFUtils
                        .filterOutCustomRecordChannels(builder);
                // Each loop pass overwrites this variable, so only the last channel's records are
                // reduced.
                RecordIterator mapperResultIter = null;
                while (recordChannelIter.hasNext()) {
                    mapperResultIter = RecordChannelHelper
                            .filterOutCustomRecordIteratorMultiChunks(recordChannelIter.next().getRecordIterator());
                }
                // Progress is 0.1 while reducing and becomes 1.0 only after runReduer returns
                // normally.
                this.progress = 0.1f;
                runReduer(mapperResultIter);
            } catch (final ACException e) {
                // An ACException is rethrown unchanged after the state is Failed; anything else is
                // wrapped with UNKNOWN_ERROR.
                this.state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (final Exception e) {
                this.state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
            this.progress = 1.0f;
            this.state = ACConstants.State.Finished;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public float getProgress() {
        return this.progress;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // New single-use traversable per call: next clears hasNext and wraps redResults, which is
        // null before the reduction ends.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public RecordChannel next() {
                this.hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel",
                        RangeTimeFieldReduceComponent.this.redResults);
            }
        };
    }

    /**
     * Merges the map outputs in iterator order into the first record read, in place, so splits A,
     * B and C give read(A), merge(B) and then merge(C). An empty iterator leaves the result null,
     * and that null is stored.
     */
    private void runReduer(RecordIterator mapperResultsIter) {
        ACSerializable result = null;
        while (mapperResultsIter.hasNext()) {
            Record keyedRecord = (Record) mapperResultsIter.next();
            if (result == null) {
                // read from the first split
                result = getMapResult(keyedRecord);
            } else {
                // deal with multiple splits
                ACSerializable mapResult = getMapResult(keyedRecord);
                ((RangeTimeFieldResult) result).merge((RangeTimeFieldResult) mapResult);
            }
        }

        // One entry, keyed StemdpReducerResults, holds the merged result whatever the number of
        // splits.
        this.redResults = new HashMap<String, ACSerializable>();
        this.redResults.put("StemdpReducerResults", result);
    }

    private ACSerializable getMapResult(Record keyedRecord) {
        ACSerializable result = null;

        // Deserialized as RangeTimeFieldResult, the type runReduer casts to before calling merge.
        result = (RangeTimeFieldResult) ACSerializationUtils.readObject(RangeTimeFieldResult.class, keyedRecord);
        return result;
    }
}
