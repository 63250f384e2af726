/*
 * Holds a mean and variance for a distribution of unspecified shape. It counts as continuous and
 * gives NaN for every evaluation, so its only use is to supply those two moments, as the z-value
 * scoring does.
 */
package com.qualara.ac.acpmml.model.baseline;

/**
 * 
 *名称: AnyDistribution<br>
 *描述:任意分布抽象<br>
 *<br>
 */
public class AnyDistribution implements Distribution
{
    private double mean;
    private double variance;
    
    public AnyDistribution(double mean, double variance)
    {
        this.mean = mean;
        this.variance = variance;
    }

    @Override
    public boolean isContinuousDistribution()
    {
        //默认的任意分布认为是连续型的
        return true;
    }
    
    @Override
    public double evaluate(double record)
    {
        // NaN means that no density is defined for an unspecified shape.
        return Double.NaN;
    }
    
    @Override
    public double evaluate(double[] records)
    {
        return Double.NaN;
    }

    @Override
    public DistributionTypes type()
    {
        return DistributionTypes.AnyDistribution;
    }
    
    public double getMean()
    {
        return mean;
    }

    public double getVariance()
    {
        return variance;
    }
}
