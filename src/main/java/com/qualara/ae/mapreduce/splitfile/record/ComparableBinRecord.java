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

	/**
	 * The key as text, the values of the grouping fields joined by "_" (a group's models and
	 * outputs are stored under it).
	 */
	public String getRecordAskey() {
		StringBuilder key = new StringBuilder();
		for (int i = 0; i < getNumFields(); i++) {
			if (i > 0) {
				key.append('_');
			}
			// Each value is added as its string form, e.g. values ("US", 3) give the key "US_3".
			key.append(getField(i));
		}
		return key.toString();
	}
}
