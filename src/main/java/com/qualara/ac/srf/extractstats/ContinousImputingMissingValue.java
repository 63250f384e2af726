/*
 * Stores a continuous field's mean and median as missing-value substitutes, either of which may be
 * null. Both are added to the inherited field name for equality, hashing and streaming.
 */
package com.qualara.ac.srf.extractstats;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * Missing values of a continuous field: its median, else its mean.
 */
public class ContinousImputingMissingValue extends AbstractImputingMissingValue {

	private static final long serialVersionUID = 1873645019823742650L;

	private Double mean;

	private Double median;

	public Double getMean() {
		return mean;
	}

	public void setMean(Double mean) {
		this.mean = mean;
	}

	public Double getMedian() {
		return median;
	}

	public void setMedian(Double median) {
		this.median = median;
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		// This line is reached only after super.equals has confirmed that obj has the same runtime
		// class.
		ContinousImputingMissingValue other = (ContinousImputingMissingValue) obj;
		return Objects.equals(mean, other.mean) && Objects.equals(median, other.median);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getVarName(), mean, median);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		// After the name, the mean is written before the median, and readObject reads both back as
		// Doubles in the same order. Swapping the order on one side only would exchange the two
		// values.
		SRFStatisticsCollectionUtils.writeConvertedString(mean, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(median, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		mean = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		median = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		return this;
	}
}
