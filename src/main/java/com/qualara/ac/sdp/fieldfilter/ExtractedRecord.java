/*
 * Wraps a list of DataVal as a Record, so field positions and the field count come straight from
 * that list's indexes and size.
 */
package com.qualara.ac.sdp.fieldfilter;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.List;

public class ExtractedRecord implements Record {
    protected List<DataVal> values;

    /**
     * Leaves values null, and both accessors dereference it.
     */
    public ExtractedRecord(){}

    public ExtractedRecord(List<DataVal> values){
        this.values = values;
    }

    public List<DataVal> getValues(){
        return values;
    }

    @Override
    public DataVal getField(int pos) {
        return values.get(pos);
    }

    @Override
    public int getNumFields() {
        return values.size();
    }
}
