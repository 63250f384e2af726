/*
 * Turns an array of standard errors into confidence bands that are symmetric around zero. compute
 * takes the standard-normal quantile for the two-sided significance level and multiplies each
 * standard error by it, carrying the missing marker through. The significance level is transient,
 * so only the two limit arrays are serialized and compared.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Upper and lower confidence limit statistics computed from standard error values
 * at the given significance level; the lower limit is the negated upper limit.
 */
public class ConfidenceIntervalStat implements UnivariateStatistics {

	private static final long serialVersionUID = -954548730578840029L;
	//state
	protected transient double sigLevel;
	//result
	protected double[] upperConfLimit = null;
	protected double[] lowerConfLimit = null;
	
	public ConfidenceIntervalStat() {
	}
	
	/**
	 * create a new {@link ConfidenceIntervalStat} with the given arguments.
	 * @param sigLevel the significance level
	 */
	public ConfidenceIntervalStat(double sigLevel) {
		this.sigLevel = sigLevel;
	}
	
	@Override
	public void writeObject(DataOutput d) throws IOException {		
		// Upper limits are written before lower limits, and readObject reads them in the same
		// order.
		ACSerializationUtils.writeDoubleArray(upperConfLimit, d);
		ACSerializationUtils.writeDoubleArray(lowerConfLimit, d);
	}

	@Override
	public Object readObject(DataInput s) throws IOException {
		upperConfLimit = ACSerializationUtils.readDoubleArray(s);
		lowerConfLimit = ACSerializationUtils.readDoubleArray(s);
		return this;
	}

	@Override
	public void compute(double[] seValues) {
		// The quantile is two-sided: a sigLevel of 0.05 asks for the 0.975 point, about 1.96. A
		// standard error of 0.1 then gives limits of about plus and minus 0.196.
		double value = DistributionFunctions.idfStdNorm(1-sigLevel/2);
		
		int len = seValues.length;
		// Both arrays are rebuilt at the input's length on every call, so an empty input yields
		// two empty arrays.
		upperConfLimit = new double[len];
		lowerConfLimit = new double[len];
		
		for (int i = 0; i < len; i++) {
			// A missing standard error gives the missing marker in both limits at the same index
			// instead of a number.
			if ( !MissingValue.isMissing(seValues[i]) ) {
				double tmpVal = value*seValues[i];
				
				upperConfLimit[i] = tmpVal;
				lowerConfLimit[i] = -tmpVal;
			} else {
				upperConfLimit[i] = MissingValue.getMissing();
				lowerConfLimit[i] = MissingValue.getMissing();
			}
		}
	}

	/**
	 * Hash and equality compare the array contents rather than references, and they ignore
	 * sigLevel.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(lowerConfLimit);
		result = prime * result + Arrays.hashCode(upperConfLimit);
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
		ConfidenceIntervalStat other = (ConfidenceIntervalStat) obj;
		if (!Arrays.equals(lowerConfLimit, other.lowerConfLimit))
			return false;
		if (!Arrays.equals(upperConfLimit, other.upperConfLimit))
			return false;
		return true;
	}

	public double[] getUpperConfLimit() {
		return upperConfLimit;
	}

	public double[] getLowerConfLimit() {
		return lowerConfLimit;
	}
	
	
}
