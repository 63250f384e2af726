package com.qualara.ac.tsdp.quality;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

/**
 * This class computes time series completeness score and checks if it meets a threshold value.
 */
public class SeriesCompleteness implements SeriesQualityProvider {

	// percentage of missing values
	double missPercentage = MissingValue.getMissing();
	
	// default user-defined threshold
	double threshold = 0.5;
	
	// missing value count
	double missCount = 0;
	
	public SeriesCompleteness(double threshold) {
		this.threshold = threshold;
	}
	
	/**
	 * missing count of the time series of seriesId
	 */
	@Override
	public void computeQuality(SeriesID seriesID, double[] data) {
		// Reset first so a null input gives a missing percentage, which getQualityScore reports as
		// 0 and accept rejects.
		missPercentage = MissingValue.getMissing();
		if (data == null) {
			return;
		}
		// An empty array keeps the percentage missing, because dividing by zero length would not
		// be meaningful.
		missCount = 0;
		for (double value : data) {
			if (MissingValue.isMissing(value)) {
				missCount++;
			}
		}
		if (data.length > 0) {
			// The value is a fraction from 0 to 1, not a 0 to 100 percentage. For example, 2
			// missing values out of 8 gives 0.25.
			missPercentage = missCount / data.length;
		}
	}

    /**
     * the score of completeness of the time series of seriesId
     */
	@Override
	public double getQualityScore() {
		if (MissingValue.isMissing(missPercentage))
			return 0;
		return 1 - missPercentage;
	}

    /**
     * Checks if it meets the threshold/requirement.
     */
	@Override
	public boolean accept() {
		if (MissingValue.isMissing(missPercentage))
			return false;
		
		// The threshold is compared against the missing fraction, so a series is accepted when at
		// most that fraction of its values is missing.
		return (missPercentage <= threshold);
	}
	
	@Override
	public double getMissPercentage() {
		return missPercentage;
	}
	
	@Override
	public double getMissCount() {
		return missCount;
	}

}
