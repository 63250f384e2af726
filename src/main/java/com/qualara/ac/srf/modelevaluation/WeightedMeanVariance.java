/*
 * Keeps a running weighted count, mean and sample variance, where the variance is divided by total
 * weight minus one. Values can be added one at a time with update, or another instance can be
 * combined in through merge. update applies an incremental formula. merge snapshots this instance
 * with clone and rebuilds all three fields from the pair, using pooled within-group and
 * between-group terms. The three doubles are the whole serialized and compared state; the merge
 * counter is transient and is left out of equals and hashCode.
 */
package com.qualara.ac.srf.modelevaluation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Mean Variance stats for ModelEvaluation time, which support addtion, merge and statistics serialization.
 *
 */
@SuppressWarnings("serial")
public class WeightedMeanVariance implements
		Mergeable<WeightedMeanVariance>, ACSerializable, Cloneable {
	
	private static final long serialVersionUID = 1L;
	
	private double weight;
	private double mean;
	private double variance;
	
	private transient int numOfMerged = 0;
	
	/**
	 * update skips any weight below this threshold, as it does missing values.
	 */
	static double epsilon = 1.e-14;

	public WeightedMeanVariance() {
		init();
	}

	public WeightedMeanVariance(double weight, double mean, double variance) {
		this.weight = weight;
		this.mean = mean;
		this.variance = variance;
	}

	
	public void update(double val, double frqWgt) {
		if (frqWgt < epsilon || MissingValue.isMissing(val)) {
			return;
		} 
		double prvWgt = weight;
		weight += frqWgt;
		// The variance is updated before the mean because it needs the old mean. For example, from
		// weight 1 and mean 2, adding 4 with weight 1 gives variance 0*0/1 + 1*1*4/2/1 = 2 and
		// then mean 3. While the total weight is at most 1, the variance is left as it was.
		if (weight > 1d) {
			variance = (prvWgt -  1d) * variance / (weight  - 1.d)
					+ frqWgt * prvWgt * Power.pow(val - mean,2) / weight / (weight - 1d);
		}
		mean += frqWgt * (val - mean) / weight;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(weight);
		dataOutput.writeDouble(mean);
		dataOutput.writeDouble(variance);

	}

	@Override
	public WeightedMeanVariance readObject(DataInput dataInput)
			throws IOException {
		weight = dataInput.readDouble();
		mean = dataInput.readDouble();
		variance = dataInput.readDouble();
		return this;
	}

	@Override
	public void merge(WeightedMeanVariance other) {
		WeightedMeanVariance stat = (WeightedMeanVariance) other;
		// The private merge resets this instance first, so a clone keeps the current values as one
		// of the two inputs.
		merge(Arrays.asList(clone(), stat));
		
		++numOfMerged; 
	}
	
	@Override
	public int getNMerged() {
		return numOfMerged;
	}

	public double getWeight() {
		return weight;
	}

	public double getMean() {
		// Below a total weight of 1 the mean is reported as missing, while getVariance needs a
		// weight above 1.
		if (weight < 1d) {
			return MissingValue.getMissing();
		}
		return mean;
	}

	public double getVariance() {
		if (weight <= 1d) {
			return MissingValue.getMissing();
		}
		return variance;
	}

	private void merge(List<WeightedMeanVariance> otherList) {
		// The pooled mean is the weight-weighted average of the inputs, and inputs with
		// non-positive weight are skipped.
		init();
		for (WeightedMeanVariance stat : otherList) {
			if (stat.weight > 0d) {
				weight += stat.weight;
				mean += stat.mean * stat.weight;
			}
		}
		if (weight > 0d) {
			mean /= weight;
		}
		if (weight > 1d) {
			for (WeightedMeanVariance stat : otherList) {
				if (stat.weight > 0d) {
					// Each input adds w_i(m_i - m)(m_i + m)/(W - 1). Summed over the inputs, these
					// terms equal the between-group sum of squares over W - 1, because the
					// weighted means sum to W*m. Example: merging {w2, m3, v2} with {w1, m6, v0}
					// gives W 3, m 4 and a variance of -7 + 1 + 10 = 4, which is the sample
					// variance of 2, 4 and 6.
					double tmp1 = stat.weight / (weight - 1d); // scale before adding
					variance += tmp1 * ( stat.mean - mean ) * ( stat.mean + mean );
					// An input of weight 1 or less has no within-group variance to add.
					if (stat.weight > 1d) {
						double tmp2 = (stat.weight - 1d) / (weight - 1d); // scale before adding
						variance += tmp2 * stat.variance;
					}
				}
			}
		}
	}

	private void init() {
		weight = 0.d;
		mean = 0.d;
		variance = 0.d;
	}

	public WeightedMeanVariance clone() {
		WeightedMeanVariance result = null;
		try {
			// Only primitive fields exist, so the shallow copy from Object.clone shares no state
			// with this instance.
			result = (WeightedMeanVariance) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		/* no deep fields that need cloning */
		return result;
	}

	@Override
	public int hashCode() {
		// Mixes the same three bit patterns that equals compares, and leaves out numOfMerged.
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(mean);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(variance);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(weight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WeightedMeanVariance other = getClass().cast(obj);
		// Bit patterns are compared, so NaN equals NaN while 0.0 and -0.0 are different.
		if (Double.doubleToLongBits(mean) != Double.doubleToLongBits(other.mean))
			return false;
		if (Double.doubleToLongBits(variance) != Double
				.doubleToLongBits(other.variance))
			return false;
		if (Double.doubleToLongBits(weight) != Double
				.doubleToLongBits(other.weight))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "VarianceStat [weight=" + weight + ", mean=" + mean
				+ ", variance=" + variance + "]";
	}

}
