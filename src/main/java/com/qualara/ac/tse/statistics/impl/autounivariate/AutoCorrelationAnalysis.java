/*
 * Measures how strongly a series correlates with its own past at each lag and flags the lags that
 * stand out. The constructor drops missing values and picks the lag count. compute then runs
 * AutoCorrelation on the cleaned series, builds symmetric confidence limits from its standard
 * errors and marks each lag as correlated or not. The array getters return fields that only
 * compute fills, so they are null before it runs.
 */
package com.qualara.ac.tse.statistics.impl.autounivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tse.settings.StdErrorMethod;
import com.qualara.ac.tse.statistics.impl.AutoCorrelation;
import com.qualara.ac.tse.statistics.impl.StdDevStat;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutoCorrelationAnalysis implements ACSerializable {
	private static final long serialVersionUID = 2147635030069430520L;

	private double[] irregularSeries;
	private int lagK; // k
	private double sigLevel;

	private StdErrorMethod stdErrMethod;
	private double[] kACFS; // ACF
	private double[] standardError; // SE
	private int seasonalityTimeSeriers;
	private double[] lowerConfLimit;// lower confidence limit
	private double[] upperConfLimit;// upper confidence limit

	// pick out X (k) larger than confidence limit meaning related
	private int[] isCorrelated;

	public AutoCorrelationAnalysis(double[] irreSeries, StdErrorMethod method, double level, int s) {
		seasonalityTimeSeriers = s;
		removeTheMissingValue(irreSeries);
		// This asks for at least 10 lags, and more for long seasons: s = 12 gives max(25, 10) =
		// 25, while s = 3 gives 10.
		lagK = Math.max(2 * seasonalityTimeSeriers + 1, 10);
		stdErrMethod = method;
		sigLevel = level;
	}

	public void compute() {
		StdDevStat stdDevStat = new StdDevStat();
		stdDevStat.compute(irregularSeries);
		AutoCorrelation ac = new AutoCorrelation(lagK, sigLevel, stdErrMethod, stdDevStat);
		ac.compute(irregularSeries);

		kACFS = ac.getCorrArr();
		standardError = ac.getStdErrACFArr();
		int maxK = lagK;
		// This is the two-sided critical value: sigLevel 0.05 takes the 0.975 standard normal
		// quantile, about 1.96.
		double ldfStdNorm = DistributionFunctions.idfStdNorm(1 - sigLevel / 2);
		// Caps the lag count at the number of standard errors AutoCorrelation returned, so the
		// loop below stays inside that array.
		if (lagK > standardError.length) {
			maxK = standardError.length;
		}
		// lagK is replaced by the lag count AutoCorrelation reports, after maxK has already been
		// fixed from the older value.
		lagK = ac.getMaxLags();
		upperConfLimit = new double[maxK];
		lowerConfLimit = new double[maxK];
		isCorrelated = new int[maxK];
		for (int k = 0; k < maxK; k++) {
			if (!MissingValue.isMissing(standardError[k])) {
				double tmpVal = standardError[k] * ldfStdNorm;
				upperConfLimit[k] = tmpVal;
				lowerConfLimit[k] = -tmpVal;
				// determine related signal, related is 1 , unrelated is 0
				if (!MissingValue.isMissing(kACFS[k])) {// if ACF_k is
														// not missing,
														// then use
														// this formula
														// judge
					double temp = Math.abs(kACFS[k]) / standardError[k];
					// A lag counts as correlated when its ACF lies outside plus or minus z times
					// its standard error; for example, ACF 0.4 with SE 0.1 gives 4 > 1.96, so the
					// flag is 1.
					if (temp > ldfStdNorm) {
						isCorrelated[k] = 1;
					} else {
						isCorrelated[k] = 0;
					}
				} else {
					isCorrelated[k] = 0;
				}
			} else {
				// With a missing standard error, both limits are missing and isCorrelated keeps
				// its default 0.
				upperConfLimit[k] = MissingValue.getMissing();
				lowerConfLimit[k] = MissingValue.getMissing();
			}
		}
	}

	// 去掉原时间序列中的缺失值
	private void removeTheMissingValue(double[] arr) {
		// The remaining values keep their order, so lag distances count positions after removal
		// rather than the original time steps.
		List<Double> list = new ArrayList<Double>();
		for (int i = 0; i < arr.length; i++) {
			if (!MissingValue.isMissing(arr[i])) {
				list.add(arr[i]);
			}
		}
		irregularSeries = transferListToArrayForDouble(list);
	}

	public double[] getUpperConfLimit() {
		return this.upperConfLimit;
	}

	public double[] getLowerConfLimit() {
		return this.lowerConfLimit;
	}

	public int getMaxLagK() {
		return lagK;
	}

	public double[] getValuesACF() {
		return this.kACFS;
	}

	public double[] getStdError() {
		return this.standardError;
	}

	public StdErrorMethod getStdErrorMethod() {
		return this.stdErrMethod;
	}

	public int[] isCorrelated() {
		return isCorrelated;
	}

	private double[] transferListToArrayForDouble(List<Double> list) {
		// create 1-dimensional array with the same length as list
		double[] array = new double[list.size()];
		for (int i = 0; i < list.size(); i++) {
			array[i] = list.get(i);// Double type element assigned to
									// double
		}
		return array;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		return null;
	}
}
