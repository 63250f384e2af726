/*
 * Computes a lag-k autocorrelation: the sum of products of mean deviations for values k apart,
 * scaled by 1 / ((n - 1) · sd²) from StdDevStat's statistics over the whole array.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.tse.statistics.impl.StdDevStat;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

public class Seasonality {

    private transient int lagK;

    private double sens;

    public Seasonality(int lagK) {
        this.lagK = lagK;
    }


    public void compute(double[] allValues) {

        StdDevStat stdDev = new StdDevStat();
        stdDev.compute(allValues);

        double n = stdDev.getValidCount();
        double sd = stdDev.getStdDev();
        double mean = stdDev.getMean();

        double divTmp = 1d / (n - 1d) / Power.pow(sd, 2);
        int len = allValues.length - this.lagK;
        double sum = 0d;
        // Pairs with a missing value are skipped; e.g. 1, 2, 3, 4 at lag 1 with mean 2.5 sum to
        // 0.75 - 0.25 + 0.75 = 1.25 before scaling.
        for (int i = 0; i < len; i++) {
            if (MissingValue.isMissing(allValues[i]) || MissingValue.isMissing(allValues[i + this.lagK])) {
                continue;
            }
            sum += (allValues[i] - mean) * (allValues[i + this.lagK] - mean);
        }
        this.sens = sum * divTmp;
    }

    public double getSens() {
        return this.sens;
    }


}
