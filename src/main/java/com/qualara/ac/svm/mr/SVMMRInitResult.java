/*
 * Results from the initial-value job: starting estimates, redundancy flags, included and excluded
 * counts and weights, and target category counts.
 */
package com.qualara.ac.svm.mr;

import com.qualara.math.statistics.CCBitSet;

public interface SVMMRInitResult extends SVMMRResult {
	double[] getInitialEstimates();
	CCBitSet getRedundancy();
	long getIncluded();
	long getExcluded();
	double getIncludedW();
	double getExcludedW();
	double[] getTargetCatCounts();
	void setExcluded(long excluded);
	void setExcludedW(double excludedW);
}
