/*
 * Completes the reduce side of the time-field range job by merging the mapper results into one.
 * setInputData runs once after init: it scans the non-custom input channels and takes the record
 * iterator from the last channel. runReduer reads a RangeTimeFieldResult from each record and
 * merges them in order into the first one, then stores the merged result under
 * "StemdpReducerResults" in redResults. getRecordChannels hands that map on as one custom channel
 * named "redResultsChannel". State and progress work as in the mapper: Loaded, Initialized,
 * Running, then Finished or Failed, and progress goes 0, then 0.1, then 1.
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

import org.apache.log4j.Logger;

/**
 * Reducer of Stemdp
 */
public class RangeTimeFieldReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

    /** Log4j Logger */
    private static final Logger log = Logger.getLogger(RangeTimeFieldReduceComponent.class);
    /**
     * Guards setInputData so it runs only once, and only after init.
     */
    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = 0f;
    /**
     * Set by runReduer and read by getRecordChannels; holds a single entry once the reduce has
     * run.
     */
    private Map<String,ACSerializable> redResults;

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#getDescriptor()
     */
    @Override
    public ComponentDescriptor getDescriptor() {
        // Module "stemdp" and id "range_time_reducer" match the reduce stream that both plans
        // build.
        return new ACComponentDescriptor("stemdp", "range_time_reducer", "reducer component of stemdp engine", SupportedParameters.getSupportedParameters());
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#init(com.qualara.analyticframework.componentapi.ComponentContext, com.qualara.analyticframework.api.parameters.Parameters)
     */
    @Override
    public void init(ComponentContext context, Parameters param) {
        // The parameters are not kept, because the reduce needs nothing from them.
        state = ACConstants.State.Initialized;
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#release()
     */
    @Override
    public void release() {
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#setInputContainers(com.qualara.analyticframework.api.TraversableBuilder)
     */
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
        //does not touch container
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#setInputData(com.qualara.analyticframework.api.TraversableBuilder)
     */
    @Override
    public void setInputData(TraversableBuilder<RecordChannel> builder) {
        // A call before init, or a second call, does nothing.
        if (this.state == ACConstants.State.Initialized) {
            this.state = ACConstants.State.Running;

            try {
                // Custom channels are filtered out before the mapper output channels are scanned.
                Traversable<RecordChannel> recordChannelIter = AFUtils.filterOutCustomRecordChannels(builder);
                RecordIterator mapperResultIter = null;
                while (recordChannelIter.hasNext()) {
                    // Each channel's iterator replaces the previous one, so only the records of
                    // the last channel scanned reach runReduer. Each iterator is passed through
                    // RecordChannelHelper's MultiChunks filter first.
                    mapperResultIter = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks((recordChannelIter.next()).getRecordIterator());
                }

                progress = .1f;

                // Runs the merge over the chosen iterator; any exception it throws lands in the
                // handlers below.
                runReduer(mapperResultIter);

            } catch (ACException e) {
                // An ACException is logged with its stack trace and rethrown unchanged after the
                // state is set to Failed.
                state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e; // passthru
            } catch (Exception e) {
                // Other exceptions set Failed and are wrapped in an ACException with
                // UNKNOWN_ERROR.
                state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }

            // This point is reached only when runReduer finished without an exception.
            progress = 1f;

            this.state = ACConstants.State.Finished;
        }
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#cancel()
     */
    @Override
    public void cancel() {
    }

    /* (non-Javadoc)
     * @see com.qualara.utilities.control.Progressable#getProgress()
     */
    @Override
    public float getProgress() {
        return progress;
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.componenttype.RecordProducer#getRecordChannels()
     */
    @SuppressWarnings({
            "unchecked", "rawtypes"
    })
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // A one-shot Traversable: the first next() clears hasNext, so exactly one channel is
        // produced, built at that moment from redResults.
        return new Traversable() {

            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks("redResultsChannel", redResults);
            }
        };
    }

    /**
     * Run reduce job of Stemdp
     */
    @SuppressWarnings("unchecked")
    private void runReduer(RecordIterator mapperResultsIter) {

        // Stays null until the first record arrives, and becomes the accumulator from then on.
        ACSerializable result = null;

        while (mapperResultsIter.hasNext()) {

            Record keyedRecord = mapperResultsIter.next();

            // The first record's result is the accumulator that every later result merges into.
            // For three records A, B and C, result becomes A, then A.merge(B), then A.merge(C).
            // With no records, result stays null.
            if (result == null) {
                result = getMapResult(keyedRecord);
            }
            else {
                ACSerializable mapResult = getMapResult(keyedRecord);
                ((RangeTimeFieldResult)result).merge((RangeTimeFieldResult) mapResult);
            }
        }
        // A new map on each run replaces any earlier one, and a null result is still stored under
        // the key.
        redResults = new HashMap<String,ACSerializable>();
        redResults.put("StemdpReducerResults", result);
    }

    /**
     * Get RangeTimeFieldResult from Record
     * @param keyedRecord
     * @return the RangeTimeFieldResult from a record
     */
    @SuppressWarnings("unchecked")
    private ACSerializable getMapResult(Record keyedRecord) {

        ACSerializable result = null;
        // The record's contents are read back into a RangeTimeFieldResult through
        // ACSerializationUtils.
        result = (RangeTimeFieldResult)ACSerializationUtils.readObject(RangeTimeFieldResult.class,
                keyedRecord);

        return result;
    }
}
