/*
 * Turns the mapper's record stream into one output record per subject. Input records pass through
 * SurvivalTimeRecordFilter, and each accepted record is encoded as a double array. Runs of
 * adjacent records that share a subject id are collected into one group. RecurrentDataChecker then
 * classifies each group: VALID groups are emitted as they are, NONCONSECUTIVE groups are emitted
 * after their gaps are closed, and any other status drops the group. RecurrentDataProducer
 * supplies the output data model and converts each group into a record. initReducer must run
 * before a channel's iterator is used, because it sets the input iterator, settings, filter,
 * checker and var list.
 */
package com.qualara.ac.aclifetime.dp.mr.recurrent;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeRecordFilter;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Data preparation reducer
 * <p/>
 *
 */
public class DPRecurrentReducer implements RecordProducer, TraversableReducer {

    /**
     * Used only for the per-field debug dump of each emitted record.
     */
    private static final Logger log = Logger.getLogger(DPRecurrentReducer.class);

    /**
     * Rebuilt on every getRecordChannels call and always holds exactly one channel.
     */
    private List<RecordChannel> redResults;
    private DPSettings settings = new DPSettings();
    
    //filter & checker
    private SurvivalTimeRecordFilter survivalTimeRecordFilter = null;
    
    /**
     * Classifies a finished subject group; the status it returns decides whether that group is
     * emitted, repaired or dropped.
     */
    RecurrentDataChecker intervalChecker = null;

    DataModel outputDataModel = null;
    private RecurrentDataProducer dataProducer = null;

    RecordIterator iterator = null;
    RecordChannel dataChannel = null;
    
    /**
     * Its size is the field count an input record must have to be used, and also the length of
     * every encoded array. Its vars' encoders turn subject ids into numbers.
     */
    private VarList mapperVarList = null;

    public DPRecurrentReducer(final RecurrentDataProducer recurrentDataProducer) {
        this.dataProducer = recurrentDataProducer;
    }

    /**
     * Settings are parsed before the filter and checker are built, because both read them.
     */
    @Override
    public void initReducer(final Parameters steps, final VarList vlist, final DataInput sharedData, final RecordChannel dataChannel) {
        this.iterator = dataChannel.getRecordIterator();
        this.mapperVarList = vlist;
        //parse parameters
        DPSettingParser.parse(this.settings, steps, vlist);

        //init filter and interval checker
        this.survivalTimeRecordFilter = new SurvivalTimeRecordFilter(this.settings, vlist);
        this.intervalChecker = new RecurrentDataChecker(this.settings);
        
         this.iterator = iterator;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        this.redResults = new ArrayList<RecordChannel>(1);
        RecordChannel selectedRecords = makeRecordChannel();
        this.redResults.add(selectedRecords);

        return AFUtils.toTraversable(this.redResults.iterator());
    }

    public RecordChannel makeRecordChannel() {

        // Each getRecordIterator call creates a new iterator, but every one of them wraps the same
        // reducer input iterator, so they consume a shared stream.
        return new RecordChannel() {
            @Override
            public DataModel getDataModel() {
                return dataProducer.getDataModel();
            }

            @Override
            public String getName() {
                return "RecurrentRecordChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                return makeSelectedRecordIterator();
            }
        };
    }

    private RecordIterator makeSelectedRecordIterator() {
        return new RecordIterator() {
            private RecurrentEncodedRecordIterator selectedRecIter = new RecurrentEncodedRecordIterator(
                DPRecurrentReducer.this.iterator);

            private FileWriter writer = null;

            @Override
            public boolean hasNext() {
                boolean hasNext = this.selectedRecIter.hasNext();
                if (!hasNext) {
                    if (this.writer != null) {
                        try {
                            this.writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
               return hasNext;
            }

            @Override
            public float getProgress() {
                return this.selectedRecIter.getProgress();
            }

            // Returns the grouped record unchanged; the only extra work is the debug dump.
            @Override
            public Record next() {
                Record rec = this.selectedRecIter.next();
                writeLogFile(rec);
                return rec;

            }

            // Runs only when debug logging is on. It logs each field up to the producer model's
            // field count, then a comma, as separate entries, followed by a newline entry. Any
            // exception is printed and swallowed, so logging cannot stop iteration.
            private synchronized void writeLogFile(final Record rec) {
                try {
                    if (log.isDebugEnabled()) {
                        if (rec != null) {
                            for (int i = 0; i < DPRecurrentReducer.this.dataProducer.getDataModel().getFields().getNumberOfFields(); i++) {
                                log.debug(rec.getField(i).toString());
                                log.debug(",");
                            }
                            log.debug("\n");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

    }

    /**
     * Works with a one-record lookahead: hasRecord is true while currentRecord has been fetched
     * but not yet returned.
     */
    private class RecurrentEncodedRecordIterator implements RecordIterator {
        private RecordIterator inputIter = null;
        private boolean hasRecord = false;
        private Record currentRecord = null;
        /**
         * Holds the encoded arrays of the subject being gathered. It persists across fetchNext
         * calls, so the record that revealed a new subject stays here as the first entry of the
         * next group.
         */
        List<double[]> recordList = new ArrayList<double[]>();

        RecurrentEncodedRecordIterator(final RecordIterator inputIter) {
            this.inputIter = inputIter;
        }

        @Override
        public boolean hasNext() {
            // Calling hasNext repeatedly does not advance the input.
            if (!this.hasRecord) {
                this.hasRecord = fetchNext();
            }
            return this.hasRecord;
        }

        @Override
        public Record next() {
            // If next is called without hasNext first, it fetches the record itself; either way
            // the record is marked consumed.
            if (!this.hasRecord) {
                fetchNext();
            }
            this.hasRecord = false;
            return this.currentRecord;
        }

        @Override
        public float getProgress() {
            return this.inputIter.getProgress();
        }

        @SuppressWarnings("unchecked")
        private boolean fetchNext() {
            
            boolean fetched = false;
            @SuppressWarnings("unchecked")
            DataVal subjectId = DPRecurrentReducer.this.survivalTimeRecordFilter.getSubjectId();
            while (!fetched && this.inputIter.hasNext()) {

                Record rec = this.inputIter.next();

                // Records with the wrong field count, or rejected by preprocessRecord, are
                // skipped. A record that passes is loaded into the filter, so the filter's getters
                // now describe it.
                if (rec.getNumFields() == mapperVarList.size()
                     && DPRecurrentReducer.this.survivalTimeRecordFilter.preprocessRecord(rec)) {

                    //get subject ID
                    if (subjectId == null) {
                        subjectId = DPRecurrentReducer.this.survivalTimeRecordFilter.getSubjectId();
                        recordList.add(getSubjectRecord(DPRecurrentReducer.this.survivalTimeRecordFilter));
                    } else if (!subjectId.equals(DPRecurrentReducer.this.survivalTimeRecordFilter.getSubjectId())) {
                        // A new subject id closes the previous group, and that group is judged as
                        // a whole.
                        RecurrentDataStatus status = DPRecurrentReducer.this.intervalChecker.verifyRecurrentDataStatus(recordList);
                        if (status == RecurrentDataStatus.NONCONSECUTIVE) {
                            // Each record whose begin differs from the previous record's end is
                            // moved to start at that end while keeping its length. For example, a
                            // previous end of 10 and a record [12,15] give an interval of 3, so
                            // the record becomes [10,13]. Because later records compare against
                            // already shifted ones, the shifts cascade.
                            for (int recordIndex = 1; recordIndex < recordList.size(); recordIndex++) {
                               double[] lastRecord = recordList.get(recordIndex -1);
                               double[] record = recordList.get(recordIndex);
                               if (record[settings.getBeginFieldIndex()] != lastRecord[settings.getEndFieldIndex()]) {
                                   double end  = record[settings.getEndFieldIndex()];
                                   double begin = record[settings.getBeginFieldIndex()];
                                   double interval = end - begin;
                                   record[settings.getBeginFieldIndex()] = lastRecord[settings.getEndFieldIndex()];
                                   record[settings.getEndFieldIndex()]  = record[settings.getBeginFieldIndex()] + interval;
                               }
                            }
                            this.currentRecord = dataProducer.getRecord(recordList);
                            fetched = true;
                        } else if (status ==  RecurrentDataStatus.VALID) {
                            this.currentRecord = dataProducer.getRecord(recordList);
                            fetched = true;
                            
                        }
                        // The record that started the new subject becomes the seed of the next
                        // group, and subjectId moves to that subject.
                        recordList.clear();
                        recordList.add(getSubjectRecord(DPRecurrentReducer.this.survivalTimeRecordFilter));
                        if(recordList.size()>0){
                            subjectId = DPRecurrentReducer.this.survivalTimeRecordFilter.getSubjectId();    
                        }                                                   
                    } else {
                        recordList.add(getSubjectRecord(DPRecurrentReducer.this.survivalTimeRecordFilter));
                    }
                }
                
             }
            //the last trunk
            if (!fetched && recordList.size() > 0) {
                
                // Once input is exhausted, the last gathered group gets the same check and repair.
                // Clearing it afterwards makes later calls return false.
                RecurrentDataStatus status = DPRecurrentReducer.this.intervalChecker.verifyRecurrentDataStatus(recordList);
                if (status == RecurrentDataStatus.NONCONSECUTIVE) {
                    for (int recordIndex = 1; recordIndex < recordList.size(); recordIndex++) {
                       double[] lastRecord = recordList.get(recordIndex -1);
                       double[] record = recordList.get(recordIndex);
                       if (record[settings.getBeginFieldIndex()] != lastRecord[settings.getEndFieldIndex()]) {
                           double end  = record[settings.getEndFieldIndex()];
                           double begin = record[settings.getBeginFieldIndex()];
                           double interval = end - begin;
                           record[settings.getBeginFieldIndex()] = lastRecord[settings.getEndFieldIndex()];
                           record[settings.getEndFieldIndex()]  = record[settings.getBeginFieldIndex()] + interval;
                       }
                    }
                    this.currentRecord = dataProducer.getRecord(recordList);
                    fetched = true;
                } else if (status ==  RecurrentDataStatus.VALID) {
                    this.currentRecord = dataProducer.getRecord(recordList);
                    fetched = true;
                    
                }
                recordList.clear();
            }
            return fetched;
        }

    }

    /**
     * Fills an array of var-list length with NaN, then writes each configured field at its index;
     * an index of -1 means the field is absent and it stays NaN. Predictors are placed in settings
     * order from the filter's predictor list.
     */
    @SuppressWarnings("unchecked")
    private double[] getSubjectRecord(final SurvivalTimeRecordFilter ithRecord) {
        double[] encodedRecord = ArrayUtils.newArray(mapperVarList.size(), Double.NaN);
        if (settings.getBeginFieldIndex() != -1) {
            encodedRecord[settings.getBeginFieldIndex()] = ithRecord.getBeginTime();
        }
        if (settings.getEndFieldIndex() != -1) {
            encodedRecord[settings.getEndFieldIndex()] = ithRecord.getEndTime();
        }
        if (settings.getStatusFieldIndex() != -1 ) {
            encodedRecord[settings.getStatusFieldIndex()] = StatusType.toInt(ithRecord.getStatus());   
        }
        if (settings.getSubjectFieldIndex() != -1 ) {
            encodedRecord[settings.getSubjectFieldIndex()] = (double) mapperVarList.getVar(ithRecord.getSubIdIndex()).getEncoder().encode(ithRecord.getSubjectId());
        }
        if (settings.getIntervalFieldIndex() != -1) {
            encodedRecord[settings.getIntervalFieldIndex()]  = ithRecord.getInterval();
        }
        if (settings.getPredictorFieldIndexes() != null && settings.getPredictorFieldIndexes().length > 0) {
            int index = 0;
            for (int predictorIndex : settings.getPredictorFieldIndexes()) {
                // Each predictor element is cast to Double, so a non-Double value throws
                // ClassCastException.
                double predictorDbl = (Double) ithRecord.getPredictorList().get(index);
                encodedRecord[predictorIndex]  = predictorDbl;
                index++;
            }
        }
       return encodedRecord;
    }

    /**
     * This reducer emits no tuples on the TraversableReducer side; all output goes through the
     * record channels.
     */
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Tuple2<String, ACSerializable> next() {
        return null;
    }

    @Override
    public void reset() {

    }
}
