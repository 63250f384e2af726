/*
 * Wraps a record iterator so that each record comes out as an ExtractedRecord holding the same
 * field values in the same order, with no regrouping or conversion. Like the map-side iterator, it
 * reads one record ahead: the constructor and each next call prepare the following record, and
 * hasNext only tests whether one is prepared.
 */
package com.qualara.ac.sdc.mergefields;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each input record as an extracted record by copying all of its fields.
 *
 */
public class RedOutputRecordIterator implements RecordIterator, Progressable {

	protected RecordIterator rawRecordIterator = null;
	protected SDCSettings settings;
	protected VarList varList;
	
	protected ExtractedRecord curRecord = null;
	
	public RedOutputRecordIterator(RecordIterator rawRecordIterator,SDCSettings settings,VarList varList) {
		this.rawRecordIterator = rawRecordIterator;
		this.settings = settings;
		this.varList = varList;
		fetchNextRecord();
	}
	
	@Override
	public float getProgress() {
		return rawRecordIterator.getProgress();
	}
	
	@Override
	public boolean hasNext() {
		return curRecord != null;
	}

	@Override
	public ExtractedRecord next() {
		ExtractedRecord result = curRecord;
		fetchNextRecord();
		return result;
	}
	
	protected void fetchNextRecord() {
		curRecord = null;
		if (rawRecordIterator.hasNext()) {
			Record record = rawRecordIterator.next();
			List<DataVal> values = getValues(record);
			curRecord = new ExtractedRecord(values);
		}
	}
	
	/**
	 * Copies the field references into a new list sized by getNumFields, so the output record has
	 * exactly as many fields as the input.
	 */
	private List<DataVal> getValues(Record record) {
		List<DataVal> recordVal = new ArrayList<DataVal> ();
		for (int i =0;i<record.getNumFields();i++) {
			recordVal.add(record.getField(i));
		}
		return recordVal;
	}
}
