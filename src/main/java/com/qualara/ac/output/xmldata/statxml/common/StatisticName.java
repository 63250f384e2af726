package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The statistics the output reads by name.
 */
@Copyright
public enum StatisticName {
	/**
	 * Constant names are the names read from documents; renaming one changes which statistics
	 * ModelTestStats keeps.
	 */
	AIC, BIC, GiniImportance, Gmean, MAE, MAPE, MSE, MaxAE, MaxAPE, RMSE, RMSPE, RSquare,
	RSquared, StationaryRSquared, categoryDistributionInNodes, categoryValueOrder, categoryValues,
	cramersV, decisionRuleSet, eta, featureimportance, importance, interQuartileRange,
	interestingnessIndex, invalid, kurtosis, max, mean, median, min, missing, modelAccuracy,
	modelPredictionAccuracy, modelgoodness, nodePredictionAccuracy, outlierLowerBound,
	outlierUpperBound, pearsonCorr, percentile25, percentile50, percentile75, predictorIndex,
	probability, ruleId, skewness, stdDev, stdErrKurtosis, stdErrSkewness, treeDepth,
	truePositiveRate, valid, variance;

	/**
	 * The constant with the name, matched exactly and else ignoring case; null for a name that is
	 * none of them.
	 */
	public static StatisticName newValueOf(String name) {
		if (name == null) {
			return null;
		}
		// Exact match first, so matching without case decides only when no constant has the name
		// as written; "MEAN" gives mean.
		for (StatisticName s : values()) {
			if (s.name().equals(name)) {
				return s;
			}
		}
		for (StatisticName s : values()) {
			if (s.name().equalsIgnoreCase(name)) {
				return s;
			}
		}
		return null;
	}
}
