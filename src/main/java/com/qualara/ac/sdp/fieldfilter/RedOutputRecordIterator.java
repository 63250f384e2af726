/*
 * Copies every field of each raw record, in order and unchanged, into an ExtractedRecord. It uses
 * the same read-ahead as MapOutputRecordIterator: the constructor and each next call fetch the
 * following record into curRecord, and hasNext only tests that slot.
 */
package com.qualara.ac.sdp.fieldfilter;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

public class RedOutputRecordIterator implements RecordIterator, Progressable {
    protected RecordIterator rawRecordIterator = null;
    protected SDPSettings settings;
    protected VarList varList;

    protected ExtractedRecord curRecord = null;

    public RedOutputRecordIterator(RecordIterator rawRecordIterator, SDPSettings settings, VarList varList) {
        this.rawRecordIterator = rawRecordIterator;
        this.settings = settings;
        this.varList = varList;

        // Primes curRecord before the first hasNext, which pulls one raw record during
        // construction.
        fetchNextRecord();
    }

    @Override
    public float getProgress() {
        return rawRecordIterator.getProgress();
    }

    @Override
    public boolean hasNext() {
        return curRecord != null;
    }

    @Override
    public ExtractedRecord next() {
        // After the raw input runs out, next returns null instead of throwing.
        ExtractedRecord result = curRecord;
        fetchNextRecord();
        return result;
    }


    protected void fetchNextRecord() {
        curRecord = null;
        if(rawRecordIterator.hasNext()){
            Record record = rawRecordIterator.next();
            List<DataVal> values = getValues(record);
            curRecord = new ExtractedRecord(values);
        }
    }

    private List<DataVal> getValues(Record record){
        List<DataVal> recordVal = new ArrayList<DataVal>();
        // A record with zero fields gives an empty ExtractedRecord rather than being skipped.
        for(int i = 0; i < record.getNumFields(); ++i){
            recordVal.add(record.getField(i));
        }
        return recordVal;
    }
}
