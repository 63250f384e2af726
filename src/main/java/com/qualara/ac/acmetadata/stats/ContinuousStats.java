package com.qualara.ac.acmetadata.stats;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Statistics for continuous variables.
 */
public class ContinuousStats implements VariableStats, ACSerializable, Cloneable {
	
	//UID
	private static final long serialVersionUID = -3679596675051333378L;
	
	//------------------------------------------------------------------------------------------------------------------
	
	protected double min = Double.NEGATIVE_INFINITY;
	/**
	 * With no data, min and max default to the widest range rather than to missing values.
	 */
	protected double max = Double.POSITIVE_INFINITY;
	/**
	 * Mean, standard deviation and variance start as the missing-value marker until set or read.
	 */
	protected double mean = MissingValue.getMissing();
	protected double stddev = MissingValue.getMissing();
	protected double variance = MissingValue.getMissing();
	/**
	 * The weight sums start at zero, meaning no data has been counted.
	 */
	protected double sumFreqWts = 0.0d;
	protected double sumCompWts = 0.0d;
	
	//------------------------------------------------------------------------------------------------------------------

	
	/**
	 * Constructor
	 */
	public ContinuousStats(){
		
	}
	
	
	/**
	 * Constructor
	 * @param min 
	 * @param max
	 */
	public ContinuousStats(double min, double max){
		
		this.min = min;
		this.max = max;
	}

	
	/**
	 * Constructor
	 * @param min 
	 * @param max
	 * @param mean
	 * @param stddev
	 */
	public ContinuousStats(double min, double max, double mean, double stddev){
		
		this.min = min;
		this.max = max;
		this.mean = mean;
		this.stddev = stddev;
	}
	
	//------------------------------------------------------------------------------------------------------------------


	@Override
	public StatsType getStatsType() {
		return StatsType.Continuous;
	}
	

	/**
	 * Gets the minimum value of a continuous variable.
	 * @return the minimum value of a continuous variable.
	 */
	public double getMin(){

		return this.min;
	}
	

	/**
	 * Sets the minimum value of a continuous variable.
	 * @param value the minimum value of a continuous variable.
	 */
	public void setMin(double value){
		
		this.min = value;
	}
	

	/**
	 * Gets the maximum value of a continuous variable.
	 * @return the maximum value of a continuous variable.
	 */
	public double getMax(){

		return this.max;
	}
	

	/**
	 * Sets the maximum value of a continuous variable.
	 * @param value the maximum value of a continuous variable.
	 */
	public void setMax(double value){
		
		this.max = value;
	}
	

	/**
	 * Gets the mean value of a continuous variable.
	 * @return the mean value of a continuous variable.
	 */
	public double getMean(){

		return this.mean;
	}
	

	/**
	 * Sets the mean value of a continuous variable.
	 * @param value the mean value of a continuous variable.
	 */
	public void setMean(double value){
		
		this.mean = value;
	}
	

	/**
	 * Gets the standard deviation of a continuous variable.
	 * @return the standard deviation of a continuous variable.
	 */
	public double getStdDev(){

		return this.stddev;
	}
	
	
	/**
	 * Sets the standard deviation of a continuous variable.
	 * @param value the standard deviation of a continuous variable.
	 */
	public void setStdDev(double value) {

		this.stddev = value;
	}
	
	
	/**
	 * Gets the variance of a continuous variable.
	 * @return the variance of a continuous variable.
	 */
	public double getVariance(){
		
		return this.variance;
	}
	
	
	/**
	 * Sets the variance of a continuous variable.
	 * @param variance the variance of a continuous variable.
	 */
	public void setVariance(double variance){
		
		this.variance = variance;
	}
	
	
	/**
	 * Gets the sum of frequency weights for a continuous variable.
	 * @return the sum of frequency weights for a continuous variable.
	 */
	public double getSumFreqWts(){

		return this.sumFreqWts;
	}
	

	/**
	 * Sets the sum of frequency weights for a continuous variable.
	 * @param value the sum of frequency weights for a continuous variable.
	 */
	public void setSumFreqWts(double value){
		
		this.sumFreqWts = value;
	}
	

	/**
	 * Gets the sum of comp weights for a continuous variable.
	 * @return the sum of comp weights for a continuous variable.
	 */
	public double getSumCompWts(){

		return this.sumCompWts;		
	}
	

	/**
	 * Sets the sum of comp weights for a continuous variable.
	 * @param value the sum of comp weights for a continuous variable.
	 */
	public void setSumCompWts(double value){
		
		this.sumCompWts = value;
	}
	
	//------------------------------------------------------------------------------------------------------------------
	
	
	@Override
	public void writeObject(DataOutput output) throws IOException {
		// The order is min, max, mean, stddev, sumFreqWts, sumCompWts; readObject reads the same
		// order, and subclasses append after it.
		output.writeDouble(this.min);
		output.writeDouble(this.max);
		output.writeDouble(this.mean);
		output.writeDouble(this.stddev);
		output.writeDouble(this.sumFreqWts);
		output.writeDouble(this.sumCompWts);
	}

	
	/**
	 * Variance is neither written nor read here, so after a read it keeps whatever value it held
	 * before.
	 */
	@Override
	public Object readObject(DataInput input) throws IOException {
		this.min = input.readDouble();
		this.max = input.readDouble();
		this.mean = input.readDouble();
		this.stddev = input.readDouble();
		this.sumFreqWts = input.readDouble();
		this.sumCompWts = input.readDouble();

		return this;
	}
	
	//------------------------------------------------------------------------------------------------------------------
	
	
	/**
	 * Creates and returns a copy of this object.
	 * @return a clone of this instance.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		
		// All fields are primitives, so the shallow copy from Object.clone is enough.
		return super.clone();
	}
	
	//------------------------------------------------------------------------------------------------------------------

	
	@Override
	public String toString() {
		
		StringBuilder result = new StringBuilder();
		
		// The fields are listed in alphabetical order, not in serialized order.
		result.append("ContinuousStats");
		result.append(" [max=").append(this.max);
		result.append(", mean=").append(this.mean);
		result.append(", min=").append(this.min);
		result.append(", stddev=").append(this.stddev);
		result.append(", sumCompWts=").append(this.sumCompWts);
		result.append(", sumFreqWts=").append(this.sumFreqWts);
		result.append(", variance=").append(this.variance);
		result.append("]");

		return result.toString();
	}
}
