package com.qualara.ae.mapreduce.splitfile.record;

import com.qualara.datarecord.Record;
import com.qualara.mapreduce.binaries.BinRecord;

/**
 * The map output key of the split jobs: the values of the grouping fields of a record. Keys are
 * equal when all their values are, and order field by field, so the records of one group reach
 * the reducer together.
 */
public class ComparableBinRecord extends BinRecord {

	public ComparableBinRecord() {
	}

	public ComparableBinRecord(Record record) {
		super(record);
	}
}
