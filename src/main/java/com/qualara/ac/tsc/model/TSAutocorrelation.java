/*
 * Computes sample autocorrelations (ACF) and partial autocorrelations (PACF) of a series after an
 * optional square-root or log transform and differencing. Each entry point validates and
 * transforms a copy of the data, trims the span for missing values and picks a default maximum
 * lag, then calls the TSAcf routine for series with or without interior gaps, and finally drops
 * lag 0 and trailing missing lags into the caller's output. Invalid settings or too little data
 * raise ACException, while an empty or out-of-range span returns quietly with outputs untouched.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.math.MissingValue;

/**
 * 计算自相关
 */
@FromCppClass("TSAutocorrelation")
public class TSAutocorrelation {

	/**
	 * 计算ACF
	 * @param dataSpan
	 * @param transformSpec
	 * @param seasonLength
	 * @param maximumLag
	 * @param dataSeries
	 * @param theACF
	 * @param seOfACF
	 */
	public static void ComputeACF(TSSpan dataSpan, TSTransformation transformSpec, int seasonLength, int maximumLag, double[] dataSeries, VADouble theACF, VADouble seOfACF) {
		VADouble transformedSeries = new VADouble();
		boolean preconditionsOK = CheckAndTransform(dataSpan, transformSpec, seasonLength, dataSeries, transformedSeries);
		if (preconditionsOK) {
			TSDataSeries seriesDS = new TSDataSeries(transformedSeries);
			// Cloned so that trimming for missing values does not alter the caller's span.
			TSSpan adjustedSpan = dataSpan.clone();
			// One-element array lets AdjustSpanAndLag hand back the possibly defaulted lag.
			int[] maxLag = { maximumLag };
			boolean embeddedMissing = AdjustSpanAndLag(adjustedSpan, seriesDS, maxLag);
			maximumLag = maxLag[0];
			int corrLength = maximumLag + 1;

			VADouble corrArray = new VADouble();
			VADouble seArray = new VADouble();

			int nCorr = 0;
			if (embeddedMissing)
				nCorr = TSAcf.AcfMiss(seriesDS, adjustedSpan, corrLength, corrArray, seArray);
			else
				nCorr = TSAcf.AcfNonMiss(seriesDS, adjustedSpan, corrLength, corrArray, seArray);
			AdjustCorrelations(maximumLag, nCorr, corrArray, theACF);

			// Now the standard error
			seOfACF.resize(theACF.size());
			// Standard errors are shifted by one like the correlations, so entry j holds lag j+1;
			// positions past the end of seArray get NaN.
			for (int j = 0; j < seOfACF.size(); j++)
				seOfACF.get()[j] = j + 1 < seArray.size() ? seArray.get(j + 1) : Double.NaN;
		}
	}

	/**
	 * 计算PACF
	 * @param dataSpan
	 * @param transformSpec
	 * @param seasonLength
	 * @param maximumLag
	 * @param dataSeries
	 * @param thePACF
	 * @param seOfPACF
	 */
	public static void ComputePACF(TSSpan dataSpan, TSTransformation transformSpec, int seasonLength, int maximumLag, double[] dataSeries, VADouble thePACF, double[] seOfPACF) {

		VADouble transformedSeries = new VADouble();
		boolean preconditionsOK = CheckAndTransform(dataSpan, transformSpec, seasonLength, dataSeries, transformedSeries);
		if (preconditionsOK) {
			TSDataSeries seriesDS = new TSDataSeries(transformedSeries);
			TSSpan adjustedSpan = new TSSpan(dataSpan);
			int[] maxLag = { maximumLag };
			boolean embeddedMissing = AdjustSpanAndLag(adjustedSpan, seriesDS, maxLag);
			maximumLag = maxLag[0];
			int corrLength = maximumLag + 1;

			VADouble corrArray = new VADouble();

			int nCorr = 0;
			if (embeddedMissing)
				nCorr = TSAcf.PAcfMiss(seriesDS, adjustedSpan, corrLength, corrArray, seOfPACF);
			else
				nCorr = TSAcf.PAcfNonMiss(seriesDS, adjustedSpan, corrLength, corrArray, seOfPACF);
			AdjustCorrelations(maximumLag, nCorr, corrArray, thePACF);
		}
	}

	/**
	 * 检查ACF和PACF输入的合法性
	 * @param dataSpan
	 * @param transformation
	 * @param seasonLength
	 * @param series
	 * @param transformedSeries
	 * @return
	 */
	private static boolean CheckAndTransform(TSSpan dataSpan, TSTransformation transformation, int seasonLength, double[] series, VADouble transformedSeries) {
		boolean preconditionsOK = true;

		int seriesLength = dataSpan.Length();
		if (seriesLength <= 0 || dataSpan.End() > series.length)
			preconditionsOK = false;
		else {
			int nonSeasonalDiff = transformation.GetNonSeasonalDiff();
			int seasonalDiff = transformation.GetSeasonalDiff();
			// At most three regular and three seasonal differences are allowed, and seasonal
			// differencing needs a season length above 1.
			if (nonSeasonalDiff > 3 || seasonalDiff > 3)
				throw new ACException(Messages.ACF_TOO_MANY_DIFFS);
			if (seasonalDiff > 0 && seasonLength <= 1)
				throw new ACException(Messages.ACF_TOO_MANY_DIFFS);

			// Check transformation for legality
			transformedSeries.assign(series);

			BFSharedConst.TSFunctionType tsFunctionType = BFSharedConst.TSFunctionType.kNone;
			BFSharedConst.TSFunctionType funcType = transformation.GetFunctionType();
			if (funcType != BFSharedConst.TSFunctionType.kNone) {
				int minCode = TSTransformSpec.CheckValues(transformedSeries.get(), dataSpan.Begin(), seriesLength);

				// Square root allows a minimum code of zero, while any other function type is
				// treated as log and needs it strictly positive.
				if (funcType == BFSharedConst.TSFunctionType.kSqrt) {
					if (minCode < 0)
						throw new ACException(Messages.ACF_DOMAIN);
					tsFunctionType = BFSharedConst.TSFunctionType.kSqrt;
				} else {
					if (minCode <= 0)
						throw new ACException(Messages.ACF_DOMAIN);
					tsFunctionType = BFSharedConst.TSFunctionType.kLog;
				}
			}

			TSTransformSpec transformSpec = new TSTransformSpec(tsFunctionType, nonSeasonalDiff, seasonalDiff);
			// Source and destination are the same array from the span's start, so the transform
			// happens in place on transformedSeries.
			transformSpec.Transform(transformedSeries.get(), dataSpan.Begin(), transformedSeries.get(), dataSpan.Begin(), seriesLength, seasonLength);

		}
		return preconditionsOK;
	}

	private static boolean AdjustSpanAndLag(TSSpan adjustedSpan, TSDataSeries seriesDS, int[] maximumLag) {
		boolean embeddedMissing = false;
		TSBUtils.AdjustForMissing(adjustedSpan, seriesDS);
		adjustedSpan.SetSpan(adjustedSpan.Begin(), adjustedSpan.Length(), 0);
		int dataLength = adjustedSpan.Length();
		if (dataLength < 2)
			throw new ACException(Messages.ACF_TOO_FEW);
		// A lag of 0 requests a default: data length 20 gives 14, 30 or more gives 24, and 6 or
		// fewer gives 1.
		if (maximumLag[0] == 0) {
			if (dataLength > 6)
				maximumLag[0] = dataLength < 30 ? dataLength - 6 : 24;
			else
				maximumLag[0] = 1;
		}
		int nonMissingCount = seriesDS.NonMissingCount(adjustedSpan);
		if (nonMissingCount < 2)
			throw new ACException(Messages.ACF_TOO_FEW);
		// Any missing value left inside the trimmed span selects the missing-aware TSAcf routines.
		embeddedMissing = nonMissingCount < dataLength;
		return embeddedMissing;
	}

	private static void AdjustCorrelations(int maximumLag, int nCorr, VADouble corrArray, VADouble adjustedCorrArray) {
		boolean justWarning = false;
		int lastNM = 0;

		if (nCorr == 0)
			throw new ACException(Messages.ACF_CONSTANT);
		// Scanning starts at index 1 because index 0 is lag 0; lastNM ends as the highest lag
		// holding a value.
		for (int i = 1; i < corrArray.size(); i++)
			if (!MissingValue.isMissing(corrArray.get(i)))
				lastNM = i;
		if (lastNM == 0)
			throw new ACException(Messages.ACF_TOO_FEW);
		if (lastNM < maximumLag)
			justWarning = true;
		// Output keeps lags 1..lastNM; e.g. five entries with index 4 missing give three values,
		// lags 1 to 3.
		adjustedCorrArray.resize(lastNM);
		for (int j = 0; j < lastNM; j++)
			adjustedCorrArray.get()[j] = corrArray.get(j + 1);
	}

}
