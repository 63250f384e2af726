/*
 * Imputes each missing value before `imputPoint` with the mean of up to `numK` non-missing
 * neighbours on each side. Neighbours are always read from the original input, so imputed values
 * never feed later ones. Missing values at or after `imputPoint` are copied through unchanged. The
 * output buffer is reused across calls of the same length.
 */
package com.qualara.ac.tsdp.missimputing;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

public class KMean implements MissingImputing{
	protected int numK;
	protected int imputPoint;
	
	protected double[] newValues = null;
	
	public KMean( int numK , int imputPoint){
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

	/**
	 * Walks left, then right, summing non-missing values until `numK` are found per side or the
	 * array ends. Example: numK=2, input [1, M, 3, 5, 7], index 1 gives left {1} and right {3, 5},
	 * so 9/3 = 3.
	 */
	private double getValue(double[] input, int index) {
		double val = MissingValue.getMissing();
		double sum = 0;
		int nonMissCount1 = 0;
		int nonMissCount2 = 0;
		
		for(int i = index - 1 ; i >= 0 ; i--){
			if(!MissingValue.isMissing(input[i])){
				sum+= input[i];
				nonMissCount1++;
			}
			if(nonMissCount1 == this.numK){
				break;
			}
		}
		for(int i = index + 1 ; i < input.length ; i++){
			if(!MissingValue.isMissing(input[i])){
				sum+= input[i];
				nonMissCount2++;
			}
			if(nonMissCount2 == this.numK){
				break;
			}
		}
		int nonMissCount = nonMissCount1 + nonMissCount2;
		// Fails when numK is 1 and no neighbour exists at all, or when numK is above 1 and fewer
		// than two neighbours were found in total.
		if ( (numK==1 && nonMissCount<1) || 
			 (numK>1 && nonMissCount<2) ) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		val = sum/nonMissCount;
		return val;
	}

}
