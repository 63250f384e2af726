package com.qualara.ac.tse.statistics.impl.autounivariate;

import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Detects change points in the variance of a series, merges adjacent intervals
 * with similar variance and flags intervals with a significantly larger
 * variance. This class should be instanced by a constructor with
 * windowLength and a significance level.
 */
public class VarianceAnalysis implements UnivariateStatistics {

	/**
	 * Comment for <code>serialVersionUID</code>
	 */
	private static final long serialVersionUID = 5936515897554829235L;

	private static final Logger log = LogManager.getLogger(VarianceAnalysis.class);

	/**
	 * k should be set more than 1,and should be set less than (1/2) n use
	 * auto-set if out of range
	 */
	private int k = 0;

	/**
	 * window length given to the constructor, 0 => auto-set in compute
	 */
	private int windowLength = 0;

	/**
	 * number of non-missing cases in observed data(may change)
	 */
	private int n = 0;

	/**
	 * alpha should be set between 0,1 it is consistant with chi squrre
	 * sig.level
	 */
	private double alpha = 0.05;

	/**
	 * start position in raw data ,this is because the raw data may contain
	 * NotANumber
	 */
	private int startPos = 0;

	/**
	 * Fi[i] is NaN => no F statistics
	 */
	private double[] Fi = null;

	/**
	 * interval boundaries in the raw data: startPos - 1, followed by the last
	 * position of every interval
	 */
	private int[] changePoints = null;

	/**
	 * means for every intervals
	 */
	private double[] means = null;

	/**
	 * variances for every intervals
	 */
	private double[] variances = null;

	/**
	 * value counts for every intervals
	 */
	private int[] counts = null;

	/**
	 * value for chiSquare in p-values calculation it should have the same size
	 * as means,variances and counts
	 */
	private double[] chiSquare = null;

	/**
	 * p-Values for every intervals
	 */
	private double[] pValues = null;

	/**
	 * true if larger variance detection (p-value,etc..) was performed
	 */
	private boolean largerVarianceDetectionPerformed = false;

	/**
	 * default is set to be NAN
	 */
	private double grandVariance = Double.NaN;

	/**
	 * largerVariance[i] == 1 => interval i has a significantly larger variance
	 */
	private int[] largerVariance = null;

	public VarianceAnalysis(int windowLength, double sigLevel) {

		if (windowLength > 0) {

			// otherwise k is set automatically in compute
			this.k = windowLength;
			this.windowLength = windowLength;
		}

		if (sigLevel > 0.0 && sigLevel < 1.0) {
			this.alpha = sigLevel;
		}
	}

	/**
	 * findOutChangePoint && compute all statistics, merge intervals and, if
	 * change points remain, perform larger variance detection
	 */
	@Override
	public void compute(double[] Irregular) {

		boolean startSet = false;
		this.startPos = 0;
		this.n = 0;

		// find the first non-missing value and count the non-missing values
		for (int i = 0; i < Irregular.length; i++) {

			if (!MissingValue.isMissing(Irregular[i])) {

				if (!startSet) {

					startPos = i;
					startSet = true;
				}
				n++;
			}
		}

		// auto-set k
		k = windowLength;
		if (k == 0 || n < 2 * k) {

			// Auto-set example: n = 100 gives floor(100^0.6) = floor(15.85) = 15, which keeps 2k
			// within n. A user-given k is kept only when both windows fit, that is when n >= 2k.
			k = (int) Math.floor(Math.pow(n, 0.6));
		}

		if (log.isDebugEnabled()) {

			log.debug("k:" + k + ",n:" + n + ",alpha:" + alpha);
		}

		ArrayList<Integer> changePoint = this.findOutChangePoint(Irregular);

		// compute means,variances and counts for every partition
		variances = new double[changePoint.size() + 1];
		counts = new int[changePoint.size() + 1];
		means = new double[changePoint.size() + 1];

		this.computeStatistics(Irregular, changePoint, means, variances, counts);

		{

			// merge adjacent intervals with similar variance
			changePoint = this.mergeIntervals(Irregular, changePoint);

			// assign start change Points
			changePoints = new int[changePoint.size() + 2];

			// startPos - 1 gives the first interval the same "previous end + 1" start rule as
			// every other interval.
			changePoints[0] = startPos - 1;

			for (int i = 1; i <= changePoint.size(); i++) {

				changePoints[i] = changePoint.get(i - 1) + startPos;
			}

			changePoints[changePoints.length - 1] = startPos + n - 1;

		}// end of merge

		// large variance detection only when change points remain
		largerVarianceDetectionPerformed = false;

		// pValues and largerVariance are only reassigned when at least one change point survives
		// the merge; otherwise they keep whatever they held before.
		if (changePoint.size() > 0) {

			largerVarianceDetectionPerformed = true;
			this.largerVarianceDetection();

			largerVariance = new int[pValues.length];
			for (int i = 0; i < pValues.length; i++) {
				// A p-value equal to alpha still counts as significant.
				if (pValues[i] <= alpha) {
					largerVariance[i] = 1;
				} else {
					largerVariance[i] = 0;
				}
			}
		}
	}

	/**
	 * Find out change points and calc.Fi[i]. Every point is a candidate change
	 * point; the F statistic compares the variance of the k values up to i with
	 * the variance of the k values after i
	 */
	private ArrayList<Integer> findOutChangePoint(double[] It) {

		// The window variances each have k - 1 degrees of freedom, so the two-sided band of F(k -
		// 1, k - 1) at alpha is used; a ratio outside it marks a candidate change point.
		final double upperFstats = DistributionFunctions.idfF(1.0 - alpha / 2.0, k - 1, k - 1); // 1-alpha/2

		final double lowerFstats = DistributionFunctions.idfF(alpha / 2.0, k - 1, k - 1); // alpha/2

		if (log.isDebugEnabled()) {

			log.debug("F(alpha/2,k-1,k-1):" + upperFstats);
			log.debug("F(1-alpha/2,k-1,k-1):" + lowerFstats);
		}

		// initialize
		double sumIi1 = 0.0;// Sum(i-k+1,i)
		double sumIi2 = 0.0;// Sum(i+1,i+k)
		// the number of missing value is not counted as k

		for (int i = 0; i < 2 * k; i++) {

			if (i < k) {

				sumIi1 += It[i + startPos];

			} else {

				sumIi2 += It[i + startPos];
			}
		}

		// calc. Fi
		Fi = new double[n];

		Arrays.fill(Fi, Double.NaN);

		double avgIi1 = 0;
		double avgIi2 = 0;
		double sumQuadratic1 = 0;
		double sumQuadratic2 = 0;

		// number in this list may change,can NOT be set as a constant value
		ArrayList<Integer> intervals = new ArrayList<Integer>();
		ArrayList<Integer> tempList = new ArrayList<Integer>();
		// state would be 1,when normal state,0 =>less than low borderline
		// 2 =>great than up borderline
		int status = 1;

		// move both windows forward by 1 in each step
		for (int i = k - 1; i < n - k; i++) {

			// averages of both windows
			avgIi1 = sumIi1 / k;

			avgIi2 = sumIi2 / k;

			sumQuadratic1 = 0;
			sumQuadratic2 = 0;

			for (int t = i - k + 1; t <= i; t++) {

				// Quadratic1 : i-k~i
				sumQuadratic1 += (It[t + startPos] - avgIi1) * (It[t + startPos] - avgIi1);

				// Quadratic2 : (i+1)~i+k
				sumQuadratic2 += (It[t + k + startPos] - avgIi2) * (It[t + k + startPos] - avgIi2);
			}

			if (log.isDebugEnabled()) {

				log.debug("Average Ii1:" + avgIi1 + "," + "Average Ii2:" + avgIi2);

				log.debug("Sum(i-k+1,i)^2 :" + sumQuadratic1 + "," + "Sum(i+1,i+k)^2 :" + sumQuadratic2);
			}

			// The (k - 1) divisors of both window variances cancel, so the ratio of the sums of
			// squares is the F statistic. A window of constant values gives 0 or an infinite or
			// NaN ratio.
			Fi[i] = sumQuadratic1 / sumQuadratic2;

			if (log.isDebugEnabled()) {

				log.debug("F[" + i + "]:" + Fi[i]);
			}

			// The running sums slide by one position. They must be updated after Fi[i] is
			// computed, because the averages above are taken from the sums as they stand before
			// the shift.
			sumIi1 -= It[i - k + 1 + startPos];
			sumIi1 += It[i + 1 + startPos];

			sumIi2 -= It[i + 1 + startPos];

			// final CASE:(i+1+k)>=n => (i+1+k+startPos)>=startPos+n
			// => (i+1+k+startPos)>=It.length
			if ((i + 1 + k + startPos) < It.length) {

				sumIi2 += It[i + 1 + k + startPos];
			}

			// test result in lower limit
			if (Fi[i] < lowerFstats) {

				if (status != 0) {

					// get anomaly Interval
					if (tempList.size() != 0) {

						// find out the correct position and add to the
						// result
						int ind = findCorrectPostion(tempList, Fi, true);
						// comfirm it is not repeat noting
						if (intervals.size() == 0 || ((ind - intervals.get(intervals.size() - 1)) > 1)) {

							intervals.add(ind);
						}
					}

					// reset status
					tempList.clear();
					status = 0;
					tempList.add(i);

				} else {

					tempList.add(i);
				}

			} else if (Fi[i] > upperFstats) {

				if (status != 2) {

					// get anomaly Interval
					if (tempList.size() != 0) {

						// find out the correct position and add to the
						// result
						int ind = findCorrectPostion(tempList, Fi, false);
						// comfirm it is not repeat noting
						if (intervals.size() == 0 || ((ind - intervals.get(intervals.size() - 1)) > 1)) {

							intervals.add(ind);
						}
					}
					// reset status
					tempList.clear();
					status = 2;
					tempList.add(i);

				} else {
					tempList.add(i);
				}

			} else {

				if (status == 0 && tempList.size() > 0) {

					// find out the correct position and add to the result
					int ind = findCorrectPostion(tempList, Fi, false);
					// comfirm it is not repeat noting

					if (intervals.size() == 0 || ((ind - intervals.get(intervals.size() - 1)) > 1)) {

						intervals.add(ind);
					}

				} else if (status == 2 && tempList.size() > 0) {

					int ind = findCorrectPostion(tempList, Fi, true);

					if (intervals.size() == 0 || ((ind - intervals.get(intervals.size() - 1)) > 1)) {

						intervals.add(ind);
					}
				}
				// reset status
				tempList.clear();

				status = 1;

			}

		}// for n-k

		// final CASE: confirm the last possible interval
		if (tempList.size() > 0) {

			// comfirm it is not repeat noting
			// find out the correct position and add to the result
			int ind = findCorrectPostion(tempList, Fi, status == 2);

			if (intervals.size() == 0 || ((ind - intervals.get(intervals.size() - 1)) > 1)) {

				intervals.add(ind);
			}
		}

		if (log.isDebugEnabled()) {

			log.debug("F:" + arrayToString(Fi));
		}

		return intervals;
	}

	/**
	 * Returns the position in the region with the largest or smallest F value
	 * 
	 * @param selectMax
	 *            max or min
	 * @return index return the index position
	 */
	private int findCorrectPostion(ArrayList<Integer> region, double[] F, boolean selectMax) {

		// region is never empty at any call site, so ret is always set from region itself.
		int ret = 0;
		double FSelect = 0;

		// find the max or min
		for (int i = 0; i < region.size(); i++) {

			if (i == 0) {

				FSelect = F[region.get(i)];
				ret = region.get(i);

			} else {

				if (selectMax) {

					if (F[region.get(i)] > FSelect) {

						ret = region.get(i);
						FSelect = F[region.get(i)];
					}

				} else {

					if (F[region.get(i)] < FSelect) {

						ret = region.get(i);
						FSelect = F[region.get(i)];
					}
				}

			}
		}

		return ret;
	}

	/**
	 * Compute means,variances and counts for every partition; each change
	 * point is the last position of its interval
	 */
	private void computeStatistics(double[] Ir, ArrayList<Integer> changePoint, double[] means, double[] variances,
			int[] counts) {

		int cpSize = changePoint.size();

		int cpPos = 0;

		int cpPre = -1;

		// stays -1 when there is no change point at all
		int cpCur = -1;

		if (changePoint.size() > 0) {

			cpCur = changePoint.get(0);
		}

		double sumi = 0;
		int ni = 0;
		// Each change point is the last index of its interval, relative to startPos. Example: n =
		// 10 with change points [3, 6] gives intervals 0..3, 4..6 and 7..9, with counts 4, 3 and
		// 3.
		double meani = 0;

		for (int i = 0; i < n; i++) {

			sumi += Ir[startPos + i];
			ni++;

			if (i == cpCur) {

				// close interval, get mean and actual value count for this
				// interval
				meani = sumi / ni;
				means[cpPos] = meani;
				counts[cpPos] = ni;

				// reset sumi
				sumi = 0;

				for (int k = cpPre + 1; k <= cpCur; k++) {

					// mean center and accumulate square
					sumi += (Ir[startPos + k] - meani) * (Ir[startPos + k] - meani);
				}

				// get variance
				variances[cpPos] = sumi / (ni - 1);

				// reset ni and sumi
				ni = 0;
				sumi = 0;

				cpPre = cpCur;

				cpPos++;

				if (cpPos < cpSize) {

					cpCur = changePoint.get(cpPos);
				}
			}
		}

		cpCur = n - 1;

		// last interval
		meani = sumi / ni;
		means[cpPos] = meani;
		counts[cpPos] = ni;

		sumi = 0;

		for (int k = cpPre + 1; k <= cpCur; k++) {

			// mean center and accumulate square
			sumi += (Ir[startPos + k] - meani) * (Ir[startPos + k] - meani);
		}

		// get variance
		variances[cpPos] = sumi / (ni - 1);
	}

	/**
	 * merge adjacent intervals whose variances do not differ significantly,
	 * repeated until no merge happens
	 */
	private ArrayList<Integer> mergeIntervals(double[] Ir, ArrayList<Integer> changePoint) {

		if (log.isDebugEnabled()) {

			log.debug("Enter mergeIntervals()");
		}

		boolean mergeHappened = false;
		boolean stop = false;

		while (!stop) {

			int m = changePoint.size();

			// t1..t2 is the range of old interval indices merged so far. Each interval i is tested
			// against the member of that range whose variance differs from it the most, so a merge
			// holds against every member.
			int t1 = 0;
			int t2 = 0;

			int i = 1;

			ArrayList<Integer> currentChangePoints = new ArrayList<Integer>();

			if (log.isDebugEnabled()) {

				log.debug("currentChangePoints:" + listToString(changePoint));
			}

			while (i < m + 1) {

				// Pick out the Interval with largest absolute difference for
				// later test
				int comparePos = this.findLargestAbsoluteDifference(t1, t2, variances, i);

				double compareVariance = variances[comparePos];

				int compareCount = counts[comparePos];

				// The degrees of freedom are the count minus 1 of each of the two intervals being
				// compared.
				double upperLevel = DistributionFunctions.idfF(1 - (alpha / 2), counts[i] - 1, compareCount - 1);
				double lowerLevel = DistributionFunctions.idfF((alpha / 2), counts[i] - 1, compareCount - 1);

				double compareValue = (variances[i] / compareVariance);

				if (log.isDebugEnabled()) {

					log.debug("compareIntervals:" + changePoint.get(comparePos));

					log.debug("compareVariance:" + compareVariance);
					log.debug("compareCount:" + compareCount);

					int baseInterval = (i < changePoint.size() ? changePoint.get(i) : n);

					log.debug("baseIntervals:" + baseInterval);
					log.debug("baseVariance:" + variances[i]);
					log.debug("baseCounts:" + counts[i]);
					log.debug("upperLevel:" + upperLevel);
					log.debug("lowerLevel:" + lowerLevel);

					log.debug("statistics Value(F[i]/F[comparePos]):" + compareValue);

				}

				// test result within lower and upper limit
				if ((compareValue >= lowerLevel) && (compareValue <= upperLevel)) {

					if (log.isDebugEnabled()) {

						log.debug("merge happend!");
					}

					t2 = i;
					mergeHappened = true;

				} else {

					// close up T2,adding interval into list
					currentChangePoints.add(t2);
					t1 = t2 = i;
				}

				i++;
			}

			// The passes repeat because merging changes the pooled variances, which can allow
			// further merges. The loop stops after a pass with no merge.
			if (!mergeHappened) {

				stop = true;

				continue;
			}

			// reset merge happen
			mergeHappened = false;

			// keep the old statistics before replacing variances/means/counts
			double[] oldVariances = variances;
			double[] oldMeans = means;
			int[] oldCounts = counts;

			variances = new double[currentChangePoints.size() + 1];
			means = new double[currentChangePoints.size() + 1];
			counts = new int[currentChangePoints.size() + 1];

			// regenerate statistics based on the old statistics
			this.computeStatisticsBaseOnOld(currentChangePoints, oldMeans, oldVariances, oldCounts, means, variances,
					counts);

			// copy the changePoint into old changePoint
			ArrayList<Integer> oldChangePoint = new ArrayList<Integer>();

			for (int s = 0; s < changePoint.size(); s++) {

				oldChangePoint.add(changePoint.get(s));
			}

			changePoint.clear();

			for (int s = 0; s < currentChangePoints.size(); s++) {

				// This maps each kept old interval index back to its change point position.
				changePoint.add(oldChangePoint.get(currentChangePoints.get(s)));
			}

		}

		return changePoint;
	}

	/**
	 * Combine the old interval statistics into statistics of the merged
	 * intervals; newIntervalPoints holds the last old interval index of every
	 * merged interval
	 */
	private void computeStatisticsBaseOnOld(ArrayList<Integer> newIntervalPoints, double[] oldMeans,
			double[] oldVariances, int[] oldCounts, double[] means, double[] variances, int[] counts) {

		int kPre = -1;
		int kCur = 0;

		int ni = 0;
		double meani = 0;
		double ci = 0; // accumulated sum of squares, begins by ZERO

		int i;

		for (i = 0; i < newIntervalPoints.size(); i++) {

			ni = 0;
			meani = 0;
			ci = 0;

			kCur = newIntervalPoints.get(i);

			// The statistics are pooled exactly from the per-interval sums. Example: counts 2 and
			// 2, means 0 and 2, variances 2 and 2. The sum of squares is 1*2 + 2*0 + 1*2 + 2*4 =
			// 12, the mean is 1, and ci = 12 - 4*1 = 8, so the variance is 8/3. This matches the
			// values -1, 1, 1, 3.
			for (int k = (kPre + 1); k <= kCur; k++) {

				ni += oldCounts[k];

				meani += oldCounts[k] * oldMeans[k];

				// (oldCounts[k]-1)*oldVariances[k] is sumi[(Xi-xBar)^2]
				ci += (oldCounts[k] - 1) * oldVariances[k];
				// adding oldCounts[k]*oldMeans[k]^2 gives sumi[Xi^2]
				ci += oldCounts[k] * oldMeans[k] * oldMeans[k];
			}

			meani /= ni;
			ci -= ni * meani * meani;

			means[i] = meani;
			counts[i] = ni;
			variances[i] = ci / (ni - 1);

			kPre = kCur;
		}

		// the last interval
		kCur = oldMeans.length - 1;

		ni = 0;
		meani = 0;
		ci = 0;

		for (int k = (kPre + 1); k <= kCur; k++) {

			ni += oldCounts[k];

			meani += oldCounts[k] * oldMeans[k];

			ci += (oldCounts[k] - 1) * oldVariances[k];
			ci += oldCounts[k] * oldMeans[k] * oldMeans[k];

		}

		// last mean ,count and variance
		meani /= ni;
		ci -= ni * meani * meani;

		means[i] = meani;
		counts[i] = ni;
		variances[i] = ci / (ni - 1);

	}

	/**
	 * Returns the position within [startPos, endPos] whose variance has the
	 * largest absolute difference to the variance at comparePos, or -1 for
	 * invalid arguments
	 */
	private int findLargestAbsoluteDifference(int startPos, int endPos, double[] variances, int comparePos) {

		int ret = -1;

		// comparePos must lie outside the open range (startPos, endPos). In mergeIntervals it is
		// always t2 + 1, so the range is valid there.
		if (startPos < 0 || startPos > endPos || endPos >= variances.length
				|| (comparePos >= variances.length || (comparePos > startPos && comparePos < endPos))) {

			ret = -1;
		} else {

			double compareVariance = variances[comparePos];

			double maxDiff = Math.abs(variances[startPos] - compareVariance);
			// set default out put
			ret = startPos;

			for (int i = startPos + 1; i <= endPos; i++) {

				double curDiff = Math.abs(variances[i] - compareVariance);

				if (maxDiff < curDiff) {

					maxDiff = curDiff;
					ret = i;
				}
			}
		}

		return ret;
	}

	/**
	 * Perform larger variance detection calculations. P value is set to 1.0
	 * if the chi square value is missing
	 */
	private void largerVarianceDetection() {

		pValues = new double[variances.length];
		chiSquare = new double[variances.length];

		// grand Variance
		grandVariance = 0;

		for (int i = 0; i < variances.length; i++) {
			grandVariance += variances[i];
		}

		// The grand variance is the unweighted mean of the interval variances; it does not pool
		// them by count.
		grandVariance /= variances.length;

		// p values
		for (int i = 0; i < variances.length; i++) {

			// Under equal variance, (count - 1) * s^2 / sigma^2 follows a chi-square distribution
			// with count - 1 degrees of freedom. The upper tail gives the p-value for a larger
			// variance.
			chiSquare[i] = ((counts[i] - 1) * variances[i]) / grandVariance;

			// a missing chi square value gets p-value 1.0 instead of a blank
			if (MissingValue.isMissing(chiSquare[i])) {

				pValues[i] = 1.0;
			} else {

				pValues[i] = 1 - DistributionFunctions.cdfChi(chiSquare[i], counts[i] - 1);
			}
		}
	}

	/**
	 * Arraylist structure should be of form number + , + number . . number
	 * without space
	 */
	private String listToString(ArrayList<Integer> in) {

		String s = "";

		for (int i = 0; i < in.size(); i++) {

			if (i != 0) {

				s = s + "," + in.get(i);

			} else {

				s = s + in.get(i);
			}
		}

		return s;
	}

	/**
	 * Array structure should be of form number + , + number . . number without
	 * space
	 */
	private String arrayToString(double[] in) {

		String s = "";

		for (int i = 0; i < in.length; i++) {

			if (i != 0) {

				s = s + "," + in[i];

			} else {

				s = s + in[i];
			}
		}

		return s;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.qualara.ac.tse.statistics.UnivariateStatistics#readObject(java.io.DataInput
	 * )
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.qualara.ac.tse.statistics.UnivariateStatistics#writeObject(java.io.DataOutput
	 * )
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// nothing to implement

	}

	// Getters

	public int[] getChangePoints() {

		return changePoints;
	}

	public double[] getMeans() {

		return means;
	}

	public double[] getVariances() {

		return variances;
	}

	public int[] getCounts() {

		return counts;
	}

	public double[] getChiSquare() {

		return chiSquare;
	}

	public double[] getpValues() {

		return pValues;
	}

	public double[] getFi() {

		return Fi;
	}

	public boolean isLargerVarianceDetectionPerformed() {

		return largerVarianceDetectionPerformed;
	}

	public int[] getLargerVariance() {

		return largerVariance;
	}

	public double getGrandVariance() {

		return grandVariance;
	}

}
