/*
 * Holds the differencing orders (non-seasonal, seasonal and second seasonal), the two season
 * lengths and a delay, and turns them into one lag polynomial in fDiffPoly that the other methods
 * share. Difference applies that polynomial to a series, and IntegratePredicted and
 * IntegrateForecasts undo it, rebuilding levels from differenced fitted values or forecasts. Every
 * constructor calls Reset first, so the polynomial always matches the orders the getters report,
 * and a later Reset rebuilds it in place.
 */
package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@FromCppClass("AMDiffNDelay")
public class AMDiffNDelay {
	private static final Logger log = LogManager.getLogger(AMDiffNDelay.class);
	
	private int fNonSeasonalDiff;
	private int fSeasonalDiff;
	private int fSecondSeasonalDiff;
	private int fSeasonLength;
	private int fSecondSeasonLength;
	private int fDelay;
	private AMPolyLag fDiffPoly;

	public AMDiffNDelay(){
		fDiffPoly = new AMPolyLag();
		Reset(0, 0, 0, 1);
	}
	
	public AMDiffNDelay(int nonSeasonalDiff, int seasonalDiff, int delay, int seasonLength){
		fDiffPoly = new AMPolyLag();
		Reset(nonSeasonalDiff, seasonalDiff, delay, seasonLength);
	}
	
	public AMDiffNDelay(int nonSeasonalDiff, int seasonalDiff, int secondSeasonalDiff, int delay, int seasonLength, int secondSeasonalLength){
		fDiffPoly = new AMPolyLag();
		Reset(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff, delay, seasonLength, secondSeasonalLength);
	}
	
	public void Reset(){
		Reset(0, 0, 0, 1);
	}
	
	public void Reset(int nonSeasonalDiff, int seasonalDiff, int delay, int seasonLength){
		Reset(nonSeasonalDiff, seasonalDiff, 0, delay, seasonLength, 1);
	}
	
	public void Reset(int nonSeasonalDiff, int seasonalDiff, int secondSeasonalDiff, int delay, int seasonLength, int secondSeasonLength){
		fNonSeasonalDiff = nonSeasonalDiff;
		fSeasonalDiff = seasonalDiff;
		fSecondSeasonalDiff = secondSeasonalDiff;
		fDelay = delay;
		// Season lengths of zero or less become 1, so MaxDegree never gets a negative seasonal
		// span.
		fSeasonLength = (seasonLength > 0) ? seasonLength : 1;
		fSecondSeasonLength = (secondSeasonLength > 0) ? secondSeasonLength : 1;
		
		fDiffPoly.Reset(new AMPowers(fNonSeasonalDiff), new AMPowers(fSeasonalDiff), fSeasonLength, new AMPowers(fSecondSeasonalDiff), fSecondSeasonLength);
		
		// Entry pwr-1 holds the coefficient of lag power pwr in the binomial expansion of (1 -
		// B)^d, found by the recurrence c[k] = -c[k-1] * (d + 1 - k) / k; for d = 2 this gives -2
		// and then -(-2) * 1 / 2 = 1, that is 1 - 2B + B^2.
		double[] nonSeasonalCoeffs = ArrayUtils.newArray(1.0, fNonSeasonalDiff);
		if (fNonSeasonalDiff > 0) {
			nonSeasonalCoeffs[0] = -fNonSeasonalDiff;
			for (int pwr = 2; pwr <= fNonSeasonalDiff; pwr++) {
				nonSeasonalCoeffs[pwr - 1] = -nonSeasonalCoeffs[pwr - 2] * (fNonSeasonalDiff + 1 - pwr) / pwr;
			}
		}

		// Same recurrence for the seasonal factor, whose powers are counted in whole seasons of
		// length fSeasonLength.
		double[] seasonalCoeffs = ArrayUtils.newArray(1.0, fSeasonalDiff);
		if (fSeasonalDiff > 0) {
			seasonalCoeffs[0] = -fSeasonalDiff;
			for (int pwr = 2; pwr <= fSeasonalDiff; pwr++) {
				seasonalCoeffs[pwr - 1] = -seasonalCoeffs[pwr - 2] * (fSeasonalDiff + 1 - pwr) / pwr;
			}
		}

		double[] secondSeasonalCoeffs = ArrayUtils.newArray(1.0, fSecondSeasonalDiff);
		if (fSecondSeasonalDiff > 0) {
			secondSeasonalCoeffs[0] = -fSecondSeasonalDiff;
			for (int pwr = 2; pwr <= fSecondSeasonalDiff; pwr++) {
				secondSeasonalCoeffs[pwr - 1] = -secondSeasonalCoeffs[pwr - 2] * (fSecondSeasonalDiff + 1 - pwr) / pwr;
			}
		}

		// Coefficients must be set after the Reset above, which fixes the powers they belong to.
		fDiffPoly.SetCoeffs(nonSeasonalCoeffs, seasonalCoeffs, secondSeasonalCoeffs);
	}

	public int GetNonSeasonalDiff() {
		return fNonSeasonalDiff;
	}
	
	public int GetSeasonalDiff() {
		return fSeasonalDiff;
	}
	
	public int GetSecondSeasonalDiff() {
		return fSecondSeasonalDiff;
	}
	
	public int GetSeasonLength() {
		return fSeasonLength;
	}

	public int GetSecondSeasonLength() {
		return fSecondSeasonLength;
	}
	
	public int GetDelay() {
		return fDelay;
	}
	
	public AMPolyLag GetDiffPoly() {
		return fDiffPoly;
	}
	
	/**
	 * Largest lag reached by the differencing plus the delay, e.g. d = 1, D = 1, s = 12, delay 0
	 * gives 1 + 12 = 13; it is the number of leading points that cannot be differenced.
	 */
	public int MaxDegree() {
		return (fNonSeasonalDiff + fSeasonalDiff * fSeasonLength + fSecondSeasonalDiff * fSecondSeasonLength  + fDelay);
	}

	/**
	 * Computes out[i] = in[i - delay] + sum of coeff_j * in[i - delay - lag_j]; with only d = 1
	 * this is in[i] - in[i - 1].
	 */
	public void Difference(TSDataSeries inSeries, TSDataSeries outSeries, TSSpan useSpan) {
		int begin = useSpan.Begin();
		int end = useSpan.End();
		// A series that already covers the span is blanked to NaN; otherwise it is resized to the
		// span, so points before begin + MaxDegree keep that reset value.
		if (outSeries.HasSpan(useSpan)) {
			outSeries.set(Double.NaN);
		} else {
			outSeries.SetLength(useSpan);
		}
		
		AMPolyLag diffPoly = GetDiffPoly();
		// Starting MaxDegree after begin keeps every lagged index inside the span.
		for (int i = begin + MaxDegree(); i < end; i++) {
			outSeries.set(i, inSeries.get(i - fDelay));
			if (!outSeries.IsMissing(i)) {
				for (int j = 0; j < diffPoly.PowerCount(); j++) {
					// Any missing lagged input makes the whole point missing, and the remaining
					// terms are skipped.
					if (inSeries.IsMissing(i - fDelay - diffPoly.get(j).first)) {
						outSeries.SetMissing(i);
						break;
					} else {
						outSeries.set(i, outSeries.get(i) + diffPoly.get(j).second
								* inSeries.get(i - fDelay - diffPoly.get(j).first));
					}
				}
			}
		}
	}

	public void IntegratePredicted(TSDataSeries deltaZHat, TSDataSeries residN, TSDataSeries actualZ, TSDataSeries zHat, TSSpan useSpan) {
		IntegratePredicted(deltaZHat, residN, actualZ, zHat, useSpan, false, false);
	}

	/**
	 * Inside the span, a point with actual value and residual is rebuilt as actual minus residual;
	 * past end, with either missing, or when is4PI is set, it is rebuilt by subtracting coeff_j
	 * times the value lag_j steps back, taking the actual value when that index is before end and
	 * present, and the already rebuilt zHat otherwise.
	 */
	public void IntegratePredicted(TSDataSeries deltaZHat, TSDataSeries residN, TSDataSeries actualZ, TSDataSeries zHat,
			TSSpan useSpan, boolean is4PI, boolean isLog) {
		int begin = useSpan.Begin();
		int end = useSpan.End();
		int leadTime = useSpan.LeadTime();
		TSSpan lagZSpn = new TSSpan(begin, end - begin + leadTime);

		// With no differencing the predicted values are already levels.
		if (fNonSeasonalDiff <= 0 && fSeasonalDiff <= 0 && fSecondSeasonalDiff <= 0) {
			zHat.assign(deltaZHat);
			return;
		}

		AMPolyLag diffPoly = GetDiffPoly();
		int powerCount = diffPoly.PowerCount();
		
		if (isLog && log.isDebugEnabled()) {
			log.debug("[PI]|powerCount=" + powerCount);
			for (int i = 0; i < powerCount; i++) {
				log.debug("[PI]|Tao(" + diffPoly.get(i).first + ")=" + diffPoly.get(i).second);
			}
			log.debug("[PI]|actualZ=" + actualZ);
		}
		
		for (int i = begin; i < end + leadTime; i++) {
			if (!deltaZHat.IsMissing(i)) {
				if (i >= end || residN.IsMissing(i) || actualZ.IsMissing(i) || is4PI) {
					int iLag;
					zHat.set(i, deltaZHat.get(i));
					for (int j = 0; j < powerCount; j++) {
						iLag = diffPoly.get(j).first;
						// Lags reaching before index 0 end the sum, leaving the remaining terms
						// out.
						if (iLag > i)
							break;
						if (i - iLag < end && !actualZ.IsMissing(i - iLag)) {
							zHat.set(i, zHat.get(i) - diffPoly.get(j).second * actualZ.get(i - iLag));
						} else {
							// A missing earlier estimate cannot be substituted, so the point
							// becomes missing.
							if (zHat.IsMissing(i - iLag)) {
								zHat.SetMissing(i);
								break;
							}
							zHat.set(i, zHat.get(i) - diffPoly.get(j).second * zHat.get(i - iLag));
						}
					}
				} else {
					zHat.set(i, actualZ.get(i) - residN.get(i));
				}
			}
		}
	}

	public void IntegrateForecasts(TSDataSeries deltaZHat, TSDataSeries historicalZ, TSDataSeries zHat, int horizonPlus) {
		// update zHat using differenced zHat already and realized z for those t
		// periods
		// zHat[t] = zHat'[t] - sum[tauj * z[T + t - ij]] for realized z
		// zHat[t] = zHat'[t] - sum[tauj * zHat[t - ij]] otherwise
		int maxDegree = MaxDegree();
		int histZLen = historicalZ.Length();
		// zHat index t lines up with historicalZ index maxDegree + t, so a lagged index maxDegree
		// + t - iLag lies inside the history exactly when t < iLag + perDef; e.g. length 10,
		// maxDegree 1, lag 1: t = 9 reads historicalZ[9], t = 10 falls back to zHat[9].
		int perDef = histZLen - maxDegree;

		if (maxDegree > 0) {
			AMPolyLag diffPoly = GetDiffPoly();
			int powerCount = diffPoly.PowerCount();

			for (int t = 0; t < horizonPlus; t++) {
				int iLag;

				zHat.set(t, deltaZHat.get(t));
				for (int j = 0; j < powerCount; j++) {
					iLag = diffPoly.get(j).first;
					if (t < iLag + perDef && !historicalZ.IsMissing(maxDegree + t - iLag)) {
						zHat.set(t, zHat.get(t) - diffPoly.get(j).second * historicalZ.get(maxDegree + t - iLag));
					} else {
						// A lag larger than t has neither history nor an earlier forecast to use.
						if (t < iLag || zHat.IsMissing(t - iLag)) {
							zHat.SetMissing(t);
							break;
						}
						zHat.set(t, zHat.get(t) - diffPoly.get(j).second * zHat.get(t - iLag));
					}
				}
			}
		} else {
			zHat.assign(deltaZHat);
		}
	}
}
