/*
 * Passes input records through unchanged to one output channel, emitting each under a key built
 * from its subject field. initMapper must run first to parse settings and build the data model
 * from the variable list. processRecords only stores the input iterator, and records are pulled
 * lazily from it when the channel's iterator is read. Records with a null subject all share one
 * fixed key.
 */
package com.qualara.ac.aclifetime.dp.mr.recurrent;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

public class DPRecurrentMapper implements Mapper, RecordProducer {

    private VarList varList = null;
    /**
     * Set by processRecords and read by the channel's iterator, so the channel can only be
     * iterated after processRecords has been called.
     */
    private RecordIterator recIterator;

    private DPSettings settings = new DPSettings();
    private DataModel dataModel = null;
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.varList = varList;
        DPSettingParser.parse(this.settings, parameters, this.varList);
        this.dataModel = VarListHelper.createDataModel(this.varList);
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        recIterator = recordIterator;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // A one-shot traversal over a single channel: after the first next() hasNext is false, and
        // any further next() returns null.
        return new Traversable<RecordChannel>() {
            int index = -1;
            final int channelCount = 1;
            public boolean hasNext() {
                return index+1 < channelCount;
            }

            public RecordChannel next() {
                RecordChannel channel = null;
                ++index;

                if (index == 0)
                {
                    channel = makeReducerRecordChannel();
                }
                return channel;
            }
        };
    }

    protected RecordChannel makeReducerSharedDataChannel() {
        return ComponentUtils.asRecordChannel("redSharedDataChannel", this.varList);
    }

    private RecordChannel makeReducerRecordChannel() {
        return new RecordChannel() {
            // Holds the last record read; it is shared by every iterator this channel hands out.
            private Record record = null;
            public DataModel getDataModel() {
                return dataModel;
            }

            public String getName() {
                return "RecurrentOriginalRecordChannel";
            }

            public KeyedRecordIterator getRecordIterator() {
                // Each call builds a new wrapper, but all wrappers draw from the same stored
                // iterator and so share its position.
                return new KeyedRecordIterator()
                {
                    public boolean hasNext() {
                        return recIterator.hasNext();
                    }

                    public float getProgress() {
                        return recIterator.getProgress();
                    }

                    @Override
                    public KeyedRecord next() {
                        record = (Record) recIterator.next();
                        // The subject field index comes from the parsed settings; a non-null
                        // subject's key is the field's string form.
                        DataVal subjectIDKey = record.getField(settings.getSubjectFieldIndex());
                        // records without a subject id share one common key
                        if(subjectIDKey.isNull()){
                            return new KeyedRecord("(@#$TOTALKEY$#@)",record);
                        }else{
                            return new KeyedRecord(subjectIDKey.toString(),record);
                        }
                    }
                };
            }
        };
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        // No per-mapper results are produced; output goes only through the record channel.
        return null;
    }
}
