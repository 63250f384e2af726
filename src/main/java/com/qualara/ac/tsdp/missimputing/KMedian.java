/*
 * Fills each missing value before `imputPoint` with the median of up to `numK` non-missing
 * neighbours on each side of it. The neighbours are gathered exactly as in the mean-based imputer,
 * from the untouched input. `getValue` collects them and `computeMedian` sorts them and picks the
 * middle. Points at or after `imputPoint` pass through unchanged, and the output array is reused
 * while the input length stays the same.
 */
package com.qualara.ac.tsdp.missimputing;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KMedian implements MissingImputing{
	protected int numK;
	protected int imputPoint;
	
	protected double[] newValues = null;
	public KMedian( int numK , int imputPoint){
		this.numK = numK;
		this.imputPoint = imputPoint;
	}
	
	@Override
	public double[] apply(SeriesID id, double[] input) {
		int len = input.length;
		if (newValues == null || newValues.length != len) {
			newValues = new double[len];
		}
		for(int i = 0; i < len; i++){
			if(MissingValue.isMissing(input[i]) && i < imputPoint){
				newValues[i] = getValue(input , i);
			}else{
				newValues[i] = input[i];
			}
		}	
		return newValues;
	}

	private double getValue(double[] input, int index) {
		double val = MissingValue.getMissing();
		List<Double> kValues = new ArrayList<Double>();
		int nonMissCount1 = 0;
		int nonMissCount2 = 0;
		
		// Nearest-first scan to the left. It stops once `numK` non-missing values are taken or
		// index 0 is passed.
		for(int i = index - 1 ; i >= 0 ; i--){
			if(!MissingValue.isMissing(input[i])){
				kValues.add(input[i]);
				nonMissCount1++;
			}
			if(nonMissCount1 == this.numK){
				break;
			}
		}
		for(int i = index + 1 ; i < input.length ; i++){
			if(!MissingValue.isMissing(input[i])){
				kValues.add(input[i]);
				nonMissCount2++;
			}
			if(nonMissCount2 == this.numK){
				break;
			}
		}
		
		int nonMissCount = nonMissCount1 + nonMissCount2;
		
		// Same failure rule as the mean imputer: no neighbour at all when numK is 1, or fewer than
		// two when numK is larger.
		if ( (numK==1 && nonMissCount<1) || 
			 (numK>1 && nonMissCount<2) ) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		double[] nonMissVals = new double[kValues.size()];
		for(int i = 0; i < kValues.size(); i++ ){
			nonMissVals[i] = kValues.get(i);
		}
		val = computeMedian(nonMissVals);
		
		return val;
	}

	/**
	 * Sorts `data` in place. That is harmless here because it is a fresh copy of the neighbour
	 * list.
	 */
	private double computeMedian(double[] data) {
		double result = 0.0;
		Arrays.sort(data);
        int len = data.length;
        // Odd length uses the single middle element. For length 3, (3+1)/2-1 = 1. For even length
        // 4, the result is the mean of data[1] and data[2].
        if(len % 2 != 0)
        {
            result = data[(len + 1)/2 - 1];
        } else
        {
            result = (data[len/2 - 1] + data[len/2]) / 2.0;
        }

		return result;
	}
}
