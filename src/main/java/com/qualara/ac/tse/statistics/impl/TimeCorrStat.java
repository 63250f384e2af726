/*
 * Extends the standard-deviation summary with the correlation between each valid value and its
 * position in the series. compute runs the parent computation first and reuses its mean, stdDev
 * and validCount. Serialization appends timeCorr after the parent's fields, so reads and writes
 * must keep that order.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TimeCorrStat extends StdDevStat implements UnivariateStatistics {
	private static final long serialVersionUID = -6554063032145812283L;
	
	protected double timeCorr = MissingValue.getMissing();

	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		dataOutput.writeDouble(timeCorr);
	}
	
	/**
	 * Reads the parent's four fields first, mirroring writeObject.
	 */
	public TimeCorrStat readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		timeCorr = dataInput.readDouble();
		return this;
	}
	
	public void compute(double[] allValues){
		super.compute(allValues);
		
		// stdDev is set only when validCount exceeds 1, so this guard also keeps validCount - 1
		// away from zero. A constant series (stdDev 0) leaves timeCorr missing.
		if(!MissingValue.isMissing(stdDev) && stdDev != 0){
			// calculate time correlation
			double denm = Math.sqrt(1.0 / (validCount - 1.0) * 
					(Power.pow(validCount + 1.0, 3) - 3.0 * Power.pow(validCount + 1.0, 2) + 2.0 * (validCount + 1.0))/ 12);
			// denm reduces to sqrt(n(n + 1) / 12) for n = validCount, the sample standard
			// deviation of positions 1..n, since (n+1)^3 - 3(n+1)^2 + 2(n+1) = (n+1)n(n-1).
			double val = 0;
			for(int i = 0; i < allValues.length; i++){
				if(!MissingValue.isMissing(allValues[i])){
					// Positions are array indexes plus one and count missing slots too, while
					// centring and scaling use validCount. Example: 1, 2, 3 gives mean 2, stdDev
					// 1, denm 1 and centred positions -1, 0, 1, so val is 2 and timeCorr is 2 / 2
					// = 1.
					val += (allValues[i] - mean)/stdDev*((i+1 - (validCount + 1.0)/2.0)/denm);
				}
			}
			timeCorr = val / (validCount -1.0);
		}
	} 

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		long temp;
		temp = Double.doubleToLongBits(timeCorr);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		TimeCorrStat other = (TimeCorrStat) obj;
		if (Double.doubleToLongBits(timeCorr) != Double.doubleToLongBits(other.timeCorr))
			return false;
		return true;
	}

	public double getTimeCorr(){
		return timeCorr;
	}
}
