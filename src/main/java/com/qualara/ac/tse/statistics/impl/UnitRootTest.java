/*
 * Runs a unit root test on one series. compute fits the lag-one autoregressive coefficient rou
 * under one of three models chosen by modelType, turns it into a statistic chosen by statType,
 * gets a p-value from StatisticHelper and compares that p-value with sigLevel to set sign. The
 * mean and valid count come from a StdDevStat that the caller must already have computed over the
 * same series. Only sigLevel and the three results are serialized. The model, the statistic type
 * and the StdDevStat are transient, so an instance restored by readObject can report results but
 * has no settings to run compute with.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.tse.settings.URTModelType;
import com.qualara.ac.tse.settings.URTTestStatistic;
import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Compute unit root test and significance 
 *
 */
public class UnitRootTest implements UnivariateStatistics {

	private static final long serialVersionUID = -4433345711702779882L;

	private static final Logger log = Logger.getLogger(UnitRootTest.class);
	protected transient URTModelType modelType;
	protected transient URTTestStatistic statType;
	protected transient StdDevStat stdDevStat;
	protected double sigLevel;
	protected double tStatistic = MissingValue.getMissing();
	// p-value
	protected double p_Value = MissingValue.getMissing();
	// null hypothesis sign
	protected DataInterestInsights.Significance sign = DataInterestInsights.Significance.UNKNOWN;

	/**
	 * The empty constructor leaves modelType, statType and stdDevStat null, so it only suits
	 * building an instance that readObject then fills.
	 */
	public UnitRootTest() {
	}

	public UnitRootTest(double sigLevel, URTModelType modelType, URTTestStatistic testStatistic, StdDevStat stdDevStat) {
		this.sigLevel = sigLevel;
		this.modelType = modelType;
		this.statType = testStatistic;
		this.stdDevStat = stdDevStat;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Field order here must match readObject exactly, because the stream carries no field
		// names.
		dataOutput.writeDouble(sigLevel);
		dataOutput.writeDouble(tStatistic);
		dataOutput.writeDouble(p_Value);
		ACSerializationUtils.writeString(sign.toString(), dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		sigLevel = dataInput.readDouble();
		tStatistic = dataInput.readDouble();
		p_Value = dataInput.readDouble();
		// valueOf throws IllegalArgumentException if the stored text is not the name of a
		// Significance constant.
		sign = DataInterestInsights.Significance.valueOf(ACSerializationUtils.readString(dataInput));
		return this;
	}

	@Override
	public void compute(double[] allValues) {
		// stdErrRou stays 0.0 unless statType is DFT, which lets the NORMALIZED statistic pass the
		// missing-value check further down.
		double rou = 0.0, miu = 0.0, beta = 0.0, stdErrRou = 0.0;
		int n = allValues.length;
		double sum1 = 0.0, sum2 = 0.0, avgX1 = 0.0, avgX2 = 0.0, tmpLen = 0.0;

		double mean = stdDevStat.getMean();
		double validCount = stdDevStat.getValidCount();
		// patially compute rou and stdError
		switch (modelType) {
		case NINT:
			// do not include a level but do not include a trend. (include
			// zero-mean)
			sum1 = 0.0;
			sum2 = 0.0;
			tmpLen = 0.0;
			// Only adjacent pairs with both values present count, and tmpLen records how many such
			// pairs entered the sums; rou is then the no-intercept least-squares slope of y(t+1)
			// on y(t).
			for (int t = 0; t < n - 1; t++) {
				if (!(MissingValue.isMissing(allValues[t])) && !(MissingValue.isMissing(allValues[t + 1]))) {
					sum1 += allValues[t + 1] * allValues[t];
					sum2 += Math.pow(allValues[t], 2);
					tmpLen++;
				}
			}
			// compute rou and its standard Error is an important part of
			// modeling the autoregressive coefficient
			rou = sum1 / sum2;
			// compute the standard Error of rou
			if (statType == URTTestStatistic.DFT) {
				sum1 = 0;
				for (int t = 0; t < n - 1; t++) {
					if (!(MissingValue.isMissing(allValues[t])) && !(MissingValue.isMissing(allValues[t + 1]))) {
						double val = allValues[t + 1] - rou * allValues[t];
						sum1 += (Math.pow(val, 2));
					}
				}
				// The divisor tmpLen - 1 gives the residual degrees of freedom for the one fitted
				// coefficient.
				stdErrRou = Math.sqrt(sum1 / ((tmpLen - 1) * sum2));
			}
			break;
		case WINT:
			// include intercept but do not include a time trend.
			tmpLen = 0.0;
			// y bar(1)
			if (!MissingValue.isMissing(allValues[0])) {
				// Takes the first value out of the total of valid values to get the mean of
				// y(2..n); for example, values 1,2,3,4 give mean 2.5, count 4 and avgX1 = (10 - 1)
				// / 3 = 3. If the first value is missing, the plain mean already leaves it out.
				avgX1 = (mean * validCount - allValues[0]) / (validCount - 1);
			} else {
				avgX1 = mean;
			}
			// y bar(1) end
			// x bar(t-1) begin
			if (!MissingValue.isMissing(allValues[n - 1])) {
				// The same step without the last value gives the mean of the lagged values
				// y(1..n-1); for 1,2,3,4 this is (10 - 4) / 3 = 2.
				avgX2 = (mean * validCount - allValues[n - 1]) / (validCount - 1);
			} else {
				avgX2 = mean;
			}
			// x bar(t-1) end
			sum1 = 0.0;
			sum2 = 0.0;
			for (int t = 0; t < n - 1; t++) {
				double tVal1 = 0.0, tVal2 = 0.0;
				if (!(MissingValue.isMissing(allValues[t])) && !(MissingValue.isMissing(allValues[t + 1]))) {
					tVal1 = allValues[t];
					tVal2 = allValues[t + 1];
					// The sums use centred cross products and squares, so rou below is the slope
					// of a regression with an intercept.
					sum1 += (tVal2 - avgX1) * (tVal1 - avgX2);
					sum2 += (Math.pow(tVal1 - avgX2, 2));
					tmpLen++;
				}
			}
			// compute rou and its standard Error is an important part of
			// modeling the autoregressive coefficient
			rou = sum1 / sum2;
			// compute the standard Error of rou
			if (statType == URTTestStatistic.DFT) {
				// miu is the fitted intercept, which makes the fitted line pass through the two
				// means.
				miu = avgX1 - rou * avgX2;
				sum1 = 0;
				for (int t = 0; t < n - 1; t++) {
					if (!(MissingValue.isMissing(allValues[t])) && !(MissingValue.isMissing(allValues[t + 1]))) {
						double tVal2 = allValues[t + 1];
						double tVal1 = allValues[t];
						sum1 += Math.pow(tVal2 - miu - rou * tVal1, 2.0);
					}
				}
				// There are two fitted parameters, hence tmpLen - 2.
				stdErrRou = Math.sqrt(sum1 / ((tmpLen - 2) * sum2));
			}

			break;
		case WIWT:
			// include a constant and a linear time trend.
			tmpLen = 0;
			avgX1 = 0;
			avgX2 = 0;
			// sum of squared deviations of the time index from its mean
			double coef = (Math.pow(n, 3) - 3 * Math.pow(n, 2) + 2 * n) / 12;
			if (!MissingValue.isMissing(allValues[0])) {
				avgX1 = (mean * validCount - allValues[0]) / (validCount - 1);
			} else {
				avgX1 = mean;
			}
			if (!MissingValue.isMissing(allValues[n - 1])) {
				avgX2 = (mean * validCount - allValues[n - 1]) / (validCount - 1);
			} else {
				avgX2 = mean;
			}
			sum1 = 0;
			sum2 = 0;
			double tVal1 = 0.0, tVal2 = 0.0, tVal3 = 0.0, tVal4 = 0.0;
			for (int t = 0; t < n - 1; t++) {
				if (!(MissingValue.isMissing(allValues[t])) && !(MissingValue.isMissing(allValues[t + 1]))) {
					// n / 2 is integer division, so for n = 5 the centre is 2 and t + 1 - 2 runs
					// from -1 to 2 for t = 0..3.
					tVal1 += ((allValues[t + 1] - avgX1) * (+t + 1 - n / 2));
					tVal2 += (Math.pow(allValues[t] - avgX2, 2));
					tVal3 += ((allValues[t + 1] - avgX1) * (allValues[t] - avgX2));
					tVal4 += ((allValues[t] - avgX2) * (+t + 1 - n / 2));
					tmpLen++;
				}
			}
			// 防止一个数除以零
			double denom = tVal2 * coef - tVal4 * tVal4;
			if (denom == 0) {
				rou = MissingValue.getMissing();
				stdErrRou = MissingValue.getMissing();
			} else {
				rou = (tVal3 * coef - tVal1 * tVal4) / denom;
				if (statType == URTTestStatistic.DFT) {
					// compute the standard Error of rou
					beta = (tVal1 * tVal2 - tVal3 * tVal4) / denom;
					miu = avgX1 - n * beta / 2 - rou * avgX2;
					sum1 = 0;
					for (int t = 0; t < n - 1; t++) {
						if (!(MissingValue.isMissing(allValues[t])) && !(MissingValue.isMissing(allValues[t + 1]))) {
							sum1 += Math.pow(allValues[t + 1] - miu - beta * (t + 1) - rou * allValues[t], 2);
						}
					}
					// There are three fitted parameters, hence tmpLen - 3; coef / denom is the
					// diagonal entry of the inverse that belongs to rou.
					stdErrRou = Math.sqrt(sum1 * coef / ((tmpLen - 3) * denom));
				}
			}
			break;
		}
		// compute tstat
		if (MissingValue.isMissing(rou) || MissingValue.isMissing(stdErrRou)) {
			tStatistic = MissingValue.getMissing();
		} else {
			switch (statType) {
			case NORMALIZED:
				// The normalized form scales rou - 1 by the StdDevStat valid count, not by tmpLen.
				tStatistic = stdDevStat.getValidCount() * (rou - 1);
				break;
			case DFT:
				tStatistic = (rou - 1) / stdErrRou;
				break;
			}
		}
		// compute the p-value
		if (!MissingValue.isMissing(tStatistic)) {
			// The p-value lookup receives the full array length, missing values included.
			p_Value = StatisticHelper.computePValue(statType, modelType, tStatistic, allValues.length);
		} else {
			p_Value = MissingValue.getMissing();
		}
		// When the p-value is missing, sign keeps whatever value it had before, which is UNKNOWN
		// on a fresh instance.
		if (!MissingValue.isMissing(p_Value)) {
			// A p-value below sigLevel rejects the unit root, and the code records that as
			// INSIGNIFICANT; otherwise SIGNIFICANT marks a unit root that could not be rejected.
			if (p_Value < sigLevel) {
				sign = DataInterestInsights.Significance.INSIGNIFICANT;
				log.debug("There is no significant unit root in the series and the series is stationary!");
			} else {
				sign = DataInterestInsights.Significance.SIGNIFICANT;
				log.debug("There is a significant unit root in the series and the series is not stationary!");
				log.debug("Teh original series is not stationary. Consider differencing the time series before modeling.");

			}
		}
	}

	public double getStatistics() {
		return tStatistic;
	}

	public double getPValue() {
		return p_Value;
	}

	public DataInterestInsights.Significance getSign() {
		return sign;
	}

	@Override
	public int hashCode() {
		// hashCode and equals use the same four serialized fields, and comparing bit patterns
		// makes two NaN values equal here.
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(p_Value);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(sigLevel);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((sign == null) ? 0 : sign.hashCode());
		temp = Double.doubleToLongBits(tStatistic);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final UnitRootTest other = (UnitRootTest) obj;
		if (Double.doubleToLongBits(p_Value) != Double.doubleToLongBits(other.p_Value))
			return false;
		if (Double.doubleToLongBits(sigLevel) != Double.doubleToLongBits(other.sigLevel))
			return false;
		if (sign != other.sign)
			return false;
		if (Double.doubleToLongBits(tStatistic) != Double.doubleToLongBits(other.tStatistic))
			return false;
		return true;
	}

}
