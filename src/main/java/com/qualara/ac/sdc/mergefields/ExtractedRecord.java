/*
 * Holds one record as a list of field values, so getField and getNumFields read straight from that
 * list.
 */
package com.qualara.ac.sdc.mergefields;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.List;

/**
 * The format for Extracted Data Set for merge-fields.
 *
 */
public class ExtractedRecord implements Record {
	/**
	 * Stays null after the no-argument constructor, and then both accessors throw.
	 */
	protected List<DataVal> values;

	public ExtractedRecord() {
	}
	
	public ExtractedRecord(List<DataVal> values) {
		super();
		this.values = values;
	}
	
	public List<DataVal> getValues() {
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
