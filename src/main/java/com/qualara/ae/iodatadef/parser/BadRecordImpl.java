package com.qualara.ae.iodatadef.parser;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

/**
 * A record the parser could not read cleanly; it holds the fields that were read.
 */
public class BadRecordImpl implements Record {

    /**
     * Only the type sets it apart from the record it wraps; every read is passed through.
     */
    private final Record record;

    public BadRecordImpl(Record record) {
        this.record = record;
    }

    @Override
    public DataVal getField(int pos) {
        return record.getField(pos);
    }

    @Override
    public int getNumFields() {
        return record.getNumFields();
    }
}
