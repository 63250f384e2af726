/*
 * Scores a series by its coefficient of variation, the sample standard deviation over the mean,
 * and accepts it when that value reaches the threshold. computeQuality must run first, because the
 * score and acceptance both read the stored value.
 */
package com.qualara.ac.tsdp.quality;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

public class SeriesCoefVarProvider implements SeriesQualityProvider {
    double coefVar = MissingValue.getMissing();
    double threshold = 0.05;

    public SeriesCoefVarProvider(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public void computeQuality(SeriesID id, double[] seriesData) {
        coefVar = MissingValue.getMissing();
        double n;
        // A zero threshold skips the data entirely and stores 1, so any series passes.
        if (threshold == 0) {
            coefVar = 1;
            return;
        } else {
            n = seriesData.length;
            if (n < 1) {
                coefVar = MissingValue.getMissing();
                return;
            }
            // A single value has no spread, so it gets 0 and passes only a threshold at or below
            // 0.
            if (n < 2) {
                coefVar = 0;
                return;
            }
        }
        double mean = 0;
        for (double d : seriesData) {
            mean += d / n;
        }

        double var = 0;
        for (double d : seriesData) {
            // Divides by n - 1 to get the sample variance. Example: {1, 3} gives mean 2, variance
            // 2 and a coefficient of about 0.707.
            var += (d - mean) * (d - mean) / (n - 1);
        }

        // A mean at or below 1e-14, including any negative mean, is not divided by: spread without
        // a positive mean gives the largest double, and no spread gives 0.
        if (mean > 1.0e-14) {
            coefVar = Math.sqrt(var) / mean;
        } else if (var > 1.0e-14) {
            coefVar = Double.MAX_VALUE;
        } else {
            coefVar = 0;
        }
    }

    @Override
    public double getQualityScore() {
        if (MissingValue.isMissing(coefVar)) {
            return 0;
        } else {
            return coefVar >= threshold ? 1 : 0;
        }
    }

    @Override
    public boolean accept() {
        return !MissingValue.isMissing(coefVar) && coefVar >= threshold;
    }

    @Override
    public double getMissPercentage() {

        return MissingValue.getMissing();
    }

    @Override
    public double getMissCount() {
        return 0.0;
    }

}
