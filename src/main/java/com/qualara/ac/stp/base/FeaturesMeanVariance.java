/*
 * Keeps a running count, mean and sample variance of non-missing doubles. update extends the
 * statistics one value at a time, and merge pools several instances into this one. writeObject and
 * readObject carry only weight, mean and variance, in that order; TOLERANCE is not serialized.
 */
package com.qualara.ac.stp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FeaturesMeanVariance implements ACSerializable, Cloneable {

	private static final long serialVersionUID = -9020360737895825323L;

	double weight;

	double fMean;

	double fVariance;

	/**
	 * Weights at or below this count as empty, both for skipping parts in merge and for deciding
	 * whether to divide.
	 */
	double TOLERANCE = 1e-14;

	public FeaturesMeanVariance() {
		init();
	}

	/**
	 * Missing values are ignored entirely. For 2 then 4: the first call gives weight 1, mean 2,
	 * variance 0; the second gives variance 0 + 1·(4−2)²/2/1 = 2 and mean 2 + (4−2)/2 = 3, the
	 * sample variance and mean of {2, 4}.
	 */
	public void update(final double value) {
		if (!MissingValue.isMissing(value)) {
			final double prvWgt = weight;

			weight++;
			if (weight > 1) {
				// The variance must be updated before the mean, because this term uses the old
				// mean.
				fVariance = ((prvWgt - 1f) * fVariance / (weight - 1f))
						+ (prvWgt * Power.pow(value - fMean, 2) / weight/ (weight - 1f) );
			}

			fMean += ((value - fMean) / weight);
		}
	}


	/**
	 * A clone is needed because merge(List) first resets this instance with init; without the
	 * copy, this instance's own statistics would already be zero when read.
	 */
	public void merge(final FeaturesMeanVariance other) {
		merge(Arrays.asList(clone(), other));
	}

	/**
	 * Pools the parts with total weight W. The mean is the weight-averaged mean, and the variance
	 * sums w/(W−1)·(m−mean)² + (w−1)/(W−1)·v over the parts. For example, {2,4} (w 2, m 3, v 2)
	 * merged with {6} (w 1, m 6, v 0) gives W 3, mean 4, and variance 1 + 2 + 1 = 4.
	 */
	public void merge(final List<FeaturesMeanVariance> otherList) {

		init();

		for (final FeaturesMeanVariance other : otherList) {
			final FeaturesMeanVariance stat = other;
			if (stat.weight > TOLERANCE) {

				weight += stat.weight;
				fMean += (stat.fMean * stat.weight);
			}
		}
		if (weight > TOLERANCE) {
			fMean /= weight;
		}
		// If the total weight is 1 or less, the variance stays 0.
		if ((weight - 1) > TOLERANCE) {
			for (final FeaturesMeanVariance other : otherList) {
				final FeaturesMeanVariance stat = other;
				if (stat.weight > TOLERANCE) {

					final double tmp1 = stat.weight / (weight - 1f);

					fVariance += tmp1 * Power.pow(stat.fMean - fMean, 2);

					if (stat.weight - 1f > TOLERANCE) {
						final double tmp2 = (stat.weight - 1f) / (weight - 1f);
						fVariance += tmp2 *  stat.fVariance;
					}
				}
			}
		}
	}


	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {

		dataOutput.writeDouble(weight);
		dataOutput.writeDouble(fMean);
		dataOutput.writeDouble(fVariance);
	}

	@Override
	public FeaturesMeanVariance readObject(final DataInput dataInput) throws IOException {
		weight = dataInput.readDouble();
		fMean = dataInput.readDouble();
		fVariance = dataInput.readDouble();
		return this;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(fMean);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(fVariance);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(weight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "MRScaBivStat [weight=" + weight + ", Mean=" + fMean
				+ ", Variance=" + fVariance + "]";
	}


	@Override
	protected FeaturesMeanVariance clone() {

		FeaturesMeanVariance result = null;
		try {
			result = (FeaturesMeanVariance) super.clone();
		} catch (final CloneNotSupportedException e) {
			// Ignore
		}

		return result;
	}

	private void init() {
		weight = 0;
		fMean = 0;
		fVariance = 0;
	}

	public double getfMean() {
		return fMean;
	}

	public double getfVariance() {
		return fVariance;
	}
}
