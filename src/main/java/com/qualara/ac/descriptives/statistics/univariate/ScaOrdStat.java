/*
 * Holds the order-statistic results of one scale variable: a bin list, a percentile list, an
 * interquartile mean, the interquartile range, the total weight and a decimal count. The
 * constructor leaves it empty. readObject fills it by consuming the fields in exactly the order
 * writeObject emits them, so the two methods must change together. equals and hashCode compare the
 * three components by their own equals and the two doubles by bit pattern.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Order statistics.
 */
public class ScaOrdStat implements ACSerializable {

	private static final long serialVersionUID = -1079673180314055365L;

	/**
	 * Serialized through DESerializationUtils with a ScaBinListFactory, not through the generic
	 * ACSerializationUtils path that the other two components use.
	 */
	protected ScaBinList binList;

	protected PercentileList percentileList;

	protected InterQuartMean interQuartMean;

	protected double interQuartRange;

	protected double totalWeight;

	protected int maxDecimalNum = -1;

	/**
	 * Creates a new ScaOrdStat object.
	 */
	public ScaOrdStat() {
		// All three components start null, so the getters return null and isExact fails until
		// deserialization fills them.
		this.binList = null;
		this.percentileList = null;
		this.interQuartMean = null;
		this.interQuartRange = MissingValue.getMissing();
		this.totalWeight = MissingValue.getMissing();
	}
	
	/**
	 * True only when both the bin list and the percentile list report exact; interQuartMean is not
	 * consulted. Both lists must be non-null here.
	 */
	public boolean isExact(){
		boolean exact = false;
		exact =  binList.isExact() && percentileList.isExact();
		return exact;
	}

	public int getMaxDecimalNum() {
		return maxDecimalNum;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {
		// This order is the binary layout: bin list, percentile list, interquartile mean, then two
		// 8-byte doubles and a 4-byte int.
		DESerializationUtils.writeScaBinList(this.binList, dataOutput);
		ACSerializationUtils.writeObject(PercentileList.class, this.percentileList, dataOutput);
		ACSerializationUtils.writeObject(InterQuartMean.class, this.interQuartMean, dataOutput);
		dataOutput.writeDouble(this.interQuartRange);
		dataOutput.writeDouble(this.totalWeight);
		dataOutput.writeInt(this.maxDecimalNum);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object readObject(final DataInput dataInput) throws IOException {
		// Overwrites every field and returns this same instance, so a reused object keeps none of
		// its earlier state.
		this.binList = DESerializationUtils.readScaBinList(dataInput, new ScaBinListFactory());
		this.percentileList = ACSerializationUtils.<PercentileList>readObject(PercentileList.class, dataInput);
		this.interQuartMean = ACSerializationUtils.<InterQuartMean>readObject(InterQuartMean.class, dataInput);
		this.interQuartRange = dataInput.readDouble();
		this.totalWeight = dataInput.readDouble();
		this.maxDecimalNum = dataInput.readInt();
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return "OrderStatistics [binList=" + this.binList + ", percentileList=" + this.percentileList
				+ ", interQuartMean=" + this.interQuartMean + ", interQuartRange=" + this.interQuartRange + ", weight="
				+ this.totalWeight + "]";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Mixes the same four fields that equals compares, so objects that are equal share a hash;
		// a field added to one method must be added to the other.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.binList == null) ? 0 : this.binList.hashCode());
		result = prime * result + ((this.interQuartMean == null) ? 0 : this.interQuartMean.hashCode());
		long temp;
		// Folds the 64 bits into an int by XOR of the two halves; for 1.0 the bits
		// 0x3FF0000000000000 give 0x3FF00000 ^ 0 = 0x3FF00000.
		temp = Double.doubleToLongBits(this.interQuartRange);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((this.percentileList == null) ? 0 : this.percentileList.hashCode());
		temp = Double.doubleToLongBits(this.totalWeight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ScaOrdStat other = (ScaOrdStat) obj;
		if (this.binList == null) {
			if (other.binList != null) {
				return false;
			}
		}
		else if (!this.binList.equals(other.binList)) {
			return false;
		}
		if (this.interQuartMean == null) {
			if (other.interQuartMean != null) {
				return false;
			}
		}
		else if (!this.interQuartMean.equals(other.interQuartMean)) {
			return false;
		}
		// Bit-pattern comparison makes two NaN or two identical missing markers equal, which ==
		// would not, and keeps 0.0 distinct from -0.0.
		if (Double.doubleToLongBits(this.interQuartRange) != Double.doubleToLongBits(other.interQuartRange)) {
			return false;
		}
		if (this.percentileList == null) {
			if (other.percentileList != null) {
				return false;
			}
		}
		else if (!this.percentileList.equals(other.percentileList)) {
			return false;
		}
		if (Double.doubleToLongBits(this.totalWeight) != Double.doubleToLongBits(other.totalWeight)) {
			return false;
		}
		return true;
	}

	/**
	 * @return the binList
	 */
	public ScaBinList getBinList() {
		return this.binList;
	}

	/**
	 * @return the percentileList
	 */
	public PercentileList getPercentileList() {
		return this.percentileList;
	}

	/**
	 * @return the interQuartMean
	 */
	public InterQuartMean getInterQuartMean() {
		return this.interQuartMean;
	}

	/**
	 * @return the interQuartRange
	 */
	public double getInterQuartRange() {
		return this.interQuartRange;
	}

	/**
	 * @return the totalWeight
	 */
	public double getTotalWeight() {
		return this.totalWeight;
	}
}
