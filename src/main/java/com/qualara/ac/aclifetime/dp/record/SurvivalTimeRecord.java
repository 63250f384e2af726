/*
 * Record backed directly by the given DataVal array: a field position indexes that array, and the
 * field count is its length.
 */
package com.qualara.ac.aclifetime.dp.record;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

public class SurvivalTimeRecord implements Record{

	protected final DataVal[] values;

	/**
	 * @param recValues the values for this Record.
	 */
	public SurvivalTimeRecord(final DataVal[] recValues) {
		this.values = recValues;
	}

	@Override
	public DataVal getField(int pos) {
		return values[pos];
	}

	@Override
	public int getNumFields() {
		return values.length;
	}
}
