/*
 * Turns the records of a data channel into one output record per accepted subject group, for
 * recurrent-event survival data. The reducer offers a single record channel. The channel's
 * iterator reads the input and keeps records whose field count matches the mapper variable list
 * and that the survival-time filter accepts. It encodes each kept record as a double row and
 * gathers adjacent rows that share a subject id. When the subject changes or the input ends, the
 * recurrent data checker judges the group, and the group is either passed to the recurrent data
 * producer as one record or dropped. initReducer must run before the channel is read, because it
 * sets the iterator, settings, filter and checker that the iterators use.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DPRecurrentReducer implements RecordProducer, TraversableReducer {

    private static final Logger log = LogManager.getLogger(DPRecurrentReducer.class);
    private DPSettings settings = new DPSettings();
    private List<RecordChannel> redResults;
    private SurvivalTimeRecordFilter survivalTimeRecordFilter = null;
    /**
     * Judges each finished subject group as valid, nonconsecutive or another status; it is built
     * in initReducer from the parsed settings.
     */
    RecurrentDataChecker intervalChecker = null;
    DataModel outputDataModel = null;
    private RecurrentDataProducer dataProducer = null;
    /**
     * Input iterator shared by every iterator the channel hands out, so opening the channel twice
     * continues the same input instead of restarting it.
     */
    RecordIterator iterator = null;
    RecordChannel dataChannel = null;
    private VarList mapperVarList = null;

    /**
     * The producer supplies the output data model and builds one output record from each accepted
     * group of encoded rows.
     */
    public DPRecurrentReducer(RecurrentDataProducer recurrentDataProducer) {
        dataProducer = recurrentDataProducer;
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData, RecordChannel dataChannel) {
        // initialize
        this.iterator = dataChannel.getRecordIterator();
        this.mapperVarList = varList;
        // Settings are parsed first because the filter and the checker built next both read them.
        DPSettingParser.parse(this.settings, parameters, varList);
        this.survivalTimeRecordFilter = new SurvivalTimeRecordFilter(settings, varList);
        this.intervalChecker = new RecurrentDataChecker(settings);
        this.iterator = iterator;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Each call makes a new one-element list; the channel's record iterator is only built when
        // getRecordIterator is called.
        redResults = new ArrayList<>(1);
        RecordChannel recordChannel = makeRecordChannel();
        redResults.add(recordChannel);
        return AFUtils.toTraversable(redResults.iterator());
    }

    public RecordChannel makeRecordChannel() {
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
            // Every iterator made here wraps the same shared input iterator, so records consumed
            // through one are not seen by another.
            private RecurrentEncodedRecordIterator selectedRecIter = new RecurrentEncodedRecordIterator(iterator);
            private java.io.FileWriter writer = null;

            @Override
            public boolean hasNext() {
                boolean hasNext = selectedRecIter.hasNext();
                if (!hasNext && writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return hasNext;
            }

            @Override
            public float getProgress() {
                return selectedRecIter.getProgress();
            }

            @Override
            public Record next() {

                Record record = selectedRecIter.next();
                // The record is logged after it is taken, and a null record skips logging but is
                // still returned.
                writeLogFile(record);
                return record;

            }

            // Writes each output field and a separator as separate debug lines, and does nothing
            // unless debug logging is on. Any exception is printed and swallowed, so logging
            // cannot end iteration.
            private synchronized void writeLogFile(Record record) {
                try {
                    if (log.isDebugEnabled() && record != null) {
                        for (int i = 0; i < dataProducer.getDataModel().getFields().getNumberOfFields(); i++) {
                            log.debug(record.getField(i).toString());
                            log.debug(",");
                        }
                        log.debug("\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        };
    }

    /**
     * Pulls input records until a subject group is complete and accepted, then holds the built
     * record until next takes it. Between calls, recordList keeps the rows of the next subject's
     * group, which has already started.
     */
    private class RecurrentEncodedRecordIterator implements RecordIterator {

        private RecordIterator inputIter = null;
        /**
         * True while currentRecord holds a fetched record that next has not yet returned, so
         * repeated hasNext calls do not read further input.
         */
        private boolean hasRecord = false;
        private Record currentRecord = null;
        List<double[]> recordList = new ArrayList<>();

        RecurrentEncodedRecordIterator(RecordIterator inputIter) {
            this.inputIter = inputIter;
        }

        @Override
        public boolean hasNext() {
            if (!hasRecord) {
                hasRecord = fetchNext();
            }
            return hasRecord;
        }

        @Override
        public Record next() {
            // If next is called without hasNext first, it fetches directly and returns whatever
            // currentRecord holds afterwards.
            if (!hasRecord) {
                fetchNext();
            }
            this.hasRecord = false;
            return this.currentRecord;
        }

        @Override
        public float getProgress() {
            return inputIter.getProgress();
        }

        private boolean fetchNext() {
            boolean fetched = false;
            // The filter still holds the subject id of the last accepted record, which is the
            // subject of the group left in recordList by the previous call. That group is
            // therefore continued rather than restarted.
            DataVal subjectId = survivalTimeRecordFilter.getSubjectId();

            while (!fetched && inputIter.hasNext()) {
                Record record = inputIter.next();
                // Records whose field count differs from the mapper variable list are skipped
                // without being counted anywhere.
                if (record.getNumFields() != mapperVarList.size()) {
                    continue;
                }
                if (survivalTimeRecordFilter.preprocessRecord(record)) {
                    if (null == subjectId) {
                        subjectId = survivalTimeRecordFilter.getSubjectId();
                        recordList.add(getSubjectRecord(survivalTimeRecordFilter));
                    } else if (subjectId.equals(survivalTimeRecordFilter.getSubjectId())) {
                        recordList.add(getSubjectRecord(survivalTimeRecordFilter));
                    } else {
                        // A new subject id closes the current group. Only VALID and NONCONSECUTIVE
                        // groups yield a record; a group with any other status is dropped silently
                        // and the loop keeps reading.
                        RecurrentDataStatus status = intervalChecker.verifyRecurrentDataStatus(recordList);

                        if (status == RecurrentDataStatus.NONCONSECUTIVE) {

                            // Each interval that does not start where the previous one ended is
                            // moved to start at that end, keeping its length: with a previous end
                            // of 5, a row from 7 to 10 becomes 5 to 8. Rows are edited in place in
                            // order, so a shifted row's new end is what the following row is
                            // compared with.
                            for (int i = 1; i < recordList.size(); i++) {
                                double[] lastVals = recordList.get(i - 1);
                                double[] vals = recordList.get(i);
                                if (vals[settings.getBeginFieldIndex()] != lastVals[settings.getEndFieldIndex()]) {
                                    double endTime = vals[settings.getEndFieldIndex()];
                                    double beginTime = vals[settings.getBeginFieldIndex()];
                                    double duration = endTime - beginTime;
                                    vals[settings.getBeginFieldIndex()] = lastVals[settings.getEndFieldIndex()];
                                    vals[settings.getEndFieldIndex()] = vals[settings.getBeginFieldIndex()]
                                            + duration;
                                }
                            }

                            currentRecord = dataProducer.getRecord(recordList);
                            fetched = true;
                        } else if (status == RecurrentDataStatus.VALID) {
                            currentRecord = dataProducer.getRecord(recordList);
                            fetched = true;
                        }
                        // The record that opened the new subject becomes the first row of the next
                        // group and stays in recordList until that subject ends or the input runs
                        // out.
                        recordList.clear();

                        recordList.add(getSubjectRecord(survivalTimeRecordFilter));
                        if (recordList.size() > 0) {
                            subjectId = survivalTimeRecordFilter.getSubjectId();
                        }
                    }
                } else {
                    continue;
                }
            }
            // Once the input is exhausted, the remaining group is judged the same way so the last
            // subject is not lost; if that group is dropped, fetchNext returns false.
            if (!fetched) {
                if (recordList.size() > 0) {
                    RecurrentDataStatus status = intervalChecker.verifyRecurrentDataStatus(recordList);
                    if (status == RecurrentDataStatus.NONCONSECUTIVE) {

                        for (int i = 1; i < recordList.size(); i++) {
                            double[] lastVals = recordList.get(i - 1);
                            double[] vals = recordList.get(i);
                            if (vals[settings.getBeginFieldIndex()] != lastVals[settings.getEndFieldIndex()]) {
                                double endTime = vals[settings.getEndFieldIndex()];
                                double beginTime = vals[settings.getBeginFieldIndex()];
                                double duration = endTime - beginTime;
                                vals[settings.getBeginFieldIndex()] = lastVals[settings.getEndFieldIndex()];
                                vals[settings.getEndFieldIndex()] = vals[settings.getBeginFieldIndex()] + duration;
                            }
                        }

                        currentRecord = dataProducer.getRecord(recordList);
                        fetched = true;
                    } else if (status == RecurrentDataStatus.VALID) {
                        currentRecord = dataProducer.getRecord(recordList);
                        fetched = true;
                    }

                    recordList.clear();

                }
            }
            return fetched;
        }
    }

    /**
     * Encodes the filter's current values into a row as wide as the mapper variable list. Fields
     * whose settings index is -1, and columns no setting names, stay NaN. The subject id is stored
     * through its variable's encoder as a number. Predictor values are placed in list order at the
     * settings' predictor indexes, so the filter's list must hold at least that many values.
     */
    private double[] getSubjectRecord(SurvivalTimeRecordFilter survivalTimeRecordFilter) {
        double[] encodeRecords = ArrayUtils.newArray(mapperVarList.size(), Double.NaN);

        if (settings.getBeginFieldIndex() != -1) {
            encodeRecords[settings.getBeginFieldIndex()] = survivalTimeRecordFilter.getBeginTime();
        }
        if (settings.getEndFieldIndex() != -1) {
            encodeRecords[settings.getEndFieldIndex()] = survivalTimeRecordFilter.getEndTime();
        }
        if (settings.getStatusFieldIndex() != -1) {
            // Status is stored as its integer code so that it fits in the double row.
            encodeRecords[settings.getStatusFieldIndex()] = StatusType.toInt(survivalTimeRecordFilter.getStatus());
        }
        if (settings.getSubjectFieldIndex() != -1) {
            encodeRecords[settings.getSubjectFieldIndex()] = mapperVarList
                    .getVar(survivalTimeRecordFilter.getSubIdIndex()).getEncoder()
                    .encode(survivalTimeRecordFilter.getSubjectId());
        }

        if (settings.getIntervalFieldIndex() != -1) {
            encodeRecords[settings.getIntervalFieldIndex()] = (double) survivalTimeRecordFilter.getInterval();
        }

        if (settings.getPredictorFieldIndexes() != null && settings.getPredictorFieldIndexes().length > 0) {
            int valueIndex = 0;
            for (int predictorIndex : settings.getPredictorFieldIndexes()) {
                // Each predictor value must be a Double, or this cast throws.
                double predictoValue = (Double) survivalTimeRecordFilter.getPredictorList().get(valueIndex);
                encodeRecords[predictorIndex] = predictoValue;
                valueIndex++;
            }
        }
        return encodeRecords;
    }

    /**
     * This reducer yields no keyed results: its output goes only through the record channel, so
     * this returns false and next returns null.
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
