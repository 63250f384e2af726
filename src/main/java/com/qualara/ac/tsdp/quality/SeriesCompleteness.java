/*
 * Counts the missing entries of a series and accepts it when the missing share stays at or below
 * the threshold; the score is the share that is present.
 */
package com.qualara.ac.tsdp.quality;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

public class SeriesCompleteness implements SeriesQualityProvider {
    double missPercentage = MissingValue.getMissing();
    double threshold = 0.5;
    double missCount = 0;
    
    public SeriesCompleteness(double threshold) {
        this.threshold = threshold;
    }
    
    @Override
    public void computeQuality(SeriesID id, double[] seriesData) {
    	missPercentage = MissingValue.getMissing();
    	missCount = 0.0;
    	for (double d : seriesData) {
    		if (MissingValue.isMissing(d)) {
    			missCount++;
    		}
    	}
    	// An empty array leaves the percentage missing, which scores 0 and is rejected. Example: 3
    	// missing of 10 gives 0.3 and a score of 0.7, accepted at a threshold of 0.5.
    	if (seriesData.length > 0) {
    		missPercentage = missCount / seriesData.length;
    	}
    }

    @Override
    public double getQualityScore() {
        if (MissingValue.isMissing(missPercentage)) {
            return 0;
        } else {
            return 1.0 - missPercentage;
        }
    }

    @Override
    public boolean accept() {
        return !MissingValue.isMissing(missPercentage) && (missPercentage <= threshold);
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
