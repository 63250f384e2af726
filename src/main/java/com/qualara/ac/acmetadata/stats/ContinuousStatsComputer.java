/*
 * Accumulates weighted minimum, maximum, mean and second moment, either one value at a time
 * through update or by folding in another computer through merge. secondMoment holds the weighted
 * mean of squared deviations. getVariance, getStdDev and writeObject turn it into a sample
 * variance, secondMoment * w / (w - 1), once the weight total w exceeds 1. The stream holds the
 * parent's six doubles followed by secondMoment, and readObject reads them back in that order.
 */
package com.qualara.ac.acmetadata.stats;

import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Continuous statistics computer.
 */
public class ContinuousStatsComputer extends ContinuousStats {
	
	//------------------------------------------------------------------------------------------------------------------
	
	private double secondMoment = 0.0d;

	//------------------------------------------------------------------------------------------------------------------

	
	/**
	 * Constructor
	 */
	public ContinuousStatsComputer(){
		
		// Inverted bounds let the first update or merge replace both min and max.
		this.min = Double.POSITIVE_INFINITY;
		this.max = Double.NEGATIVE_INFINITY;
		this.mean = 0.0d;
	}
	
	//------------------------------------------------------------------------------------------------------------------
	

	/**
	 * Updates accumulative statistics with the next value and corresponding sampling weight.
	 * @param val - value.
	 * @param weight - sampling weight.
	 */
	public void update(double val, double weight){

		if (val > this.max){
			
			this.max = val;
		}
		
		if (val < this.min){
			
			this.min = val;
		}
		
		//Weighted one-pass update of mean and second moment
		double d = val - this.mean;
		// Example with unit weights: values 4 then 6 give mean 4 and moment 0, then d = 2 and p1 =
		// p2 = 0.5, so the mean is 5, the moment is 1 and the variance is 1 * 2 / 1 = 2.
		double p = this.sumFreqWts + weight;
		double p1 = this.sumFreqWts / p;
		double p2 = weight / p;
		this.mean = this.mean + (d * p2);
		this.secondMoment = (p1 * this.secondMoment) + (p1 * p2 * d * d);
		this.sumFreqWts = p;
	}
	
	
	/**
	 * Merges another statistics computer.
	 * @param other - another statistics computer.
	 */
	public void merge(ContinuousStatsComputer other) {
			
		// Skipping an empty other keeps the divisor p from being zero when both sides are empty.
		if (other == null || other.sumFreqWts == 0) {
			return;
		}

		if (other.min < this.min) {
			this.min = other.min;
		}
	
		if (other.max > this.max) {
			this.max = other.max;
		}
	
		//Pairwise combination of means and second moments
	
		double d = other.mean - this.mean;
		double p = this.sumFreqWts + other.sumFreqWts;
		double p1 = this.sumFreqWts / p;
		double p2 = other.sumFreqWts / p;
	
		this.mean = this.mean + (d * p2);
		this.secondMoment = (p1 * this.secondMoment) + (p2 * other.secondMoment) + (p1 * p2 * d * d);

		this.sumFreqWts = p;
	}

	//------------------------------------------------------------------------------------------------------------------


	@Override
	public void writeObject(DataOutput output) throws IOException {
		
		// stddev is refreshed before the parent writes it, since the parent stream carries stddev
		// but not variance.
		if (this.sumFreqWts > 1.0) {
			
			this.variance = ((this.secondMoment * this.sumFreqWts) / (this.sumFreqWts - 1.0));
			this.stddev = Math.sqrt(this.variance);
		}
		else{
			
			this.variance = MissingValue.getMissing();
			this.stddev = Math.sqrt(this.variance);
		}
		
		super.writeObject(output);
		
		output.writeDouble(this.secondMoment);
		
		return;
	}

	
	@Override
	public Object readObject(DataInput input) throws IOException {
		
		super.readObject(input);
		
		this.secondMoment = input.readDouble();

		return this;
	}
	
	//------------------------------------------------------------------------------------------------------------------

	
	@Override
	public double getVariance(){
		
		if (this.sumFreqWts > 1.0)
		{
			this.variance = ((this.secondMoment * this.sumFreqWts) / (this.sumFreqWts - 1.0));
		}
	
		return this.variance;
	}
	
	
	@Override
	public double getStdDev(){
		
		// Also recomputes and caches variance; at a weight total of 1 or less the last stored
		// stddev is returned unchanged.
		if (this.sumFreqWts > 1.0)
		{
			this.variance = ((this.secondMoment * this.sumFreqWts) / (this.sumFreqWts - 1.0));
			this.stddev = Math.sqrt(this.variance);
		}
	
		return this.stddev;
	}
	
}
