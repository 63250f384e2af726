/*
 * Wraps a record iterator so callers see only records that the survival-time filter accepts,
 * keeping one accepted record buffered ahead. The constructor fills that buffer, and each next
 * call returns it and then reads ahead to the following accepted record.
 */
package com.qualara.ac.aclifetime.dp.record;

import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

public class SurvivalTimeRecordIterator
		implements
		Traversable<Record>, Progressable {
	private final RecordIterator iterator;

	private boolean hasMore = false;
	protected boolean isUseNextRecord = false;

	// single record' value
	private SurvivalTimeRecordFilter filter = null;
	private Record nextRecord;

	public SurvivalTimeRecordIterator(RecordIterator ri,
			DPSettings settings,VarList list,  boolean isFilterFields) {
		iterator = ri;
		filter = new SurvivalTimeRecordFilter(settings, list);
		// Must run after the iterator and filter are assigned, since the read-ahead uses both.
		nextRecord();
	}

	public SurvivalTimeRecordIterator(RecordIterator ri,
			DPSettings settings,VarList list) {
		this(ri,settings,list,false);
	}
	
	public float getProgress() {
		return iterator.getProgress();
	}

	public boolean hasNext() {
		return hasMore;
	}

	public Record next() {
		// Kept before advancing, because the read-ahead overwrites the buffered record.
		Record result = nextRecord;
		nextRecord();
		return result;
	}


	/**
	 * Populates nextRecord with the next accepted record; sets property hasMore appropriately.
	 * 
	 * @return Return true if a record was populated.
	 */
	private boolean nextRecord() {
		
		// Reset first so that an exhausted source leaves hasNext false.
		hasMore = false;

		while (iterator.hasNext()) {
			Record result = (Record) iterator.next();
			// Rejected records are skipped silently.
			if (filter.preprocessRecord(result)) {
				hasMore = true;
				nextRecord = result;
				break;
			}
		}
		return hasMore;
	}
}
