/*
 * Runs the reduce step of the range computation. setInputData reads the map outputs from the input
 * channels, and runReduer deserializes each record into a RangeResult and merges them all into the
 * first one. The merged result is stored in redResults under the key StemdpReducerResults and
 * handed out by getRecordChannels as one channel named redResultsChannel. init only moves the
 * state to Initialized and does not keep the parameters. setInputData does nothing unless init has
 * run and no earlier run has started.
 */
package com.qualara.ac.stemdp.stemdp.range;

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

public class RangeReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
    private static final Logger log = LogManager.getLogger(RangeReduceComponent.class);
    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = 0.0f;

    /**
     * Holds the iterator of the last input channel seen; with several channels the earlier ones
     * are overwritten, so only the last channel is reduced.
     */
    private RecordIterator mapperResultIter;
    private Map<String, ACSerializable> redResults;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("stemdp", "range_reducer", "reducer component of stemdp engine",
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(final ComponentContext context, final Parameters param) {
        this.state = ACConstants.State.Initialized;
    }

    @Override
    public void release() {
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
                while (recordChannelIter.hasNext()) {
                    // The raw iterator is passed through the multi-chunk helper, and runReduer
                    // sees only the records that the filtered iterator yields.
                    this.mapperResultIter = RecordChannelHelper
                            .filterOutCustomRecordIteratorMultiChunks(recordChannelIter.next().getRecordIterator());

                }

                this.progress = 0.1f;
                // Reduction runs inside setInputData itself, so progress moves from 0.1 to 1.0
                // only when runReduer returns.
                runReduer(mapperResultIter);

            } catch (final ACException e) {
                // An ACException passes through unchanged after the state is marked Failed; any
                // other exception is wrapped with UNKNOWN_ERROR.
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
        // Each call returns a new one-shot traversable: next clears hasNext and wraps redResults
        // as it stands, which is null until runReduer has finished.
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
                        RangeReduceComponent.this.redResults);
            }
        };
    }

    /**
     * Folds all map outputs in iterator order. The first record becomes the accumulator and each
     * later one is merged into it in place, so three splits give read(1), merge(2), then merge(3).
     * With no records the accumulator stays null, and that null is stored under the key.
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
                ((RangeResult) result).merge((RangeResult) mapResult);
            }
        }

        // The map always holds exactly one entry, keyed StemdpReducerResults, whatever the number
        // of splits.
        this.redResults = new HashMap<String, ACSerializable>();
        this.redResults.put("StemdpReducerResults", result);
    }

    private ACSerializable getMapResult(Record keyedRecord) {
        ACSerializable result = null;

        // The record is read as a RangeResult, which is the type runReduer casts to when it calls
        // merge.
        result = (RangeResult) ACSerializationUtils.readObject(RangeResult.class, keyedRecord);
        return result;
    }
}
