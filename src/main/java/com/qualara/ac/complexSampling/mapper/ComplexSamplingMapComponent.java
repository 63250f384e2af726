/*
 * Runs in the map phase: it reads one input channel, assigns each record to a stratum and emits a
 * single output channel. Strata with a fixed count pass every record through. Strata with a ratio
 * keep a record only when the seeded sampler gives it a positive weight. When the settings carry
 * no record count, each count stratum's frequencies are totalled in stratumCounts as records
 * stream by. After the last data record, one summary record per stratum follows. init must run
 * before setInputData, which builds the settings and record helpers that the channel and iterators
 * rely on.
 */
package com.qualara.ac.complexSampling.mapper;

import com.qualara.ac.complexSampling.common.ComplexSamplingSettings;
import com.qualara.ac.complexSampling.i18n.Messages;
import com.qualara.ac.complexSampling.sampler.SimpleProportionalSampler;
import com.qualara.ac.complexSampling.stratified.StratumCountSettings;
import com.qualara.ac.complexSampling.stratified.StratumKeyValue;
import com.qualara.ac.complexSampling.stratified.StratumRatioSettings;
import com.qualara.ac.complexSampling.stratified.StratumSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.math.random.MCRNGUTwister;
import com.qualara.utilities.i18n.LocMsg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ComplexSamplingMapComponent implements AnalyticComponent, RecordProducer {

    private static final Logger log = Logger.getLogger(ComplexSamplingMapComponent.class);

    private ComplexSamplingSettings settings;
    private Parameters parameters;
    private RecordChannel inputChannel;
    private ComponentContext context;
    /**
     * Filled by the data iterator and read by the summary iterator, which is only created once the
     * data has been consumed, so the totals are complete when read.
     */
    private Map<StratumKeyValue, Long> stratumCounts = new HashMap<StratumKeyValue, Long>();
    private MapperRecordUtilities recordUtilities;
    /**
     * Volatile, because cancel may be called from a thread other than the one that iterates
     * records.
     */
    private volatile boolean canceled = false;

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new MapperComponentDescriptor();
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.parameters = parameters;
        this.context = context;

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Init component : " + this.getClass().getName());
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Custom record channels are dropped; only the first channel that remains is used, and any
        // others are ignored.
        Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);

        if (it.hasNext()) {
            inputChannel = it.next();

            // The settings are built here rather than in init, because they need the input
            // channel's data model.
            settings = new ComplexSamplingSettings(parameters, inputChannel.getDataModel(), context);

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug(settings.getDisplayable());
            }

            recordUtilities = new MapperRecordUtilities(settings);

            return;
        }

        // Reached only when no usable input channel exists.
        throw new ComponentException(new LocMsg(Messages.MISSING_INPUT_DATA));
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        return new Traversable<RecordChannel>() {
            // Yields exactly one channel, then null from next.
            boolean hasNext = true;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                if (hasNext) {
                    hasNext = false;
                    return makeMapperRecordChannel();
                }
                return null;
            }
        };
    }

    private RecordChannel makeMapperRecordChannel() {
        return new RecordChannel() {

            @Override
            public DataModel getDataModel() {
                return recordUtilities.getOutputDataModel();
            }

            public String getName() {
                // The task key keeps channel names distinct across parallel mapper tasks.
                return "ComplexSamplingMapperChannel_" + settings.getTaskKey();
            }

            @Override
            public RecordIterator getRecordIterator() {
                // Each call opens a new input iterator and new sampling state, and the seed is the
                // same each time.
                return makeMapperRecordIterator(inputChannel.getRecordIterator());
            }
        };
    }

    private RecordIterator makeMapperRecordIterator(final RecordIterator recordIterator) {
        // Emits all data records first, then the stratum summary records.
        return new RecordIterator() {
            final RecordIterator dataRecordIterator = makeDataRecordIterator(recordIterator);
            RecordIterator summaryRecorditerator = null;

            @Override
            public boolean hasNext() {
                // If canceled, exit as soon as possible.
                if (canceled) {
                    return false;
                }

                if (dataRecordIterator.hasNext()) {
                    return true;
                }

                if (summaryRecorditerator != null) {
                    return summaryRecorditerator.hasNext();
                }

                return false;
            }

            @Override
            public Record next() {
                if (dataRecordIterator.hasNext()) {
                    Record next = dataRecordIterator.next();

                    // The summary iterator is made when the last data record is handed out, and
                    // only when no record count is given, so without summaries hasNext ends with
                    // the data.
                    if (!dataRecordIterator.hasNext() && !settings.hasRecordCount()) {
                        summaryRecorditerator = makeSummaryRecordIterator();
                    }

                    return next;
                }

                if (summaryRecorditerator.hasNext()) {
                    return summaryRecorditerator.next();
                }

                return null;
            }

            @Override
            public float getProgress() {
                // Progress follows the input only; the summary phase does not change it.
                return dataRecordIterator.getProgress();
            }
        };
    }

    private RecordIterator makeDataRecordIterator(final RecordIterator recordIterator) {
        return new RecordIterator() {
            // Seeded from the settings, so the same seed and input give the same records kept and
            // weights.
            private final MCRNGUTwister rng = new MCRNGUTwister(settings.getRandomSeed());
            private final SimpleProportionalSampler sampler = new SimpleProportionalSampler(rng);

            private long recordId = 0;
            // Prefetched during construction. This works only because rng, sampler and recordId
            // are declared above it and so are initialized first; moved above them, fetchNext
            // would see a null sampler.
            private Record nextRecord = fetchNext();

            @Override
            public boolean hasNext() {
                if (nextRecord != null) {
                    return true;
                }
                return false;
            }

            @Override
            public Record next() {
                Record currentRecord = nextRecord;
                // Reads ahead one record so that hasNext can answer without consuming input.
                nextRecord = fetchNext();
                return currentRecord;
            }

            private Record fetchNext() {
                // Loops until a record is emitted. A record whose stratum has no settings, or
                // whose ratio selection gives weight 0, is skipped and the loop goes on.
                while (recordIterator.hasNext()) {
                    Record next = recordIterator.next();

                    StratumKeyValue stratumKey = recordUtilities.makeStratumKey(next);
                    StratumSettings stratumSettings = settings.getStratumSettings(stratumKey);

                    if (stratumSettings != null && stratumSettings instanceof StratumCountSettings) {
                        if (!settings.hasRecordCount()) {
                            // Adds the record's frequency to its stratum total; with a record
                            // count given, no totals are kept and no summaries follow.
                            incrementStratumCount(stratumKey, recordUtilities.getFrequency(next));
                        }

                        // recordId rises only for emitted records, so the emitted data records are
                        // numbered 0, 1, 2, … in output order.
                        return recordUtilities.makeDataRecord(next, recordId++);
                    }

                    if (stratumSettings != null && stratumSettings instanceof StratumRatioSettings) {
                        double sampleRatio = ((StratumRatioSettings) stratumSettings).getSamplingRatio();
                        // The sampler draws on the ratio and the record's frequency; the weight it
                        // returns replaces the frequency when the record is emitted.
                        long selectionWeight = sampler.select(sampleRatio, recordUtilities.getFrequency(next));

                        if (selectionWeight > 0) {
                            return recordUtilities.makeDataRecord(next, selectionWeight, recordId++);
                        }
                    }
                }

                return null;
            }

            @Override
            public float getProgress() {
                return recordIterator.getProgress();
            }
        };
    }

    private void incrementStratumCount(StratumKeyValue stratumKey, Long value) {
        // Sums frequencies per stratum key, so records with frequencies 3 and 2 in one stratum
        // give a total of 5.
        Long currentCount = stratumCounts.get(stratumKey);

        if (currentCount == null) {
            stratumCounts.put(stratumKey, value);
        } else {
            stratumCounts.put(stratumKey, currentCount + value);
        }
    }

    private RecordIterator makeSummaryRecordIterator() {
        return new RecordIterator() {
            // HashMap iteration order is unspecified, so summary records come out in no set order;
            // the sort on key fields orders them later.
            final Iterator<Map.Entry<StratumKeyValue, Long>> stratumCountsIterator = stratumCounts.entrySet()
                    .iterator();

            @Override
            public boolean hasNext() {
                return stratumCountsIterator.hasNext();
            }

            @Override
            public Record next() {
                Map.Entry<StratumKeyValue, Long> next = stratumCountsIterator.next();
                return recordUtilities.makeSummaryRecord(next.getKey(), next.getValue());
            }

            @Override
            public float getProgress() {
                // Reports no progress, since there is no measure for the summary phase.
                return 0.0f;
            }
        };
    }
}
