package com.qualara.ac.acpmml.model.naivebayes;

/**
 * <code>ContinuousDistributionType</code> denotes the type of distribution of continuous values
 * in naive bayes inputs.
 *
 */
public enum ContinuousDistributionType {
    Unknown,
    AnyDistribution,
    GaussianDistribution,
    PoissonDistribution,
    UniformDistribution
}
