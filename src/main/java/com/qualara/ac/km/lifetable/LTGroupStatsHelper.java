package com.qualara.ac.km.lifetable;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.aclifetime.dp.binning.Binning;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.SummaryType;
import com.qualara.ac.km.shared.KMLTIntervalSummary;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Computes life table statistics for one time interval from interval counts that are either per
 * key or summed over a stratum or group.
 */
public class LTGroupStatsHelper {

	private int timeIndex = -1;
	private Binning binning = null;

	double[] cCnts;
	double[] uCnts;
	double[] trCnts;
	double totalCens = 0.0;
	double totalUncens = 0.0;
	double totalTruncs = 0.0;

	double maxTime = 0.0;
	int maxIndex = -1;

	/**
	 * These initial values are overwritten in computeGroupStats before use.
	 */
	double N = totalCens + totalUncens;
	double nj = N - totalTruncs;
	double prevNj = N;
	double prop = 1.0;
	double cumProp = 1.0;
	double prevCumProp = 1.0;
	double variance = 0.0;

	double[] rk;
	double[] qk;
	double[] pk;

	/**
	 * Ctor for the helper
	 * 
	 * @param timeIndex
	 * @param binning
	 */
	public LTGroupStatsHelper(int timeIndex, Binning binning) {
		this.timeIndex = timeIndex;
		this.binning = binning;
	}

	/**
	 * Stores the counts of one time interval, adds them to the totals and
	 * tracks the last time interval which has a non-zero count.
	 * 
	 * @param pair
	 *            - set of counts for one time interval
	 * @param i
	 *            - the index of the time interval
	 */
	private void updateCount(Tuple3<Double, Double, Double> pair, int i) {
		if (pair != null) {
			this.cCnts[i] = pair.first.doubleValue();
			this.uCnts[i] = pair.second.doubleValue();
			this.trCnts[i] = pair.third.doubleValue();

			this.totalCens += pair.first.doubleValue();
			this.totalUncens += pair.second.doubleValue();
			this.totalTruncs += pair.third.doubleValue();

			if (this.cCnts[i] + this.uCnts[i] > 0.0) {
				// A last non-empty interval with censored cases moves the maximum to the next
				// interval (if any), so survival is not forced to 0 there.
				if (this.cCnts[i] > 0.0 && (i < this.cCnts.length - 1)) {
					i++;
				}
				this.maxTime = this.binning.getBinTop(i);
				this.maxIndex = i;
			}
		}
	}

	/**
	 * Compute the group statistics based on the interval counts collected earlier
	 * and return a KMLTIntervalSummary object containing the life table output.
	 * 
	 * @param key
	 *            - <stratum, group>
	 * @param mapperResult
	 *            - MapperResult containing the interval counts
	 * @param summaryType
	 *            - Life table summary type - None: Use values for the given key
	 *            (default), ByStratum: Use values after summing across groups
	 *            within the stratum of the given key, ByGroup: Use values after
	 *            summing across strata within the group of the given key
	 * @return KMLTIntervalSummary object containing the life table output.
	 */
	public KMLTIntervalSummary computeGroupStats(IIPair key, LTMapResult mapperResult,
			SummaryType summaryType) {
		KMLTIntervalSummary result = new KMLTIntervalSummary();
		ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts = mapperResult.getIntervalCounts();

		// Counts and totals are rebuilt on every call, so one helper can be reused for several
		// keys.
		int nBins = intervalCounts.size();
		this.cCnts = new double[nBins];
		this.uCnts = new double[nBins];
		this.trCnts = new double[nBins];

		this.totalCens = 0.0;
		this.totalUncens = 0.0;
		this.totalTruncs = 0.0;
		this.maxTime = 0.0;
		this.maxIndex = -1;

		for (int i = 0; i < nBins; i++) {
			if (summaryType == SummaryType.None) {
				Tuple3<Double, Double, Double> pair = intervalCounts.get(i).get(key);
				if (pair != null) {
					this.updateCount(pair, i);
				}
			} else {
				Tuple3<Double, Double, Double> sum = new Tuple3<>(0.0, 0.0, 0.0);
				Iterator<Entry<IIPair, Tuple3<Double, Double, Double>>> it = 
						intervalCounts.get(i).entrySet().iterator();
				while (it.hasNext()) {
					Entry<IIPair, Tuple3<Double, Double, Double>> ent = it.next();
					IIPair itKey = ent.getKey();
					Tuple3<Double, Double, Double> pair = ent.getValue();
					if ((summaryType == SummaryType.ByStratum && Utils.isStratumEqual(key, itKey))
							|| (summaryType == SummaryType.ByGroup && Utils.isGroupEqual(key, itKey))) {
						sum.first += pair.first.doubleValue();
						sum.second += pair.second.doubleValue();
						sum.third += pair.third.doubleValue();
					}
				}
				this.updateCount(sum, i);
			}
		}

		// timeIndex must be below the number of intervals in the map result, or these reads go out
		// of range.
		result.setNCensored(this.cCnts[this.timeIndex]);
		result.setNUnCensored(this.uCnts[this.timeIndex]);

		this.N = this.totalCens + this.totalUncens;
		// Truncated counts of later intervals are subtracted here and added back as each interval
		// is reached; the first one's are present from the start.
		this.nj = this.N - this.totalTruncs + this.trCnts[0];
		this.prevNj = this.N;
		this.prop = 1.0;
		this.cumProp = 1.0;
		this.prevCumProp = 1.0;
		this.variance = 0.0;
		this.rk = new double[this.timeIndex + 1];
		this.qk = new double[this.timeIndex + 1];
		this.pk = new double[this.timeIndex + 1];

		// A time index past the last non-empty interval gives zero survival and nobody at risk.
		if (this.timeIndex <= this.maxIndex) {
			for (int i = 0; i <= this.timeIndex; i++) {
				this.prevCumProp = this.cumProp;
				// Censored cases count as half exposed; the denominator is never below the number
				// of events, so qk stays within 0 and 1.
				double denom1 = this.nj - 0.5 * this.cCnts[i];
				if (denom1 < this.uCnts[i]) {
					denom1 = this.uCnts[i];
				}
				this.rk[i] = denom1;
				this.qk[i] = this.uCnts[i] / denom1;
				this.prop = 1.0 - this.qk[i];
				this.cumProp *= this.prop;

				// Survival drops to 0 at the last interval when it has no
				// censored cases
				if (i == this.maxIndex && this.cCnts[i] == 0.0) {
					this.cumProp = 0.0;
				}
				this.pk[i] = this.cumProp;
				double denom2 = (denom1 - this.uCnts[i]) * denom1;
				if (denom2 > 0.0) {
					this.variance += this.uCnts[i] / denom2;
				} else {
					// Variance is undefined when the denominator is not positive
					this.variance = MissingValue.getMissing();
				}
				this.prevNj = this.nj;
				if (i != this.timeIndex) {
					// Subjects leaving this interval are removed and those entering the next one
					// by truncation are added.
					this.nj += this.trCnts[i + 1] - (this.uCnts[i] + this.cCnts[i]);
				} else {
					this.nj -= (this.uCnts[i] + this.cCnts[i]);
				}
				// Negative numbers at risk are set to 0
				if (this.nj < 0.0) {
					this.nj = 0.0;
				}
			}
		} else {
			this.cumProp = 0.0;
			this.prevCumProp = 0.0;
			this.nj = 0.0;
			this.prevNj = 0.0;
		}

		double stdErr = 0.0;
		if (!MissingValue.isMissing(this.variance)) {
			// Standard error of cumulative survival is its value times the square root of the
			// Greenwood sum.
			stdErr = Math.sqrt(this.variance) * this.cumProp;
		}

		result.setPk(this.prop);
		result.setCumPk(this.cumProp);
		result.setStdErrCumPk(stdErr);
		result.setEntering(this.prevNj);

		double thisTime = this.binning.getBinTop(this.timeIndex);
		double prevTime = 0.0;
		if (this.timeIndex > 0) {
			prevTime = this.binning.getBinTop(this.timeIndex - 1);
		}
		double hk = thisTime - prevTime;

		// The median is interpolated linearly inside the interval where survival crosses 0.5, e.g.
		// 0.6 to 0.4 over interval 10 to 20 gives 15; an infinite width is skipped.
		if (this.prevCumProp >= 0.5 && this.cumProp < 0.5 
				&& hk != Double.POSITIVE_INFINITY) {
			double medSurvTime = prevTime + hk * (this.prevCumProp - 0.5) 
					/ (this.prevCumProp - this.cumProp);
			result.setMedianSurvivalTime(medSurvTime);
		} else {
			// If the last observed interval still starts at or above 0.5, its start time is
			// reported as the median.
			if ((thisTime == this.maxTime) && (this.prevCumProp >= 0.5)) {
				result.setMedianSurvivalTime(prevTime);
			}
		}
		double probDensity = (this.prevCumProp - this.cumProp) / hk;
		result.setProbDensity(probDensity);
		double dk = this.uCnts[this.timeIndex];
		double hazard = 0.0;
		if (this.rk[this.timeIndex] > 0.0) {
			// Hazard uses events over the interval width times the mean number at risk, which is
			// rk less half the events.
			hazard = dk / (hk * (this.rk[this.timeIndex] - 0.5 * dk));
		}
		result.setHazard(hazard);
		double stdErrHazard = 0.0;
		// Both standard errors are left at 0 when there are no events or the interval is
		// open-ended.
		if (dk > 0.0 && thisTime != Double.POSITIVE_INFINITY) {
			double product = 0.5 * hazard * hk;
			stdErrHazard = hazard * Math.sqrt((1.0 - product * product) / 
					(this.rk[this.timeIndex] * this.qk[this.timeIndex]));
		}
		double stdErrProbDensity = 0.0;
		double factor = this.prevCumProp * this.qk[this.timeIndex] / hk;
		if ((this.qk[this.timeIndex] != 0.0) && thisTime != Double.POSITIVE_INFINITY) {
			if (this.timeIndex == 0) {
				stdErrProbDensity = factor * 
						Math.sqrt((1.0 - this.qk[0]) / this.uCnts[0]);
			} else {
				double sum = (1.0 - this.qk[this.timeIndex]) / this.uCnts[this.timeIndex];
				for (int i = 0; i < this.timeIndex; i++) {
					sum += this.qk[i] / (this.rk[i] * (1.0 - this.qk[i]));
				}
				stdErrProbDensity = factor * Math.sqrt(sum);
			}
		} else {
			stdErrProbDensity = 0.0;
		}
		result.setStdErrHazard(stdErrHazard);
		result.setStdErrProbDensity(stdErrProbDensity);

		return result;
	}
}
