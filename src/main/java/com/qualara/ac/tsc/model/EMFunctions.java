/*
 * Static helpers for automatic ARIMA and transfer function model building. They check whether a
 * series is constant or positive, apply a log or square root transform, fill missing values by
 * straight-line or same-season interpolation, decide differencing orders from OLS lag regressions
 * and fitted ARMA(1,1) models, and suggest ARMA orders from ACF, PACF and EACF. Other helpers add
 * or remove ARMA and predictor polynomial terms by t-value tests. Results come back by changing
 * the series, span and AMModelSpec objects passed in, or through one-element arrays used as
 * out-parameters. CheckDifference runs one CheckDiffOLS step and then repeats CheckDiffARMA. The
 * Multi* methods read the estimate vector as ARMA terms first, with the constant at index 0 when
 * present, followed by each predictor's block.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VABool;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.model.BFSharedConst.AMEstimationMethod;
import com.qualara.ac.tsc.model.arima.AMDiffNDelay;
import com.qualara.ac.tsc.model.arima.AMModel;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.ac.tsc.settings.ForecastMethod;
import com.qualara.ac.tsc.settings.ModelSelectCriterion;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.math.MissingValue;

import java.util.Arrays;
import java.util.List;

/** Utility functions for transforming, imputing and differencing series and
 * for identifying and pruning ARIMA and transfer function models.
 *
 * */
@FromCppClass("EMFunctions")
public class EMFunctions
{
	/**
	 * Probability passed to TSCommonMath.IdfT by CriticalValue when the tabulated entry it would
	 * interpolate is not positive.
	 */
	private static final double
		idfTPrecision = 0.05;
/**
 * indicates whether original data series is constant
 */
public static boolean CheckConst(TSDataSeries zSeries, TSSpan zSpan)
{
	// Two passes: the first nonmissing value in the span becomes the reference, and the second
	// compares every nonmissing value with it using exact equality. So 5, missing, 5.0 counts as
	// constant, while 5 and 5.0000001 do not.
	boolean result = true;
	int begin = zSpan.Begin();
	int end = zSpan.End();

	double value = Double.NaN;
	boolean found = false;
	int t;
	for (t=begin; t<end; t++)
	{
		if (!zSeries.IsMissing(t))
		{
			value = zSeries.get(t);
			found = true;
			break;
		}
	}
	// A span with no nonmissing value reports true. CheckDifference therefore treats an
	// all-missing span as constant and does no differencing on it.
	if (!found)
		return result;

	for (t=begin; t<end; t++)
	{
		if (!zSeries.IsMissing(t) && (zSeries.get(t) != value))
		{
			result = false;
			break;
		}
	}

	return result;
}

/**
 * checks whether data is suitable for specified transformation and,
 * if so, applies it
 */
public static boolean ApplyLogSqrt(TSDataSeries zSeries, TSSpan zSpan,
				BFSharedConst.TSFunctionType trnCode)
{
	// Works in place on zSeries over [Begin, End). Every value is checked before any is changed,
	// so the span is either fully transformed or left as it was. Returns true only when a
	// transform was applied; kNone and any value out of range both give false.
	int begin = zSpan.Begin();
	int end = zSpan.End();
	boolean result = false;

	if (trnCode == BFSharedConst.TSFunctionType.kNone)
		return result;

	if (trnCode == BFSharedConst.TSFunctionType.kLog)
	{
		result = true;
		int t;
		for (t=begin; t<end; t++)
		{
			// Log needs strictly positive values, so a single zero or negative value stops the log
			// transform. The square root check below accepts zero, so a series such as 0, 4, 9 can
			// take the root but not the log.
			if (zSeries.get(t) <= 0)
			{
				result = false;
				break;
			}
		}
		// Runs only after the domain loop has passed every point, which keeps a failed check from
		// leaving the series half transformed.
		if (result)
		{
			for (t=begin; t<end; t++)
			{
				zSeries.log(t);
			} // t
		} // result
	}

	if (trnCode == BFSharedConst.TSFunctionType.kSqrt)
	{
		result = true;
		int t;
		for (t=begin; t<end; t++)
		{
			if (zSeries.get(t) < 0)
			{
				result = false;
				break;
			}
		}
		if (result)
		{
			for (t=begin; t<end; t++)
			{
				zSeries.sqrt(t);
			} // t
		} // result
		return result;
	}

	return result;
}

/**
 * set spec to AR(1) with constant
 */
public static void SmallARMA(AMModelSpec mSpec)
{
	// constant, AR1, CLS
	boolean meanYPresent = true;
	// Overwrites whatever mSpec held with a CLS spec with a constant. The nonseasonal AR count is
	// 1 and the seasonal AR and both MA counts are 0. Differencing and predictors in mSpec are not
	// touched.
	BFSharedConst.AMEstimationMethod estimationMethod =
		BFSharedConst.AMEstimationMethod.kCLS;
	int nNonSeasAR = 1;
	int nSeasAR = 0;
	int nNonSeasMA = 0;
	int nSeasMA = 0;

	AMPowers apNonSeasAR = new AMPowers(nNonSeasAR);
	AMPowers apSeasAR = new AMPowers(nSeasAR);
	AMPowers apNonSeasMA = new AMPowers(nNonSeasMA);
	AMPowers apSeasMA = new AMPowers(nSeasMA);

	mSpec.SetMeanYPresent(meanYPresent);
	mSpec.SetEstimationMethod(estimationMethod);
	mSpec.SetARStruct(apNonSeasAR, apSeasAR);
	mSpec.SetMAStruct(apNonSeasMA, apSeasMA);
}

/**
 * determine method for missing value imputation
 */
public static int MissingMethod(TSDataSeries iSeries, TSSpan iSpan,
		int seasonLength)
{
	// Return codes: 0 means no nonmissing value, 1 selects straight-line filling
	// (MissingNonSeasonal), and 2 selects same-season filling (MissingSeasonal). A span shorter
	// than 50, a season length of 1 or less, a single nonmissing value, an ACF too long for the
	// span, a failed ACF and any missing ACF value needed below all give 1.
	int begin = iSpan.Begin();
	int end = iSpan.End();
	int length = iSpan.Length();
	if (length < 50)
		return 1;

	if (seasonLength <= 1)
		return 1;

	int nonMissing = iSeries.NonMissingCount(iSpan);
	if (nonMissing == 0)
		return 0;

	if (nonMissing == 1)
		return 1;

	// The ACF runs to lag 2*seasonLength, so that the lag s and lag 2s values read near the end
	// exist. It is at least 9 so that lags 1 to 8 exist for the low-lag search. For example,
	// season 4 gives 9 and season 12 gives 25; if this exceeds the span length the straight-line
	// method is used.
	int aCorrLength = 2 * seasonLength + 1;
	if (aCorrLength < 9)
		aCorrLength = 9;
	if (aCorrLength > length)
		return 1;

	VADouble aCorr = new VADouble(aCorrLength);
	VADouble aCorrSE = new VADouble(aCorrLength);
	double[] aCorrT = new double[aCorrLength];

	// get state of autocorrelations to decide if a difference is needed
	int retcod = TSAcf.AcfMiss(iSeries, iSpan, aCorrLength, aCorr, aCorrSE);
	if (retcod == 0)
		return 1; // if no acf, just fit missing to a line

	// If all of the first six ACF t-ratios exceed 1.6 in magnitude, the series is treated as
	// trending and is first-differenced before its seasonal pattern is judged. Lags 1 to 6 always
	// fit, because the ACF has at least nine entries.
	final double compT = 1.6;
	boolean difference = true;
	aCorrT[0] = 0.0;
	int count;
	for (count=1; count<=6; count++)
	{
		if (aCorr.isMissing(count))
			return 1;
		if (aCorrSE.isMissing(count))
			return 1;

		aCorrT[count] = aCorr.get(count) / aCorrSE.get(count);
		if (Math.abs(aCorrT[count]) <= compT)
			difference = false;
	} // for lag

	if (difference)
	{
		// first difference data and redo autocorrelations
		TSDataSeries dSeries = new TSDataSeries(length);
		TSSpan dSpan = new TSSpan(0, length);
		for (int t=begin+1; t<end; t++)
		{
			if (iSeries.IsMissing(t))
				continue;
			if (iSeries.IsMissing(t-1))
				continue;

			dSeries.set(t-begin, iSeries.get(t) - iSeries.get(t-1));
		}
		// aCorr and aCorrSE are overwritten with the differenced series' ACF, so the seasonal
		// comparison below uses it whenever the trend test fired.
		retcod = TSAcf.AcfMiss(dSeries, dSpan, aCorrLength, aCorr, aCorrSE);
	}

	// look for highest correlation of d(t)
	int k;
	// k is the highest nonseasonal lag examined, kept below the seasonal lag: season 4 gives 3,
	// season 7 gives 5, and season 12 or more gives 8.
	if (seasonLength <= 4)
		k = seasonLength - 1;
	else if (seasonLength <= 9)
		k = seasonLength - 2;
	else
		k = 8;

	// m1 starts at the smallest positive double, so if every low-lag correlation is negative, m1
	// stays just above zero.
	double m1 = Double.MIN_VALUE;
	for (count=1; count<=k; count++)
	{
		if (aCorr.isMissing(count))
			return 1;
		if (aCorr.get(count) > m1)
			m1 = aCorr.get(count);
	} // for count

	// m2 is the larger of the lag s and lag 2s correlations. Both lags lie within the ACF because
	// its length is at least 2s+1.
	if (aCorr.isMissing(seasonLength))
		return 1;
	double m2 = aCorr.get(seasonLength);
	if (aCorr.isMissing(seasonLength*2))
		return 1;
	if (aCorr.get(seasonLength*2) > m2)
		m2 = aCorr.get(seasonLength*2);

	// Seasonal filling is chosen only when the seasonal lags correlate at least as strongly as the
	// strongest low lag. For example, m1 = 0.3 and m2 = 0.6 give 2, while m1 = 0.7 and m2 = 0.6
	// give 1.
	if (m1 > m2)
		return 1;

	return 2;
}

/**
 * check for missing values and fill in data for non seasonal data
 */
public static boolean MissingNonSeasonal(TSDataSeries iSeries, TSSpan iSpan,
		TSDataSeries oSeries, TSSpan oSpan)
{
	// Leading and trailing missing points are trimmed, so oSpan runs from the first to the last
	// nonmissing value. Every gap left inside then has a known value on both sides, which the
	// reads of lastNonMissing and nextNonMissing rely on. For example, a span 0..9 with 0, 1 and 9
	// missing gives oSpan begin 2, length 7.
	int iBegin = iSpan.Begin();
	int iEnd = iSpan.End();
	int oBegin = iBegin;
	int oEnd = iEnd;

	// Returns false with an empty oSpan when every point is missing. In that case oSeries is
	// neither resized nor written.
	for (; iSeries.IsMissing(oBegin) && oBegin<iEnd; oBegin++) {}
	if (oBegin == iEnd)
	{
		oSpan.SetSpan(0, 0);
		return false; // empty span
	}

	// This backward scan cannot pass oBegin, because the point at oBegin is known to be
	// nonmissing.
	for (; iSeries.IsMissing(oEnd-1); oEnd--) {}
	oSpan.SetSpan(oBegin, oEnd-oBegin);

	// oSeries takes the input span's length, and only positions inside oSpan are written. Values
	// outside it are whatever SetLength leaves.
	oSeries.SetLength(iSpan); // same length, some will not be used

	// t only advances past points it has written. After a gap is filled, t jumps to tNext, which
	// is nonmissing and gets copied on the next pass.
	for (int t=oBegin; t<oEnd; )
	{
		if (!iSeries.IsMissing(t))
		{
			oSeries.set(t, iSeries.get(t));
			t++;
			continue;
		}
		// t points to first missing value
		int tLast = t-1;
		// The point before a gap is always nonmissing: either the gap starts after a copied value,
		// or t is past oBegin.
		double lastNonMissing = iSeries.get(tLast);

		// Each gap is filled along the line between its bounding values. For example, 10 at t=3,
		// missing at 4 and 5, and 16 at 6 give a slope of (16-10)/3 = 2, so 12 and 14 are filled.
		int tNext=t+1;
		for (; tNext<oEnd && iSeries.IsMissing(tNext); tNext++) {}
		double nextNonMissing = iSeries.get(tNext);
		// fill t to tNext-1 with values linear between
		// lastNonMissing and nextNonMissing
		for (int tBetween=tLast+1; tBetween<tNext; tBetween++)
			oSeries.set(tBetween, lastNonMissing +
				(nextNonMissing - lastNonMissing)/(tNext-tLast) * (tBetween-tLast));
		t = tNext;
	} // t

	return true;
}

/**
 * check for missing values and fill in data for seasonal data
 */
public static boolean MissingSeasonal(TSDataSeries iSeries, TSSpan iSpan,
				TSDataSeries oSeries, TSSpan oSpan, int seasonLength)
{
	// Same trimming as MissingNonSeasonal. Each missing point is then filled from values at the
	// same season position. It interpolates between the nearest known values one or more whole
	// seasons back and forward, copies the only one found, or falls back to the nearest known
	// neighbours at any lag.
	int iBegin = iSpan.Begin();
	int iEnd = iSpan.End();
	int oBegin = iBegin;
	int oEnd = iEnd;

	for (; iSeries.IsMissing(oBegin) && oBegin<iEnd; oBegin++) {}
	if (oBegin == iEnd)
	{
		oSpan.SetSpan(0, 0);
		return false; // empty span
	}

	for (; iSeries.IsMissing(oEnd-1); oEnd--) {}
	oSpan.SetSpan(oBegin, oEnd-oBegin);

	oSeries.SetLength(iSpan); // same length, some will not be used

	for (int t=oBegin; t<oEnd; t++)
	{
		int tLast, tNext;
		double lastNonMissing, nextNonMissing;
		if (!iSeries.IsMissing(t))
		{
			oSeries.set(t, iSeries.get(t));
			continue;
		}
		// t points to a missing value
		// find prior time point before t with nonmissing value, at least
		// seasonLength before t if there is one
		for (tLast=t; tLast>oBegin && iSeries.IsMissing(tLast);
			tLast-=seasonLength) {}
		// find next time point after t with nonmissing value
		for (tNext=t; tNext<oEnd && iSeries.IsMissing(tNext); tNext+=seasonLength) {}

		// The season-step searches can overshoot. tLast may fall below oBegin and tNext may reach
		// oEnd, so both bounds are checked. Within the bounds, each search stops only on a
		// nonmissing value. For example, with season 4, known values at 1 and 9 and t=5 missing,
		// the result is v1 + (v9-v1)/8*4, the midpoint.
		if (tLast < t && tLast >= oBegin && tNext > t && tNext < oEnd)
		{	// interpolate
			lastNonMissing = iSeries.get(tLast);
			nextNonMissing = iSeries.get(tNext);
			oSeries.set(t, lastNonMissing + (nextNonMissing - lastNonMissing)
			/ (tNext - tLast) * (t - tLast));
			continue;
		}

		// Only an earlier same-season value exists, so it is carried forward unchanged.
		if (tLast < t && tLast >= oBegin)
		{
			// no interpolation, extrapolate
			lastNonMissing = iSeries.get(tLast);
			oSeries.set(t, lastNonMissing);
			continue;
		}

		// Only a later same-season value exists, so it is carried backward unchanged.
		if (tNext > t && tNext < oEnd)
		{
			// no interpolation, forecast backward
			nextNonMissing = iSeries.get(tNext);
			oSeries.set(t, nextNonMissing);
			continue;
		}

		// no adjacent values

		// find prior time point before t with nonmissing value
		for (tLast=t; tLast>oBegin && iSeries.IsMissing(tLast); tLast--) {}
		// find next time point after t with nonmissing value
		for (tNext=t; tNext<oEnd && iSeries.IsMissing(tNext); tNext++) {}

		// Reached only when neither seasonal search stays inside oSpan. The step-by-one searches
		// above always end on a known value, because oBegin and oEnd-1 are nonmissing. The fill is
		// then the same straight-line formula as in MissingNonSeasonal.
		lastNonMissing = iSeries.get(tLast);
		nextNonMissing = iSeries.get(tNext);
		oSeries.set(t, lastNonMissing + (nextNonMissing - lastNonMissing)
			/ (tNext - tLast) * (t - tLast));
	} // t

	return true;
}

/**
 * impute missing values, returns method used for imputation
 * 1: imputation using missingNonSeasonal
 * 2: imputation using missingSeasonal
 * 0: no imputation was done
 */
public static int ImputeMissing(TSDataSeries zSeries, TSSpan zSpan,
				int seasonLength)
{
	// Convenience overload that also replaces zSpan with the trimmed span.
	return ImputeMissing(zSeries, zSpan, seasonLength, true);
}

/**
 * impute missing values, returns method used for imputation
 * 1: imputation using missingNonSeasonal
 * 2: imputation using missingSeasonal
 * 0: no imputation was done
 */
public static int ImputeMissing(TSDataSeries zSeries, TSSpan zSpan,
				int seasonLength, boolean spanUpdate)
{
	// Method 0 returns at once and leaves series and span unchanged. The length test in
	// MissingMethod comes before the count test, so a short all-missing span gets method 1.
	// MissingNonSeasonal then sets the span copy to empty and leaves the series copy as it was.
	int method = MissingMethod(zSeries, zSpan, seasonLength);
	if (method != 1 && method != 2)
	{
		method = 0;
		return method;
	}

	// The fill helpers read zSeries and write into these copies. The results are then copied back
	// with assign, so inputs are never read after being overwritten.
	TSDataSeries newSeries = zSeries.clone();
	TSSpan newSpan = zSpan.clone();
	if (method == 1)
		MissingNonSeasonal(zSeries, zSpan, newSeries, newSpan);
	if (method == 2)
		MissingSeasonal(zSeries, zSpan, newSeries, newSpan, seasonLength);

	// With spanUpdate false, the series is filled but zSpan keeps any leading and trailing missing
	// points that the helpers trimmed.
	zSeries.assign(newSeries);
	if (spanUpdate)
		zSpan.assign(newSpan);

	return method;
}

/**
 * counts isolated significant lags (significant lag whose neighbours are
 * not significant) and returns the first two of them
 */
public static int IsolatedSignif(VADouble vACF, VADouble vSEACF, double sLevel,
				int[] iLag1, int[] iLag2)
{
	// Slides a three-lag window over lags 1 to size-1; lag 0 is never tested. A lag counts when it
	// is significant and both neighbours are not. Lag 1's left neighbour and the last lag's right
	// neighbour count as not significant. For example, significance F T F T T at lags 1..5 gives
	// one isolated lag: iLag1 = 2, iLag2 = 0.
	int nIsolatedLags = 0;
	iLag1[0] = 0;
	iLag2[0] = 0;
	int nElements = vACF.size();
	if (nElements <= 1)
		return nIsolatedLags;

	boolean prevSignif = false;
	boolean nextSignif = SignifOneParam(vACF.get(1), vSEACF.get(1), sLevel);
	for (int i=1; i<nElements; i++)
	{
		boolean curSignif = nextSignif;
		if (i == nElements-1)
			nextSignif = false;
		else
			nextSignif = SignifOneParam(vACF.get(i+1), vSEACF.get(i+1), sLevel);
		// Counting goes on past two isolated lags, but only the first two positions are stored.
		if (!prevSignif && curSignif && !nextSignif)
		{
			nIsolatedLags++;
			if (nIsolatedLags == 1)
				iLag1[0] = i;
			if (nIsolatedLags == 2)
				iLag2[0] = i;
		}
		prevSignif = curSignif;
	} // i

	return nIsolatedLags;
}

/**
 * check whether data should be log or square root transformed
 */
public static BFSharedConst.TSFunctionType CheckLogSqrt(TSDataSeries zSeries,
			TSSpan zSpan, int seasonLength)
{
	// Builds the list of ACF lags handed to TSAcf.BCTransform, which returns the transform code,
	// and then applies that code in place. The code from BCTransform is returned even if
	// ApplyLogSqrt finds values outside the transform's range and leaves the series as it was.
	BFSharedConst.TSFunctionType trnCode = BFSharedConst.TSFunctionType.kNone;
	int zLength = zSpan.Length();
	//need to protect for arrays too small
	int nPowers = 10;
	// Number of lags: 14 for seasons 4 to 11 unless the span has 14 or fewer points, otherwise 10.
	// Season 12 and up uses 13 when the span has at least 50 points. Seasons up to 3 use 10, or
	// the span length when that is 10 or less.
	if (seasonLength > 3 && seasonLength <= 11)
	{
		nPowers = 14;
		if (nPowers >= zLength)
			nPowers = 10;
	}
	else if (seasonLength >= 12)
	{
		if (zLength < 50)
			nPowers = 10;
		else
			nPowers = 13;
	}
	else
	{ //seasonLength <=3
		if (zLength <= 10)
			nPowers = zLength;
		else
			nPowers = 10;
	}
	int[] powerList = new int[nPowers];
	for (int iPowers=0; iPowers<nPowers; iPowers++)
		powerList[iPowers] = iPowers + 1;
	// For season 12 or more, list entries 7 to 10 are replaced by s..s+3, and entries 11 to 13 by
	// 2s..2s+2 when those entries exist. For example, season 12 and length 60 give
	// 1,2,3,4,5,6,12,13,14,15,24,25,26; length 40 gives 1..6 and 12..15.
	if (seasonLength >= 12)
	{
		powerList[6] = seasonLength;
		powerList[7] = seasonLength + 1;
		powerList[8] = seasonLength + 2;
		powerList[9] = seasonLength + 3;
		if (zLength >= 50)
		{
			powerList[10] = 2*seasonLength;
			powerList[11] = 2*seasonLength + 1;
			powerList[12] = 2*seasonLength + 2;
		}
	}
	AMPowers amList = new AMPowers(powerList);
	trnCode = TSAcf.BCTransform(zSeries, zSpan, amList);
	ApplyLogSqrt(zSeries, zSpan, trnCode);
	return trnCode;
}

/**
 * CheckPositive
 */
public static boolean CheckPositive(TSDataSeries zSeries, TSSpan zSpan)
{
	// Missing points are skipped, so an empty or all-missing span counts as positive. Zero counts
	// as not positive. Unlike ApplyLogSqrt, missing points never fail the check.
	boolean result = true;
	int begin = zSpan.Begin();
	int end = zSpan.End();

	for (int t=begin; t<end; t++)
	{
		if (zSeries.IsMissing(t))
			continue;

		double value = zSeries.get(t);
		if (value <= 0.0)
		{
			result = false;
			return result;
		}
	} // t

	return result;
}

/**
 * compute criterion value from estimation info
 */
public static boolean ComputeCriterionValue(TSDataSeries iSeries, 
				   TSSpan iSpan, TSModel iModel,
						BFSharedConst.TSFunctionType yTransformation, 
				   boolean forceTransform, 
				   ModelSelectCriterion criterionType, 
				   ForecastMethod forecastMethod,
                   TSDataSeries aseTstSeries,
                   TSDataSeries allSeries, double[] criterionValue)
{
	// Puts one number in criterionValue[0] with the R-squared negated, so that, as with the
	// error-based statistics, lower means better. Returns false only when estimation reports an
	// error. With ASE and a test series, the value is the mean squared forecast error over the
	// test period, and it is also stored on the model with setAse.
	boolean initialize = true;
	int[] degreesOfFreedom = new int[1];
	CompStatus estStatus = new CompStatus();
	TSDataSeriesArray xSeriesArray = new TSDataSeriesArray();

	// forceTransform replaces the model's response transform before fitting, so both the fit and
	// the back-transform use yTransformation.
	if (forceTransform)
	{
		TSTransformSpec tSpec = new TSTransformSpec(yTransformation);
		iModel.SetYTransformSpec(tSpec);
	}

	// Only models that are not AMModel instances are estimated here; an AMModel is used as passed
	// in. For an AMModel, estStatus stays as constructed and degreesOfFreedom[0] stays 0 for the
	// statistics below.
	if (!(iModel instanceof AMModel))
		iModel.Estimate(iSeries, xSeriesArray, iSpan, initialize,
			degreesOfFreedom, estStatus);

	if (estStatus.IsError())
		return false;

    if (criterionType == ModelSelectCriterion.ASE && null != aseTstSeries)
    {
        // The span starts at 0, covers the training length, and has a lead time equal to the test
        // length; LeadTime reads that back as the divisor below. Both output series hold training
        // plus test points.
        TSSpan adjustedSpan = new TSSpan(0, iSeries.Length(), aseTstSeries.Length());
        TSDataSeries forecastValues = new TSDataSeries(iSeries.Length() + aseTstSeries.Length());
        TSDataSeries predVariance = new TSDataSeries(iSeries.Length() + aseTstSeries.Length());
        CompStatus fcstStatus = new CompStatus();

        // MultiStep forecasts the test period from iSeries alone. Any other method runs the model
        // over allSeries across the whole training-plus-test span.
        if (ForecastMethod.MultiStep == forecastMethod)
            iModel.Forecast(iSeries, xSeriesArray, adjustedSpan, forecastValues, predVariance, fcstStatus);
        else
            iModel.Forecast(allSeries, xSeriesArray, new TSSpan(0, iSeries.Length() + aseTstSeries.Length()), forecastValues, predVariance, fcstStatus);
                        
        // BackTransform is applied to the forecasts before the errors are taken against
        // aseTstSeries.
        iModel.BackTransform(forecastValues, predVariance, adjustedSpan);                           
                        
        double sum = 0.0;
        int index = 0;

        // Forecast positions from the training length onward are paired with test values from 0.
        // For example, 100 training and 12 test points pair forecasts 100..111 with test 0..11,
        // and the sum is divided by 12.
        for (int i = iSeries.Length(); i < forecastValues.Length(); ++i)
        {
            double diff = aseTstSeries.get(index++) - forecastValues.get(i);
                            
            sum += diff * diff;
        }

        criterionValue[0] = sum/adjustedSpan.LeadTime();
        iModel.setAse(criterionValue[0]);
    }
    else
    {
        EstimationInfo estInfo = new EstimationInfo(iSpan, degreesOfFreedom[0]);

        TSBUtils.ComputeModelStats(iModel, iSeries, xSeriesArray, iSpan, degreesOfFreedom[0],
                                    estInfo, null, null);

        // A zero MSE gives -Double.MAX_VALUE whatever the criterion, so a perfect fit ranks first.
        // Any criterion not named below, including BIC, falls to the final branch and reads the
        // BIC statistic.
        if (0.0 == estInfo.GetGOFStat(BFSharedConst.GOFStatType.kGOFMSE))
            criterionValue[0] = -Double.MAX_VALUE;
        else if (criterionType == ModelSelectCriterion.AIC)
            criterionValue[0] = estInfo.GetGOFStat(BFSharedConst.GOFStatType.kGOFAIC);
        else if (criterionType == ModelSelectCriterion.NBIC)
            criterionValue[0] = estInfo.GetGOFStat(BFSharedConst.GOFStatType.kGOFNRMBIC);
        else if (criterionType == ModelSelectCriterion.RSQUARED)
            criterionValue[0] = estInfo.GetGOFStat(BFSharedConst.GOFStatType.kGOFRSQ) * -1.0;
        else if (criterionType == ModelSelectCriterion.MAPE)
            criterionValue[0] = estInfo.GetGOFStat(BFSharedConst.GOFStatType.kGOFMAPE);
        else if (criterionType == ModelSelectCriterion.RMSPE)
            criterionValue[0] = estInfo.GetGOFStat(BFSharedConst.GOFStatType.kGOFRMSPE);
        else if (criterionType == ModelSelectCriterion.MAE)
            criterionValue[0] = estInfo.GetGOFStat(BFSharedConst.GOFStatType.kGOFMAE);
        else
            criterionValue[0] = estInfo.GetGOFStat(BFSharedConst.GOFStatType.kGOFBIC);
    }

	return true;
}

/**
 * CriticalIndex - utility function for CriticalExtract
 */
public static int CriticalIndex(int row, int column, int sLength)
{
	// Maps a (row, column) cell to a position in CriticalExtract's flat arrays, or -1 if the cell
	// is not tabulated. For season 1 (4-entry arrays), row 1 columns 1 and 2 map to 0 and 1, and
	// rows 2 and 3 in column 1 map to 2 and 3. Any other season length is treated as seasonal.
	int index = -1;

	if (sLength == 1)
	{
		if (row == 1)
		{
			if (column < 3)
			index = column - 1;
		}
		else
		{
			if (column == 1)
				index = row;
		}

		if (index < 0 || index > 3)
			index = -1;

		return index;
	}

	// Seasonal arrays have 7 entries. Row 1 columns 1 to 3 map to 0..2, and rows 2 to 5 in column
	// 1 map to row+1, that is 3..6. Other columns in rows 2 and up give -1.
	if (row == 1)
	{
		if (column < 4)
			index = column - 1;
	}
	else
	{
		if (column == 1)
			index = row + 1;
	}

	if (index < 0 || index > 6)
		index = -1;

	return index;
}

/**
 * CriticalExtract - utility function for CriticalValue
 */
public static double CriticalExtract(int rowNumber, int columnNumber,
				int sampleSize, int seasonLength)
{
	// non-seasonal critical values
	double[] ns50 = {1.616, 0.617, 0.734, -1.678};
	double[] ns100 = {1.807, 0.807, 0.863, -1.661};
	double[] ns200 = {1.904, 0.904, 0.930, -1.653};
	double[] ns300 = {1.937, 0.937, 0.954, -1.650};

	// season length 4
	double[] sq50 = {0.557, 0.823, 0.458, 0.849, -1.680, 0.734, -1.678};
	double[] sq100 = {0.773, 0.911, 0.704, 0.908, -1.661, 0.921, -1.661};
	double[] sq200 = {0.886, 0.947, 0.838, 0.947, -1.653, 0.930, -1.653};
	double[] sq300 = {0.925, 0.961, 0.889, 0.963, -1.650, 0.954, -1.650};

	// season length 12
	double[] sm50 = {0.494, 0.811, 0.401, 0.851, -1.688, 0.734, -1.678};
	double[] sm100 = {0.759, 0.909, 0.690, 0.907, -1.663, 0.921, -1.661};
	double[] sm200 = {0.882, 0.947, 0.835, 0.946, -1.653, 0.930, -1.653};
	double[] sm300 = {0.922, 0.961, 0.886, 0.961, -1.650, 0.954, -1.650};

	// NaN is returned for an untabulated cell, a season length other than 1, 4 or 12, or a sample
	// size other than 50, 100, 200 or 300. CriticalValue calls this only with those sizes and
	// seasons. For example, row 2, column 1, size 100, season 1 gives index 2 and ns100[2] =
	// 0.863.
	double result = Double.NaN;
	int index = CriticalIndex(rowNumber, columnNumber, seasonLength);
	if (index < 0)
		return result;

	if (seasonLength == 1)
	{
		if (sampleSize == 50)
			result = ns50[index];
		else if (sampleSize == 100)
			result = ns100[index];
		else if (sampleSize == 200)
			result = ns200[index];
		else if (sampleSize == 300)
			result = ns300[index];
	}
	else if (seasonLength == 4)
	{
		if (sampleSize == 50)
			result = sq50[index];
		else if (sampleSize == 100)
			result = sq100[index];
		else if (sampleSize == 200)
			result = sq200[index];
		else if (sampleSize == 300)
			result = sq300[index];
	}
	else if (seasonLength == 12)
	{
		if (sampleSize == 50)
			result = sm50[index];
		else if (sampleSize == 100)
			result = sm100[index];
		else if (sampleSize == 200)
			result = sm200[index];
		else if (sampleSize == 300)
			result = sm300[index];
	}

	return result;
}

/**
 * CriticalValue
 */
public static double CriticalValue(int rowNumber, int columnNumber,
				int sampleSize, int seasonLength)
{
	// Clamps the sample size to [36, 1000] and maps the season length to 1, 4 or 12. It then picks
	// the two tabulated sizes around the clamped size and interpolates linearly in 1/n.
	double result = Double.NaN;
	int effSize = sampleSize;
	if (sampleSize < 36)
		effSize = 36;
	else if (sampleSize > 1000)
		effSize = 1000;

	int effSeason;
	if (seasonLength < 2)
		effSeason = 1;
	else if (seasonLength < 8)
		effSeason = 4;
	else
		effSeason = 12;

	double cLeft = 0.0, cRight = 0.0;
	double c11Left = 0.0, c11Right = 0.0;
	double c12Left = 0.0, c12Right = 0.0;
	boolean rc13 = (effSeason > 1) && (rowNumber==1) && (columnNumber==3);
	int nLeft, nRight;
	// Sizes above 300 use the 200 and 300 columns, and sizes below 50 use 50 and 100. The weight
	// ra then falls outside [0, 1], so the result is extrapolated. For example, n = 1000 gives ra
	// = (0.001-0.005)/(0.00333-0.005) = 2.4.
	if (effSize <= 100)
	{
		nLeft = 50; nRight = 100;
	}
	else if (effSize <= 200)
	{
		nLeft = 100; nRight = 200;
	}
	else
	{
		nLeft = 200; nRight = 300;
	}

	// For a seasonal series, cell (1,3) is not read from the table. It is the product of the
	// interpolated (1,1) and (1,2) values.
	if (rc13)
	{
		c11Left = CriticalExtract(1, 1, nLeft, effSeason);
		c11Right = CriticalExtract(1, 1, nRight, effSeason);
		c12Left = CriticalExtract(1, 2, nLeft, effSeason);
		c12Right = CriticalExtract(1, 2, nRight, effSeason);
	}
	else
	{
		cLeft = CriticalExtract(rowNumber, columnNumber, nLeft,
			effSeason);
		cRight = CriticalExtract(rowNumber, columnNumber, nRight,
			effSeason);
	}

	if (!rc13)
	{
		if (MissingValue.isMissing(cLeft))
			return result;

		if (MissingValue.isMissing(cRight))
			return result;
	}

	// prepare for interpolation
	double r1 = 1.0 / nLeft;
	double r2 = 1.0 / nRight;
	double rn = 1.0 / effSize;
	// ra is where 1/n lies between the two tabulated 1/n values. For example, n = 150 gives (1/150
	// - 1/100)/(1/200 - 1/100) = 0.667. For season 1, cell (1,1) then gives 1.807 + (1.904 -
	// 1.807)*0.667, about 1.872.
	double ra = (rn - r1) / (r2 - r1);

	if (rc13)
	{
		result = c11Left + (c11Right - c11Left) * ra;
		result *= c12Left + (c12Right - c12Left) * ra;
	}
	else if (cLeft > 0.0)
	{
		// Only positive table entries are interpolated. A non-positive entry is replaced by a
		// Student t quantile from IdfT.
		result = cLeft + (cRight - cLeft) * ra;
	}
	else
	{
		// Uses the unclamped sample size: df = n - 3, or n - s - 2 for row 3 of a seasonal series.
		// For example, n = 120 with season 12 gives df = 106 for row 3.
		double df = sampleSize - 3;
		double prob = idfTPrecision;
		if (seasonLength > 1 && rowNumber == 3)
			df = sampleSize - seasonLength - 2;
		result = TSCommonMath.IdfT(prob, df);
	}

	return result;
}

/**
 * compare two estimated coefficients
 */
public static boolean DoThisDifference(double reg0, double reg1, double se0,
				double se1, double c1, double c2)
{
	// Either coefficient missing gives false. Otherwise there are four cases, depending on whether
	// se0 and se1 are usable (present and nonzero). When both are usable, |reg0/se0| below 2
	// requires reg1 > c1, and |reg0/se0| of 2 or more requires (reg1-1)/se1 > c2. For example,
	// reg0 = 0.5, se0 = 0.5 (t = 1) with reg1 = 0.95 and c1 = 0.86 gives true.
	if (MissingValue.isMissing(reg0) || MissingValue.isMissing(reg1))
		return false;

	if (!MissingValue.isMissing(se0) && se0!=0.0
		&& !MissingValue.isMissing(se1) && se1!=0.0)
	{
		double tv0 = Math.abs(reg0 / se0);

		double compare = (reg1 - 1.0) / se1;
		if ((tv0 < 2.0 && reg1 > c1) || (tv0 >= 2.0 && compare > c2))
			return true;

		return false;
	}

	// Entered when se0 is usable but se1 is not, or when neither is usable. With only se0 usable,
	// a |t| of 2 or more on reg0 gives true outright. With neither usable, only reg1 > c1 is
	// tested.
	if ((!MissingValue.isMissing(se0) && se0!=0.0)
		|| MissingValue.isMissing(se1) || se1==0.0)
	{
		if (!MissingValue.isMissing(se0) && se0!=0.0
			&& (MissingValue.isMissing(se1) || se1==0.0))
		{
			double tv0 = Math.abs(reg0 / se0);
			if ((tv0 < 2.0 && reg1 > c1) || tv0 >= 2.0)
				return true;

			return false;
		}

		if (reg1 > c1)
			return true;

		return false;
	}

	// Only se1 is usable here. Either reg1 > c1 or (reg1-1)/se1 > c2 is enough.
	double compare = (reg1 - 1.0) / se1;
	if (reg1 > c1 || compare > c2)
		return true;

	return false;
}

/** determines if differencing is necessary, using OLS fits of the series
 *  on its own lags compared against tabulated critical values.
 * */
public static int CheckDiffOLS(TSDataSeries zSeries, TSSpan zSpan,
                                                        int seasonLength, int[] nonSeasDiff,
                                                        int[] seasDiff)
{
    // return values:  0 = no differencing, 1 = differencing
    int result = 0;

    // lag list for the OLS fit
    VAInt vLagList = new VAInt();
    // At most one differencing step per call, chosen from OLS fits of zSeries on its own lags.
    // When a step is taken, zSeries is rewritten in place, the counters are increased and 1 is
    // returned. The counters are added to, not reset, so CheckDifference clears them first.
    AMPowers ampLagList = new AMPowers();
    // make a constant term in the OLS pseudoregresion model.
    boolean constInOLSModel = true;

    TSDataSeries regResid = new TSDataSeries();
    VADouble regCoef = new VADouble();
    VADouble regCoefSE = new VADouble();
    // get the effective sample size.
    int sampleSize = zSeries.NonMissingCount(zSpan);

    // copy of the series before differencing; zSeries is overwritten in-place.
    TSDataSeries prevSeries = new TSDataSeries();

    // need a differencing model.  
    AMDiffNDelay takeDiff = new AMDiffNDelay();
    // Non-seasonal path. The series is first fitted on lags 1 and 2. If the lag 1 coefficient
    // exceeds c11 and the negated lag 2 coefficient exceeds c12, a second difference is taken.
    // Otherwise a lag 1 fit is tested with DoThisDifference for a first difference. In both fits,
    // regCoef index 0 precedes the lag coefficients.
    if (seasonLength == 1)
    {
        vLagList.resize(2);
        vLagList.set(0,1);
        vLagList.set(1,2);
        // at least one of the vectors may change.  So you have to refresh the 
        // AMPowers lag list from the VAInt vector.
        ampLagList.Reset(vLagList.toArray());
         // report means and std error estimates for trend components
        TSAcf.LsFit(zSeries, zSpan, ampLagList, true, regResid, regCoef, regCoefSE);
        double c11 = CriticalValue(1, 1, sampleSize, 1);
        double c12 = CriticalValue(1, 2, sampleSize, 1);
        if (regCoef.get(1) > c11 && -regCoef.get(2) > c12)
        {
            // Difference reads prevSeries and writes zSeries, so the copy keeps the source values
            // while zSeries is rewritten. The Reset calls take nonseasonal order, seasonal order,
            // delay and season length, as their uses here show.
            prevSeries.assign(zSeries);
            // calculate difference with zero delay
            takeDiff.Reset(2, 0, 0, 1);
            takeDiff.Difference(prevSeries, zSeries, zSpan);
            nonSeasDiff[0] += 2;
            result = 1;
        }
        else
        {
            vLagList.resize(1);
            vLagList.set(0,1);
            ampLagList.Reset(vLagList.toArray());
            TSAcf.LsFit(zSeries, zSpan, ampLagList, true, regResid, regCoef, regCoefSE);
            double c21 = CriticalValue(2, 1, sampleSize, 1);
            double c31 = CriticalValue(3, 1, sampleSize, 1);
            // Critical values from rows 2 and 3 feed DoThisDifference's c1 and c2. For season 1,
            // row 2 is tabulated positive, and row 3 is negative, so it becomes a t quantile.
            if (DoThisDifference(regCoef.get(0), regCoef.get(1),
                                                                                                regCoefSE.get(0), regCoefSE.get(1), c21, c31))
            {
                prevSeries.assign(zSeries);
                // calculate difference with zero delay
                takeDiff.Reset(1, 0, 0, 1);
                takeDiff.Difference(prevSeries, zSeries, zSpan);
                nonSeasDiff[0] += 1;
                result = 1;
            }
        }
    }
    else
    {
        // see if seasonal differencing is needed.
        vLagList.resize(3);
        // Seasonal path. The series is fitted on lags 1, s and s+1, for example 1, 12 and 13. If
        // the lag 1 and lag s coefficients exceed c11 and c12 and the negated lag s+1 coefficient
        // exceeds c13, both a nonseasonal and a seasonal difference are taken.
        vLagList.set(0,1);
        vLagList.set(1,seasonLength);
        vLagList.set(2,seasonLength+1);
        ampLagList.Reset(vLagList.toArray());
        TSAcf.LsFit(zSeries, zSpan, ampLagList, true, regResid, regCoef, regCoefSE);
        double c11 = CriticalValue(1, 1, sampleSize, seasonLength);
        double c12 = CriticalValue(1, 2, sampleSize, seasonLength);
        double c13 = CriticalValue(1, 3, sampleSize, seasonLength);
        if (regCoef.get(1) > c11 && regCoef.get(2) > c12
                && -regCoef.get(3) > c13) 
        {
            prevSeries.assign(zSeries);
            // calculate nonseasonal and seasonal difference
            takeDiff.Reset(1, 1, 0, seasonLength);
            takeDiff.Difference(prevSeries, zSeries, zSpan);
            nonSeasDiff[0] += 1;
            seasDiff[0] += 1;
            result = 1;

        }
        else if (regCoef.get(1) < regCoef.get(2)) 
        {

            // The lag s coefficient is larger than the lag 1 one, so only seasonal differencing is
            // tested, with a fit on lag s alone. LsFit overwrites regCoef, so the earlier
            // coefficients are gone after this call.
            vLagList.resize(1);
            vLagList.set(0,seasonLength);
            ampLagList.Reset(vLagList.toArray());
            TSAcf.LsFit(zSeries, zSpan, ampLagList, true, regResid, regCoef, regCoefSE);
            double c21 = CriticalValue(2, 1, sampleSize, seasonLength);
            double c31 = CriticalValue(3, 1, sampleSize, seasonLength);
            if (DoThisDifference(regCoef.get(0), regCoef.get(1),
                                                                                                    regCoefSE.get(0), regCoefSE.get(1), c21, c31)) 
            {    
                prevSeries.assign(zSeries);
                // calculate seasonal difference
                takeDiff.Reset(0, 1, 0, seasonLength);
                takeDiff.Difference(prevSeries, zSeries, zSpan);
                seasDiff[0] += 1;
                result = 1;
            }  
        } 
        else if (regCoef.get(1) > regCoef.get(2)) 
        {
            // see if difference is needed
            vLagList.resize(1);
            // The lag 1 coefficient is larger, so a first difference is tested with table rows 4
            // and 5. If the two coefficients are equal, neither branch runs and nothing is
            // differenced.
            vLagList.set(0,1);
            ampLagList.Reset(vLagList.toArray());
            TSAcf.LsFit(zSeries, zSpan, ampLagList, true, regResid, regCoef, regCoefSE);
            double c41 = CriticalValue(4, 1, sampleSize, seasonLength);
            double c51 = CriticalValue(5, 1, sampleSize, seasonLength);
            if (DoThisDifference(regCoef.get(0), regCoef.get(1),
                                                                                                 regCoefSE.get(0), regCoefSE.get(1), c41, c51)) 
            {
                prevSeries.assign(zSeries);
                // calculate nonseasonal difference
                takeDiff.Reset(1, 0, 0, seasonLength);
                takeDiff.Difference(prevSeries, zSeries, zSpan);
                nonSeasDiff[0] += 1;
                result = 1;
            }
        }
    } // seasonLength > 1
    return result;
}

/** determines if differencing is necessary for the second season length.
 * See the other CheckDiffOLS for details
 * */
public static int CheckDiffOLS(TSDataSeries zSeries, TSSpan zSpan,
                                                        int secondSeasonLength, int[] secondSeasDiff)

{
    // return values:  0 = no differencing, 1 = differencing
    int result = 0;

    // lag list for the OLS fit
    VAInt vLagList = new VAInt();
    AMPowers ampLagList = new AMPowers();
    // make a constant term in the OLS pseudoregresion model.
    boolean constInOLSModel = true;

    TSDataSeries regResid = new TSDataSeries();
    VADouble regCoef = new VADouble();
    VADouble regCoefSE = new VADouble();
    // get the effective sample size.
    int sampleSize = zSeries.NonMissingCount(zSpan);

    // copy of the series before differencing; zSeries is overwritten in-place.
    TSDataSeries prevSeries = new TSDataSeries();

    // need a differencing model.  
    AMDiffNDelay takeDiff = new AMDiffNDelay();
    // A single lag 1 fit is tested against critical values looked up with the second season
    // length, which CriticalValue maps to 1, 4 or 12. On success one difference is applied with
    // the arguments below and counted in secondSeasDiff.
    vLagList.clear();
    vLagList.resize(1);
    vLagList.set(0,1);
    // at least one of the vectors may change.  So you have to refresh the 
    // AMPowers lag list from the VAInt vector.
    ampLagList.Reset(vLagList.toArray());
     // report means and std error estimates for trend components
    TSAcf.LsFit(zSeries, zSpan, ampLagList, true, regResid, regCoef, regCoefSE);
    double c21 = CriticalValue(2, 1, sampleSize, secondSeasonLength);
    double c31 = CriticalValue(3, 1, sampleSize, secondSeasonLength);
    if (DoThisDifference(regCoef.get(0), regCoef.get(1),
            regCoefSE.get(0), regCoefSE.get(1), c21, c31))
    {
        prevSeries.assign(zSeries);
        // calculate difference with zero delay
        takeDiff.Reset(1, 0, 0, secondSeasonLength);
        takeDiff.Difference(prevSeries, zSeries, zSpan);
        secondSeasDiff[0] += 1;
        result = 1;
    }
    return result;
}

/**
 * tests significance of one estimated parameter
 */
public static boolean SignifOneParam(double param, double paramSE,
				double sLevel)
{
	// Missing estimate or standard error gives false. With a positive standard error, the test is
	// strict: |param/SE| > sLevel. For example, 0.3/0.1 = 3 passes at 2.0, 0.15/0.1 = 1.5 fails at
	// 2.0 but passes at 0.5, and a t of exactly 2.0 fails at 2.0. A zero or negative standard
	// error makes any nonzero estimate significant.
	boolean result = false;
	if (MissingValue.isMissing(param) || MissingValue.isMissing(paramSE))
		return result;

	if (paramSE > 0.0)
	{
		double tValue = param / paramSE;
		if (Math.abs(tValue) > sLevel)
			result = true;

		return result;
	}

	// no standard error
	if (param != 0.0)
		result = true;

	return result;
}

/** determines if differencing is necessary from a fitted ARMA(1,1) model
 * (seasonal ARMA(1,1) as well for seasonal data)
 * */
public static int CheckDiffARMA(TSDataSeries zSeries, TSSpan zSpan,
                                                        int seasonLength, int[] nonSeasDiff, int[] seasDiff)
{
    // return values:  0 = no differencing, 1 = differencing, 2 = abort
    int result = 0;

    // Fits, by CLS with a constant, an ARMA(1,1), plus a seasonal ARMA(1,1) when the series is
    // seasonal. It differences when an AR estimate exceeds 0.88 and differs from its MA partner by
    // more than 0.12. Return codes: 0 for no change, 1 for one difference applied in place, 2 for
    // an estimation error or an iteration-limit return code, with the series unchanged.
    TSDataSeries prevSeries = new TSDataSeries();
    AMDiffNDelay takeDiff = new AMDiffNDelay();
    boolean meanYPresent = true;
    AMPowers degreeZero = new AMPowers();
    AMPowers degreeOne = new AMPowers(1);
    AMModelSpec vAMModSpec = new AMModelSpec(seasonLength);
    // use conditional least squares estimation
    vAMModSpec.SetEstimationMethod(BFSharedConst.AMEstimationMethod.kCLS);
    TSModel pTSModel = null;
    AMModel pAMModel = null;
    TSDataSeriesArray xDummyArray = new TSDataSeriesArray();
    CompStatus estStatus = new CompStatus();
    int[] degreesOfFreedom =  new int[]{0};
    VADouble parmNonSeasAR = new VADouble();
    VADouble parmSeasAR = new VADouble();
    VADouble parmNonSeasMA = new VADouble();
    VADouble parmSeasMA = new VADouble();
    double[] parmIntercept = new double[]{0.0};    
    int nACF = 6;
    VADouble vACF = new VADouble(nACF+1);
    VADouble vSEACF = new VADouble(nACF+1);
    double sLevel = 1.6;
    boolean diffN = false;
    boolean diffS = false;
    boolean diffNS = false;
    int numberNonMiss = zSeries.NonMissingCount(zSpan);
    // Seasonal terms are fitted only with at least three seasons of nonmissing data. For example,
    // season 12 with 30 nonmissing points uses the nonseasonal fit, because 30 < 36.
    boolean nonSeasonal = (seasonLength == 1 || numberNonMiss < 3*seasonLength);
    vAMModSpec.SetMeanYPresent(meanYPresent); 
    if (nonSeasonal)
    {
        vAMModSpec.SetARStruct(degreeOne, degreeZero);
        vAMModSpec.SetMAStruct(degreeOne, degreeZero);
        pTSModel = MessageIsolation.MakeAMModel(vAMModSpec);
        pAMModel = (AMModel) pTSModel;
        pAMModel.Estimate(zSeries, xDummyArray, zSpan, true, degreesOfFreedom, estStatus); 
        CompStatus.RetCode rc = estStatus.GetRetCode();
        if (estStatus.IsError() || rc == CompStatus.RetCode.kRCOptIterCount)
        {
            result = 2;
            return result;
        }
        pAMModel.GetYParmValues(parmNonSeasAR, parmSeasAR, parmNonSeasMA, parmSeasMA, parmIntercept);
        // GetYParmValues returns coefficients with the opposite sign to the ones tested, so they
        // are negated first. For example, phi = 0.95 with theta = 0.5 triggers a difference, while
        // theta = 0.9 does not, since the gap is only 0.05.
        double phi1 = -parmNonSeasAR.get(0);
        double theta1 = -parmNonSeasMA.get(0);
        if (phi1 > 0.88 && Math.abs(phi1 - theta1) > 0.12)
        {
            diffN = true;
        }
        else if (phi1 < 0.88 && 0.88 - phi1 < 0.03)
        {
            // near nonstationary but not quite
            TSAcf.AcfMiss(zSeries, zSpan, 7, vACF, vSEACF);
            // check for signif acfs
            boolean allSignif = true;
            // phi just below 0.88 (between 0.85 and 0.88) also triggers a difference when all six
            // ACF lags have |t| > 1.6. A phi of exactly 0.88 passes neither test. The ACF call
            // asks for 7 values, so lags 1 to 6 fill the 7-entry vectors.
            for (int iACF = 1; iACF <= 6; iACF++)
                allSignif = allSignif && SignifOneParam(vACF.get(iACF), vSEACF.get(iACF), sLevel);
            diffN = allSignif;
        }
    }
    else
    {
        vAMModSpec.SetARStruct(degreeOne, degreeOne);
        vAMModSpec.SetMAStruct(degreeOne, degreeOne);
        pTSModel = MessageIsolation.MakeAMModel(vAMModSpec);
        pAMModel = (AMModel) pTSModel;
        pAMModel.Estimate(zSeries, xDummyArray, zSpan, true, degreesOfFreedom, estStatus); 
        CompStatus.RetCode rc = estStatus.GetRetCode();
        if (estStatus.IsError() || rc == CompStatus.RetCode.kRCOptIterCount)
        {
            result = 2;
            return result;
        }
        pAMModel.GetYParmValues(parmNonSeasAR, parmSeasAR, parmNonSeasMA, parmSeasMA, parmIntercept);
        double phi1 = -parmNonSeasAR.get(0);
        double phi2 = -parmSeasAR.get(0);
        double theta1 = -parmNonSeasMA.get(0);
        double theta2 = -parmSeasMA.get(0);
        // Both seasonal and nonseasonal pairs must pass for a combined difference. Otherwise the
        // nonseasonal pair is checked before the seasonal one, so at most one of the three flags
        // is set.
        if (phi1 > 0.88 && Math.abs(phi1 - theta1) > 0.12 && 
            phi2 > 0.88 && Math.abs(phi2 - theta2) > 0.12)
        {
            diffNS = true;      
        }
        else if (phi1 > 0.88 && Math.abs(phi1 - theta1) > 0.12)
        {
            diffN = true;
        }
        else if (phi2 > 0.88 && Math.abs(phi2 - theta2) > 0.12)
        {
            diffS = true;      
        }
    } // seasonal
    // Only one flag can be set, so each call takes at most one differencing step; CheckDifference
    // calls again for more.
    if (diffN)
    {
        prevSeries.assign(zSeries);
        // calculate nonseasonal difference with zero delay
        takeDiff.Reset(1, 0, 0, 1);
        takeDiff.Difference(prevSeries, zSeries, zSpan);
        nonSeasDiff[0] += 1;
        result = 1;
    }
    if (diffS)
    {
        prevSeries.assign(zSeries);
        // calculate seasonal difference with zero delay
        takeDiff.Reset(0, 1, 0, seasonLength);
        takeDiff.Difference(prevSeries, zSeries, zSpan);
        seasDiff[0] += 1;
        result = 1;     
    }
    if (diffNS)
    {
        prevSeries.assign(zSeries);
        // calculate both seasonal and nonseasonal difference with zero delay
        takeDiff.Reset(1, 1, 0, seasonLength);
        takeDiff.Difference(prevSeries, zSeries, zSpan);
        nonSeasDiff[0] += 1;
        seasDiff[0] += 1;
        result = 1;     
    }

    return result;
}

/**
 * checks whether data involves a polynomial trend
 */
public static void CheckDifference(TSDataSeries zSeries, TSSpan zSpan,
				int seasonLength, int[] nonSeasDiff, int[] seasDiff)
{
	// Clears the counters and does nothing more for a constant series. It applies at most one
	// OLS-chosen difference, then repeats CheckDiffARMA until it makes no change, the series
	// becomes constant, or a fit fails. prevSeries and the saved counts always hold the last
	// successfully differenced state.
	nonSeasDiff[0] = 0;
	seasDiff[0] = 0;
	boolean isConst = CheckConst(zSeries, zSpan);
	TSDataSeries prevSeries = zSeries.clone();
	int prevNonSeasDiff = nonSeasDiff[0];
	int prevSeasDiff = seasDiff[0];
	if (!isConst)
	{
		int resOLS = CheckDiffOLS(zSeries, zSpan, seasonLength, nonSeasDiff,
			seasDiff);
		if (resOLS == 1)
		{
			prevSeries.assign(zSeries);
			prevNonSeasDiff = nonSeasDiff[0];
			prevSeasDiff = seasDiff[0];
			isConst = CheckConst(zSeries, zSpan);
		}
	}
	boolean doARMA = true;
	// Each ARMA step that differences updates the snapshot and rechecks for constancy, so a series
	// differenced down to a constant stops the loop.
	while (doARMA && !isConst)
	{
		int resARMA = CheckDiffARMA(zSeries, zSpan, seasonLength,
			nonSeasDiff, seasDiff);
		if (resARMA == 0)
			doARMA = false;
		else if (resARMA == 1)
		{
			prevSeries.assign(zSeries);
			prevNonSeasDiff = nonSeasDiff[0];
			prevSeasDiff = seasDiff[0];
			isConst = CheckConst(zSeries, zSpan);
		}
		else if (resARMA == 2)
		{
			// On a failed fit, the series and counts go back to the snapshot. The snapshot is the
			// input when no difference was taken, or the state after the last successful
			// difference.
			zSeries.assign(prevSeries);
			nonSeasDiff[0] = prevNonSeasDiff;
			seasDiff[0] = prevSeasDiff;
			doARMA = false;
		}
	}
}

/**
 * checks whether data involves a polynomial trend
 */
public static void CheckDifference(TSDataSeries zSeries, TSSpan zSpan,
                int secondSeasonLength, int[] secondSeasDiff)
{
	// For the second season only one OLS step is tried. There is no constancy check and no ARMA
	// loop, and the result code is not passed on.
	secondSeasDiff[0] = 0;
	CheckDiffOLS(zSeries, zSpan, secondSeasonLength, secondSeasDiff);
}

/**
 * checks whether regression model with one x requires differencing
 */
public static int CheckDifferenceX(TSDataSeries dSeries, 
				   TSDataSeries pSeries, TSSpan useSpan,
		int seasonLength, int depNonSeasDiff, int depSeasDiff,
		int[] pNonSeasDiff, int[] pSeasDiff)
{
	// Returns 0 when a cross-correlation between predictor and dependent series is significant on
	// the span trimmed by the dependent series' differencing. Otherwise the predictor itself is
	// checked for differencing. The result is 3 if it needs none or its differenced CCFs are still
	// all insignificant, and 1 if differencing brings out a significant CCF. The 99 start value
	// never survives to the return.
	pNonSeasDiff[0] = 0;
	pSeasDiff[0] = 0;
	int result = 99;
	// Points lost at the start to the dependent series' differencing: d + s*D. For example, d = 1,
	// D = 1 and season 12 give 13, so the span starts 13 later and is 13 shorter.
	int leadingMiss = depNonSeasDiff + seasonLength * depSeasDiff;
		TSSpan noMissSpan = new TSSpan();
		int begin = useSpan.Begin() + leadingMiss;
		int length = useSpan.Length() - leadingMiss;
		noMissSpan.SetSpan(begin, length);
	int nCCF = 13;
	VADouble vCCF = new VADouble(nCCF);
	VADouble seCCF = new VADouble(nCCF);
	int evalCCF = TSAcf.CCfNonMiss(pSeries, dSeries, noMissSpan, nCCF,
		vCCF, seCCF);
	boolean allInsignif = true;
	double sLevel = 2.0;
	for (int iCCF=0; iCCF<vCCF.size(); iCCF++)
	{
		if (SignifOneParam(vCCF.get()[iCCF], seCCF.get()[iCCF],
			sLevel))
		{
			allInsignif = false;
			break;
		}
	}
	if (!allInsignif)
		result = 0;
	if (result == 99)
	{	// look for regression residual problems
		// CheckDifference differences pSeries in place, so the caller's predictor series changes
		// here, and its orders come back in pNonSeasDiff and pSeasDiff.
		CheckDifference(pSeries, noMissSpan, seasonLength, pNonSeasDiff, pSeasDiff);
		if (pNonSeasDiff[0] == 0 && pSeasDiff[0] == 0)
			result = 3;
		else
			result = 1;
	}
	// The span is trimmed again by the predictor's own differencing loss before the 13 CCFs are
	// recomputed at |t| > 2.
	if (result == 1)
	{	// previous CCFs indicated differencing needed
		// redo CCFs on differenced data
		leadingMiss = pNonSeasDiff[0] + seasonLength * pSeasDiff[0];
			begin = noMissSpan.Begin() + leadingMiss;
			length = noMissSpan.Length() - leadingMiss;
			noMissSpan.SetSpan(begin, length);
		evalCCF = TSAcf.CCfNonMiss(pSeries, dSeries, noMissSpan,
			nCCF, vCCF, seCCF);
		allInsignif = true;
		for (int iCCF=0; iCCF<vCCF.size(); iCCF++)
		{
			if (SignifOneParam(vCCF.get()[iCCF], seCCF.get()[iCCF],
				sLevel))
			{
				allInsignif = false;
				break;
			}
		}
		if (allInsignif)
			result = 3;
	}
	return result;
}

/**
 * suggests order of ARMA model based on ACFs and PACFs
 */
public static boolean OrderAcfPacf(TSDataSeries series, TSSpan useSpan,
				int nACF, int nComp, double tMin, int[] p, int[] q)
{
	// k1 and k2 are the highest lags up to nACF with a significant ACF or PACF, or 0 if none is
	// significant. A value above nComp becomes -1, meaning no cutoff. Returns false when the ACF
	// or PACF cannot be computed or neither shows a cutoff. Otherwise the result is a pure MA(k1)
	// or AR(k2) model, possibly with both orders zero.
	p[0] = 0;
	q[0] = 0;
	VADouble vACF = new VADouble(nACF+1);
	VADouble vSEACF = new VADouble(nACF+1);
	VADouble vPACF = new VADouble(nACF+1);
	double[] sePACF = new double[]{0.0};

	int estimatedACF = TSAcf.AcfMiss(series, useSpan, nACF+1, vACF, vSEACF);
	if (estimatedACF == 0)
		return false;

	// PAcfMiss gives one standard error for every lag, so each PACF lag below is tested against
	// sePACF[0].
	int estimatedPACF = TSAcf.PAcfMiss(series, useSpan, nACF+1, vPACF,
		sePACF);
	if (estimatedPACF == 0)
		return false;

	int k1 = 0, k2 = 0;
	int i;
	for (i=nACF; i>=1; i--)
	{
		if (SignifOneParam(vACF.get(i), vSEACF.get(i), tMin))
		{
			k1 = i;
			break;
		}
	}
	if (k1 > nComp)
		k1 = -1;

	for (i=nACF; i>=1; i--)
	{
		if (SignifOneParam(vPACF.get(i), sePACF[0], tMin))
		{
			k2 = i;
			break;
		}
	}

	if (k2 > nComp)
		k2 = -1;

	if (k1 == -1 && k2 == -1)
		return false;

	if (k1 >= 0 && k2 == -1)
	{
		p[0] = 0;
		q[0] = k1;
	}
	else if (k1 == -1 && k2 >= 0)
	{
		p[0] = k2;
		q[0] = 0;
	}
	else if (k1 >= 0 && k2 >= 0)
	{
		// When both cut off, the lower lag wins, and a tie gives the AR form. For example, with
		// nComp = 2, k1 = 2 and k2 = 1 gives AR(1). k1 = 2 with k2 = -1 (highest significant PACF
		// at 5) gives MA(2).
		if (k1 < k2)
		{
			p[0] = 0;
			q[0] = k1;
		}
		else
		{
			p[0] = k2;
			q[0] = 0;
		}
	}
	return true;
}

/**
 * suggests order of ARMA model based on extended ACF (EACF)
 */
public static boolean OrderEacf(TSDataSeries series, TSSpan useSpan,
				int nEACF, double tMin, int[] p, int[] q)
{
	// The same nEACF bound is used for both the AR and the MA side of the EACF table.
	boolean result = TSAcf.Eacf(series, useSpan, nEACF, nEACF, tMin, p, q);
	return result;
}

/**
 * suggests lower order ARMA model
 */
public static boolean FindLowOrder(TSDataSeries series, TSSpan useSpan,
				int nACF, int nComp, double tMin, int[] p, int[] q)
{
	 // picks the lower order of the ACF/PACF and EACF suggestions
	boolean result = false;
	// Returns false with p = q = 0 only when both methods fail. When both succeed, the smaller
	// total order p+q is taken and ties go to EACF. For example, ACF/PACF (0,2) against EACF (1,1)
	// is a tie at 2, so (1,1) is used.
	p[0] = 0;
	q[0] = 0;
	int[] pACF = new int[]{0}, qACF = new int[]{0};
	int[] pEACF = new int[]{0}, qEACF = new int[]{0};
	boolean resultACF = OrderAcfPacf(series, useSpan, nACF, nComp, tMin,
		pACF, qACF);

	boolean resultEACF = OrderEacf(series, useSpan, nACF, tMin, pEACF,
		qEACF);

	if (resultACF && resultEACF)
	{
		result = true;
		if (pACF[0]+qACF[0] < pEACF[0]+qEACF[0])
		{
			p[0] = pACF[0];
			q[0] = qACF[0];
		}
		else
		{
			p[0] = pEACF[0];
			q[0] = qEACF[0];
		}
		return result;
	}
	if (resultACF)
	{
		result = true;
		p[0] = pACF[0];
		q[0] = qACF[0];
		return result;
	}
	if (resultEACF)
	{
		result = true;
		p[0] = pEACF[0];
		q[0] = qEACF[0];
		return result;
	}
	return result;
}

/**
 * finds good ARMA model when differencing is not needed
 */
public static boolean IdentifyArmaOrderInternal(TSDataSeries zSeries,
		TSSpan zSpan, int seasonLength, int nonSeasDiff, int seasDiff,
		int[] nonSeasOrderAR, int[] seasOrderAR, int[] nonSeasOrderMA,
		int[] seasOrderMA)
{
	// Drops the points lost to differencing, then takes the nonseasonal orders from FindLowOrder.
	// Seasonal AR and MA orders are fixed at 1 for any season above 1. Returns false only when all
	// four orders are zero, which can happen only for a non-seasonal series.
	boolean retCode = true;
	nonSeasOrderAR[0] = 0;
	seasOrderAR[0] = 0;
	nonSeasOrderMA[0] = 0;
	seasOrderMA[0] = 0;
	int leadingMiss = nonSeasDiff + seasonLength * seasDiff;
		TSSpan noMissSpan = new TSSpan();
		int begin = zSpan.Begin() + leadingMiss;
		int length = zSpan.Length() - leadingMiss;
		noMissSpan.SetSpan(begin, length);
	int M;
	// M is the highest lag searched: s-1 for seasons 2 to 4, s-2 for 5 to 9, and 8 otherwise,
	// including season 1. k is the largest lag accepted as a cutoff: 1 for season 2, 2 for seasons
	// 3 and 4, and 3 otherwise.
	if (seasonLength >= 2 && seasonLength <= 4)
		M = seasonLength - 1;
	else if (seasonLength >= 5 && seasonLength <= 9)
		M = seasonLength - 2;
	else
		M = 8;
	int k;
	if (seasonLength == 2)
		k = 1;
	else if (seasonLength == 3 || seasonLength == 4)
		k = 2;
	else
		k = 3;
	// M shrinks to floor((length-2)/4) when 4M+2 exceeds the usable length. For example, length 30
	// with M = 8 gives 34 > 30, so M becomes 7.
	if (4 * M + 2 > length)
	{
		double newM = (length - 2.0) / 4.0;
		M = (int) newM;
	}
	if (seasonLength > 1)
	{
		seasOrderAR[0] = 1;
		seasOrderMA[0] = 1;
	}
	int[] p1 = new int[]{0};
	int[] q1 = new int[]{0};
	int[] p2 = new int[]{0};
	int[] q2 = new int[]{0};
		double tMin1 = 2.0;
		double tMin2 = 2.8;
	boolean lowOrder1 = false;
	boolean lowOrder2 = false;
	// Orders are first sought at |t| 2.0. The stricter 2.8 search runs only if that fails or
	// suggests more than four terms. The first result is kept if it has four terms or fewer;
	// otherwise the second is used if it succeeded.
	lowOrder1 = FindLowOrder(zSeries, noMissSpan, M, k, tMin1, p1, q1);
	if (!lowOrder1 || p1[0]+q1[0] > 4)
		lowOrder2 = FindLowOrder(zSeries, noMissSpan, M, k, tMin2, p2, q2);
	if (lowOrder1 && p1[0]+q1[0] <= 4)
	{
		nonSeasOrderAR[0] = p1[0];
		nonSeasOrderMA[0] = q1[0];
	}
	else if (lowOrder2)
	{
		nonSeasOrderAR[0] = p2[0];
		nonSeasOrderMA[0] = q2[0];
	}
	if (nonSeasOrderAR[0] == 0 && nonSeasOrderMA[0] == 0
		&& seasOrderAR[0] == 0 && seasOrderMA[0] == 0)
		retCode = false;
	return retCode;
}

/**
 * selects initial structure of ARMA model
 */
public static boolean IdentifyArmaOrder(TSDataSeries zSeries,
					TSSpan zSpan, int seasonLength,
				AMModelSpec mSpec)
{
	boolean nonEmpty = true;
	int[] nonSeasOrderAR = new int[]{0};
	int[] seasOrderAR = new int[]{0};
	int[] nonSeasOrderMA = new int[]{0};
	int[] seasOrderMA = new int[]{0};
	int[] nonSeasDiff = new int[]{0};
	int[] seasDiff = new int[]{0};
	// The differencing already in mSpec sets how many leading points IdentifyArmaOrderInternal
	// skips.
	mSpec.GetYDiff(nonSeasDiff, seasDiff);
	IdentifyArmaOrderInternal(zSeries, zSpan, seasonLength,
			nonSeasDiff[0], seasDiff[0], nonSeasOrderAR, seasOrderAR,
			nonSeasOrderMA, seasOrderMA);
	boolean[] meanYPresent = new boolean[]{false};
	mSpec.GetMeanYPresent(meanYPresent);
	// The internal return value is not used here; emptiness is judged together with the mean flag.
	// With no constant and all orders zero, the result is false and mSpec is left unchanged.
	// Otherwise the structures are replaced by consecutive-order polynomials built from the
	// counts.
	if (!meanYPresent[0] && nonSeasOrderAR[0] == 0
			&& nonSeasOrderMA[0] == 0 && seasOrderAR[0] == 0
			&& seasOrderMA[0] == 0)
		nonEmpty = false;
	else
	{
		AMPowers apNonSeasAR = new AMPowers(nonSeasOrderAR[0]);
			AMPowers apSeasAR = new AMPowers(seasOrderAR[0]);
			AMPowers apNonSeasMA = new AMPowers(nonSeasOrderMA[0]);
			AMPowers apSeasMA = new AMPowers(seasOrderMA[0]);
		mSpec.SetARStruct(apNonSeasAR, apSeasAR);
		mSpec.SetMAStruct(apNonSeasMA, apSeasMA);
	}
	return nonEmpty;
}

/**
 * adds lag in ACF pattern to ARMA model structure
 */
public static boolean AddLagNonSeas(AMPowers apNonSeas, int lag,
				boolean addl2)
{
	// Adds lag. If PowerAdd reports no change and addl2 is set, twice the lag is tried instead.
	// For example, MA already holding lag 3 gets lag 6 when addl2 is true. Returns whether a power
	// was added.
	boolean result = false;
	int l2 = lag * 2;
	result = apNonSeas.PowerAdd(lag);
	if (!result && addl2)
		result = apNonSeas.PowerAdd(l2);

	return result;
}

/**
 * adds lag in ACF pattern to ARMA model structure
 */
public static boolean AddLagSeas(AMPowers apSeas, int seasonLength, int lag)
{
	// Lag 1 tries power 1 and then power 2; lag 2 tries only power 2. Any other lag adds nothing
	// and returns false.
	boolean result = false;
	int l2 = lag * 2;
	if (lag == 1)
	{
		result = apSeas.PowerAdd(lag);
		if (!result)
			result = apSeas.PowerAdd(l2);
	}
	else if (lag == 2)
		result = apSeas.PowerAdd(lag);

	return result;
}

/**
 * adds parameters for ARMA model based on diagnostics
 */
public static int AddParam(TSDataSeries zSeries, TSSpan zSpan,
		boolean firstCall, AMModelSpec mSpec, TSModel[] pTSModel)
{
	// Return codes: 0 when the residuals pass Ljung-Box (p of 0.05 or more); 1 when they fail but
	// no single ACF lag is significant at 2.5; 2 on an estimation error; 3 when lags are
	// significant but this is not the first call or nothing could be added; 4 when the structure
	// was extended and re-estimated. pTSModel[0] is used if already set, replaced on change and
	// set to null on error.
	int addResult = 0;
	double sLevel = 2.5; // significance level
	// a: do a few housekeeping chores
	boolean[] meanYPresent = new boolean[1];
	mSpec.GetMeanYPresent(meanYPresent);
	int seasonLength = mSpec.GetSeasonLength();
	int secondSeasonLength = mSpec.GetSecondSeasonLength();
	// need to get six arma structures
	AMPowers[] pmNonSeasAR = new AMPowers[1];
	AMPowers[] pmSeasAR = new AMPowers[1];
	AMPowers[] pmSSeasAR = new AMPowers[1];
	AMPowers[] pmNonSeasMA = new AMPowers[1];
	AMPowers[] pmSeasMA = new AMPowers[1];
	AMPowers[] pmSSeasMA = new AMPowers[1];
	// Working copies of all six polynomials are edited, so mSpec changes only when a new structure
	// is accepted.
	mSpec.GetARStruct(pmNonSeasAR, pmSeasAR, pmSSeasAR);
	mSpec.GetMAStruct(pmNonSeasMA, pmSeasMA, pmSSeasMA);
	int nNonSeasAR = pmNonSeasAR[0].PowerCount();
	int nSeasAR = pmSeasAR[0].PowerCount();
	int nSSeasAR = pmSSeasAR[0].PowerCount();
	int nNonSeasMA = pmNonSeasMA[0].PowerCount();
	int nSeasMA = pmSeasMA[0].PowerCount();
	int nSSeasMA = pmSSeasMA[0].PowerCount();
	AMPowers apNonSeasAR = new AMPowers(nNonSeasAR);
	AMPowers apSeasAR = new AMPowers(nSeasAR);
	AMPowers apSSeasAR = new AMPowers(nSSeasAR);
	AMPowers apNonSeasMA = new AMPowers(nNonSeasMA);
	AMPowers apSeasMA = new AMPowers(nSeasMA);
	AMPowers apSSeasMA = new AMPowers(nSSeasMA);
	apNonSeasAR.assign(pmNonSeasAR[0]);
	apSeasAR.assign(pmSeasAR[0]);
	apSSeasAR.assign(pmSSeasAR[0]);
	apNonSeasMA.assign(pmNonSeasMA[0]);
	apSeasMA.assign(pmSeasMA[0]);
	apSSeasMA.assign(pmSSeasMA[0]);
	TSDataSeriesArray xDummyArray = new TSDataSeriesArray();
	CompStatus estStatus = new CompStatus();
	AMEstimationMethod estimationMethod = AMEstimationMethod.kML;
	int[] degreesOfFreedom = new int[1];
	// The third constructor argument is the predictor count, so the estimation spec has no
	// predictors.
	AMModelSpec estSpec = new AMModelSpec(seasonLength,
		secondSeasonLength, 0);
	// b: fit the model
	if (pTSModel[0] == null)
	{
		// The ML fit is done only when no model was passed in. A caller's model is used for the
		// residuals as given.
		estSpec.SetMeanYPresent(meanYPresent[0]);
		estSpec.SetEstimationMethod(estimationMethod);
		estSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
		estSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);

		pTSModel[0] = MessageIsolation.MakeAMModel(estSpec);
		pTSModel[0].Estimate(zSeries, xDummyArray, zSpan, true,
			degreesOfFreedom, estStatus);
		if (estStatus.IsError())
		{
			addResult = 2;
			if (pTSModel[0] != null)
				pTSModel[0] = null;
			return addResult;
		}
	}

	// d: get the residuals
	int zLength = zSeries.Length();
	TSDataSeries resid = new TSDataSeries(zLength);
	TSDataSeries residVariance = new TSDataSeries(zLength);
	CompStatus resStatus = new CompStatus();
	pTSModel[0].GetModelResiduals(zSeries, xDummyArray, zSpan, resid,
		residVariance, resStatus);

	// skip the values lost to differencing
	int[] nonSeasDiff = new int[1];
	int[] seasDiff = new int[1];
	int[] secondSeasDiff = new int[1];
	mSpec.GetYDiff(nonSeasDiff, seasDiff, secondSeasDiff);
	// The residual diagnostics skip the first d + s*D points lost to differencing.
	int leadingMiss = nonSeasDiff[0] + seasonLength * seasDiff[0];
		TSSpan noMissSpan = new TSSpan();
		int begin = zSpan.Begin() + leadingMiss;
		int length = zSpan.Length() - leadingMiss;
		noMissSpan.SetSpan(begin, length);
	// choose the maximum lag for the Ljung-Box test and the number
	// of lags checked for significance

	int K = seasonLength == 1 ? 18 : 2 * seasonLength;
	// K is the Ljung-Box lag: 18 for a non-seasonal series, otherwise 2s, cut to floor(length/4)
	// when it reaches the usable length. For example, season 12 with length 20 gives 24 ≥ 20, so K
	// = 5. M, the lag range searched for new terms, is K for a non-seasonal series and otherwise
	// s-1, capped at 14.
	if (K >= length)
	{
		double newK = length / 4.0;
		K = (int) newK;
	}

	int M = K;
	if (seasonLength > 1)
		M = seasonLength >= 15 ? 14 : seasonLength - 1;

	// nARMA counts the nonseasonal and first seasonal AR and MA terms, without the constant, and
	// is passed to LjungBox as the fitted parameter count.
	int nARMA = nNonSeasAR + nSeasAR + nNonSeasMA + nSeasMA;
	int[] degFreedom = new int[1];
	double[] statLB = new double[1];
	double[] pValue = new double[1];
	TSAcf.LjungBox(resid, noMissSpan, nARMA, K, degFreedom, statLB, pValue);
	boolean lbSignif = (pValue[0] < 0.05);
	if (!lbSignif)
	{
		addResult = 0;
		return addResult;
	}

	// number of ACF values to compute, covers 2*seasonLength
	int nACFValues = M + 1;
	// The ACF must reach lag 2s for the seasonal checks below. For example, season 12 with M = 11
	// needs 25 values, not 12.
	if (seasonLength > 1 && M < (2 * seasonLength))
		nACFValues = 2 * seasonLength + 1;

	VADouble vACF = new VADouble(nACFValues);
	VADouble vSEACF = new VADouble(nACFValues);
	VADouble vPACF = new VADouble(nACFValues);
	VADouble vSEPACF = new VADouble(nACFValues);
	double[] sePACF = new double[1];

	TSAcf.AcfMiss(resid, zSpan, nACFValues, vACF, vSEACF);
	TSAcf.PAcfMiss(resid, zSpan, nACFValues, vPACF, sePACF);
	// Every PACF lag gets the single PACF standard error, so the PACF tests below use the same
	// SignifOneParam calls as the ACF ones.
	Arrays.fill(vSEPACF.get(), sePACF[0]); // use PACF std error for all lags
	int nSignif = SignifManyAcf(vACF, vSEACF, sLevel, M, seasonLength);
	if (nSignif == 0)
	{
		addResult = 1;
		return addResult;
	}

	// Significant ACF lags on a later call give 3 without trying new terms. Only the first call
	// extends the structure.
	if (!firstCall)
	{
		addResult = 3;
		return addResult;
	}

	if (vACF.size() >= nACFValues && vPACF.size() >= nACFValues)
	{ // iterative iLag1,iLag2 steps - start
		int[] iLag1 = new int[1];
		int[] iLag2 = new int[1];
		boolean modelChanged = false;
		boolean modelChanged2 = false;
		boolean modelChangedS = false;
		boolean modelChangedS2 = false;
		int nLagsFound =
			Find2SignifLags(vACF, vSEACF, sLevel, M, iLag1, iLag2);
		// The first two significant ACF lags up to M become MA terms. Each lag is added, or twice
		// the lag when it is already present and the ACF at that doubled lag is not significant.
		// Requiring the doubled lag to be at most M keeps the read inside the ACF. For example,
		// significant lags 1 and 3 with M = 11 add MA lags 1 and 3.
		if (nLagsFound >= 1)
		{
			// l2 is twice the lag and is not used unless testing is
			// confirmed.  iLag1 cant be zero at this point.
			int l2 = iLag1[0] * 2;
			// add one order for second lag multiples
			boolean addl2 = false;
			if (l2 <= M)
			{
				addl2 = !SignifOneParam(vACF.get(l2),
						vSEACF.get(l2), sLevel);
			}

			modelChanged = AddLagNonSeas(apNonSeasMA, iLag1[0], addl2);
		} // l1 o.k.

		if (nLagsFound >= 2)
		{
			int l2 = iLag2[0] * 2;
			// add one order for second lag multiples
			boolean addl2 = false;
			if (l2 <= M)
			{
				addl2 = !SignifOneParam(vACF.get(l2),
						vSEACF.get(l2), sLevel);
			}

			modelChanged2 = AddLagNonSeas(apNonSeasMA, iLag2[0],
					addl2);
			modelChanged = modelChanged || modelChanged2;
		} // l2 o.k.

		// PACF and AR iterative iLag1 steps: if MA order not modified
		if (!modelChanged)
		{
			// PACF lags become AR terms only when no MA term was added, so a single call changes
			// either the nonseasonal MA or the nonseasonal AR, never both.
			nLagsFound = Find2SignifLags(vPACF, vSEPACF, sLevel, M,
					iLag1, iLag2);
			if (nLagsFound >= 1)
			{
				int l2 = iLag1[0] * 2;
				// add one order for second lag multiples
				boolean addl2 = false;
				if (l2 <= M)
				{
					addl2 = !SignifOneParam(vPACF.get(l2),
							vSEPACF.get(l2), sLevel);
				}

				modelChanged = AddLagNonSeas(apNonSeasAR, iLag1[0],
						addl2);
			} // l1 o.k.

			if (nLagsFound >= 2)
			{
				int l2 = iLag2[0] * 2;
				// add one order for second lag multiples
				boolean addl2 = false;
				if (l2 <= M)
				{
					addl2 = !SignifOneParam(vPACF.get(l2),
							vSEPACF.get(l2), sLevel);
				}

				modelChanged2 = AddLagNonSeas(apNonSeasAR, iLag2[0],
						addl2);
				modelChanged = modelChanged || modelChanged2;
			} // l2 o.k.

		}

		if (seasonLength > 1)
		{
			// checks whether lags seasonLength and 2*seasonLength are signif
			boolean sACF1 = SignifOneParam(vACF.get(seasonLength),
					vSEACF.get(seasonLength), sLevel);
			boolean sACF2 = SignifOneParam(vACF.get(2 * seasonLength),
					vSEACF.get(2 * seasonLength), sLevel);
			boolean sPACF1 = SignifOneParam(vPACF.get(seasonLength),
					vSEPACF.get(seasonLength), sLevel);
			boolean sPACF2 = SignifOneParam(vPACF.get(2 * seasonLength),
					vSEPACF.get(2 * seasonLength), sLevel);

			// Seasonal terms are added only when both the ACF and the PACF show something at lag s
			// or 2s. Cases are tried in order: PACF at s only, ACF at s only, PACF at 2s only, ACF
			// at 2s only, else seasonal AR at both 1 and 2. For example, PACF at s and 2s with ACF
			// at s only gives seasonal MA 1.
			if ((sACF1 || sACF2) && (sPACF1 || sPACF2))
			{
				if (sPACF1 & !sPACF2)
				{
					iLag1[0] = 1;
					modelChangedS = AddLagSeas(apSeasAR, seasonLength,
							iLag1[0]);
				}
				else if (sACF1 & !sACF2)
				{
					iLag1[0] = 1;
					modelChangedS = AddLagSeas(apSeasMA, seasonLength,
							iLag1[0]);
				}
				else if (!sPACF1 & sPACF2)
				{
					iLag1[0] = 2;
					modelChangedS = AddLagSeas(apSeasAR, seasonLength,
							iLag1[0]);
				}
				else if (!sACF1 & sACF2)
				{
					iLag1[0] = 2;
					modelChangedS = AddLagSeas(apSeasMA, seasonLength,
							iLag1[0]);
				}
				else
				{ //sPACF1,sPACF2,sACF1,sACF2 are all .true.
					// Purely AR model.

					iLag1[0] = 1;
					modelChangedS = AddLagSeas(apSeasAR, seasonLength,
							iLag1[0]);
					iLag1[0] = 2;
					modelChangedS2 = AddLagSeas(apSeasAR, seasonLength,
							iLag1[0]);
					modelChangedS = modelChangedS || modelChangedS2;

				}
			}
		}
		modelChanged = modelChanged || modelChangedS;

		if (!modelChanged)
		{
			addResult = 3;
			return addResult;
		}
		// update model the main spec with results of search
		mSpec.SetMeanYPresent(meanYPresent[0]);
		// mSpec takes the new structure before the test fit, so it keeps it even when the fit
		// fails and 2 is returned.
		mSpec.SetARStruct(apNonSeasAR, apSeasAR);
		mSpec.SetMAStruct(apNonSeasMA, apSeasMA);
		// now estimate the model to determine if it estimates properly
		estSpec.SetMeanYPresent(meanYPresent[0]);
		estSpec.SetEstimationMethod(estimationMethod);
		estSpec.SetARStruct(apNonSeasAR, apSeasAR);
		estSpec.SetMAStruct(apNonSeasMA, apSeasMA);
		if (pTSModel[0] != null)
			pTSModel[0] = null;

		pTSModel[0] = MessageIsolation.MakeAMModel(estSpec);
		pTSModel[0].Estimate(zSeries, xDummyArray, zSpan, true,
			degreesOfFreedom, estStatus);
		if (estStatus.IsError())
		{
			addResult = 2;
			if (pTSModel[0] != null)
				pTSModel[0] = null;
			return addResult;
		}

		// 4 means mSpec changed and pTSModel[0] holds a successful ML fit of it.
		addResult = 4;
		return addResult;
	}
	addResult = 3;
	return addResult;
}

/**
 * adds another polynomial term to equation
 */
public static boolean AddPolyLag(int iLag, AMPowers aPoly)
{
	boolean result = aPoly.PowerAdd(iLag);
	return result;
}

/**
 * test ALL parameters for significance and returns nInsignif
 */
public static int AllInsignifParam(VADouble estParam, VADouble estParamSE,
				double sLevel, VABool inSignif)
{
	// Resizes inSignif to the parameter count and flags each estimate failing SignifOneParam.
	// Missing values count as insignificant. Returns the number flagged; an empty vector gives 0.
	int result = 0; // number of parameters that are insignificant
	int nParam = estParam.size();
	inSignif.resize(nParam);
	for (int i = 0; i < nParam; i++)
		inSignif.get()[i] = false;

	for (int iParm=0; iParm<nParam; iParm++)
	{
		if (!SignifOneParam(estParam.get()[iParm], estParamSE.get()[iParm],
				sLevel))
		{
			inSignif.get()[iParm] = true;
			result++;
		}
	} // iParm

	return result;
}

/**
 * counts significant ACFs
 */
public static int SignifManyAcf(VADouble vACF, VADouble vSEACF, double sLevel,
			int nCheck, int seasonLength)
{
	// Counts significant lags from 1 to min(size-1, nCheck). Lags s and 2s are counted as well
	// when they lie beyond that range but inside the vector. For example, 25 values with nCheck 11
	// and season 12 test lags 1..11 plus 12 and 24. If s or 2s is within the range, it is counted
	// only once.
	int nSignif = 0;
	// assume index 0 is not a valid ACF
	int lastIndex = vACF.size() - 1;
	int nElements = lastIndex;
	if (nElements > nCheck)
		nElements = nCheck;
	if (nElements == 0)
		return nSignif;
	int i;
	for (i=1; i<=nElements; i++)
	{
		if (SignifOneParam(vACF.get(i), vSEACF.get(i), sLevel))
			nSignif++;
	}
	// check seasonLength, 2*seasonLength also
	i = seasonLength;
	if (i > nElements && i <= lastIndex)
	{
		if (SignifOneParam(vACF.get(i), vSEACF.get(i), sLevel))
			nSignif++;
	}
	i = 2 * seasonLength;
	if (i > nElements && i <= lastIndex)
	{
		if (SignifOneParam(vACF.get(i), vSEACF.get(i), sLevel))
			nSignif++;
	}

	return nSignif;
}

/**
 * finds two lags with significant ACF values
 */
public static int Find2SignifLags(VADouble vACF, VADouble vSEACF,
							 double sLevel, int nCheck, 
										  int[] iLag1, int[] iLag2)
{
	// Scans lags 1 to min(size-1, nCheck) and stops at the second significant one. Slots not found
	// stay 0. AddParam uses a nonzero count to know iLag1 is a real lag.
	int nFound = 0;
	iLag1[0] = 0;
	iLag2[0] = 0;
	// assume index 0 is not a valid ACF
	int nElements = (vACF.size()-1);
	if (nElements > nCheck)
		nElements = nCheck;
	if (nElements == 0)
		return nFound;
	for (int i=1; i<=nElements; i++)
	{
		if (SignifOneParam(vACF.get(i), vSEACF.get(i), sLevel))
		{
			nFound++;
			if (nFound == 1)
				iLag1[0] = i;
			else if (nFound == 2)
			{
				iLag2[0] = i;
				return nFound;
			}
		}
	} // i

	return nFound;
}

/**
 * removes insignificant parameters from an ARMA model
 */
  public static int DeleteParam(TSDataSeries zSeries,
  								TSSpan zSpan,
				AMModelSpec mSpec, TSModel[] pTSModel)
{
	// Prunes the ARMA structure in stages. An empty spec returns 1 at once. Otherwise, while no
	// estimate is significant at 2.0, it drops the least significant one and refits. It then drops
	// all with |t| ≤ 0.5, then all with |t| ≤ 1.0, refitting each round, and makes one unrefitted
	// pass at 2.0. Next comes an ML fit, repeated dropping at 2.0 until every estimate passes, and
	// storage into mSpec. A model that empties returns 1 with a constant and ML; a failed fit
	// returns 2; success returns 0.
	int delResult = 0;
	boolean emptyModel = false;
	boolean[] meanYPresent = new boolean[1];
	mSpec.GetMeanYPresent(meanYPresent);
		int seasonLength = mSpec.GetSeasonLength();
		int secondSeasonLength = mSpec.GetSecondSeasonLength();
	AMEstimationMethod estimationMethod =
		AMEstimationMethod.kCLS;
	if (EmptyModel(mSpec))
	{
		meanYPresent[0] = true;
		mSpec.SetMeanYPresent(meanYPresent[0]);
		estimationMethod = AMEstimationMethod.kML;
		mSpec.SetEstimationMethod(estimationMethod);
		delResult = 1;
		return delResult;
	}

	// need to get six arma structures
	AMPowers[] pmNonSeasAR = new AMPowers[1];
	AMPowers[] pmSeasAR = new AMPowers[1];
	AMPowers[] pmSSeasAR = new AMPowers[1];
	AMPowers[] pmNonSeasMA = new AMPowers[1];
	AMPowers[] pmSeasMA = new AMPowers[1];
	AMPowers[] pmSSeasMA = new AMPowers[1];
	mSpec.GetARStruct(pmNonSeasAR, pmSeasAR, pmSSeasAR);
	mSpec.GetMAStruct(pmNonSeasMA, pmSeasMA, pmSSeasMA);
	int[] nNonSeasAR = new int[1];
	int[] nSeasAR = new int[1];
	int[] nSSeasAR = new int[1];
	int[] nNonSeasMA = new int[1];
	int[] nSeasMA = new int[1];
	int[] nSSeasMA = new int[1];
	nNonSeasAR[0] = pmNonSeasAR[0].PowerCount();
	nSeasAR[0] = pmSeasAR[0].PowerCount();
	nSSeasAR[0] = pmSSeasAR[0].PowerCount();
	nNonSeasMA[0] = pmNonSeasMA[0].PowerCount();
	nSeasMA[0] = pmSeasMA[0].PowerCount();
	nSSeasMA[0] = pmSSeasMA[0].PowerCount();
	AMPowers apNonSeasAR = new AMPowers(nNonSeasAR[0]);
	AMPowers apSeasAR = new AMPowers(nSeasAR[0]);
	AMPowers apSSeasAR = new AMPowers(nSSeasAR[0]);
	AMPowers apNonSeasMA = new AMPowers(nNonSeasMA[0]);
	AMPowers apSeasMA = new AMPowers(nSeasMA[0]);
	AMPowers apSSeasMA = new AMPowers(nSSeasMA[0]);
	apNonSeasAR.assign(pmNonSeasAR[0]);
	apSeasAR.assign(pmSeasAR[0]);
	apSSeasAR.assign(pmSSeasAR[0]);
	apNonSeasMA.assign(pmNonSeasMA[0]);
	apSeasMA.assign(pmSeasMA[0]);
	apSSeasMA.assign(pmSSeasMA[0]);

	// The caller's model is always discarded. On return, pTSModel[0] is null for results 1 and 2
	// and holds the last ML fit for 0.
	pTSModel[0] = null;
	TSDataSeriesArray xDummyArray = new TSDataSeriesArray();
	CompStatus estStatus = new CompStatus();
	int[] degreesOfFreedom = new int[1];

		// clone the input specs
	AMModelSpec estSpec = new AMModelSpec(seasonLength,
				secondSeasonLength, 0);
	// The early stages use CLS; ML is switched on only after the threshold passes.
	estSpec.SetMeanYPresent(meanYPresent[0]);
	estSpec.SetEstimationMethod(estimationMethod);
	estSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
	estSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
	pTSModel[0] = MessageIsolation.MakeAMModel(estSpec);

	// set up array to hold interesting parameters and parameter standard
	// errors
	VADouble estParam = new VADouble();
	VADouble estParamSE = new VADouble();

	// fit the model
		pTSModel[0].Estimate(zSeries, xDummyArray, zSpan, true,
			degreesOfFreedom, estStatus);
	if (estStatus.IsError())
	{
		delResult = 2;
		pTSModel[0] = null;
		return delResult;
	}
	pTSModel[0].GetParmAll(estParam);
	pTSModel[0].GetParmSEAll(estParamSE);

	int nParam = estParam.size();

	// while no estimate is significant, remove the most insignificant one

	int[] iParm = new int[1];
	double sLevel = 2.0; // significance level, 95 percent
	boolean signifFound = 
		SignifParamFound(estParam, estParamSE, sLevel);
	boolean mostInsFound = false;
	boolean setPoly = false;
	boolean deletePoly = false;
	int[] insIndex = new int[1];
	int[] iNonSeasAR = new int[1];
	int[] iSeasAR = new int[1];
	int[] iSSeasAR = new int[1];
	int[] iNonSeasMA = new int[1];
	int[] iSeasMA = new int[1];
	int[] iSSeasMA = new int[1];

	while (!signifFound && !emptyModel)
	{
		mostInsFound =
			MostInsignifParam(estParam, estParamSE, sLevel, insIndex);
		// The flat index of the least significant estimate is mapped to a polynomial and position,
		// and that single term, or the constant, is removed before the refit.
		setPoly = SetPolyIndex(insIndex[0], nNonSeasAR[0], nSeasAR[0],
			nSSeasAR[0], nNonSeasMA[0], nSeasMA[0], nSSeasMA[0],
			iNonSeasAR, iSeasAR, iSSeasAR, iNonSeasMA, iSeasMA,
				iSSeasMA, meanYPresent[0]);
		deletePoly = DeletePolyLag(nNonSeasAR, nSeasAR, nSSeasAR, nNonSeasMA,
									nSeasMA, nSSeasMA, 
				iNonSeasAR[0], iSeasAR[0], iSSeasAR[0], iNonSeasMA[0],
				iSeasMA[0], iSSeasMA[0], apNonSeasAR, apSeasAR,
				apSSeasAR, apNonSeasMA, apSeasMA, apSSeasMA,
				meanYPresent);
		// update the model
		estSpec.SetMeanYPresent(meanYPresent[0]);
		estSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
		estSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
		emptyModel = EmptyModel(estSpec);
		if (!emptyModel)
		{
			pTSModel[0] = MessageIsolation.MakeAMModel(estSpec);

			// fit the new model
			pTSModel[0].Estimate(zSeries, xDummyArray, zSpan,
				true, degreesOfFreedom, estStatus);
			if (estStatus.IsError())
			{
				delResult = 2;
				pTSModel[0] = null;
				return delResult;
			}

			pTSModel[0].GetParmAll(estParam);
			pTSModel[0].GetParmSEAll(estParamSE);
			// re-get nParam for the new model
			nParam = estParam.size();
			signifFound = SignifParamFound(estParam, estParamSE, sLevel);
		}
	} // while signif not found
	if (emptyModel)
	{
		meanYPresent[0] = true;
		mSpec.SetMeanYPresent(meanYPresent[0]);
		mSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
		mSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
		estimationMethod = AMEstimationMethod.kML;
		mSpec.SetEstimationMethod(estimationMethod);
		delResult = 1;
		pTSModel[0] = null;
		return delResult;
	}

	// remove all parameters with |t| not above 0.5, re-estimate and
	// repeat until none are left
	VABool allInsignif = new VABool();
	sLevel = 0.5;
	int nInsignif = AllInsignifParam(estParam, estParamSE, sLevel,
							allInsignif);

	while (nInsignif > 0 && !emptyModel)
	{
		// Deletion runs from the highest estimate index down. PowerDelete works by position, so
		// removing later terms first leaves the positions of earlier ones valid while the counts
		// shrink. The constant, at index 0, is handled last, so clearing the mean flag cannot
		// shift the other indices.
		for (iParm[0]=nParam-1; iParm[0]>=0; iParm[0]--)
		{
			if (allInsignif.get(iParm[0]))
			{
				setPoly = SetPolyIndex(iParm[0], nNonSeasAR[0],
					nSeasAR[0], nSSeasAR[0], nNonSeasMA[0],
					nSeasMA[0], nSSeasMA[0],
					 	iNonSeasAR, iSeasAR, iSSeasAR, iNonSeasMA, iSeasMA,
					 iSSeasMA, meanYPresent[0]);
				deletePoly =
					DeletePolyLag(nNonSeasAR, nSeasAR, nSSeasAR, nNonSeasMA,
												nSeasMA,nSSeasMA, 																			iNonSeasAR[0], iSeasAR[0], iSSeasAR[0],
						iNonSeasMA[0], iSeasMA[0], iSSeasMA[0],
												 apNonSeasAR, apSeasAR,
						apSSeasAR, apNonSeasMA, apSeasMA,
						apSSeasMA, meanYPresent);
			}
		} // iParm

		// update the model
		estSpec.SetMeanYPresent(meanYPresent[0]);
		estSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
		estSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
		// EmptyModel also counts the constant, so the loop ends once every term, including the
		// mean, has been removed.
		emptyModel = EmptyModel(estSpec);
		if (!emptyModel)
		{
			pTSModel[0] = MessageIsolation.MakeAMModel(estSpec);

			// fit the new model
			pTSModel[0].Estimate(zSeries, xDummyArray, zSpan,
				true, degreesOfFreedom, estStatus);
			if (estStatus.IsError())
			{
				delResult = 2;
				pTSModel[0] = null;
				return delResult;
			}

			pTSModel[0].GetParmAll(estParam);
			pTSModel[0].GetParmSEAll(estParamSE);
			// re-get nParam for the new model
			nParam = estParam.size();
			nInsignif = AllInsignifParam(estParam, estParamSE, sLevel,
									allInsignif);
		}
	} // while nInsignif > 0
	if (emptyModel)
	{
		meanYPresent[0] = true;
		mSpec.SetMeanYPresent(meanYPresent[0]);
		mSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
		mSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
		estimationMethod = AMEstimationMethod.kML;
		mSpec.SetEstimationMethod(estimationMethod);
		delResult = 1;
		pTSModel[0] = null;
		return delResult;
	}

	// remove any insignificant parameters at |t| = 1.0
	sLevel = 1.00;
	// The same removal at |t| ≤ 1.0, using the estimates left by the 0.5 stage.
	nInsignif = AllInsignifParam(estParam, estParamSE, sLevel,
									allInsignif);

	while (nInsignif > 0 && !emptyModel)
	{
		for (iParm[0]=nParam-1; iParm[0]>=0; iParm[0]--)
		{
			if (allInsignif.get(iParm[0]))
			{
				setPoly = SetPolyIndex(iParm[0], nNonSeasAR[0],
					nSeasAR[0], nSSeasAR[0], nNonSeasMA[0],
					nSeasMA[0], nSSeasMA[0],
					 	iNonSeasAR, iSeasAR, iSSeasAR, iNonSeasMA, iSeasMA,
					 iSSeasMA, meanYPresent[0]);
				deletePoly =
					DeletePolyLag(nNonSeasAR, nSeasAR, nSSeasAR, nNonSeasMA,
												nSeasMA,nSSeasMA, 																			iNonSeasAR[0], iSeasAR[0], iSSeasAR[0],
						iNonSeasMA[0], iSeasMA[0], iSSeasMA[0],
												 apNonSeasAR, apSeasAR,
						apSSeasAR, apNonSeasMA, apSeasMA,
						apSSeasMA, meanYPresent);
			}
		} // i

		// update the model
		estSpec.SetMeanYPresent(meanYPresent[0]);
		estSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
		estSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
		emptyModel = EmptyModel(estSpec);
		if (!emptyModel)
		{
			pTSModel[0] = MessageIsolation.MakeAMModel(estSpec);

			// fit the new model
			pTSModel[0].Estimate(zSeries, xDummyArray, zSpan,
				true, degreesOfFreedom, estStatus);
			if (estStatus.IsError())
			{
				delResult = 2;
				pTSModel[0] = null;
				return delResult;
			}

			pTSModel[0].GetParmAll(estParam);
			pTSModel[0].GetParmSEAll(estParamSE);
			// re-get nParam for the new model
			nParam = estParam.size();
			nInsignif = AllInsignifParam(estParam, estParamSE, sLevel,
									allInsignif);
		}
	} // while nInsignif > 0
	if (emptyModel)
	{
		meanYPresent[0] = true;
		mSpec.SetMeanYPresent(meanYPresent[0]);
		mSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
		mSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
		estimationMethod = AMEstimationMethod.kML;
		mSpec.SetEstimationMethod(estimationMethod);
		delResult = 1;
		pTSModel[0] = null;
		return delResult;
	}

	// delete insignificant parameters at |t| = 2.0
	sLevel = 2.0;
	// This 2.0 pass removes terms without refitting. The ML fit below then judges the trimmed
	// structure.
	nInsignif = AllInsignifParam(estParam, estParamSE, sLevel,
		allInsignif);
	if (nInsignif > 0)
	{
		for (iParm[0]=nParam-1; iParm[0]>=0; iParm[0]--)
		{
			if (allInsignif.get(iParm[0]))
			{
				setPoly = SetPolyIndex(iParm[0], nNonSeasAR[0],
					nSeasAR[0], nSSeasAR[0], nNonSeasMA[0],
					nSeasMA[0], nSSeasMA[0],
					 	iNonSeasAR, iSeasAR, iSSeasAR, iNonSeasMA, iSeasMA,
					 iSSeasMA, meanYPresent[0]);
				deletePoly =
					DeletePolyLag(nNonSeasAR, nSeasAR, nSSeasAR, nNonSeasMA,
												nSeasMA,nSSeasMA, 																			iNonSeasAR[0], iSeasAR[0], iSSeasAR[0],
						iNonSeasMA[0], iSeasMA[0], iSSeasMA[0],
												 apNonSeasAR, apSeasAR,
						apSSeasAR, apNonSeasMA, apSeasMA,
						apSSeasMA, meanYPresent);
			}
		} // i
	} // nInsignif > 0

	// update the model
	estSpec.SetMeanYPresent(meanYPresent[0]);
	estSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
	estSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
	emptyModel = EmptyModel(estSpec);
	if (emptyModel)
	{
		meanYPresent[0] = true;
		mSpec.SetMeanYPresent(meanYPresent[0]);
		mSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
		mSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
		estimationMethod = AMEstimationMethod.kML;
		mSpec.SetEstimationMethod(estimationMethod);
		delResult = 1;
		pTSModel[0] = null;
		return delResult;
	}

	// fit the new model by maximum likelihood
	estimationMethod = AMEstimationMethod.kML;
	// The surviving structure is refitted by maximum likelihood, and the 2.0 test is repeated on
	// those estimates until every term passes or the model empties.
	estSpec.SetEstimationMethod(estimationMethod);
	pTSModel[0] = null;
	pTSModel[0] = MessageIsolation.MakeAMModel(estSpec);

	// fit the new model
		pTSModel[0].Estimate(zSeries, xDummyArray, zSpan, true,
			degreesOfFreedom, estStatus);
	if (estStatus.IsError())
	{
		delResult = 2;
		pTSModel[0] = null;
		return delResult;
	}

	pTSModel[0].GetParmAll(estParam);
	pTSModel[0].GetParmSEAll(estParamSE);
	// re-get nParam for the new model
	nParam = estParam.size();

	// test the fit of the maximum likelihood model removing all insignificant
	// parameters at |t| = 2.0
	sLevel = 2.0;
	nInsignif = AllInsignifParam(estParam, estParamSE, sLevel, allInsignif);
	while (nInsignif > 0 && !emptyModel)
	{
		for (iParm[0]=nParam-1; iParm[0]>=0; iParm[0]--)
		{
			if (allInsignif.get(iParm[0]))
			{
				setPoly = SetPolyIndex(iParm[0], nNonSeasAR[0],
					nSeasAR[0], nSSeasAR[0], nNonSeasMA[0],
					nSeasMA[0], nSSeasMA[0],
					 	iNonSeasAR, iSeasAR, iSSeasAR, iNonSeasMA, iSeasMA,
					 iSSeasMA, meanYPresent[0]);
				deletePoly =
					DeletePolyLag(nNonSeasAR, nSeasAR, nSSeasAR, nNonSeasMA,
												nSeasMA,nSSeasMA, 																			iNonSeasAR[0], iSeasAR[0], iSSeasAR[0],
						iNonSeasMA[0], iSeasMA[0], iSSeasMA[0],
												 apNonSeasAR, apSeasAR,
						apSSeasAR, apNonSeasMA, apSeasMA,
						apSSeasMA, meanYPresent);
			}
		} // i

		// update the model
		estSpec.SetMeanYPresent(meanYPresent[0]);
		estSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
		estSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
		emptyModel = EmptyModel(estSpec);
		if (!emptyModel)
		{
			pTSModel[0] = MessageIsolation.MakeAMModel(estSpec);

			// new model estimate
			pTSModel[0].Estimate(zSeries, xDummyArray, zSpan,
				true, degreesOfFreedom, estStatus);
			if (estStatus.IsError())
			{
				delResult = 2;
				pTSModel[0] = null;
				return delResult;
			}

			pTSModel[0].GetParmAll(estParam);
			pTSModel[0].GetParmSEAll(estParamSE);
			// re-get nParam for the new model
			nParam = estParam.size();
			nInsignif = AllInsignifParam(estParam, estParamSE, sLevel,
										allInsignif);
		}
	} // while nInsignif > 0

	// store the final structure in the caller's spec
	estSpec.SetMeanYPresent(meanYPresent[0]);
	estSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
	estSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
	// mSpec gets all six polynomials and the ML method only here, so it keeps its input structure
	// until the end unless an empty model was reached earlier.
	mSpec.SetMeanYPresent(meanYPresent[0]);
	mSpec.SetARStruct(apNonSeasAR, apSeasAR, apSSeasAR);
	mSpec.SetMAStruct(apNonSeasMA, apSeasMA, apSSeasMA);
	mSpec.SetEstimationMethod(estimationMethod);
	emptyModel = EmptyModel(estSpec);
	if (emptyModel)
	{
		meanYPresent[0] = true;
		mSpec.SetMeanYPresent(meanYPresent[0]);
		estimationMethod = AMEstimationMethod.kML;
		mSpec.SetEstimationMethod(estimationMethod);
		delResult = 1;
		pTSModel[0] = null;
		return delResult;
	}

	delResult = 0;
	return delResult;
}

/**
 * checks whether any parameter is significant
 */
public static boolean SignifParamFound(VADouble estParam, VADouble estParamSE,
				double sLevel)
{
	// Stops at the first significant estimate. An empty vector gives false, which DeleteParam's
	// first loop treats as nothing significant.
	boolean result = false;
	int nParam = estParam.size();
	for (int iParm=0; iParm<nParam; iParm++)
	{
		if (SignifOneParam(estParam.get(iParm), estParamSE.get(iParm), sLevel))
		{
			result = true;
			break;
		}
	} // iParm

	return result;
}

/**
 * removes lag from polynomial, or the constant if no lag index is set
 */
public static boolean DeletePolyLag(
	int[] nNonSeasAR, int[] nSeasAR, 
	int[] nSSeasAR, int[] nNonSeasMA, 
	int[] nSeasMA, int[] nSSeasMA, 
	int iNonSeasAR, int iSeasAR, int iSSeasAR, 
	int iNonSeasMA, int iSeasMA, int iSSeasMA, 
	AMPowers apNonSeasAR, AMPowers apSeasAR, 
	AMPowers apSSeasAR, AMPowers apNonSeasMA, 
	AMPowers apSeasMA, AMPowers apSSeasMA, 
	boolean[] meanYPresent)
{
	// Exactly one term is removed: the first polynomial, in AR then MA order, whose index is 0 or
	// more. With all indices negative, the constant is removed instead, and false is returned if
	// it was already absent. A count is refreshed only when PowerDelete reports success.
	boolean result = true;
	if (iNonSeasAR >= 0)
	{
		result = apNonSeasAR.PowerDelete(iNonSeasAR);
		if (result)
			nNonSeasAR[0] = apNonSeasAR.PowerCount();
	}
	else if (iSeasAR >= 0)
	{
		result = apSeasAR.PowerDelete(iSeasAR);
		if (result)
			nSeasAR[0] = apSeasAR.PowerCount();
	}
	else if (iSSeasAR >= 0)
	{
		result = apSSeasAR.PowerDelete(iSSeasAR);
		if (result)
			nSSeasAR[0] = apSSeasAR.PowerCount();
	}
	else if (iNonSeasMA >= 0)
	{
		result = apNonSeasMA.PowerDelete(iNonSeasMA);
		if (result)
			nNonSeasMA[0] = apNonSeasMA.PowerCount();
	}
	else if (iSeasMA >= 0)
	{
		result = apSeasMA.PowerDelete(iSeasMA);
		if (result)
			nSeasMA[0] = apSeasMA.PowerCount();
	}
	else if (iSSeasMA >= 0)
	{
		result = apSSeasMA.PowerDelete(iSSeasMA);
		if (result)
			nSSeasMA[0] = apSSeasMA.PowerCount();
	}
	else
	{
		if (!meanYPresent[0])
			result = false;

		meanYPresent[0] = false;
	}
	return result;
}

/**
 * insignificant estimate index -> corresponding polynomial,
 * lag index
 */
public static boolean SetPolyIndex(int iParEstimate,
	int nNonSeasAR, int nSeasAR, int nSSeasAR, int nNonSeasMA,
				int nSeasMA, int nSSeasMA, 
				int[] iNonSeasAR, int[] iSeasAR, int[] iSSeasAR, int[] iNonSeasMA, int[] iSeasMA,int[] iSSeasMA, boolean meanYPresent)
{
	// Maps a flat estimate index to one polynomial position. The layout is constant (if present),
	// nonseasonal AR, seasonal AR, second seasonal AR, nonseasonal MA, seasonal MA, second
	// seasonal MA. All six outputs start at -1, which DeletePolyLag reads as the constant.
	boolean result = true;
	iNonSeasAR[0] = -1;
	iSeasAR[0] = -1;
	iSSeasAR[0] = -1;
	iNonSeasMA[0] = -1;
	iSeasMA[0] = -1;
	iSSeasMA[0] = -1;
	int iPar1;
	if (meanYPresent)
	{
		// With a constant and counts AR 2, seasonal AR 1, MA 1: index 0 is the constant, 1 and 2
		// are AR positions 0 and 1, 3 is seasonal AR 0, and 4 is MA 0. An index past the total
		// gives false with every output at -1.
		if (iParEstimate == 0)
			return result; // intercept term

		if (iParEstimate <= nNonSeasAR)
			iNonSeasAR[0] = iParEstimate - 1;
		else if (iParEstimate <= nNonSeasAR + nSeasAR)
			iSeasAR[0] = iParEstimate - 1 - nNonSeasAR;
		else if (iParEstimate <= nNonSeasAR + nSeasAR +
			  nSSeasAR)
			iSSeasAR[0] = iParEstimate - 1 - nNonSeasAR - 																				nSeasAR;
		else if (iParEstimate <= nNonSeasAR + nSeasAR +
			nSSeasAR + nNonSeasMA)
			iNonSeasMA[0] = iParEstimate - 1 - nNonSeasAR - 																				nSeasAR - nSSeasAR;
		else if (iParEstimate <= nNonSeasAR + nSeasAR +
			nSSeasAR + nNonSeasMA + nSeasMA)
			iSeasMA[0] = iParEstimate - 1 - nNonSeasAR - nSeasAR -
				 		nSSeasAR-nNonSeasMA;
		else if (iParEstimate <= nNonSeasAR + nSeasAR +
			nSSeasAR + nNonSeasMA + nSeasMA + nSSeasMA)
			iSSeasMA[0] = iParEstimate - 1 - nNonSeasAR - nSeasAR -
				 		nSSeasAR - nNonSeasMA - nSeasMA;
		else
			result = false;

		return result;
	}
	// Without a constant, the index is shifted by one so the same comparisons work. For example,
	// index 0 becomes nonseasonal AR position 0.
	iPar1 = iParEstimate + 1;
	if (iPar1 <= nNonSeasAR)
		iNonSeasAR[0] = iPar1 - 1;
	else if (iPar1 <= nNonSeasAR + nSeasAR)
		iSeasAR[0] = iPar1 - 1 - nNonSeasAR;
	else if (iPar1 <= nNonSeasAR + nSeasAR + nSSeasAR)
		iSSeasAR[0] = iPar1 - 1 - nNonSeasAR - nSeasAR;
	else if (iPar1 <= nNonSeasAR + nSeasAR +
		 	nSSeasAR + nNonSeasMA)
		iNonSeasMA[0] = iPar1 - 1 - nNonSeasAR - nSeasAR -
			nSSeasAR;
	else if (iPar1 <= nNonSeasAR + nSeasAR +
		nSSeasAR + nNonSeasMA + nSeasMA)
		iSeasMA[0] = iPar1 - 1 - nNonSeasAR - nSeasAR - nSSeasAR -
			 						nNonSeasMA;
	else if (iPar1 <= nNonSeasAR + nSeasAR +
		 	nSSeasAR + nNonSeasMA + nSeasMA + nSSeasMA)
		iSSeasMA[0] = iPar1 - 1 - nNonSeasAR - nSeasAR - nSSeasAR -
			 							nNonSeasMA - nSeasMA;
	else
		result = false;

	return result;
}

/**
 * finds the most insignificant parameter
 */
public static boolean MostInsignifParam(VADouble estParam, VADouble estParamSE,
				double sLevel, int[] paramIndex)
{
	// A missing estimate, a missing standard error, or an estimate of exactly zero is returned at
	// once as the first such index. Otherwise the smallest |t| below sLevel wins. For example, t
	// values 1.5, -0.3 and 2.4 at level 2 give index 1. Estimates with a zero or negative standard
	// error are skipped; with nothing found, paramIndex is left as it was.
	boolean result = false; // True if an insignificant parameter is found.
	int nParam = estParam.size();
	double tMin = Double.MAX_VALUE;
	for (int iParm=0; iParm<nParam; iParm++)
	{
		if (MissingValue.isMissing(estParam.get()[iParm]) || MissingValue.isMissing(estParamSE.get()[iParm])
			|| estParam.get()[iParm]==0.0)
		{
			paramIndex[0] = iParm;
			result = true;
			break;
		}

		if (estParamSE.get()[iParm] > 0.0)
		{
			double tValue = estParam.get()[iParm] / estParamSE.get()[iParm];
			if (Math.abs(tValue) < sLevel)
			{
				result = true;
				if (Math.abs(tValue) < tMin)
				{
					tMin = Math.abs(tValue);
					paramIndex[0] = iParm;
				}
			}
		}
	} // iParm

	return result;
}

/**
 * adds ARMA terms to an ARIMAX model based on residual diagnostics
 * 
 */
  public static int MultiAddARMA(TSDataSeries dSeries, 
				TSSpan useSpan, 
				List <TSDataSeries> vaX, 
					AMModelSpec mSpec)
{
	// ARIMAX form of AddParam's search. It fits the spec with its predictors by ML and tests the
	// residuals with Ljung-Box, then applies the same MA, AR and seasonal rules. Returns 0, 1, 2,
	// 3 or 4 with the same meanings as AddParam. Here 4 means only that mSpec changed; no refit is
	// done. Every return except 2 also sets ML as mSpec's method.
	int addResult = 0;
	double sLevel = 2.5;
	boolean[] meanYPresent = new boolean[1];
	mSpec.GetMeanYPresent(meanYPresent);
	int seasonLength = mSpec.GetSeasonLength();
	// ParmCount less the constant is passed to LjungBox as the fitted parameter count.
	int nParmNoConst = mSpec.ParmCount();
	if (meanYPresent[0])
		nParmNoConst--;
	AMPowers[] pmNonSeasAR = new AMPowers[1];
	AMPowers[] pmSeasAR = new AMPowers[1];
	AMPowers[] pmNonSeasMA = new AMPowers[1];
	AMPowers[] pmSeasMA = new AMPowers[1];
	mSpec.GetARStruct(pmNonSeasAR, pmSeasAR);
	mSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);
	int nNonSeasAR = pmNonSeasAR[0].PowerCount();
	int nSeasAR = pmSeasAR[0].PowerCount();
	int nNonSeasMA = pmNonSeasMA[0].PowerCount();
	int nSeasMA = pmSeasMA[0].PowerCount();
	AMPowers apNonSeasAR = new AMPowers(nNonSeasAR);
	AMPowers apSeasAR = new AMPowers(nSeasAR);
	AMPowers apNonSeasMA = new AMPowers(nNonSeasMA);
	AMPowers apSeasMA = new AMPowers(nSeasMA);
	// The clones replace the sized objects built just above, so the edits below cannot reach
	// mSpec's own polynomials through these references.
	apNonSeasAR = pmNonSeasAR[0].clone();
	apSeasAR = pmSeasAR[0].clone();
	apNonSeasMA = pmNonSeasMA[0].clone();
	apSeasMA = pmSeasMA[0].clone();
	int nReg = mSpec.GetXCount();
	// The first nReg series of vaX are used, in the order of the predictors in mSpec.
	TSDataSeriesArray xEst = new TSDataSeriesArray(nReg);
	for (int iReg=0; iReg<nReg; iReg++)
		xEst.set(iReg, vaX.get(iReg));
	TSModel pTSModel = null;
	AMEstimationMethod estimationMethod = AMEstimationMethod.kML;
	int[] degreesOfFreedom = new int[1];
	CompStatus estStatus = new CompStatus();
	AMModelSpec estSpec = new AMModelSpec(seasonLength, nReg);
	// copy the input spec for estimation
	MultiCopySpecEst(mSpec, estSpec);
	estSpec.SetEstimationMethod(estimationMethod);
	pTSModel = MessageIsolation.MakeAMModel(estSpec);
	// fit the model
	pTSModel.Estimate(dSeries, xEst, useSpan, 
		true, degreesOfFreedom, estStatus);
	if (estStatus.IsError())
	{
		addResult = 2;
		return addResult;
	}
	// get the residuals
	int dLength = dSeries.Length();
	TSDataSeries resid = new TSDataSeries(dLength);
	TSDataSeries residVariance = new TSDataSeries(dLength);
	CompStatus resStatus = new CompStatus();
	pTSModel.GetModelResiduals(dSeries, xEst, useSpan, 
		resid, residVariance, resStatus);
	// skip leading missing residuals
	int begin = useSpan.Begin();
	int length = useSpan.Length();
	int end = useSpan.End();
	// The points to skip are found by scanning for missing residuals, not worked out from the
	// differencing orders as in AddParam.
	int t = begin;
	int leadingMiss = 0;
	while (t < end && resid.IsMissing(t))
	{
		t++;
		leadingMiss++;
	}
	// create no missing span
	TSSpan noMissSpan = new TSSpan();
	begin += leadingMiss;
	length -= leadingMiss;
	noMissSpan.SetSpan(begin, length);
	// Unlike AddParam, K is cut to length/4 only for a non-seasonal series. A seasonal one keeps K
	// = 2s, so the ACF vectors of K+1 values always reach lag 2s.
	int K = seasonLength == 1 ? 18 : 2 * seasonLength;
	if (seasonLength == 1 && K >= length)
	{
		double newK = length / 4.0;
		K = (int) newK;
	}
	int M = K;
	if (seasonLength > 1)
		M = seasonLength >= 15 ? 14 : seasonLength - 1;
	int[] degFreedom = new int[1];
	double[] statLB = new double[1];
	double[] pValue = new double[1];
	TSAcf.LjungBox(resid, noMissSpan, nParmNoConst,
			K, degFreedom, statLB, pValue);
	boolean lbSignif = (pValue[0] < 0.05);
	if (!lbSignif)
	{
		addResult = 0;
		mSpec.SetEstimationMethod(estimationMethod);
		return addResult;
	}
	VADouble vACF = new VADouble(K+1);
	VADouble vSEACF = new VADouble(K+1);
	VADouble vPACF = new VADouble(K+1);
	VADouble vSEPACF = new VADouble(K+1);
	double[] sePACF = new double[1];
	TSAcf.AcfMiss(resid, useSpan, K+1, vACF, vSEACF);
	TSAcf.PAcfMiss(resid, useSpan, K+1, vPACF, sePACF);
	Arrays.fill(vSEPACF.get(), sePACF[0]); // use PACF std error for all lags
	int nSignif = SignifManyAcf(vACF, vSEACF,
									sLevel, M, seasonLength);
	if (nSignif == 0)
	{
		addResult = 1;
		mSpec.SetEstimationMethod(estimationMethod);
		return addResult;
	}
	int[] iLag1 = new int[1];
	int[] iLag2 = new int[1];
	boolean modelChanged = false;
	boolean modelChanged2 = false;
	boolean modelChangedS = false;
	boolean modelChangedS2 = false;
	// iterative iLag1,iLag2 steps - start
	int nLagsFound = 
		Find2SignifLags(vACF, vSEACF, sLevel, M, iLag1, iLag2);
	if (nLagsFound >= 1)
	{
		// l2 is twice the lag and is not used unless testing is confirmed.
		// iLag1 cant be zero at this point.
		int l2 = iLag1[0] * 2;
		// add one order for second lag multiples
		boolean addl2 = false;
		if (l2 <= M)
		{
			addl2 = !SignifOneParam(
				vACF.get(l2), vSEACF.get(l2), sLevel);
		}
		modelChanged = 
			AddLagNonSeas(apNonSeasMA, iLag1[0], addl2);
	} // l1 o.k.
	if (nLagsFound >= 2)
	{
		int l2 = iLag2[0] * 2;
		// add one order for second lag multiples
		boolean addl2 = false;
		if (l2 <= M)
		{
			addl2 = !SignifOneParam(
				vACF.get(l2), vSEACF.get(l2), sLevel);
		}
		modelChanged2 = 
			AddLagNonSeas(apNonSeasMA, iLag2[0], addl2);
		modelChanged = modelChanged || modelChanged2;
	} // l2 o.k.
	// PACF and AR if MA order not modified
	if (!modelChanged)
	{
		nLagsFound = Find2SignifLags(vPACF, vSEPACF, 
			sLevel, M, iLag1, iLag2);
		if (nLagsFound >= 1)
		{
			int l2 = iLag1[0] * 2;
			// add one order for second lag multiples
			boolean addl2 = false;
			if (l2 <= M)
			{
				addl2 = !SignifOneParam(
					vPACF.get(l2), vSEPACF.get(l2), sLevel);
			}
			modelChanged = 
				AddLagNonSeas(apNonSeasAR, iLag1[0], addl2);
		} // l1 o.k.
		if (nLagsFound >= 2)
		{
			int l2 = iLag2[0] * 2;
			// add one order for second lag multiples
			boolean addl2 = false;
			if (l2 <= M)
			{
				addl2 = !SignifOneParam(
					vPACF.get(l2), vSEPACF.get(l2), sLevel);
			}
			modelChanged2 = 
				AddLagNonSeas(apNonSeasAR, iLag2[0], addl2);
			modelChanged = modelChanged || modelChanged2;
		} // l2 o.k.
	}
	if (seasonLength > 1)
	{
		// checks whether lags seasonLength and 2*seasonLength are signif
		boolean sACF1 = SignifOneParam(vACF.get()[seasonLength], 
			vSEACF.get()[seasonLength], sLevel);
		boolean sACF2 = SignifOneParam(vACF.get()[2 * seasonLength], 
			vSEACF.get()[2 * seasonLength], sLevel);
		boolean sPACF1 = SignifOneParam(vPACF.get()[seasonLength], 
			vSEPACF.get()[seasonLength], sLevel);
		boolean sPACF2 = SignifOneParam(vPACF.get()[2 * seasonLength], 
			vSEPACF.get()[2 * seasonLength], sLevel);
		if ((sACF1 || sACF2) && (sPACF1 || sPACF2))
		{
			if (sPACF1 & !sPACF2)
			{
				iLag1[0] = 1;
				modelChangedS =
					AddLagSeas(apSeasAR, seasonLength, iLag1[0]);
			}
			else if (sACF1 & !sACF2)
			{
				iLag1[0] = 1;
				modelChangedS =
					AddLagSeas(apSeasMA, seasonLength, iLag1[0]);
			}
			else if (!sPACF1 & sPACF2)
			{
				iLag1[0] = 2;
				modelChangedS =
					AddLagSeas(apSeasAR, seasonLength, iLag1[0]);
			}
			else if (!sACF1 & sACF2)
			{
				iLag1[0] = 2;
				modelChangedS =
					AddLagSeas(apSeasMA, seasonLength, iLag1[0]);
			}
			else
			{ // sPACF1,sPACF2,sACF1,sACF2 are all .true.
			  // purely AR model.
				iLag1[0] = 1;
				modelChangedS =
					AddLagSeas(apSeasAR, seasonLength, iLag1[0]);
				iLag1[0] = 2;
				modelChangedS2 =
					AddLagSeas(apSeasAR, seasonLength, iLag1[0]);
				modelChangedS = modelChangedS || modelChangedS2;
			}
		}
	}
	modelChanged = modelChanged || modelChangedS;
	if (!modelChanged)
	{
		addResult = 3;
		mSpec.SetEstimationMethod(estimationMethod);
		return addResult;
	}
	// update the model spec
	mSpec.SetMeanYPresent(meanYPresent[0]);
	// Only the nonseasonal and first seasonal polynomials are written back; the mean flag is
	// restored to its input value.
	mSpec.SetARStruct(apNonSeasAR, apSeasAR);
	mSpec.SetMAStruct(apNonSeasMA, apSeasMA);
	mSpec.SetEstimationMethod(estimationMethod);
	addResult = 4;
	return addResult;
}

/**
 * copies a model specification for estimation; predictor differencing is
 * not copied
 */
public static void MultiCopySpecEst(AMModelSpec fullSpec, AMModelSpec estSpec)
{
	// Copies the estimation method, mean flag, nonseasonal and first seasonal AR and MA, and each
	// predictor's numerator, denominator and delay. Predictor differencing is set to 0. Response
	// differencing, transforms and second seasonal terms are not copied by this method.
	int xCnt = fullSpec.GetXCount();
	AMEstimationMethod eMethod = fullSpec.GetEstimationMethod();
	estSpec.SetEstimationMethod(eMethod);
	boolean[] meanYPresent = new boolean[1];
	fullSpec.GetMeanYPresent(meanYPresent);
	estSpec.SetMeanYPresent(meanYPresent[0]);
	AMPowers[] pmNonSeasAR = new AMPowers[1];
	AMPowers[] pmSeasAR = new AMPowers[1];
	AMPowers[] pmNonSeasMA = new AMPowers[1];
	AMPowers[] pmSeasMA = new AMPowers[1];
	fullSpec.GetARStruct(pmNonSeasAR, pmSeasAR);
	fullSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);
	int nNonSeasAR = pmNonSeasAR[0].PowerCount();
	int nSeasAR = pmSeasAR[0].PowerCount();
	int nNonSeasMA = pmNonSeasMA[0].PowerCount();
	int nSeasMA = pmSeasMA[0].PowerCount();
	AMPowers apNonSeasAR = new AMPowers(nNonSeasAR);
	AMPowers apSeasAR = new AMPowers(nSeasAR);
	AMPowers apNonSeasMA = new AMPowers(nNonSeasMA);
	AMPowers apSeasMA = new AMPowers(nSeasMA);
	apNonSeasAR = pmNonSeasAR[0].clone();
	apSeasAR = pmSeasAR[0].clone();
	apNonSeasMA = pmNonSeasMA[0].clone();
	apSeasMA = pmSeasMA[0].clone();
	estSpec.SetARStruct(apNonSeasAR, apSeasAR);
	estSpec.SetMAStruct(apNonSeasMA, apSeasMA);
	AMPowers[] pmNonSeasNum = new AMPowers[1];
	AMPowers[] pmSeasNum = new AMPowers[1];
	AMPowers[] pmNonSeasDen = new AMPowers[1];
	AMPowers[] pmSeasDen = new AMPowers[1];
	AMPowers apNonSeasNum = new AMPowers();
	AMPowers apSeasNum = new AMPowers();
	AMPowers apNonSeasDen = new AMPowers();
	AMPowers apSeasDen = new AMPowers();
	int[] nonSeasDiffX = new int[1];
	int[] seasDiffX = new int[1];
	int[] delayX = new int[1];
	// The same four AMPowers objects are Reset from each predictor's power lists and passed to
	// estSpec in turn.
	for (int iCnt=0; iCnt<xCnt; iCnt++)
	{
		fullSpec.GetXNumerator(iCnt, pmNonSeasNum, pmSeasNum);
		fullSpec.GetXDenominator(iCnt, pmNonSeasDen, pmSeasDen);
		apNonSeasNum.Reset(pmNonSeasNum[0].PowerList());
		apSeasNum.Reset(pmSeasNum[0].PowerList());
		apNonSeasDen.Reset(pmNonSeasDen[0].PowerList());
		apSeasDen.Reset(pmSeasDen[0].PowerList());
		estSpec.SetXNumerator(iCnt, apNonSeasNum, apSeasNum);
		estSpec.SetXDenominator(iCnt, apNonSeasDen, apSeasDen);
		fullSpec.GetXDiffNDelay(iCnt, nonSeasDiffX, 
			seasDiffX, delayX);
		// Each predictor keeps its delay, with both differencing orders forced to 0.
		estSpec.SetXDiffNDelay(iCnt, 0, 0, delayX[0]);
	} // iCnt
	boolean enforceStableTFs = fullSpec.GetEnforceStableTFs();
	estSpec.SetEnforceStableTFs(enforceStableTFs);
}

/**
 * simultaneously deletes insignificant ARMA parameters
 */
public static boolean MultiDeleteARMA(VADouble estParam,
								VADouble estParamSE, 
				AMModelSpec mSpec, double sLevel,
										boolean keepConstIfNoDiff,
							   int[] nParmOld, int[] nParmNew)
{
	// Reads the leading ARMA block of estParam, whose size nParmOld counts the constant plus all
	// six polynomials. It flags estimates not significant at sLevel, deletes them from the highest
	// index down and writes the structure back to mSpec. nParmOld also tells callers where the
	// first predictor's estimates start.
	boolean[] meanYPresent = new boolean[1];
	mSpec.GetMeanYPresent(meanYPresent);
	// need to get six arma structures
	AMPowers[] pmNonSeasAR = new AMPowers[1];
	AMPowers[] pmSeasAR = new AMPowers[1];
	AMPowers[] pmSSeasAR = new AMPowers[1];
	AMPowers[] pmNonSeasMA = new AMPowers[1];
	AMPowers[] pmSeasMA = new AMPowers[1];
	AMPowers[] pmSSeasMA = new AMPowers[1];
	mSpec.GetARStruct(pmNonSeasAR, pmSeasAR, pmSSeasAR);
	mSpec.GetMAStruct(pmNonSeasMA, pmSeasMA, pmSSeasMA);
	int[] nNonSeasAR = new int[1];
	int[] nSeasAR = new int[1];
	int[] nSSeasAR = new int[1];
	int[] nNonSeasMA = new int[1];
	int[] nSeasMA = new int[1];
	int[] nSSeasMA = new int[1];
	nNonSeasAR[0] = pmNonSeasAR[0].PowerCount();
	nSeasAR[0] = pmSeasAR[0].PowerCount();
	nSSeasAR[0] = pmSSeasAR[0].PowerCount();
	nNonSeasMA[0] = pmNonSeasMA[0].PowerCount();
	nSeasMA[0] = pmSeasMA[0].PowerCount();
	nSSeasMA[0] = pmSSeasMA[0].PowerCount();
	AMPowers apNonSeasAR = new AMPowers(nNonSeasAR[0]);
	AMPowers apSeasAR = new AMPowers(nSeasAR[0]);
	AMPowers apSSeasAR = new AMPowers(nSSeasAR[0]);
	AMPowers apNonSeasMA = new AMPowers(nNonSeasMA[0]);
	AMPowers apSeasMA = new AMPowers(nSeasMA[0]);
	AMPowers apSSeasMA = new AMPowers(nSSeasMA[0]);
	apNonSeasAR = pmNonSeasAR[0].clone();
	apSeasAR = pmSeasAR[0].clone();
	apSSeasAR = pmSSeasAR[0].clone();
	apNonSeasMA = pmNonSeasMA[0].clone();
	apSeasMA = pmSeasMA[0].clone();
	apSSeasMA = pmSSeasMA[0].clone();
	nParmOld[0] = nNonSeasAR[0] + nSeasAR[0] + nSSeasAR[0] + nNonSeasMA[0]
			+ nSeasMA[0] + nSSeasMA[0];
	if (meanYPresent[0])
		nParmOld[0]++;
	// set up temporary storage for ARMA parameters
	VADouble estParamARMA = new VADouble(nParmOld[0]);
	VADouble estParamSEARMA = new VADouble(nParmOld[0]);
	int[] iParm = new int[1];
	for (iParm[0]=0; iParm[0]<nParmOld[0]; iParm[0]++)
	{
		estParamARMA.get()[iParm[0]] = estParam.get(iParm[0]);
		estParamSEARMA.get()[iParm[0]] = estParamSE.get(iParm[0]);
	}
	// delete insignificant parameters, but leave intercept if model is
	// undifferenced
	int[] nonSeasonalDiff = new int[1];
	int[] seasonalDiff = new int[1];
	int[] secondSeasonalDiff = new int[1];
	mSpec.GetYDiff(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff);
	// The constant is protected only when keepConstIfNoDiff is set and the response has no
	// nonseasonal, seasonal or second seasonal differencing.
	boolean leaveConst = false;
	if (keepConstIfNoDiff)
	{
		leaveConst = ((nonSeasonalDiff[0] == 0) && (seasonalDiff[0] == 0) 
			&& (secondSeasonalDiff[0] == 0));
	}
	// test for significance
	VABool allInsignif = new VABool();
	int nInsignif = AllInsignifParam(estParamARMA, estParamSEARMA,
									sLevel, allInsignif);
	// For example, undifferenced, with constant, AR 1 and MA 1 having t values 0.8, 3.1 and 1.2 at
	// 2.0: the constant's flag is cleared and only the MA term is deleted, giving nParmOld 3 and
	// nParmNew 2.
	if (meanYPresent[0] && leaveConst && allInsignif.get(0))
	{
		nInsignif--;
		allInsignif.get()[0] = false;
	} // we will not delete the intercept
	boolean setPoly = false;
	boolean deletePoly = false;
	int[] iNonSeasAR = new int[1];
	int[] iSeasAR = new int[1];
	int[] iSSeasAR = new int[1];
	int[] iNonSeasMA = new int[1];
	int[] iSeasMA = new int[1];
	int[] iSSeasMA = new int[1];
	if (nInsignif > 0)
	{
		for (iParm[0]=nParmOld[0]-1; iParm[0]>=0; iParm[0]--)
		{
			if (allInsignif.get(iParm[0]))
			{
				setPoly = SetPolyIndex(iParm[0], 
					nNonSeasAR[0], nSeasAR[0], 
					nSSeasAR[0], nNonSeasMA[0], nSeasMA[0], 
					nSSeasMA[0], iNonSeasAR, iSeasAR, iSSeasAR, 
					iNonSeasMA, iSeasMA, iSSeasMA, meanYPresent[0]);
				deletePoly = DeletePolyLag(nNonSeasAR, nSeasAR, nSSeasAR,
											nNonSeasMA, nSeasMA,nSSeasMA, 
					iNonSeasAR[0], iSeasAR[0], iSSeasAR[0], iNonSeasMA[0],
					iSeasMA[0], iSSeasMA[0], 
					 apNonSeasAR, apSeasAR, apSSeasAR, apNonSeasMA,
					apSeasMA, apSSeasMA, meanYPresent);
			}
		} // iParm
	}
	mSpec.SetMeanYPresent(meanYPresent[0]);
	mSpec.SetARStruct(apNonSeasAR, apSeasAR);
	mSpec.SetMAStruct(apNonSeasMA, apSeasMA);
	nNonSeasAR[0] = apNonSeasAR.PowerCount();
	nSeasAR[0] = apSeasAR.PowerCount();
	nNonSeasMA[0] = apNonSeasMA.PowerCount();
	nSeasMA[0] = apSeasMA.PowerCount();
	// nParmNew is recounted from the edited nonseasonal and first seasonal polynomials plus the
	// constant. The return is true when that count fell.
	nParmNew[0] = nNonSeasAR[0] + nSeasAR[0] + nNonSeasMA[0] + nSeasMA[0];
	if (meanYPresent[0])
		nParmNew[0]++;
	return (nParmOld[0] > nParmNew[0]);
}

/**
 * simultaneously deletes insignificant parameters in transfer function
 */
public static boolean MultiDeleteX1(VADouble estParam, VADouble estParamSE, 
	double sLevel, AMPowers apNonSeasNum, AMPowers apNonSeasDen,
							int[] delayIncr, int[] nParmOld, int[] nParmNew)
{
	// Works on one predictor's block: the lag 0 numerator coefficient, one estimate per numerator
	// power, then one per denominator power. Leading insignificant numerator terms become extra
	// delay, and the later significant powers shift down by it. For example, powers 1,2,3 with
	// only the power 2 and 3 estimates significant give delayIncr 2 and numerator {1}.
	delayIncr[0] = 0;
	int nParamNum = apNonSeasNum.PowerCount() + 1;
	int nParamDen = apNonSeasDen.PowerCount();
	nParmOld[0] = nParamNum + nParamDen;
	VADouble estParamNum = new VADouble(nParamNum);
	VADouble estParamSENum = new VADouble(nParamNum);
	int iParm;
	for (iParm=0; iParm<nParamNum; iParm++)
	{
		estParamNum.get()[iParm] = estParam.get()[iParm];
		estParamSENum.get()[iParm] = estParamSE.get()[iParm];
	}
	VABool allInsignif = new VABool();
	int nInsignif =
		AllInsignifParam(estParamNum, estParamSENum, sLevel,
									allInsignif);
	nParmNew[0] = nParamNum - nInsignif;
	AMPowers newNonSeasNum = new AMPowers();
	AMPowers newNonSeasDen = new AMPowers();
	// No significant numerator term: both polynomials are emptied and nParmNew is 0, which
	// MultiDeleteXAll treats as dropping the predictor. The denominator is not examined.
	if (nParmNew[0] == 0)
	{
		apNonSeasNum.Reset(newNonSeasNum.PowerList());
		apNonSeasDen.Reset(newNonSeasDen.PowerList());
		return true;
	}
	int[] vList = apNonSeasNum.PowerList();
	int iSignif1 = 0;
	for (iParm=0; iParm<nParamNum; iParm++)
	{
		if (allInsignif.get(iParm))
			continue;
		iSignif1 = iParm;
		if (iParm == 0)
			delayIncr[0] = 0;
		else
			delayIncr[0] = vList[iParm - 1];
		break;
	}
	// One significant numerator term: it becomes the lag 0 coefficient at the new delay, so the
	// numerator powers are emptied.
	if (nParmNew[0] == 1)
		apNonSeasNum.Reset(newNonSeasNum.PowerList());
	else
	{
		for (iParm=iSignif1+1; iParm<nParamNum; iParm++)
		{
			if (!allInsignif.get()[iParm])
			{
				int power = vList[iParm - 1];
				newNonSeasNum.PowerAdd(power - delayIncr[0]);
			}
		}
		apNonSeasNum.Reset(newNonSeasNum.PowerList());
	}
	VADouble estParamDen = new VADouble(nParamDen);
	VADouble estParamSEDen = new VADouble(nParamDen);
	// Denominator estimates follow the numerator block. Insignificant ones are deleted by position
	// and added to nParmNew as survivors.
	for (iParm=0; iParm<nParamDen; iParm++)
	{
		estParamDen.get()[iParm] = estParam.get()[nParamNum + iParm];
		estParamSEDen.get()[iParm] = 
			estParamSE.get()[nParamNum + iParm];
	}
	nInsignif = AllInsignifParam(estParamDen, estParamSEDen, 
		sLevel, allInsignif);
	nParmNew[0] += nParamDen - nInsignif;
	// PowerDelete is given a position, and positions shift after each deletion, so deletion runs
	// from the last position down.
	for (iParm=nParamDen-1; iParm>=0; iParm--)
	{
		if (allInsignif.get()[iParm])
			apNonSeasDen.PowerDelete(iParm);
	}
	return (nParmOld[0] > nParmNew[0]);
}

/**
 * initial deletion of insignificant numerator parameters; if more than two
 * remain significant, sets a numerator and denominator of order two
 */
public static boolean MultiDeleteX1Initial(VADouble estParam,
			VADouble estParamSE, double sLevel, 
		AMPowers apNonSeasNum, AMPowers apNonSeasDen, 
		int[] delayIncr, int[] nParmOld, int[] nParmNew)
{
	// Every entry of estParam is tested, and each is treated as a numerator term; nParmOld counts
	// the numerator powers plus the lag 0 term.
	nParmOld[0] = apNonSeasNum.PowerCount() + 1;
	delayIncr[0] = 0;
	VABool allInsignif = new VABool();
	int nInsignif =
		AllInsignifParam(estParam, estParamSE, sLevel,
									allInsignif);
	// Results: no survivors empty both polynomials; one survivor leaves only the delay; two keep a
	// single power equal to their gap. Three or more replace the structure with numerator {1,2}
	// and denominator {1,2}, for 5 parameters, and always return true. For example, powers 1..8
	// with the power 3, 4 and 6 estimates significant give delay 3 and that generic form. Power 3
	// and 6 alone give delay 3 and power 3.
	nParmNew[0] = nParmOld[0] - nInsignif;
	AMPowers newNonSeasNum = new AMPowers();
	AMPowers newNonSeasDen = new AMPowers();
	if (nParmNew[0] == 0)
	{
		apNonSeasNum.Reset(newNonSeasNum.PowerList());
		apNonSeasDen.Reset(newNonSeasDen.PowerList());
		return true;
	}
	int[] vList = apNonSeasNum.PowerList();
	int power1 = 0;
	int iSignif1 = 0;
	int iParm = 0;
	for (iParm=0; iParm<nParmOld[0]; iParm++)
	{
		if (allInsignif.get()[iParm])
			continue;
		iSignif1 = iParm;
		if (iParm == 0)
			delayIncr[0] = 0;
		else
			delayIncr[0] = vList[iParm - 1];
		break;
	}
	if (nParmNew[0] == 1)
	{
		apNonSeasNum.Reset(newNonSeasNum.PowerList());
		apNonSeasDen.Reset(newNonSeasDen.PowerList());
		return (nParmOld[0] > nParmNew[0]);
	}
	if (nParmNew[0] == 2) // one more significant parameter is 
											 // found
	{
		for (iParm=iSignif1+1; iParm<nParmOld[0]; iParm++)
		{
			if (!allInsignif.get()[iParm])
			{
				power1 = vList[iParm - 1] - delayIncr[0];
				break;
			}
		}

		newNonSeasNum.PowerAdd(power1);
		apNonSeasNum.Reset(newNonSeasNum.PowerList());
		apNonSeasDen.Reset(newNonSeasDen.PowerList());
		return (nParmOld[0] > nParmNew[0]);
	}
	newNonSeasNum.PowerAdd(1);
	newNonSeasNum.PowerAdd(2);
	newNonSeasDen.PowerAdd(1);
	newNonSeasDen.PowerAdd(2);
	apNonSeasNum.Reset(newNonSeasNum.PowerList());
	apNonSeasDen.Reset(newNonSeasDen.PowerList());
	nParmNew[0] = apNonSeasNum.PowerCount() +
					apNonSeasDen.PowerCount() + 1;
	return true;
}

/**
 * simultaneously delete insignificant parameters in numerator
 */
public static boolean MultiDeleteX1Num(VADouble estParam,
			VADouble estParamSE, double sLevel, 
		AMPowers apNonSeasNum, AMPowers apNonSeasDen, 
		int[] delayIncr, int[] nParmOld, int[] nParmNew)
{
	// Like MultiDeleteX1, but the denominator is never pruned, only emptied when no numerator term
	// survives. nParmNew is the old total less the insignificant numerator estimates.
	delayIncr[0] = 0;
	int nParamNum = apNonSeasNum.PowerCount() + 1;
	nParmOld[0] = nParamNum + apNonSeasDen.PowerCount();
	VADouble estParamNum = new VADouble(nParamNum);
	VADouble estParamSENum = new VADouble(nParamNum);
	int iParm;
	for (iParm=0; iParm<nParamNum; iParm++)
	{
		estParamNum.get()[iParm] = estParam.get()[iParm];
		estParamSENum.get()[iParm] = estParamSE.get()[iParm];
	}
	VABool allInsignif = new VABool();
	int nInsignif =
		AllInsignifParam(estParamNum, estParamSENum, sLevel,
											allInsignif);
	int nSignif = nParamNum - nInsignif;
	nParmNew[0] = nParmOld[0] - nInsignif;
	AMPowers newNonSeasNum = new AMPowers();
	AMPowers newNonSeasDen = new AMPowers();
	if (nSignif == 0)
	{
		apNonSeasNum.Reset(newNonSeasNum.PowerList());
		apNonSeasDen.Reset(newNonSeasDen.PowerList());
		return true;
	}
	int[] vList = apNonSeasNum.PowerList();
	int iSignif1 = 0;
	for (iParm=0; iParm<nParamNum; iParm++)
	{
		if (allInsignif.get()[iParm])
			continue;
		iSignif1 = iParm;
		if (iParm == 0)
			delayIncr[0] = 0;
		else
			delayIncr[0] = vList[iParm - 1];
		break;
	}
	if (nSignif == 1)
	{ // only the first significant term is kept, as the delay
		apNonSeasNum.Reset(newNonSeasNum.PowerList());
		return (nParmOld[0] > nParmNew[0]);
	}
	for (iParm=iSignif1+1; iParm<nParamNum; iParm++)
	{
		if (!allInsignif.get()[iParm])
		{
			int power = vList[iParm - 1];
			newNonSeasNum.PowerAdd(power - delayIncr[0]);
		}
	}
	apNonSeasNum.Reset(newNonSeasNum.PowerList());
	return (nParmOld[0] > nParmNew[0]);
}

/**
 * deletes insignificant parameters in all transfer functions
 */
public static boolean MultiDeleteXAll(VADouble estParam, 
						VADouble estParamSE, 
					int startIndexX, double sLevel, 
					int deleteMode, VABool events, VABool isForcePreds,
					AMModelSpec mSpec, VABool droppedX, 
					int[] nParmOld, int[] nParmNew)
{
	// Walks the predictors in mSpec order and takes each one's slice of estParam, starting at
	// startIndexX. Each slice is 1 plus its four polynomial counts. It prunes the slice with the
	// helper chosen by deleteMode, writes the polynomials and added delay back, and marks
	// predictors with nothing left. nParmOld and nParmNew are overwritten per predictor, so on
	// return they hold the last one's counts.
	boolean modelChanged = false;
	boolean iChanged = false;
	int nReg = mSpec.GetXCount();
	droppedX.resize(nReg);
	Arrays.fill(droppedX.get(), false);
	AMPowers[] pmNonSeasNum = new AMPowers[1];
	AMPowers[] pmSeasNum = new AMPowers[1];
	AMPowers[] pmNonSeasDen = new AMPowers[1];
	AMPowers[] pmSeasDen = new AMPowers[1];
	AMPowers apNonSeasNum = new AMPowers();
	AMPowers apSeasNum = new AMPowers();
	AMPowers apNonSeasDen = new AMPowers();
	AMPowers apSeasDen = new AMPowers();
	int[] nonSeasDiffX = new int[1];
	int[] seasDiffX = new int[1];
	int[] delayX = new int[1];
	int[] delayIncr = new int[1];
	VADouble estParamX = new VADouble();
	VADouble estParamSEX = new VADouble();
	int startX = startIndexX;
	for (int iReg=0; iReg<nReg; iReg++)
	{
		// In mode 1, events are skipped and assumed to take one slot in the estimate vector. Modes
		// 2 and 3 prune events like any other predictor.
		if (deleteMode == 1 && events.get()[iReg])
		{
			startX++;
			continue;
		}
		mSpec.GetXNumerator(iReg, pmNonSeasNum, pmSeasNum);
		mSpec.GetXDenominator(iReg, pmNonSeasDen,
			pmSeasDen);
		int nNonSeasNum = pmNonSeasNum[0].PowerCount();
		int nSeasNum = pmSeasNum[0].PowerCount();
		int nNonSeasDen = pmNonSeasDen[0].PowerCount();
		int nSeasDen = pmSeasDen[0].PowerCount();
		apNonSeasNum.Reset(pmNonSeasNum[0].PowerList());
		apSeasNum.Reset(pmSeasNum[0].PowerList());
		apNonSeasDen.Reset(pmNonSeasDen[0].PowerList());
		apSeasDen.Reset(pmSeasDen[0].PowerList());
		// For example, startIndexX 3 (constant, AR 1, MA 1) and a first predictor with 8 numerator
		// powers give a slice at 3..11, and the next predictor starts at 12.
		int nParX = 1 + nNonSeasNum + nSeasNum 
			+ nNonSeasDen + nSeasDen;
		estParamX.resize(nParX);
		estParamSEX.resize(nParX);
		for (int iParX=0; iParX<nParX; iParX++)
		{
			estParamX.get()[iParX] 
				= estParam.get()[startX + iParX];
			estParamSEX.get()[iParX] 
				= estParamSE.get()[startX + iParX];
		}
		startX += nParX;
		if (deleteMode == 1) // start of iterations
		{ 
			iChanged = MultiDeleteX1Initial(
				estParamX, estParamSEX, sLevel, 
				apNonSeasNum, apNonSeasDen,
				delayIncr, nParmOld, nParmNew);
		}
		else if (deleteMode == 2)
		{
			iChanged = MultiDeleteX1Num(estParamX,
				estParamSEX, sLevel, apNonSeasNum, 
								apNonSeasDen, delayIncr, 
				nParmOld, nParmNew);
		}
		else if (deleteMode == 3)
		{
			iChanged = MultiDeleteX1(estParamX, 
				estParamSEX, sLevel, apNonSeasNum, 
				apNonSeasDen, delayIncr, nParmOld, nParmNew);
		}
		// A predictor with nothing left is marked dropped unless isForcePreds flags it. A forced
		// predictor keeps its old polynomials, because the emptied ones are not written back, and
		// does not count as a change.
		if (nParmNew[0] == 0)
		{
      if (null != isForcePreds && isForcePreds.size() > iReg &&
                isForcePreds.get(iReg)) 
      {
        // keep the forced predictor
        droppedX.get()[iReg] = false;
        iChanged = false;
      }
      else
      {
        droppedX.get()[iReg] = true;
      }
		}
		else
		{ // update the model
			mSpec.SetXNumerator(iReg, apNonSeasNum, apSeasNum);
			mSpec.SetXDenominator(iReg, apNonSeasDen, apSeasDen);
		}
		mSpec.GetXDiffNDelay(iReg, nonSeasDiffX, 
			seasDiffX, delayX);
		// The helpers leave delayIncr at 0 when nothing survives, so a dropped or forced
		// predictor's delay is unchanged.
		delayX[0] += delayIncr[0];
		mSpec.SetXDiffNDelay(iReg, nonSeasDiffX[0], seasDiffX[0], 
				delayX[0]);
		modelChanged = modelChanged || iChanged;
	} // iReg
	return modelChanged;
}

/**
 * fits ARIMAX model with insignificant parameters removed
 */
public static boolean MultiFit1(
							   TSDataSeries dSeries, TSSpan useSpan, 
							   AMModelSpec mSpec, VAInt indexListX, 
									  VABool events, VABool isForcePreds,
								  					List <TSDataSeries> vaX)
{
	// Forces CLS with a constant. It repeatedly fits and drops one non-event, non-forced predictor
	// whose whole parameter block is insignificant at 2.0, resetting the transfer structures each
	// time, until none qualifies or none is left. It then prunes the ARMA terms, refitting once if
	// any went, and does a mode 1 transfer function pruning and array compaction. Returns false on
	// any estimation error.
	AMEstimationMethod eMethod = AMEstimationMethod.kCLS;
	mSpec.SetEstimationMethod(eMethod);
	boolean meanYPresent = true;
	mSpec.SetMeanYPresent(meanYPresent);
	int nReg = mSpec.GetXCount();
	VABool droppedX = new VABool(nReg);
	int seasonLength = mSpec.GetSeasonLength();
	double sLevel = 2.0;
	TSModel pTSModel = null;
	AMModel pAMModel = null;
	boolean needEstimate = true;
	int[] degreesOfFreedom = new int[1];
	CompStatus estStatus = new CompStatus();
	VADouble estParam = new VADouble();
	VADouble estParamSE = new VADouble();
	boolean noneDropped = false;
	boolean allInsignif = false;
	// The span length caps the parameter total when MultiInitial rebuilds the transfer functions.
	int depCases = useSpan.Length();
	while (nReg>0 && !noneDropped)
	{
		noneDropped = true;
		Arrays.fill(droppedX.get(), false);
		TSDataSeriesArray xEst 
			= new TSDataSeriesArray(nReg);
		int iReg;
		for (iReg=0; iReg<nReg; iReg++)
			xEst.set(iReg, vaX.get(iReg));
		AMModelSpec estSpec 
			= new AMModelSpec(seasonLength, nReg);
		MultiCopySpecEst(mSpec, estSpec);
		pTSModel = null;
		pTSModel = MessageIsolation.MakeAMModel(estSpec);
		pAMModel = (AMModel) pTSModel;
		pAMModel.Estimate(dSeries, xEst, useSpan,
									  true, degreesOfFreedom, estStatus);
		needEstimate = false;
		if (estStatus.IsError())
		{
			return false;
		}
		pAMModel.GetParmAll(estParam);
		pAMModel.GetParmSEAll(estParamSE);
    // traverse the x deck from last to first
    // Do not drop an event or a forced reg
		for (iReg=nReg; iReg-->0; )
		{
			// The scan runs from the last predictor back and stops at the first droppable one.
			// After a drop the parameter positions from GetXStartingPosition no longer match, so
			// the model must be refitted before the next test.
			if (events.get()[iReg] || (null != isForcePreds && 
                isForcePreds.get(iReg)))
				continue;
			allInsignif = MultiIsInsignifX1(pAMModel, iReg, 
				estParam, estParamSE, sLevel);
			if (allInsignif)
			{
				noneDropped = false;
				droppedX.get()[iReg] = true;
				break;
			}
		}
		if (allInsignif)
		{
			// only remove one x at a time
			nReg = MultiUpdateForDeletedX(droppedX.get(), 
				indexListX, events, isForcePreds, vaX, mSpec);
			if (nReg == 0)
				needEstimate = true;
			// The remaining predictors get fresh numerator structures sized for the new count, so
			// earlier pruning is not carried into the next fit.
			MultiInitial(depCases, mSpec, events.get());
		}
	}
	// A final fit is needed when no predictor was ever fitted, because none existed, or when the
	// last one was dropped. In those cases estParam would otherwise describe an out-of-date model.
	if (needEstimate)
	{
		TSDataSeriesArray xEst 
			= new TSDataSeriesArray(nReg);
		for (int iReg=0; iReg<nReg; iReg++)
			xEst.set(iReg, vaX.get(iReg));
		AMModelSpec estSpec 
			= new AMModelSpec(seasonLength, nReg);
		MultiCopySpecEst(mSpec, estSpec);
		pTSModel = null;
		pTSModel = MessageIsolation.MakeAMModel(estSpec);
		pAMModel = (AMModel) pTSModel;
			pAMModel.Estimate(dSeries, xEst, useSpan,
								true, degreesOfFreedom, estStatus);
		if (estStatus.IsError())
		{
			return false;
		}
		pAMModel.GetParmAll(estParam);
		pAMModel.GetParmSEAll(estParamSE);
	}
	// Delete insignif arma param, track nParmOld, etc
	int[] nParmOld = new int[1];
	int[] nParmNew = new int[1];
	// The return value is not used; equal counts tell whether any ARMA term went.
	MultiDeleteARMA(estParam, estParamSE, mSpec,
			sLevel, true, nParmOld, nParmNew);
	// re-estimate if ARMA parameters were deleted
	if (nParmOld[0] != nParmNew[0])
	{
		// After an ARMA deletion the estimates no longer line up with mSpec, so the model is
		// refitted and pruned once more. nParmOld then describes the latest fit.
		TSDataSeriesArray xEst 
			= new TSDataSeriesArray(nReg);
		for (int iReg=0; iReg<nReg; iReg++)
			xEst.set(iReg, vaX.get(iReg));
		AMModelSpec estSpec 
			= new AMModelSpec(seasonLength, nReg);
		MultiCopySpecEst(mSpec, estSpec);
		pTSModel = MessageIsolation.MakeAMModel(estSpec);
		pAMModel = (AMModel) pTSModel;
			pAMModel.Estimate(dSeries, xEst, useSpan,
								true, degreesOfFreedom, estStatus);
		if (estStatus.IsError())
		{
			return false;
		}
		pAMModel.GetParmAll(estParam);
		pAMModel.GetParmSEAll(estParamSE);
		MultiDeleteARMA(estParam, estParamSE, mSpec,
				sLevel, true, nParmOld, nParmNew);
	}
	int startIndexX = nParmOld[0];
	// nParmOld is the size of the latest fit's ARMA block, which is where the first predictor's
	// estimates begin.
	MultiDeleteXAll(estParam, estParamSE, startIndexX,
			sLevel, 1, events, isForcePreds, mSpec, droppedX, nParmOld, nParmNew);
	// clean up X array
	// this function returns the new number of regressors
	nReg = MultiUpdateForDeletedX(droppedX.get(), indexListX, 
		events, isForcePreds, vaX, mSpec);
	return true;
}

/**
 * repeatedly fits the model and deletes insignificant parameters until
 * nothing changes
 */
public static boolean MultiFitNDelete(AMEstimationMethod eMethod, int deleteMode,
			TSDataSeries dSeries, TSSpan useSpan, 
			boolean keepConstIfNoDiff, 
			AMModelSpec mSpec, VAInt indexListX, 
			VABool events, VABool isForcePreds,
			List<TSDataSeries> vaX)
{
    // Fits with eMethod, prunes ARMA terms and then transfer functions in deleteMode, and compacts
    // the predictor arrays, repeating until a pass changes neither. The spec passed to estimation
    // includes the second season length. Returns false on any estimation error.
    mSpec.SetEstimationMethod(eMethod);
    boolean[] meanYPresent = new boolean[1];
    mSpec.GetMeanYPresent(meanYPresent);
    int nReg = mSpec.GetXCount();
    VABool droppedX = new VABool(nReg);
    int seasonLength = mSpec.GetSeasonLength();
    int secondSeasonLength = mSpec.GetSecondSeasonLength();
    TSModel pTSModel = null;
    int[] degreesOfFreedom = new int[1];
    CompStatus estStatus = new CompStatus();
    double sLevel = 2.0;
    int[] nParmOld = new int[1];
    int[] nParmNew = new int[1];
    boolean changeModel = true;
    boolean changeX;
    boolean changeARMA;
    while (changeModel)
    {
        TSDataSeriesArray xEst = new TSDataSeriesArray(nReg);
        for (int iReg=0; iReg<nReg; iReg++)
            xEst.set(iReg, vaX.get(iReg));
        AMModelSpec estSpec = 
                new AMModelSpec(seasonLength, secondSeasonLength, nReg);
        MultiCopySpecEst(mSpec, estSpec);
        pTSModel = MessageIsolation.MakeAMModel(estSpec);
        VADouble estParam = new VADouble();
        VADouble estParamSE = new VADouble();
        // fit the model
        pTSModel.Estimate(dSeries, xEst, useSpan,
            true, degreesOfFreedom, estStatus);
        if (estStatus.IsError())
        {
            return false;
        }
        pTSModel.GetParmAll(estParam);
        pTSModel.GetParmSEAll(estParamSE);
        // nParmOld from the ARMA pruning refers to this pass's fit, so the predictor slices are
        // read at the right offset even after ARMA terms are deleted from mSpec.
        changeARMA = MultiDeleteARMA(estParam, estParamSE, mSpec,
                sLevel, keepConstIfNoDiff, nParmOld, nParmNew);
        int startIndexX = nParmOld[0];
        changeX = MultiDeleteXAll(estParam, estParamSE, startIndexX, 
                sLevel, deleteMode, events, isForcePreds, mSpec, droppedX, nParmOld, nParmNew);
        // clean up X array
        nReg = MultiUpdateForDeletedX(droppedX.get(), indexListX,
                                                                                        events, isForcePreds, vaX, mSpec);
        // Changes to either part trigger a refit, since pruning one part shifts the other's
        // estimates.
        changeModel = changeARMA || changeX;
    } // changeModel
    return true;
}

/**
 * sets the initial transfer function structure for each non-event predictor
 */
public static void MultiInitial(int nCases, AMModelSpec mSpec, boolean[] events)
{
  // Gives each non-event predictor a numerator of polyOrder with empty seasonal numerator and
  // denominators, leaves events alone and sets CLS. polyOrder is 8 for a non-seasonal series and
  // s+3 capped at 20 otherwise. It is lowered until the parameter total is at most half the cases,
  // or it reaches 0.
  int seasonLength = mSpec.GetSeasonLength();
  int nReg = mSpec.GetXCount();
  int nPred = 0;
  int nEvents = 0;
  for (int iReg=0; iReg<nReg; iReg++)
	{
		if (events[iReg])
			nEvents++;
		else
			nPred++;
  }
  // count the parameters of the AR and MA structure
    AMPowers[] pmYNonSeasAR = new AMPowers[1];
    AMPowers[] pmYSeasAR = new AMPowers[1];
    AMPowers[] pmYNonSeasMA = new AMPowers[1];
    AMPowers[] pmYSeasMA = new AMPowers[1];
  mSpec.GetARStruct(pmYNonSeasAR, pmYSeasAR);
  mSpec.GetMAStruct(pmYNonSeasMA, pmYSeasMA);
  int nYNonSeasAR = pmYNonSeasAR[0].PowerCount();
  int nYSeasAR = pmYSeasAR[0].PowerCount();
  int nYNonSeasMA = pmYNonSeasMA[0].PowerCount();
  int nYSeasMA = pmYSeasMA[0].PowerCount();
  int nYStructure = nYNonSeasAR + nYSeasAR + nYNonSeasMA 
	+ nYSeasMA;
  // numerator polynomial order
  int polyOrder;
  if (seasonLength == 1)
    polyOrder = 8;
  else
	{
    polyOrder = seasonLength + 3;
    if (polyOrder > 20)
      polyOrder = 20;
	}
	// total number of regression parameters
  int nRegPar = nYStructure + 1 + nPred * (polyOrder +1)
    + nEvents;
  // do not allow number of parameters to exceed nCases/2
  int halfCases = nCases / 2;
  // For example, 60 cases (limit 30), AR 1 and MA 1, 3 predictors, 1 event and season 1 give
  // 2+1+3*9+1 = 31. Order 7 gives 2+1+3*8+1 = 28 and passes.
  while (nRegPar > halfCases && polyOrder > 0)
	{
    polyOrder--;
    nRegPar = nYStructure + 1 + nPred * (polyOrder +1)
            + nEvents;
	}
  // numerator polynomial, other polynomials empty
  AMPowers nonSeasNum = new AMPowers(polyOrder);
  // The same four AMPowers objects are passed for every predictor.
  AMPowers seasNum = new AMPowers();
  AMPowers nonSeasDen = new AMPowers();
  AMPowers seasDen = new AMPowers();
  for (int iReg=0; iReg<nReg; iReg++)
	{
		if (events[iReg])
      continue;
    mSpec.SetXNumerator(iReg, nonSeasNum, seasNum);
    mSpec.SetXDenominator(iReg, nonSeasDen, seasDen);
	} // iReg
  AMEstimationMethod eMethod = AMEstimationMethod.kCLS;
  mSpec.SetEstimationMethod(eMethod);
}

/**
 * tests ALL transfer function parameters for significance
 */
  public static boolean MultiIsInsignifX1(AMModel pModel, 
	int xIndex, VADouble estParam, 
	VADouble estParamSE, double sLevel)
{
  int[] numberOfNonSeasNum = new int[1];
  int[] numberOfSeasNum = new int[1];
  int[] numberOfNonSeasDen = new int[1];
  int[] numberOfSeasDen = new int[1];
  pModel.GetXNumberOfParameters(xIndex,
							 numberOfNonSeasNum, numberOfSeasNum, 
    							   numberOfNonSeasDen, numberOfSeasDen);
  // The block size and start come from the fitted model, not from mSpec. The count is 1 for the
  // lag 0 coefficient plus the four polynomial counts. The first significant estimate gives false,
  // so true means every estimate in the block failed.
  int totalPar = 1+ numberOfNonSeasNum[0] + numberOfSeasNum[0] 
	+ numberOfNonSeasDen[0] + numberOfSeasDen[0];
  int xStart = pModel.GetXStartingPosition(xIndex);
	for (int xCur=xStart; xCur<xStart+totalPar; xCur++)
	{
    if (SignifOneParam(estParam.get(xCur),
				estParamSE.get(xCur), sLevel))
      return false;
  }
  return true;
}

/**
 * compresses x array & related arrays after predictors were dropped
 */
public static int MultiUpdateForDeletedX(boolean[] droppedX, 
	VAInt indexListX, VABool events, VABool isForcePreds,
    List<TSDataSeries> vaX, AMModelSpec mSpec)
{
	// Compacts indexListX, events, isForcePreds and vaX in place, keeping order. Entries past the
	// new count keep their previous values, and no list is shrunk. It then builds a spec holding
	// only the surviving predictors, with the response settings copied, and assigns it to mSpec.
	// Returns the new count without changing anything when there are no predictors or none was
	// dropped.
	int xCnt = mSpec.GetXCount();
	if (xCnt == 0)
		return 0; // no predictors

	int xCntNew = 0;
	for (int iCnt=0; iCnt<xCnt; iCnt++)
	{
		if (!droppedX[iCnt])
			xCntNew++;
	}

	if (xCnt == xCntNew)
		return xCnt; // no series deleted

	// For example, four predictors with dropped flags F,T,F,T move entries 0 and 2 to 0 and 1, and
	// the result is 2.
	int iCntNew = 0;
	for (int iCnt=0; iCnt<xCnt; iCnt++)
	{
		if (!droppedX[iCnt])
		{
			indexListX.get()[iCntNew] = indexListX.get()[iCnt];
			events.get()[iCntNew] = events.get()[iCnt];
			if (null != isForcePreds)
				isForcePreds.get()[iCntNew] = isForcePreds.get()[iCnt];
			vaX.set(iCntNew, vaX.get(iCnt));
			iCntNew++;
		}
	}

	int seasonLength = mSpec.GetSeasonLength();
    int secondSeasonLength = mSpec.GetSecondSeasonLength();
	// replace mSpec by a new model spec
	AMModelSpec mSpecNew = new AMModelSpec(seasonLength,
                                                secondSeasonLength, xCntNew);
	// copy into new spec
	AMEstimationMethod eMethod = mSpec.GetEstimationMethod();
	mSpecNew.SetEstimationMethod(eMethod);
	boolean[] meanYPresent = new boolean[1];
	mSpec.GetMeanYPresent(meanYPresent);
	mSpecNew.SetMeanYPresent(meanYPresent[0]);
	// The response transform is cloned before being set on the new spec.
	TSTransformSpec tSpec = mSpec.GetYTransformSpec().clone();
	mSpecNew.SetYTransformSpec(tSpec);
	AMPowers[] pmNonSeasAR = new AMPowers[1];
	AMPowers[] pmSeasAR = new AMPowers[1];
	AMPowers[] pmSSeasAR = new AMPowers[1];
	AMPowers[] pmNonSeasMA = new AMPowers[1];
	AMPowers[] pmSeasMA = new AMPowers[1];
	AMPowers[] pmSSeasMA = new AMPowers[1];
	mSpec.GetARStruct(pmNonSeasAR, pmSeasAR, pmSSeasAR);
	mSpec.GetMAStruct(pmNonSeasMA, pmSeasMA, pmSSeasMA);
	int nNonSeasAR = pmNonSeasAR[0].PowerCount();
	int nSeasAR = pmSeasAR[0].PowerCount();
	int nSSeasAR = pmSSeasAR[0].PowerCount();
	int nNonSeasMA = pmNonSeasMA[0].PowerCount();
	int nSeasMA = pmSeasMA[0].PowerCount();
	int nSSeasMA = pmSSeasMA[0].PowerCount();
	AMPowers apNonSeasAR = new AMPowers(nNonSeasAR);
	AMPowers apSeasAR = new AMPowers(nSeasAR);
	AMPowers apSSeasAR = new AMPowers(nSSeasAR);
	AMPowers apNonSeasMA = new AMPowers(nNonSeasMA);
	AMPowers apSeasMA = new AMPowers(nSeasMA);
	AMPowers apSSeasMA = new AMPowers(nSSeasMA);
	apNonSeasAR.Reset(pmNonSeasAR[0].PowerList());
	apSeasAR.Reset(pmSeasAR[0].PowerList());
	apSSeasAR.Reset(pmSSeasAR[0].PowerList());
	apNonSeasMA.Reset(pmNonSeasMA[0].PowerList());
	apSeasMA.Reset(pmSeasMA[0].PowerList());
	apSSeasMA.Reset(pmSSeasMA[0].PowerList());
	mSpecNew.SetARStruct(apNonSeasAR, 
		 					apSeasAR, apSSeasAR);
	mSpecNew.SetMAStruct(apNonSeasMA, 
		 					apSeasMA, apSSeasMA);
	int[] nonSeasonalDiff = new int[1];
	int[] seasonalDiff = new int[1];
	int[] secondSeasonalDiff = new int[1];
	mSpec.GetYDiff(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff);
	mSpecNew.SetYDiff(nonSeasonalDiff[0], seasonalDiff[0],
			secondSeasonalDiff[0]);
	AMPowers[] pmNonSeasNum = new AMPowers[1];
	AMPowers[] pmSeasNum = new AMPowers[1];
	AMPowers[] pmNonSeasDen = new AMPowers[1];
	AMPowers[] pmSeasDen = new AMPowers[1];
	AMPowers apNonSeasNum = new AMPowers();
	AMPowers apSeasNum = new AMPowers();
	AMPowers apNonSeasDen = new AMPowers();
	AMPowers apSeasDen = new AMPowers();
	int[] nonSeasDiffX = new int[1];
	int[] seasDiffX = new int[1];
	int[] delayX = new int[1];
	iCntNew = 0;
	for (int iCnt=0; iCnt<xCnt; iCnt++)
	{
		if (!droppedX[iCnt])
		{
			tSpec = mSpec.GetXTransformSpec(iCnt);
			mSpecNew.SetXTransformSpec(iCntNew, tSpec);
			mSpec.GetXNumerator(iCnt, 
										pmNonSeasNum, pmSeasNum);
			mSpec.GetXDenominator(iCnt, 
			 							pmNonSeasDen, pmSeasDen);
			apNonSeasNum.Reset(pmNonSeasNum[0].PowerList());
			apSeasNum.Reset(pmSeasNum[0].PowerList());
			apNonSeasDen.Reset(pmNonSeasDen[0].PowerList());
			apSeasDen.Reset(pmSeasDen[0].PowerList());
			mSpecNew.SetXNumerator(iCntNew, 
							apNonSeasNum, apSeasNum);
			mSpecNew.SetXDenominator(iCntNew, 
							apNonSeasDen, apSeasDen);
			mSpec.GetXDiffNDelay(iCnt, nonSeasDiffX, 
                                                                                seasDiffX, delayX);
			mSpecNew.SetXDiffNDelay(iCntNew, nonSeasDiffX[0],
                                                        seasDiffX[0], delayX[0]);
      iCntNew++;
		}
	}
	boolean enforceStableTFs = mSpec.GetEnforceStableTFs();
	mSpecNew.SetEnforceStableTFs(enforceStableTFs);
	// set the original spec with the reset specification
	mSpec.assign(mSpecNew);
	// mSpec now holds the compacted spec, so its predictor indices match the compacted lists.
	return xCntNew;
}

/**
 * removes seasonal MA portion of ARMA model
 */
public static boolean MakeSeasMAZero(AMModelSpec mSpec)
{
	// Returns false for a non-seasonal spec or one with no seasonal MA terms. Otherwise it clears
	// the seasonal MA, keeps a clone of the nonseasonal MA and returns true.
	int seasonLength = mSpec.GetSeasonLength();
	if (seasonLength == 1)
		return false;
	AMPowers[] pmNonSeasMA = new AMPowers[1];
	AMPowers[] pmSeasMA = new AMPowers[1];
	mSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);
	int nNonSeasMA = pmNonSeasMA[0].PowerCount();
	int nSeasMA = pmSeasMA[0].PowerCount();
	if (nSeasMA == 0)
		return false;
	AMPowers apNonSeasMA = new AMPowers(nNonSeasMA);
	AMPowers apSeasMA = new AMPowers();
	apNonSeasMA = pmNonSeasMA[0].clone();
	mSpec.SetMAStruct(apNonSeasMA, apSeasMA);
	return true;
}

/**
 * determines whether model has no parameters
 */
public static boolean EmptyModel(AMModelSpec mSpec)
{
	// True only with no constant, no term in any of the six AR and MA polynomials, and no
	// predictors. A constant-only spec is not empty.
	int nParDep = 0;
	boolean[] constantIn = new boolean[1];
	mSpec.GetMeanYPresent(constantIn);
	if (constantIn[0])
		nParDep++;
	AMPowers[] pNonSeasAR = new AMPowers[1];
	AMPowers[] pSeasAR = new AMPowers[1];
	AMPowers[] pSSeasAR = new AMPowers[1];
	AMPowers[] pNonSeasMA = new AMPowers[1];
	AMPowers[] pSeasMA = new AMPowers[1];
	AMPowers[] pSSeasMA = new AMPowers[1];
	mSpec.GetARStruct(pNonSeasAR, pSeasAR, pSSeasAR);
	nParDep += pNonSeasAR[0].PowerCount();
	nParDep += pSeasAR[0].PowerCount();
	nParDep += pSSeasAR[0].PowerCount();
	mSpec.GetMAStruct(pNonSeasMA, pSeasMA, pSSeasMA);
	nParDep += pNonSeasMA[0].PowerCount();
	nParDep += pSeasMA[0].PowerCount();
	nParDep += pSSeasMA[0].PowerCount();
	int xCount = mSpec.GetXCount();
	boolean result = ((nParDep == 0) && (xCount == 0));
	return result;
}

/**
 * copies univariate model specification
 */
public static void UniCopySpec(AMModelSpec fromSpec, AMModelSpec toSpec)
{
	// Copies method, mean flag, response transform, nonseasonal and first seasonal AR and MA,
	// nonseasonal and seasonal differencing, and the stability flag. Predictors and second
	// seasonal settings are not copied. The transform object is passed as GetYTransformSpec
	// returns it, where MultiUpdateForDeletedX clones it first.
	AMEstimationMethod eMethod = fromSpec.GetEstimationMethod();
	toSpec.SetEstimationMethod(eMethod);
	boolean[] meanYPresent = new boolean[1];
	fromSpec.GetMeanYPresent(meanYPresent);
	toSpec.SetMeanYPresent(meanYPresent[0]);
	TSTransformSpec tSpec = fromSpec.GetYTransformSpec();
	toSpec.SetYTransformSpec(tSpec);
	AMPowers[] pmNonSeasAR = new AMPowers[1];
	AMPowers[] pmSeasAR = new AMPowers[1];
	AMPowers[] pmNonSeasMA = new AMPowers[1];
	AMPowers[] pmSeasMA = new AMPowers[1];
	fromSpec.GetARStruct(pmNonSeasAR, pmSeasAR);
	fromSpec.GetMAStruct(pmNonSeasMA, pmSeasMA);
	int nNonSeasAR = pmNonSeasAR[0].PowerCount();
	int nSeasAR = pmSeasAR[0].PowerCount();
	int nNonSeasMA = pmNonSeasMA[0].PowerCount();
	int nSeasMA = pmSeasMA[0].PowerCount();
	AMPowers apNonSeasAR = new AMPowers(nNonSeasAR);
	AMPowers apSeasAR = new AMPowers(nSeasAR);
	AMPowers apNonSeasMA = new AMPowers(nNonSeasMA);
	AMPowers apSeasMA = new AMPowers(nSeasMA);
	apNonSeasAR.Reset(pmNonSeasAR[0].PowerList());
	apSeasAR.Reset(pmSeasAR[0].PowerList());
	apNonSeasMA.Reset(pmNonSeasMA[0].PowerList());
	apSeasMA.Reset(pmSeasMA[0].PowerList());
	toSpec.SetARStruct(apNonSeasAR, apSeasAR);
	toSpec.SetMAStruct(apNonSeasMA, apSeasMA);
	int[] nonSeasonalDiff = new int[1];
	int[] seasonalDiff = new int[1];
	fromSpec.GetYDiff(nonSeasonalDiff, seasonalDiff);
	toSpec.SetYDiff(nonSeasonalDiff[0], seasonalDiff[0]);
	boolean enforceStableTF = fromSpec.GetEnforceStableTFs();
	toSpec.SetEnforceStableTFs(enforceStableTF);
}
}
