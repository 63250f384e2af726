/*
 * Computes the reducer half of the range job. setInputData takes the non-custom record channels
 * carrying mapper output, strips the multi-chunk wrapping and deserialises each record into a
 * RangeResult. The first result becomes the accumulator and each later one is merged into it. The
 * merged result is stored under "StemdpReducerResults" and getRecordChannels exposes it as one
 * custom channel named "redResultsChannel". As in the mapper, init must set state to Initialized,
 * and setInputData then ends in Finished or Failed.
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

import org.apache.log4j.Logger;

public class RangeReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

    private static final Logger log = Logger.getLogger(RangeReduceComponent.class);

    private ACConstants.State state = ACConstants.State.Loaded;

    private float progress = 0;

    /**
     * Holds the unwrapped iterator of the last input channel seen.
     */
    private RecordIterator mapperResultIter;
    /**
     * Null until runReduer finishes; getRecordChannels returns a channel over whatever it holds.
     */
    private Map<String, ACSerializable> redResults;

    public RangeReduceComponent() {

    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor(
            "stemdp",
            "range_reducer",
            "reducer component of stemdp engine",
            SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters param) {
         this.state = ACConstants.State.Initialized;
    }

    @Override
    public void release() {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
    }

    @Override
    public void setInputData(final TraversableBuilder<RecordChannel> builder) {
        if (this.state != ACConstants.State.Initialized) {
            return;
        }
        this.state = ACConstants.State.Running;

        try {
            Traversable<RecordChannel> recordChannelIter = AFUtils.filterOutCustomRecordChannels(builder);
            while (recordChannelIter.hasNext()){
                // Each channel overwrites the iterator, so only the last channel's records reach
                // the reduce step.
                mapperResultIter = recordChannelIter.next().getRecordIterator();
                this.mapperResultIter = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(mapperResultIter);
            }

            this.progress = .1f;
            // With no input channel the iterator is null, so the call throws and is reported below
            // as an ACException with UNKNOWN_ERROR.
            runReduer(this.mapperResultIter);

        } catch (ACException e) {
            this.state = ACConstants.State.Failed;
            log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            this.state = ACConstants.State.Failed;
            log.error("Set input data error: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
        this.progress = 1;
        this.state = ACConstants.State.Finished;
    }

    @Override
    public void cancel() {

    }

    @Override
    public  float getProgress() {
         return this.progress;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // One-shot traversable that yields the result channel once, then reports no more elements.
        return new Traversable<RecordChannel>() {
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public RecordChannel next() {
                this.hasNext = false;
                return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
                    "redResultsChannel",
                    redResults
                );
            }
        };
    }

    /**
     * Folds results left to right: for map results A, B and C, A is kept, then A.merge(B) and
     * A.merge(C) run, leaving A's getNMerged at 2. With no records the accumulator stays null and
     * null is stored as the result.
     */
    private void runReduer(final RecordIterator mapperResultsIter){
        ACSerializable result = null;
        while (mapperResultsIter.hasNext()) {
            Record keyedRecord = mapperResultsIter.next();
            if (result == null) {
                result = getMapResult(keyedRecord);
            }
            else {
                ACSerializable mapResult = getMapResult(keyedRecord);
                ((RangeResult)result).merge((RangeResult) mapResult);
            }
        }
        // A fresh map on each call, holding exactly one entry.
        this.redResults = new HashMap<String, ACSerializable>();
        this.redResults.put("StemdpReducerResults", result);
    }

    private ACSerializable getMapResult(final Record keyedRecord){
        ACSerializable result = null;
        // Relies on RangeResult.readObject, which restores only the data model and the per-field
        // value lists; that is all merge needs.
        result = ACSerializationUtils.readObject(
            RangeResult.class,
            keyedRecord);
        return result;
    }
}
