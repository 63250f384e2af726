/*
 * Describes a set of recorded long values through quantiles, min, max, total, mean and standard
 * deviation.
 */
package com.qualara.ae.instrument;

public interface DistributionSnapshot {
    double getQuantile(double quantile);

    long[] getValues();

    long getMax();

    long getMin();

    long getTotal();

    double getMean();

    double getStandardDeviation();
}
