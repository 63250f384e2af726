/*
 * Performs the reduce side of the sampling job. It reads mapper output from the first non-custom
 * input channel and publishes two channels: the selected records, and a one-record metadata
 * channel carrying how many were output. In single-stage mode every incoming record is passed
 * through. In two-stage mode the leading mapper summary records are totalled first, a
 * RecordSelector sized from that total and maxSample then decides each data record, and the
 * task-key field added by the mapper is stripped off. The record iterator increments outputCount,
 * which the metadata record reads lazily, so the count is complete only after the record channel
 * has been drained.
 */
package com.qualara.ac.mrsampling;

import com.qualara.ac.mrsampling.i18n.Messages;
import com.qualara.ac.mrsampling.sampler.NoReplacementSampler;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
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
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The reducer part of the Sampling map/reduce framework. 
 * This part samples from the records returned by the mappers.
 * 
 */
public class MRSamplingReduceComponent implements AnalyticComponent, RecordProducer  {

    private static final Logger log = Logger.getLogger(MRSamplingReduceComponent.class); 
    /**
     * Built in init, then read by the iterators for the mode and by RecordSelector for maxSample
     * and the seed.
     */
    MRSamplingSettings settings;
    private RecordChannel inputChannel;
    /**
     * Incremented by the record iterator for each emitted record and reported by the metadata
     * record.
     */
    private long outputCount = 0; 

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#cancel()
     */
    @Override
    public void cancel() {

    } // end cancel()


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
                return Constants.REDUCER_DESCRIPTION;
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
                return Constants.REDUCER_ID;
            }

            @Override
            public String getModuleId() {
                return Constants.MODULE_ID;
            }


        };

    } // end getDescriptor()


    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#init(com.qualara.analyticframework.componentapi.ComponentContext, com.qualara.analyticframework.api.parameters.Parameters)
     */
    @Override
    public void init(ComponentContext ctx, Parameters params) {
        // Settings come from both the parameters and the component context.
        settings = new MRSamplingSettings(params, ctx);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Init component : " + this.getClass().getName());
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug(settings.getDisplayable());
        }
    } // end init()

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.AnalyticComponent#release()
     */
    @Override
    public void release() {

    }  // end release()

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.componenttype.RecordProducer#setInputContainers(com.qualara.analyticframework.api.TraversableBuilder)
     */
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> containerChannels)
    {
        // not needed
    } // end setInputContainers()

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.componenttype.RecordProducer#setInputData(com.qualara.analyticframework.api.TraversableBuilder)
     */
    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        // Custom channels are skipped and only the first remaining channel is used; having no
        // channel at all is an error.
        Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
        if (it.hasNext()) {
            inputChannel = it.next();
            if (log.isEnabledFor(Level.DEBUG)) {
                // The whole model is serialised only at debug level.
                log.debug("@@ DATAMODEL " + inputChannel.getDataModel().toXmlString());
            }

        }
        else {
            throw new ComponentException(new LocMsg(Messages.MISSING_INPUT_DATA));
        }
    } // end setInputData()

    /* (non-Javadoc)
     * @see com.qualara.analyticframework.componentapi.componenttype.RecordProducer#getRecordChannels()
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        // Yields the record channel first, then the metadata channel. A third next() returns null.
        return new Traversable<RecordChannel>() {
            int index = -1;
            final int channelCount = 2;

            @Override
            public boolean hasNext()
            {
                return (index + 1 < channelCount);
            }

            @Override
            public RecordChannel next()
            {
                RecordChannel channel = null;
                index++;
                if (index == 0) 
                    channel = makeKeyedRecordChannel();
                else if (index == 1)
                    channel = makeKeyedMetaDataChannel();
                return channel;
            }
        };
    } // end getRecordChannels()

    /**
     * Create the KeyedRecordChannel
     * 
     * @return The KeyedRecordChannel
     */
    private RecordChannel makeKeyedRecordChannel() {
        return new RecordChannel() {

            @Override
            public DataModel getDataModel()
            {
                // Reuses the input model as is, although in two-stage mode the emitted records
                // have one field fewer than the incoming ones because stripKeyField drops field 0.
                return inputChannel.getDataModel();
            }

            @Override
            public String getName()
            {
                return Constants.REDUCER_RECORD_CHANNEL;
            }

            @Override
            public KeyedRecordIterator getRecordIterator()
            {
                return makeSelectedRecordIterator();
            }
        };
    } // end makeKeyedRecordChannel()

    /**
     * Create the KeyedMetaDataChannel
     * 
     * @return The KeyedMetaDataChannel
     */
    private RecordChannel makeKeyedMetaDataChannel() {
        // Marked as a custom channel whose model declares a single INT field named count. The
        // director filters this channel out of its final results by name.
        return new CustomRecordChannel() {

            @Override
            public DataModel getDataModel()
            {
                return new DataModel() {

					{
						fields = new Fields() {
							{
								addField(new Field() {

									{
										name = "count";
										storage = Storage.INT;
									}
								});
							}
						};
					}
				};
            }

            @Override
            public String getName()
            {
                return Constants.REDUCER_METADATA_CHANNEL;
            }

            @Override
            public KeyedRecordIterator getRecordIterator()
            {
                return makeKeyedMetaDataIterator();
            }
        };
    } // end makeKeyedMetaDataChannel()

    /**
     * Create the KeyedMetaDataIterator
     * 
     * @return The KeyedMetaDataIterator
     */
    private KeyedRecordIterator makeKeyedMetaDataIterator() {
        return new KeyedRecordIterator() {
            // Single-shot iterator that yields exactly one record.
            boolean hasRecord = true;

            @Override
            public boolean hasNext()
            {
                return hasRecord;
            }

            @Override
            public KeyedRecord next()
            {
                KeyedRecord keyRec = null;
                if (hasRecord) {
                    hasRecord = false;

                    Record rec = new Record() {

                        @Override
                        public DataVal getField(int pos)
                        {
                            DataVal val = null;
                            // outputCount is read when the field is accessed, so a value taken
                            // before the record channel is drained shows only the records emitted
                            // so far. Any position other than 0 gives null.
                            if (pos == 0) {
                                val = new IntVal(outputCount);
                                if (log.isEnabledFor(Level.DEBUG)) {
                                    log.debug("Output count=" + outputCount);
                                }
                            }

                            return val;
                        }

                        @Override
                        public int getNumFields() {
                            return 1;
                        }

                    };

                    // Keyed with the same REDUCER_RECORD key as the data records.
                    keyRec = new KeyedRecord(Constants.REDUCER_RECORD, rec);
                }
                return keyRec;
            }

            @Override
            public float getProgress()
            {
                // Progress is fixed at complete, because the single record reads no input.
                return 1.0f;
            }
        };

    } // end makeKeyedMetaDataIterator()

    /**
     * Create the KeyedSelectedRecordIterator.
     * 
     * @return The KeyedSelectedRecordIterator
     */
    private KeyedRecordIterator makeSelectedRecordIterator()
    {
        return new KeyedRecordIterator() {
            // Each call makes a fresh SelectedRecordIterator over a new input iterator, while
            // outputCount is shared and keeps accumulating across calls.
            private SelectedRecordIterator selectedRecIter = new SelectedRecordIterator(inputChannel.getRecordIterator());

            @Override
            public boolean hasNext()
            {
                return selectedRecIter.hasNext();
            }

            @Override
            public KeyedRecord next()
            {
                // Counted on each next() call, before the record is fetched.
                outputCount++;
                return new KeyedRecord(Constants.REDUCER_RECORD, selectedRecIter.next());
            }

            @Override
            public float getProgress()
            {
                // Progress follows the underlying input iterator, not the number of records kept.
                return selectedRecIter.getProgress();
            }
        };
    } // end makeSelectedRecordIterator()

    /**
     * A class used to select the records we keep.
     * This supports both single-stage and two-stage sampling.
     * 
     */
    private class SelectedRecordIterator implements RecordIterator
    {
        private RecordIterator inputIter = null;
        private boolean hasRecord = false;
        private Record currentRecord = null;
        private boolean countsProcessed = false;
        private RecordSelector recordSelector = null;
 
        SelectedRecordIterator(RecordIterator inputIter)
        {
            this.inputIter = inputIter;
        }

        @Override
        public boolean hasNext()
        {
            // Fetching ahead with a cached flag keeps repeated hasNext calls from consuming
            // records.
            if (!hasRecord) hasRecord = fetchNext();
            return hasRecord;
        }

        @Override
        public Record next()
        {
            if (!hasRecord) fetchNext();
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
            boolean fetched = false;

            // Single-stage mapper records carry no key field, so they are passed through unchanged
            // and nothing is rejected here.
            if (settings.isSingleStage()) { 			// SINGLE STAGE
                if (inputIter.hasNext()){
                    currentRecord = inputIter.next();
                    fetched = true;
                }
            } 
            else {  									// TWO STAGE 
            	// The count phase runs once, on the first fetch, consuming summary records until
            	// the first data record. All summaries must therefore precede the data in the
            	// input; a summary arriving later would be treated as data.
            	if (!countsProcessed) { 				// 2P: PROCESS COUNTS
                    // Total of field 2, the records each mapper selected, used to size the
                    // selector.
                    long recordsFromMappers = 0;
                    // Total of field 1, the records each mapper read, used only for logging.
                    long originalRecordCount = 0;

                    while (inputIter.hasNext()) {
                        Record rec = inputIter.next();
                        // Summary fields are [0, recordsRead, recordsSelected]. For example, two
                        // mappers reporting [0, 500, 50] and [0, 300, 30] give originalRecordCount
                        // 800 and recordsFromMappers 80.
                        if (rec.getField(0).equals(new IntVal(0)))  { // a mapper summary record
                            recordsFromMappers += ((IntVal)rec.getField(2)).getVal();
                            originalRecordCount += ((IntVal)rec.getField(1)).getVal();
                        } 
                        else {
                            // Set before selection so the recursive call below takes the selection
                            // branch.
                            countsProcessed = true;
                            if (log.isEnabledFor(Level.DEBUG)) {
                                log.debug("Original records=" + originalRecordCount + ", records from mappers="+ recordsFromMappers);
                            }

                            // The selector is sized by the total number of records all mappers
                            // kept, so selection is spread over the pooled data rather than
                            // decided per mapper.
                            recordSelector = new RecordSelector(recordsFromMappers, settings.getMaxSample());

                            // The data record that ended the count phase was already consumed, so
                            // it is decided here rather than lost.
                            if (recordSelector.keep()) {
                                currentRecord = stripKeyField(rec);
                                fetched = true;
                            } 
                            else {
                                // Recursion happens at most once, because countsProcessed is now
                                // true and the call enters the selection loop below.
                                fetched = fetchNext();
                            }
                            break;
                        }
                    }
                } 
                else {
                    // Loops until one record is kept or the input ends. Each record gets exactly
                    // one keep() decision, in input order.
                    while (!fetched && inputIter.hasNext()) {  						// 2P: PROCESS SELECTED RECORDS
                        if (recordSelector.keep()) { 								// keep the record
                            currentRecord = stripKeyField(inputIter.next());
                            fetched = true;
                        } 
                        else { 														// skip the record
                            inputIter.next();
                        }
                    }
                }
            }

            return fetched;
        } // end fetchNext()

    } // end SelectedRecordIterator

    /**
     * Take the input record and chop the key field off
     * 
     * @param recordWithKey The Record to strip the key off
     */
    private Record stripKeyField(Record recordWithKey)
    {
        // Wraps the record as a view rather than copying it: [taskKey, a, b] reads as [a, b] with
        // getNumFields returning 2.
        final Record originalRec = recordWithKey;
        return new Record()
        {
            public DataVal getField(int fieldPosition)
            {
                // Position 0 of the view maps to position 1 of the original.
                return originalRec.getField(fieldPosition+1);
            }

            public int getNumFields()
            {
                return originalRec.getNumFields()-1;
            }

        };
    } // end stripKeyField()


    /** 
     * Selects records with probabilities mandated by NoReplacementSampler
     */
    private class RecordSelector
    {
        /**
         * Stays null when no subsampling is needed, which means every record is kept.
         */
        private NoReplacementSampler sampler;

        RecordSelector(long total, long desired)
        {
        	// Either a subsample of what's provided is requested,
        	// or every record is accepted
        	
            if (desired < total) {
                // For example, 80 records from the mappers with maxSample 50 builds a sampler.
                // With maxSample 100, 100 is not below 80, so all 80 are kept.
                sampler = new NoReplacementSampler(total, desired, settings.getRandomSeed());
            }
        } 
        /* returns true  if this record has been sampled
         *         false if this record is to be discarded
         */
        boolean keep()
        {
            // A record is kept when the sampler gives it a nonzero weight. Each call asks the
            // sampler once, one call per data record.
            return sampler==null ? true : sampler.getWeight() != 0;
        } // end keep()

    } // end class RecordSelector

}
