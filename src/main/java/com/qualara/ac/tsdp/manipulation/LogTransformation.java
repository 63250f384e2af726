/*
 * Maps each value of a series to its natural logarithm. Missing, zero, negative and NaN inputs
 * become the missing value, since the `!(value > 0)` test is true for NaN as well.
 */
package com.qualara.ac.tsdp.manipulation;

import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

public class LogTransformation implements Manipulation{
	/**
	 * Output buffer reused across calls of equal length, so a caller keeping a result must copy it
	 * before the next call.
	 */
	protected double[] newValues = null;
	
	@Override
	public double[] apply(SeriesID id, double[] values) {
		if (newValues == null || values.length != newValues.length) {
			newValues = new double[values.length];
		}
		for(int i = 0; i < values.length; i++){
			double value = values[i];
		    if(MissingValue.isMissing(value) || !(value > 0)){
		    	newValues[i] = MissingValue.getMissing();
		    }else{
		    	newValues[i] = Math.log(value);
		    }
		}
		return newValues;
	}
}
