package com.qualara.math.statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Outlier scores of weighted values.
 */
public final class OutlierDetectionAlgorithms {

	/** 0.6745 is the 0.75 quantile of the standard normal, so a normal MAD scales to sigma. */
	private static final double MAD_FACTOR = 0.6745;

	/** Mean absolute deviation times 1.253314 estimates sigma for a normal distribution. */
	private static final double MEANAD_FACTOR = 1.253314;

	private OutlierDetectionAlgorithms() {
	}

	/**
	 * Returns the signed modified z-scores 0.6745 (x - M) / MAD, M the weighted median and MAD
	 * the weighted median of the absolute deviations from it. A zero MAD is replaced by the
	 * weighted mean absolute deviation: (x - M) / (1.253314 MeanAD). Gives null for no values,
	 * and all zeros when every value equals the median.
	 */
	public static double[] modifiedZScore(List<Double> values, List<Double> weights) {
		int n = values.size();
		// Weights beyond the number of values are ignored. Too few weights gives null.
		if (n == 0 || weights.size() < n) {
			return null;
		}
		double[] x = new double[n];
		double[] w = new double[n];
		for (int i = 0; i < n; i++) {
			x[i] = values.get(i);
			w[i] = weights.get(i);
		}
		double median = weightedMedian(x, w);
		double[] dev = new double[n];
		double sumW = 0.0;
		double sumDev = 0.0;
		for (int i = 0; i < n; i++) {
			dev[i] = Math.abs(x[i] - median);
			sumW += w[i];
			sumDev += w[i] * dev[i];
		}
		double mad = weightedMedian(dev, w);
		double[] result = new double[n];
		// MAD is 0 when at least half the weight sits on the median value.
		if (mad > 0.0) {
			for (int i = 0; i < n; i++) {
				result[i] = MAD_FACTOR * (x[i] - median) / mad;
			}
		} else {
			double meanAD = sumW > 0.0 ? sumDev / sumW : 0.0;
			for (int i = 0; i < n; i++) {
				// For values 1, 1, 1, 5 with equal weights, the median is 1, MAD is 0 and the mean
				// deviation is 1, so 5 scores 4 / 1.253314, about 3.19.
				result[i] = meanAD > 0.0 ? (x[i] - median) / (MEANAD_FACTOR * meanAD) : 0.0;
			}
		}
		return result;
	}

	/**
	 * Returns the internally studentized residuals e / (s sqrt(1 - h)) of the weighted least
	 * squares line of y on x, each scaled by the square root of its weight, where s^2 is the
	 * weighted residual sum of squares over (sum of weights - 2) and h the leverage. Gives null for
	 * fewer than three points or when x does not vary.
	 */
	public static double[] studentizedResiduals(List<Double> x, List<Double> y, List<Double> weights) {
		int n = x.size();
		if (n < 3 || y.size() < n || weights.size() < n) {
			return null;
		}
		double sw = 0.0;
		double sx = 0.0;
		double sy = 0.0;
		for (int i = 0; i < n; i++) {
			double w = weights.get(i);
			sw += w;
			sx += w * x.get(i);
			sy += w * y.get(i);
		}
		double mx = sx / sw;
		double my = sy / sw;
		double sxx = 0.0;
		double sxy = 0.0;
		for (int i = 0; i < n; i++) {
			double w = weights.get(i);
			double dx = x.get(i) - mx;
			sxx += w * dx * dx;
			sxy += w * dx * (y.get(i) - my);
		}
		// The negated tests also reject NaN. s^2 divides by sw - 2, so the weight sum must exceed
		// 2.
		if (!(sxx > 0.0) || !(sw > 2.0)) {
			return null;
		}
		double slope = sxy / sxx;
		double intercept = my - slope * mx;
		double[] e = new double[n];
		double sse = 0.0;
		for (int i = 0; i < n; i++) {
			e[i] = y.get(i) - intercept - slope * x.get(i);
			sse += weights.get(i) * e[i] * e[i];
		}
		double s = Math.sqrt(sse / (sw - 2.0));
		double[] result = new double[n];
		for (int i = 0; i < n; i++) {
			double w = weights.get(i);
			double dx = x.get(i) - mx;
			// For unit weights at x = 0, 1, 2, sxx is 2 and each end point has leverage 1/3 + 1/2.
			double h = w * (1.0 / sw + dx * dx / sxx);
			double denom = s * Math.sqrt(1.0 - h);
			// A zero or NaN denominator, from a perfect fit or a leverage of 1 or more, gives 0.
			result[i] = denom > 0.0 ? e[i] * Math.sqrt(w) / denom : 0.0;
		}
		return result;
	}

	/**
	 * Returns the first sorted value whose cumulative weight passes half the total. If the
	 * cumulative weight lands exactly on half, it returns the mean of that value and the next. 1,
	 * 2, 3, 4 with equal weights gives 2.5.
	 */
	private static double weightedMedian(double[] x, double[] w) {
		int n = x.length;
		List<Integer> order = new ArrayList<Integer>(n);
		for (int i = 0; i < n; i++) {
			order.add(i);
		}
		// Sorting indices rather than values keeps each value paired with its weight.
		order.sort((a, b) -> Double.compare(x[a], x[b]));
		double total = 0.0;
		for (double wi : w) {
			total += wi;
		}
		double half = total / 2.0;
		double cum = 0.0;
		for (int k = 0; k < n; k++) {
			int i = order.get(k);
			cum += w[i];
			if (cum > half) {
				return x[i];
			}
			if (cum == half && k + 1 < n) {
				return (x[i] + x[order.get(k + 1)]) / 2.0;
			}
		}
		return x[order.get(n - 1)];
	}
}
