package com.qualara.ac.tsdp.missimputing;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

/**
 * get new value by linear interpolation algorithm<br>  
 * means the origin value is missing and the Special Non-seasonal Period is equals Seasonal Period
 * the result needs to check if it designated interpolation points
 */
public class LinearInterpolation implements MissingImputing{

	/**
	 * Stride used first when searching for known neighbours; findIndex falls back to stride 1 if
	 * this stride finds no valid pair.
	 */
	protected int snPeriod;
	protected int imputPoint;
	/**
	 * Allocated on the first apply call and reallocated when the array length changes; calls with
	 * the same length reuse it and return the same array.
	 */
	protected double[] newValues = null;
	/**
	 * Set by findIndex to the first known value found, or left at -1 when no usable pair exists.
	 */
	protected int leftIndex = -1;
	protected int rightIndex = -1;
	
	/**
	 * 
	 * @param snPeriod SNP
	 * @param imputPoint the size of series at which imputation is performed
	 */
	public LinearInterpolation(int snPeriod, int imputPoint){
		this.snPeriod = snPeriod;
		this.imputPoint = imputPoint;
	}
	
	@Override
	public double[] apply(SeriesID seriesID, double[] values){
		int len = values.length;
		if(newValues == null || newValues.length != len){
			newValues = new double[len];
		}
		for(int i = 0; i < len; i++){
			// if the original value is missing and designated interpolation points
			if(MissingValue.isMissing(values[i]) && i < imputPoint){
				// re-initialize index values
				leftIndex = -1;
				rightIndex = -1;
				// find left and right indexes to fill new value
				findIndex(values, snPeriod, i);
				if (leftIndex == -1 || rightIndex == -1) {
					newValues[i] = MissingValue.getMissing();
					// linear interpolation point is not found expected to throw exception !
					throw new ACException(ACMessages.INTERNAL_ERROR);
				} else {
					// Straight line through the two known points, e.g. values 10 at 2 and 20 at 6
					// give 10 + 10*(4-2)/(2-6)... evaluated as 20 + (10-20)*(i-6)/(2-6), so i=4
					// yields 15. With both points on one side this extrapolates.
					newValues[i] = values[rightIndex] + (values[leftIndex] - values[rightIndex]) * (i - rightIndex) / (leftIndex - rightIndex);
				}
			}else{
				// Non-missing values and missing values at or beyond imputPoint pass through
				// unchanged.
				newValues[i] = values[i];
			}
		}
		return newValues;
	}
	
	/**
	 * find most closest left and right positions which are not missing<br>
	 * if origin values[index] is at the left boundary, just find the right position <br>
	 * if origin values[index] is at the right boundary, just find the left position <br>
	 * else, find two most closest left and right positions<br>
	 * if can't find left and right values at points rightIndex+snPeriod and leftIndex-snPeriod <br> 
	 * recursion using lower frequency to find left and right value in rightIndex+period and leftIndex-period
	 */
	private void findIndex(double[] values, int period, int index){
		int len = values.length;
		boolean isFind = false;
		if(index==0){
			// the index is the first (a >>>b -> ax>>>b) find the right value
			for(int i = index + period; i < len; i+=period){
				if(leftIndex != -1){
					if(!MissingValue.isMissing(values[i])){
						rightIndex = i;
						break;
					}
				}else{
					if(!MissingValue.isMissing(values[i])){
						leftIndex = i;
					}
				}
			}
		} else if (index == len - 1) {
			// the index is the last (ax<<<b -> a<<<bx) find the most closest left value
			for (int i = index - period; i >= 0; i -= period) {
				if (leftIndex != -1) {
					if (!MissingValue.isMissing(values[i])) {
						rightIndex = i;
						break;
					}
				} else {
					if (!MissingValue.isMissing(values[i])) {
						leftIndex = i;
					}
				}
			}		
		} else {
			// find the left and right index
			for (int i = index - period; i >= 0; i -= period) {
				if (!MissingValue.isMissing(values[i])) {
					if (leftIndex == -1) {
						leftIndex = i;
					} else if (rightIndex == -1) {
						rightIndex = i;
						break;
					}
				}
			}
			for (int j = index + period; j < len; j += period) {
				if (!MissingValue.isMissing(values[j])) {
					if (leftIndex != -1) {
						rightIndex = j;
						break;
					} else {
						leftIndex = j;
					}
				}
			}
		}
		
		// valid index
		if (leftIndex != -1 && rightIndex != -1) {
			// if period > 1, and leftIndex and rightIndex are both smaller than index, or both bigger than index
			// it is impossible to get valid interpolation
			if (period > 1 && ((leftIndex < index && rightIndex < index) || (leftIndex > index && rightIndex > index))) {
				leftIndex = -1;
				rightIndex = -1;
				isFind = false;
			} else {
				isFind = true;
			}
		} else {
			// the left or right index is unavailable
			leftIndex = -1;
			rightIndex = -1;
			isFind = false;
		}
		
		// if can't find left or right value at rightIndex+period or leftIndex-period
		// using lower frequency to find left and right value in rightIndex+period and leftIndex-period
		if(period > 1 && !isFind){
			findIndex(values, 1, index);
		}
	}
}
