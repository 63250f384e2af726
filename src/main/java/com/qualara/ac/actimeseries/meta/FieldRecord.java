/*
 * Pairs a FieldID with the values field of a raw record and converts that field, a list value, to
 * doubles on demand. The whole-series getter converts once and keeps the array for later calls,
 * while the ranged getter converts only the requested slice on each call and keeps nothing. Null
 * elements become the missing-value marker, and a raw value that is not a non-null list raises an
 * internal error.
 */
package com.qualara.ac.actimeseries.meta;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.math.MissingValue;

public class FieldRecord {
	protected FieldID fieldID;
	protected double[] seriesData;
	protected DataVal rawData;

	public FieldRecord() {
	}

	public FieldRecord(FieldID fieldID, DataVal rawData) {
		this.fieldID = fieldID;
		this.rawData = rawData;
	}

	public FieldID getFieldID() {
		return fieldID;
	}

	public double[] getSeriesData() {
		// The conversion runs on the first call only; later calls return the same array object, so
		// a caller that changes it changes what later callers see.
		if (seriesData == null) {
			if (rawData instanceof ListVal && !rawData.isNull()) {
				ListVal listVal = (ListVal) rawData;
				seriesData = new double[listVal.size()];

				int i = 0;
				for (DataVal inVal : listVal) {
					if (inVal.isNull()) {
						// Null elements keep their slot as missing values, so the array length
						// always equals the list size.
						seriesData[i] = MissingValue.getMissing();
					} else {
						seriesData[i] = ACUtils.doubleValue(inVal);
					}
					i++;
				}

			} else {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}

		return seriesData;
	}

	/**
	 * Get part of the FieldRecord.
	 * 
	 * @param tb first index, inclusive
	 * @param te last index, exclusive
	 * @return the values in the given range
	 */
	public double[] getSeriesData(int tb, int te) {
		double[] result = null;
		if (rawData instanceof ListVal && !rawData.isNull()) {
			ListVal listVal = (ListVal) rawData;
			// Example: tb=2, te=5 gives a three-element array holding list elements 2, 3 and 4. If
			// te is smaller than tb, array creation throws NegativeArraySizeException. This path
			// neither reads nor fills the cached seriesData.
			result = new double[te - tb];

			for (int i = tb; i < te; i++) {
				DataVal inVal = listVal.getElement(i);
				if (inVal.isNull()) {
					result[i - tb] = MissingValue.getMissing();
				} else {
					result[i - tb] = ACUtils.doubleValue(inVal);
				}
			}

			return result;
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}
}
