package com.qualara.ae.mapreduce.common.join;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Tagged Binary record class for multiple join and merge operations
 */
public class JoinBinRecord extends BinRecord {
	
	private static final long serialVersionUID = 24421015L;
	
	/**
	 * Tagging the record with the input data set it was read from.
	 */
	private String recordDataSet;

	/*
	 * GETTERS
	 */

	public String getRecordDataSet() {
		return recordDataSet;
	}

	/*
	 * CONSTRUCTORS
	 */
	
	// default constructor
	public JoinBinRecord() {
		super();
	}

	/**
	 * 
	 * @param recordDataSet  String of input branch.
	 * @param rec  records.
	 */
	public JoinBinRecord(String recordDataSet, Record rec) {
		super(rec);
		this.recordDataSet = recordDataSet;
	}

	/**
	 * @param rec the record to wrap.
	 */
	public JoinBinRecord(Record rec) {
		super(rec);
	}

	@Override
	/**
	 * Given two binRecord, this function compares each of their field,
	 * then compares the data set for these records to order them.
	 * @param o binary.
	 * @return an integer corresponding with order.
	 */
	public int compareTo(Binary o) {
		// Throws ClassCastException if the argument is not a JoinBinRecord.
		JoinBinRecord other = (JoinBinRecord) o;

		// Only this record's field count bounds the loop, so the other record needs at least as
		// many fields.
		for (int i = 0; i < getNumFields(); i++) {
			DataVal thisVal = getField(i);
			DataVal thatVal = other.getField(i);
			if (thisVal.compareTo(thatVal) != 0)
				return thisVal.compareTo(thatVal);
		}
		// On equal fields, records are ordered by data set tag. The tag must not be null here, or
		// this throws.
		return recordDataSet.compareTo(other.getRecordDataSet());
		
	}

	@Override
	public JoinBinRecord copy() {
		// The copied record keeps the same data set tag.
		return new JoinBinRecord(recordDataSet, super.copy().getRecord());
	}

	@Override
	public void readFields(DataInput in) throws IOException {
		super.readFields(in);
		// The tag is read after the base fields, matching the order in writeFields.
		recordDataSet = in.readUTF();
	}

	@Override
	public void writeFields(DataOutput out) throws IOException {
		super.writeFields(out);
		// writeUTF throws on a null tag, so records built without a tag cannot be serialized.
		out.writeUTF(recordDataSet);
	}

	@Override
	public String toString() {
		// A null tag prints as "?".
		StringBuilder sb = new StringBuilder((recordDataSet == null ? "?" : recordDataSet));
		sb.append(" - [");
		if (record == null ) sb.append("no rec");
		else
		for (int i = 0; i < record.getNumFields(); i++) {
			sb.append(record.getField(i).getUnderlyingValue()).append(",");
		}
		sb.append("]");
		return sb.toString();
	}
	
	public void writeExternal(ObjectOutput out) throws IOException {
		this.writeFields(out);
	}
	
	public void readExternal(ObjectInput in) throws IOException,
	ClassNotFoundException {
		this.readFields(in);
	}
}
