/*
 * Read-only record of one target value with a continuous distribution type and that distribution's
 * mean and variance, all set by the constructor and exposed only through getters.
 */
package com.qualara.ac.acpmml.model.naivebayes;

public class TargetValueStat {

    private String value;

    private ContinuousDistributionType type;

    private double mean;

    private double variance;

    public TargetValueStat(String value, ContinuousDistributionType type, double mean, double variance) {
        super();
        this.value = value;
        this.type = type;
        this.mean = mean;
        this.variance = variance;
    }

    public String getValue() {
        return value;
    }

    public ContinuousDistributionType getType() {
        return type;
    }

    public double getMean() {
        return mean;
    }

    public double getVariance() {
        return variance;
    }

}
