/*
 * Performs the map side of the sampling job. It reads the first non-custom input channel, keeps
 * each record with a probability set by the sampling ratio, and exposes the kept records as one
 * keyed output channel. Selection runs lazily inside nested iterators. The counters recordsRead
 * and recordsSelected are updated by the sampling iterator and reported by the summary record. In
 * two-stage mode each kept record is prefixed with the task key and one summary record keyed "0"
 * follows; in single-stage mode records pass through unchanged under key "1" with no summary.
 */
package com.qualara.ac.mrsampling;

import com.qualara.ac.mrsampling.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.math.random.MCRNGUTwister;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The mapper part of the Map/Reduce Sampling operation.
 *
 */
public class MRSamplingMapComponent implements AnalyticComponent, RecordProducer {

    private static final Logger log = Logger.getLogger(MRSamplingMapComponent.class);
    private MRSamplingSettings settings;
    /**
     * Set by setInputData. The channel iterators read it when they are created, so setInputData
     * must run before any records are pulled.
     */
    private RecordChannel inputChannel;

    /**
     * Incremented for every input record examined; records left unread after the maxSample cap is
     * reached are not counted.
     */
    private long recordsRead = 0;
    /**
     * Number of records kept so far, and the count checked against maxSample.
     */
    private long recordsSelected = 0;

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#cancel()
     */
    @Override
    public void cancel() {

    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#getDescriptor()
     */
    @Override
    public ComponentDescriptor getDescriptor() {
        return new ComponentDescriptor() {

            @Override
            public String getCopyright() {
                return Constants.COPYRIGHT;
            }

            @Override
            public String getDescription() {
                return Constants.MAPPER_DESCRIPTION;
            }

            @Override
            public Parameters getSupportedParameters() {
                return MRSamplingSettings.getSupportedParameters();
            }

            @Override
            public String getVendor() {
                return Constants.VENDOR;
            }

            @Override
            public String getVersion() {
                return Constants.VERSION;
            }

            @Override
            public String getComponentId() {
                return Constants.MAPPER_ID;
            }

            @Override
            public String getModuleId() {
                return Constants.MODULE_ID;
            }


        };
    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#init(com.qualara.analyticframework.componentapi.ComponentContext, com.qualara.analyticframework.api.parameters.Parameters)
     */
    @Override
    public void init(ComponentContext context, Parameters parameters) {
        settings = new MRSamplingSettings(parameters, context);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Init component : " + this.getClass().getName());
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug(settings.getDisplayable());
        }

    }

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#release()
     */
    @Override
    public void release() {

    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containers)
    {
        // not needed
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        // Only the first non-custom channel is used, and any further channels are ignored.
        Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
        if (it.hasNext()) {
            inputChannel = it.next();
        }
        else {
            throw new ComponentException(new LocMsg(Messages.MISSING_INPUT_DATA));
        }
    }

    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        // Yields exactly one channel, because the first next() clears hasNext.
        return new Traversable<RecordChannel>() {

            boolean hasNext = true;

            @Override
            public boolean hasNext()
            {
                return hasNext;
            }

            @Override
            public RecordChannel next()
            {
                hasNext = false;
                return makeMapperKeyedRecordChannel();
            }

        };
    }

    private RecordChannel makeMapperKeyedRecordChannel() {
        return new RecordChannel() {

            @Override
            public DataModel getDataModel()
            {
                return inputChannel.getDataModel();
            }

            @Override
            public String getName()
            {
                // The task id suffix gives each mapper's channel a distinct name.
                return "MRSamplingMapperChannel_" + settings.getTaskId();
            }

            @Override
            public KeyedRecordIterator getRecordIterator()
            {
                return makeMapperKeyedRecordIterator();
            }

        };
    }

    private KeyedRecordIterator makeMapperKeyedRecordIterator() {
        return new KeyedRecordIterator() {
            private final boolean singleStage = settings.isSingleStage();
            private boolean fromInput = true;
            // The summary record is owed only in two-stage mode, so single-stage output ends when
            // the input does.
            boolean fromSummary = !singleStage;

            RecordIterator samplingIter = makeSamplingRecordIterator();

            @Override
            public boolean hasNext()
            {

                if (fromInput) {

                    // Asking the sampling iterator here runs the selection loop. Once it reports
                    // no more data the counters are final, so the summary record emitted next
                    // carries the complete totals.
                    fromInput = samplingIter.hasNext(); // make sure we see all the data

                    return fromInput || fromSummary;
                }
                return fromSummary;
            }

            @Override
            public KeyedRecord next() {
                if (fromInput) {
                    Record samplingRec = samplingIter.next();
                    Record mapperOutputRec = makeMapperOutputRecord(samplingRec);
                    // Single-stage records all share key "1". Two-stage records carry the task
                    // key, which also becomes their field 0.
                    String mRKey = singleStage ? "1" : Integer.valueOf(settings.getTaskKey()).toString();
                    return new KeyedRecord(mRKey, mapperOutputRec);
                }
                else if (fromSummary) {
                    // Cleared before returning so the summary is emitted only once.
                    fromSummary = false;

                    // Field 0 of value 0 marks this as the summary, and the reducer recognises it
                    // by that field.
                    return new KeyedRecord("0", makeMapperSummaryRecord());
                }
                // Reached only after both the input and the summary are exhausted.
                return null;
            }

            @Override
            public float getProgress()
            {
                return samplingIter.getProgress();
            }

        };
    }

    private Record makeMapperOutputRecord(final Record inRec)
    {
        return new Record() {

            private final boolean singleStage = settings.isSingleStage();
            private final int num = inRec.getNumFields();

            @Override
            public DataVal getField(int pos)
            {
                DataVal ret = null;

                if (singleStage) {
                    ret = inRec.getField(pos);
                } else {
                    // The two-stage view shifts input fields right by one. An input of 3 fields
                    // [a, b, c] becomes 4 fields [taskKey, a, b, c], and the reducer's
                    // stripKeyField reverses this.
                    ret = pos == 0 ? new IntVal(settings.getTaskKey()) : inRec.getField(pos - 1);
                }

                return ret;
            }

            @Override
            public int getNumFields()
            {
                return singleStage ? num : num + 1;
            }
        };
    }

    private Record makeMapperSummaryRecord()
    {
        return new Record() {

            @Override
            public DataVal getField(int pos)
            {
                // Counters are read when a field is requested, not when the record is built, so
                // the values reflect their state at that moment.
                long fieldVal = 0;
                if (pos == 0) {
                    fieldVal = 0;
                } else if (pos == 1) {
                    fieldVal = recordsRead;
                } else if (pos == 2) {
                    fieldVal = recordsSelected;
                } else {
                    // Positions beyond 2 yield null.
                    return null;
                }

                return new IntVal(fieldVal);
            }

            @Override
            public int getNumFields() {
                return 3;
            }

        };
    }

    /**
     * Make the record iterator for sampling.
     * Used to provide an input record iterator to sampling
     * 
     * @return The record iterator
     */
    private RecordIterator makeSamplingRecordIterator()
    {
        return new RecordIterator() {
            // With discard set, the selection test is inverted, so the iterator returns the
            // records outside the sample instead of those inside it.
            private final boolean discard = settings.getDiscard();
            private final double samplingRatio = settings.getSamplingRatio();
            // Zero or negative means no cap.
            private final long maxSample = settings.getMaxSample();
            private final RecordIterator inputIter = inputChannel.getRecordIterator();
            private boolean hasRecord = false;
            private Record currentRecord;
            // Seeded from settings, so the same seed over the same input order reproduces the same
            // selection.
            private final MCRNGUTwister mtRandom = new MCRNGUTwister(settings.getRandomSeed());

            @Override
            public boolean hasNext()
            {
                if (!hasRecord) {
                    // hasNext fetches ahead and caches the result, so repeated calls do not skip
                    // records.
                    hasRecord = fetchNext();
                }

                return hasRecord;
            }

            @Override
            public Record next()
            {
                if (!hasRecord) {
                    // next without a prior hasNext fetches on its own. After exhaustion
                    // currentRecord is null, so null is returned.
                    fetchNext();
                }
                hasRecord = false;

                return currentRecord;
            }

            @Override
            public float getProgress()
            {
                return inputIter.getProgress();
            }

            private boolean fetchNext()
            {
                boolean ret = false;
                // The loop stops at the end of input or once recordsSelected reaches a positive
                // maxSample. For example, with maxSample 100 the 100th selection ends all further
                // reading, and later records never enter recordsRead.
                while (inputIter.hasNext() && ((maxSample <= 0) || (recordsSelected < maxSample))) {
                    recordsRead++;
                    // One random draw is made per record read. With a ratio of 0.1, a draw of 0.07
                    // is below it and selects the record, while a draw of 0.35 does not; discard
                    // swaps these outcomes.
                    boolean isLess = mtRandom.nextDouble() < samplingRatio;
                    if ((isLess && !discard) || (!isLess && discard)) {
                        recordsSelected++;
                        currentRecord = inputIter.next();
                        ret = true;
                        break;
                    } else {
                        // Rejected records are still consumed so the input advances.
                        inputIter.next();
                    }
                }
                // Clearing on failure makes next() return null rather than a stale record.
                if (!ret) currentRecord = null;

                return ret;
            }
        };
    }
}
