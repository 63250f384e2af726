/*
 * Contract for the baseline and alternate distributions: a continuity flag, scalar and vector
 * evaluation, and a type tag.
 */
package com.qualara.ac.acpmml.model.baseline;

/**
 * 名称: Distribution<br>
 * 描述: 分布接口<br>
 *	
 */
public interface Distribution
{
    boolean isContinuousDistribution();
    
    double evaluate(double record);
    
    double evaluate(double[] records);

    DistributionTypes type();
}
