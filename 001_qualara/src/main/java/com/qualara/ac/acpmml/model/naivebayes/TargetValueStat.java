/*
 * Holds the distribution type, mean and variance of a continuous attribute for one target value;
 * every field is set once in the constructor and only read back through the getters.
 */
package com.qualara.ac.acpmml.model.naivebayes;

import java.io.Serializable;

/**
 * @ClassName: TargetValueStat
 * @Description: Stat data for continuous attribute of each target value.
 *
 */
public class TargetValueStat implements Serializable {
	
	private String value;
	
	private ContinuousDistributionType type;
	
	private double mean;
	
	private double variance;
	
	public TargetValueStat(String value, ContinuousDistributionType type,
			double mean, double variance) {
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
