/*
 * Holds the minimum and maximum of a continuous field as nullable Doubles, with value equality and
 * a binary form. Both bounds are written as converted strings, min before max, and are read back
 * as doubles in that same order. Nothing here checks that min is not above max.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * The valid range of a continuous field in the StatXML data model.
 */
public class Range implements ACSerializable {
	private static final long serialVersionUID = -2262128380474929010L;
	private Double minValue;
	private Double maxValue;

	public Double getMinValue() {
		return minValue;
	}

	public void setMinValue(Double minValue) {
		this.minValue = minValue;
	}

	public Double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Range other = (Range) obj;
		// Objects.equals defers to Double.equals, so two NaN bounds compare equal while 0.0 and
		// -0.0 do not.
		return Objects.equals(minValue, other.minValue)
				&& Objects.equals(maxValue, other.maxValue);
	}

	@Override
	public int hashCode() {
		return Objects.hash(minValue, maxValue);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeConvertedString(minValue, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(maxValue, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// These reads must follow the write order; swapping them would exchange the bounds without
		// any error.
		minValue = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		maxValue = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		return this;
	}
}
