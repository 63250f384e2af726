/*
 * Summarises a series with counts of valid and missing entries, the mean and the sample standard
 * deviation; missing entries are those that MissingValue.isMissing flags. compute fills the
 * fields. writeObject and readObject move them through a DataOutput and a DataInput in a fixed
 * order. equals and hashCode compare them bit for bit.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/*
 * This is a stat class as the basis for computing Time Correlation.
 */
public class StdDevStat implements UnivariateStatistics {
	private static final long serialVersionUID = 2523249122926186647L;
	
	/**
	 * Counts are stored as doubles, so compute divides by them without casts and the stream
	 * methods use writeDouble for every field.
	 */
	protected double validCount = 0;
	protected double missCount = 0;
	/**
	 * mean stays missing when no valid value is seen, and stdDev also stays missing with fewer
	 * than two valid values.
	 */
	protected double mean = MissingValue.getMissing();
	protected double stdDev = MissingValue.getMissing();
	
	/**
	 * Field order here must match readObject, since the stream carries no field names.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(validCount);
		dataOutput.writeDouble(missCount);
		dataOutput.writeDouble(mean);
		dataOutput.writeDouble(stdDev);
	}
	
	/**
	 * Overwrites this instance's fields and returns it, so a new instance can be filled and used
	 * in one expression.
	 */
	public StdDevStat readObject(DataInput dataInput) throws IOException {
		validCount = dataInput.readDouble();
		missCount = dataInput.readDouble();
		mean = dataInput.readDouble();
		stdDev = dataInput.readDouble();
		return this;
	}
	
	/**
	 * Example: 2, 4, missing, 6 gives validCount 3, missCount 1, mean 4, squared deviations
	 * summing to 8, and stdDev sqrt(8 / 2) = 2.
	 */
	public void compute(double[] allValues) {
		double sum = 0;
		for(double value: allValues){
			if (!MissingValue.isMissing(value)) {
				validCount++;
				sum += value;
			} else {
				missCount++;
			}
		}
		if(validCount > 0){
			mean = sum/validCount;
			// calculate standard deviation
			if(validCount > 1){
				double m2 = 0;
				// A second pass is needed because the deviations depend on the final mean; the
				// divisor validCount - 1 gives the sample standard deviation.
				for(double value: allValues){
					if (!MissingValue.isMissing(value))
						m2 += Power.pow(value - this.mean, 2);
				}
				stdDev = Math.sqrt(m2 / (validCount - 1));
			}
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(mean);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(missCount);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(stdDev);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(validCount);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		StdDevStat other = (StdDevStat) obj;
		// Comparing bit patterns makes NaN equal to NaN and keeps 0.0 apart from -0.0, consistent
		// with hashCode.
		if (Double.doubleToLongBits(mean) != Double.doubleToLongBits(other.mean))
			return false;
		if (Double.doubleToLongBits(missCount) != Double.doubleToLongBits(other.missCount))
			return false;
		if (Double.doubleToLongBits(stdDev) != Double.doubleToLongBits(other.stdDev))
			return false;
		if (Double.doubleToLongBits(validCount) != Double.doubleToLongBits(other.validCount))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "StdDevStat [validCount=" + validCount + ", missCount=" + missCount + ", mean=" + mean + ", stdDev="
				+ stdDev + "]";
	}

	public double getValidCount() {
		return validCount;
	}
	
	public double getMissCount() {
		return missCount;
	}
	
	public double getMean() {
		return mean;
	}
	public double getStdDev() {
		return stdDev;
	}
}
