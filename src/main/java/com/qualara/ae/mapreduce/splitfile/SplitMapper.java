package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.mapreduce.splitfile.record.ComparableBinRecord;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;

/**
*<b>Class Name</b>:  SplitMapper
* The mapper of the split job: each record the pre-split stream gives (or each input record,
* without one) is emitted under the values of its grouping fields, so the reducer gets the
* records of one group together.
*/
public class SplitMapper extends SplitMapBase<BinRecord> {

    @Override
    protected void drainChannel(RecordChannel rch) {
        RecordIterator it = rch.getRecordIterator();
        while (it.hasNext()) {
            Record record = it.next();
            // One emit per record. Records whose keys are equal reach the reducer as one group.
            outputEmitter.emit(groupOf(record), valueOf(record));
        }
    }

    /**
     * The key of a record: the values of its grouping fields, in the order of the grouping.
     */
    protected ComparableBinRecord groupOf(Record record) {
        // Key fields follow the order of groupingIndexes: indexes {3, 0} on record (a, b, c, d)
        // give key (d, a). Reordering the grouping changes both the key and its sort order.
        DataVal[] values = new DataVal[groupingIndexes.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = record.getField(groupingIndexes[i]);
        }
        return new ComparableBinRecord(new RecordBinary.ArrayRecord(values));
    }

    /**
     * The value emitted for a record: the record itself.
     */
    protected Binary valueOf(Record record) {
        // The whole record is the value, grouping fields included.
        return new BinRecord(record);
    }
}
