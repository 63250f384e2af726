/*
 * Adds one behaviour to ChainedRecord: a toString that lists every field value in index order.
 */
package com.qualara.ac.srf.score.pmml;

import com.qualara.ac.acpmml.record.ChainedRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.List;

public class SRFChainedRecord extends ChainedRecord {

    public SRFChainedRecord(List<Record> records) {
        super(records);
    }

    public SRFChainedRecord(Record record) {
        super(record);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("SRFChainedRecord [");
        int size = getNumFields();
        // Values are joined by commas with none after the last one. For example, three fields give
        // "SRFChainedRecord [a,b,c]", and zero fields give "SRFChainedRecord []".
        for (int i = 0; i < size; i++) {
            DataVal val = getField(i);
            buffer.append(val.toString());
            if (i < size - 1) {
                buffer.append(",");
            }
        }
        buffer.append("]");

        return buffer.toString();
    }
}
