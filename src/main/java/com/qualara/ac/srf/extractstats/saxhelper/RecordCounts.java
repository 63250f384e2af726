/*
 * Holds three nullable record counts (unweighted, weighted and dropped) as Double values, compares
 * them field by field in equals, and writes them to or reads them from a binary stream through
 * SRFStatisticsCollectionUtils. writeObject and readObject use the same field order: dropped, then
 * unweighted, then weighted. The two methods must be changed together, or data already written
 * will be read into the wrong fields.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RecordCounts implements ACSerializable{
	private static final long serialVersionUID = 577563523622189257L;
	private Double unweightedCount;
	private Double weightedCount;
	private Double droppedCount;
	
	public Double getUnweightedCount() {
		return unweightedCount;
	}
	public void setUnweightedCount(Double unweightedCount) {
		this.unweightedCount = unweightedCount;
	}
	public Double getWeightedCount() {
		return weightedCount;
	}
	public void setWeightedCount(Double weightedCount) {
		this.weightedCount = weightedCount;
	}
	public Double getDroppedCount() {
		return droppedCount;
	}
	public void setDroppedCount(Double droppedCount) {
		this.droppedCount = droppedCount;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RecordCounts other = (RecordCounts) obj;
		// Each field is compared null-safely: two nulls count as equal, and Double.equals treats
		// two NaN values as equal.
		if (droppedCount == null) {
			if (other.droppedCount != null)
				return false;
		} else if (!droppedCount.equals(other.droppedCount))
			return false;
		if (unweightedCount == null) {
			if (other.unweightedCount != null)
				return false;
		} else if (!unweightedCount.equals(other.unweightedCount))
			return false;
		if (weightedCount == null) {
			if (other.weightedCount != null)
				return false;
		} else if (!weightedCount.equals(other.weightedCount))
			return false;
		return true;
	}
	
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeConvertedString(droppedCount, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(unweightedCount, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(weightedCount, dataOutput);
	}
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fields are overwritten in place, in the order writeObject wrote them, and this same
		// instance is returned.
		droppedCount = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		unweightedCount = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		weightedCount = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		return this;
	}

}
