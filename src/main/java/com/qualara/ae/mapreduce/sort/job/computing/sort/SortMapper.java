/*
 * Turns each record into a shuffle pair whose key holds the primary and secondary sort keys and
 * whose value is the whole record wrapped as a BinRecord.
 */
package com.qualara.ae.mapreduce.sort.job.computing.sort;

import com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.ae.mapreduce.sort.job.computing.SortMapperCommon;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.binaries.BinRecord;

public class SortMapper extends SortMapperCommon {

    @Override
    protected void yieldRecord(Record rec) {
        // Only this left key is read by SortPartitioner.
        SortableBinRecord sbrL = new SortableBinRecord(fieldsIndexes, directions, rec);
        SortableBinRecord sbrR = new SortableBinRecord(secondaryFieldsIndexes, secondaryDirections, rec);
        outputEmitter.emit(new DualSortableBinRecord(sbrL, sbrR), new BinRecord(rec));
    }
}
