package com.qualara.ac.sdp.stat.corr;

import com.qualara.ac.sdp.stat.InputUniStatDeriver;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.UniStat;
import com.qualara.ac.sdp.stat.core.VarianceStat;
import com.qualara.ac.sdp.stat.uni.DataQualityResults;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Two continuous fields: the weights, means, variances and covariance of the pairs where both
 * values are present (variances and covariance divided by the weight less one); reports Pearson's
 * correlation with the p-value of its t-test.
 */
public class ConConBivStat implements SDPBivStat, InputUniStatDeriver {

	private static final long serialVersionUID = -4016380929358470012L;

	/**
	 * totalCount covers every pair with weight at least 1; weight covers only the pairs where both
	 * values are present.
	 */
	protected double totalCount;
	protected double weight;
	protected double firstMean;
	protected double secondMean;
	protected double firstVariance;
	protected double secondVariance;
	protected double covariance;
	protected transient int numOfMerged;

	public ConConBivStat() {
	}

	@Override
	public void update(double first, double second, double frqWgt) {
		// Weights below 1, including 0 and negatives, are dropped entirely and do not reach
		// totalCount either.
		if (frqWgt < 1.0d)
			return;

		// Missing pairs add to the total count only.
		totalCount += frqWgt;

		if (MissingValue.isMissing(first) || MissingValue.isMissing(second))
			return;

		double prvWgt = weight;
		weight += frqWgt;
		double dFirst = first - firstMean;
		double dSecond = second - secondMean;
		// The spreads use the old means, so they are updated before the means.
		if (weight > 1) {
			// Example: values 2 and then 4, each with weight 1. ratio = 1*1/2/1 = 0.5, so variance
			// = 0.5*2*2 = 2, the sample variance of {2, 4}, and the mean becomes 3.
			double ratio = frqWgt * prvWgt / weight / (weight - 1);
			// Below two units of weight the stored spread holds no sum of squares yet, so it is
			// dropped instead of scaled.
			double keep = prvWgt > 1 ? (prvWgt - 1) / (weight - 1) : 0;
			firstVariance = firstVariance * keep + ratio * dFirst * dFirst;
			secondVariance = secondVariance * keep + ratio * dSecond * dSecond;
			covariance = covariance * keep + ratio * dFirst * dSecond;
		}
		// Only a first pair of weight exactly 1 skips the block above, which leaves its spreads at
		// 0.
		firstMean += frqWgt * dFirst / weight;
		secondMean += frqWgt * dSecond / weight;
	}

	@Override
	public void merge(SDPBivStat result) {
		ConConBivStat other = (ConConBivStat) result;
		if (other == null)
			return;

		// Totals add up even when the other side has no valid pairs.
		totalCount += other.totalCount;
		// Counts every non-null merge, including empty ones; the field is transient, so it is
		// never written.
		numOfMerged++;
		if (other.weight <= 0)
			return;
		// With no weight on this side there is nothing to pool, so the other side's moments are
		// copied.
		if (weight <= 0) {
			weight = other.weight;
			firstMean = other.firstMean;
			secondMean = other.secondMean;
			firstVariance = other.firstVariance;
			secondVariance = other.secondVariance;
			covariance = other.covariance;
			return;
		}

		// Pooled sums of squares and cross products of both parts, plus the part that comes from
		// the distance between their means.
		double total = weight + other.weight;
		double dFirst = other.firstMean - firstMean;
		double dSecond = other.secondMean - secondMean;
		double between = weight * other.weight / total;
		// Example: {2,4} and {4,6} give 2 + 2 + (2*2/4)*2*2 = 8, and 8/3 is the variance of
		// {2,4,4,6}.
		double ss1 = sumOfSquares(firstVariance, weight) + sumOfSquares(other.firstVariance, other.weight)
				+ between * dFirst * dFirst;
		double ss2 = sumOfSquares(secondVariance, weight) + sumOfSquares(other.secondVariance, other.weight)
				+ between * dSecond * dSecond;
		double sp = sumOfSquares(covariance, weight) + sumOfSquares(other.covariance, other.weight)
				+ between * dFirst * dSecond;

		firstMean += other.weight * dFirst / total;
		secondMean += other.weight * dSecond / total;
		// Set only after the sums above have used each side's own weight.
		weight = total;
		if (weight > 1) {
			firstVariance = ss1 / (weight - 1);
			secondVariance = ss2 / (weight - 1);
			covariance = sp / (weight - 1);
		}
	}

	/**
	 * Turns a spread divided by (weight - 1) back into a sum; gives 0 at weight 1 or less, where
	 * no spread exists.
	 */
	private static double sumOfSquares(double spread, double wgt) {
		return wgt > 1 ? spread * (wgt - 1) : 0;
	}

	@Override
	public int getNMerged() {
		return numOfMerged;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Seven doubles in a fixed order that readObject mirrors. numOfMerged is left out, so an
		// object that was read keeps its own count.
		dataOutput.writeDouble(totalCount);
		dataOutput.writeDouble(weight);
		dataOutput.writeDouble(firstMean);
		dataOutput.writeDouble(secondMean);
		dataOutput.writeDouble(firstVariance);
		dataOutput.writeDouble(secondVariance);
		dataOutput.writeDouble(covariance);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		totalCount = dataInput.readDouble();
		weight = dataInput.readDouble();
		firstMean = dataInput.readDouble();
		secondMean = dataInput.readDouble();
		firstVariance = dataInput.readDouble();
		secondVariance = dataInput.readDouble();
		covariance = dataInput.readDouble();
		return this;
	}

	/**
	 * Pearson's correlation; the p-value is two-sided, from the t statistic with weight - 2
	 * degrees of freedom. Both are missing while a field has no spread or there are fewer than
	 * three pairs.
	 */
	@Override
	public CorrStat getCorrStat() {
		double corr = MissingValue.getMissing();
		double pValue = MissingValue.getMissing();
		if (weight > 2 && firstVariance > 0 && secondVariance > 0) {
			corr = covariance / Math.sqrt(firstVariance * secondVariance);
			// Clamped because rounding can push the ratio just past -1 or 1.
			corr = Math.max(-1.0, Math.min(1.0, corr));
			double df = weight - 2;
			// A perfect correlation would make t infinite, so its p-value is set to 0 directly.
			if (Math.abs(corr) >= 1.0) {
				pValue = 0.0;
			} else {
				// Example: r = 0.6 with weight 11 gives df 9, and t = 0.6*sqrt(9/0.64) = 0.6*3.75
				// = 2.25.
				double t = Math.abs(corr) * Math.sqrt(df / (1 - corr * corr));
				pValue = 2 * (1 - DistributionFunctions.cdfT(t, df));
			}
		}
		return new CorrStat(CorrStat.CorrType.CONT_CONT, corr, pValue);
	}

	@Override
	public double getTotalCount() {
		return totalCount;
	}

	/**
	 * Returns the weight of the pairs where both values are present.
	 */
	@Override
	public double getValidCount() {
		return weight;
	}

	public double getFirstMean() {
		// Means need at least one unit of weight and spreads more than one; below that, the
		// getters return missing.
		return weight < 1 ? MissingValue.getMissing() : firstMean;
	}

	public double getSecondMean() {
		return weight < 1 ? MissingValue.getMissing() : secondMean;
	}

	public double getFirstVariance() {
		return weight <= 1 ? MissingValue.getMissing() : firstVariance;
	}

	public double getSecondVariance() {
		return weight <= 1 ? MissingValue.getMissing() : secondVariance;
	}

	public double getCovariance() {
		return weight <= 1 ? MissingValue.getMissing() : covariance;
	}

	/**
	 * The statistic of the first (input) field over the valid pairs.
	 */
	@Override
	public UniStat deriveUniStat() {
		// Passes the raw fields, not the guarded getters, so a statistic without valid pairs gives
		// weight 0 with mean and variance 0.
		return new VarianceStat(weight, firstMean, firstVariance);
	}

	@Override
	public DataQualityResults getDataQualityInfo() {
		return new DataQualityResults(getValidCount(), getTotalCount());
	}

	/**
	 * The bytes a statistic takes in memory: its seven doubles.
	 */
	public static int getByteLength() {
		// 56 bytes, the same seven doubles that writeObject writes.
		return 7 * 8;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		double[] values = { totalCount, weight, firstMean, secondMean, firstVariance, secondVariance, covariance };
		for (double value : values) {
			// Folds the bits like Double.hashCode, which keeps it consistent with equals and its
			// use of Double.compare.
			long bits = Double.doubleToLongBits(value);
			result = prime * result + (int) (bits ^ (bits >>> 32));
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof ConConBivStat))
			return false;
		ConConBivStat other = (ConConBivStat) obj;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0; numOfMerged is
		// not compared.
		return Double.compare(totalCount, other.totalCount) == 0 && Double.compare(weight, other.weight) == 0
				&& Double.compare(firstMean, other.firstMean) == 0
				&& Double.compare(secondMean, other.secondMean) == 0
				&& Double.compare(firstVariance, other.firstVariance) == 0
				&& Double.compare(secondVariance, other.secondVariance) == 0
				&& Double.compare(covariance, other.covariance) == 0;
	}

	@Override
	public String toString() {
		return "ConConBivStat [totalCount=" + totalCount + ", weight=" + weight + ", firstMean=" + firstMean
				+ ", secondMean=" + secondMean + ", firstVariance=" + firstVariance + ", secondVariance="
				+ secondVariance + ", covariance=" + covariance + "]";
	}
}
