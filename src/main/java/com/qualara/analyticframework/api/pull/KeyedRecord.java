/*
 * Pairs a string key with a Record and acts as a Record itself by forwarding field access to the
 * wrapped one. copy produces a detached snapshot: the key is reused and the fields are read once
 * into an array-backed EagerRecord, so the copy never calls the original record again.
 */
package com.qualara.analyticframework.api.pull;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Copyable;

public class KeyedRecord implements Record, Copyable<KeyedRecord> {

	private String key;
	private Record record;
	
	/**
	 * Leaves key and record null; getField and getNumFields need a non-null record, while copy and
	 * toString accept a null one.
	 */
	public KeyedRecord() {
		/* empty */
	}
	
	public KeyedRecord(String key, Record rec) {
		this.key = key;
		this.record = rec;
	}
	
	public DataVal getField(int pos) {
		return this.record.getField(pos);
	}

	public int getNumFields() {
		return this.record.getNumFields();
	}

	public String getKey() {
		return this.key;
	}
	
	public Record getRecord() {
		return this.record;
	}

	@Override
	public KeyedRecord copy() {
		return new KeyedRecord(key, eagerRecord());
	}
	
	/**
	 * Reads each field from 0 to getNumFields()-1 into a fresh array; a null record yields a copy
	 * whose record is also null.
	 */
	private Record eagerRecord() {
		if (null == record) {
			return null;
		}
		int num = this.record.getNumFields();
		DataVal[] values = new DataVal[num];
		for (int i = 0; i < num; i++) {
			values[i] = record.getField(i);
		}
		return new EagerRecord(values);
	}

	@Override
	public String toString() {
		return "KeyedRecord [key=" + key + ", record=" + record + "]";
	}

	/**
	 * Holds the given array without copying it, so whoever passed it can still change its slots;
	 * getField outside 0..length-1 throws ArrayIndexOutOfBoundsException.
	 */
	protected static class EagerRecord implements Record {
		protected final DataVal[] values;
		
		public EagerRecord(DataVal[] recValues) {
			values = recValues;
		}

		public DataVal getField(int pos) {
			return values[pos];
		}

		public int getNumFields() {
			return values.length;
		}
		
	}
	
}
