/*
 * Keeps a running weighted mean and the sum of weights for the values counted as lying inside the
 * interquartile range. Values are added one at a time, and the pair is serialized as two doubles.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Represents the mean and weight of interquartile range in the whole population.
 *
 */
public class InterQuartMean implements ACSerializable {
	private static final long serialVersionUID = 8908255581988377586L;
	double mean;
	double totalweight;

	public InterQuartMean() {
		// A weight of zero marks that nothing has been added yet; MRApprOrdStat checks getWeight()
		// == 0 for exactly that state.
		this(0, 0);
	}

	public InterQuartMean(double mean, double weight) {
		this.mean = mean;
		this.totalweight = weight;

	}

	/**
	 * update mean and weight
	 *
	 * @param m the value to add
	 * @param w the weight of the value
	 */
	public void update(double m, double w) {
		// The weight is added before the mean step so that the increment divides by the new total.
		// For example, with mean 2 and weight 1, update(5, 2) gives a total of 3 and a mean of 2 +
		// 2*(5-2)/3 = 4. A zero weight on an empty object leaves the total at 0, and 0/0 makes the
		// mean NaN.
		this.totalweight += w;
		this.mean += w * (m - mean) / totalweight;
	}

	public double getMean() {
		return this.mean;
	}

	/**
	 * the count of interquartile range
	 *
	 * @return the total weight
	 */
	public double getWeight() {
		return this.totalweight;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Writes the mean first and then the weight; readObject reads them back in the same order.
		dataOutput.writeDouble(mean);
		dataOutput.writeDouble(totalweight);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		mean = dataInput.readDouble();
		totalweight = dataInput.readDouble();
		return this;
	}

	@Override
	public String toString() {
		return "InterQuartMean [mean=" + mean + ", totalweight=" + totalweight + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		// hashCode and equals both compare bit patterns, so NaN equals NaN and 0.0 differs from
		// -0.0, which keeps the two methods consistent.
		temp = Double.doubleToLongBits(mean);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(totalweight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		InterQuartMean other = (InterQuartMean) obj;
		if (Double.doubleToLongBits(mean) != Double.doubleToLongBits(other.mean)) {
			return false;
		}
		if (Double.doubleToLongBits(totalweight) != Double.doubleToLongBits(other.totalweight)) {
			return false;
		}
		return true;
	}

}
