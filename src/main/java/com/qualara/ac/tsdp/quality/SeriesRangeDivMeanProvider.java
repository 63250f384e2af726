/*
 * Scores a series 1 or 0 by whether its range divided by its mean reaches the threshold, and
 * accepts it on the same test. computeQuality must run first, because both read the stored ratio.
 */
package com.qualara.ac.tsdp.quality;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

public class SeriesRangeDivMeanProvider implements SeriesQualityProvider {
    /**
     * Holds 0 until computeQuality runs, so before that the score is 1 only for a threshold at or
     * below 0.
     */
    double rangeDivMean;
    double threshold;

    public SeriesRangeDivMeanProvider(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public void computeQuality(SeriesID id, double[] seriesData) {
        rangeDivMean = MissingValue.getMissing();
        double n;
        // A zero threshold stores 1 without reading the data, so any series passes.
        if (threshold == 0) {
            rangeDivMean = 1;
            return;
        } else {
            n = seriesData.length;
            if (n < 1) {
                rangeDivMean = MissingValue.getMissing();
                return;
            }
            if (n < 2) {
                rangeDivMean = 0;
                return;
            }
        }
        double mean = 0;
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (double d : seriesData) {
            // Example: {2, 4, 6} gives mean 4, range 4 and a ratio of 1.
            mean += d / n;
            if (d > max) {
                max = d;
            }
            if (d < min) {
                min = d;
            }
        }
        double range = max - min;
        // At a mean of 1e-14 or below, negative means included, no division is done: any range
        // above 1e-14 gives the largest double, otherwise 0.
        if (mean > 1.0e-14) {
            rangeDivMean = range / mean;
        } else if (range > 1.0e-14) {
            rangeDivMean = Double.MAX_VALUE;
        } else {
            rangeDivMean = 0;
        }
    }

    @Override
    public double getQualityScore() {
        if (MissingValue.isMissing(rangeDivMean)) {
            return 0;
        } else {
            return rangeDivMean >= threshold ? 1 : 0;
        }
    }

    @Override
    public boolean accept() {
        return !MissingValue.isMissing(rangeDivMean) && rangeDivMean >= threshold;
    }

	@Override
	public double getMissPercentage() {
		// Returning 1.0 leaves the product in CompositeQualityProvider.getMissPercentage
		// unchanged.
		return 1.0;
	}

	@Override
	public double getMissCount() {
		return 0.0;
	}

}
