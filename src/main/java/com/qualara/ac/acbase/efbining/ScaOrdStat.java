package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Structure to store order statistics for one variable
 * 
 * Construct the list of bins and percentiles for the order statistics guarantee
 * efficiency in read/writer
 * 
 */
public class ScaOrdStat implements ACSerializable {
	/** The version id for the ScaOrdstat. */
	private static final long serialVersionUID = -1079673180314055365L;
	/**
	 * For categorical variable, each bin has the same lower and upper value, the
	 * list should be strict increase; For continuous variable, each bin has the
	 * lower and upper values among which there should no values so that the
	 * binList should be strictly increase for lower and for upper.
	 * 
	 * For example, for binList.get(index) = [10, 20], then in all of the bins,
	 * there is no value at or between 10 and 20. In addition:
	 * 
	 * binList.get(index-1).upper <= binList.get(index).lower
	 * binList.get(index).lower <= binList.get(index).upper
	 * binList.get(index).upper <= binList.get(index+1).lower
	 * 
	 * Note that the bins.get(index).lower <= bins.get(index).upper even if the
	 * bin is empty with no values included, considering the valid-case in
	 * sumstats procedure. 
	 */
	protected ScaBinList binList;

	/**
	 * The percentile list
	 */
	protected PercentileList percentileList;
	/**
	 * The total weight of the responses. This serves as a weighted statistics
	 * for user. Eg. using mode to indicate the weighted statistics. 
	 * NOTE: keep the totalWeight as the last data member of the class!
	 */
	protected double totalWeight;
	
	public ScaOrdStat() {
		binList = null;
		percentileList = null;
		// Until data is read or passed in, the weight holds the missing-value marker rather than
		// zero.
		totalWeight = MissingValue.getMissing();
	}

	/**
	 * A constructor with all exposed the inner data, this is for completeness 
	 * of the requirements that all data format should be constructed from this 
	 * kind of low level constructor. 
	 * 
	 * @param binList
	 *            The binList
	 * @param percentileList
	 *            The percentile list
	 * @param totalWeight
	 *            The total weight
	 */
	public ScaOrdStat(ScaBinList binList, PercentileList percentileList,
			double totalWeight) {
		this.binList = binList;
		this.percentileList = percentileList;
		this.totalWeight = totalWeight;
	}

	/**
	 * Both binList and percentileList must be non-null here; the no-argument constructor leaves
	 * them null, so calling this before readObject or the full constructor throws
	 * NullPointerException.
	 */
	public boolean isExact() {
		boolean exact = false;
		exact = binList.isExact() && percentileList.isExact();
		return exact;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		EFBinSerializationUtils.writeScaBinList(binList, dataOutput);
		ACSerializationUtils.writeObject(PercentileList.class, percentileList, dataOutput);

		// totalWeight is written last and read last; writeObject and readObject must keep the same
		// field order or the stream will be read out of step.
		dataOutput.writeDouble(totalWeight);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// A fresh default factory is used here, so a bin list read back is always built as the
		// ARRAYLIST kind, whatever kind was written.
		binList = EFBinSerializationUtils.readScaBinList(dataInput, new ScaBinListFactory());
		percentileList = ACSerializationUtils
				.readObject(PercentileList.class, dataInput);

		totalWeight = dataInput.readDouble();

		return this;
	}

	@Override
	public String toString() {
		return "OrderStatistics [binList=" + binList + ", percentileList="
				+ percentileList + ", " + ", weight=" + totalWeight + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((binList == null) ? 0 : binList.hashCode());
		result = prime * result	+ ((percentileList == null) ? 0 : percentileList.hashCode());
		long temp;
		// Hashing the raw bits keeps hashCode consistent with equals, which also compares bit
		// patterns, so NaN weights match themselves and 0.0 and -0.0 differ.
		temp = Double.doubleToLongBits(totalWeight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, not instanceof, so a subclass instance is never equal to a
		// ScaOrdStat.
		if (getClass() != obj.getClass())
			return false;
		ScaOrdStat other = (ScaOrdStat) obj;
		if (binList == null) {
			if (other.binList != null)
				return false;
		} else if (!binList.equals(other.binList))
			return false;
		if (percentileList == null) {
			if (other.percentileList != null)
				return false;
		} else if (!percentileList.equals(other.percentileList))
			return false;
		// Bit comparison rather than == treats two NaN weights as equal and keeps equals in line
		// with hashCode.
		if (Double.doubleToLongBits(totalWeight) != Double
				.doubleToLongBits(other.totalWeight))
			return false;
		return true;
	}

	/**
	 * Get the binList for mutate. Getter should not use if possible.
	 * @return The binList
	 */
	public ScaBinList getBinList() {
		return binList;
	}

	/**
	 * Get the percentileList for mutate. Getter should not use if possible.
	 * @return The percentileList
	 */
	public PercentileList getPercentileList() {
		return percentileList;
	}

	/**
	 * @return the totalWeight
	 */
	public double getTotalWeight() {
		return totalWeight;
	}

}
