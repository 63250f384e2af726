/*
 * Fills each missing value before `imputPoint` on the straight line through two non-missing points
 * found by `findIndex`. The search steps by `snPeriod`, and if nothing is found at that stride it
 * retries with adjacent points. The `leftIndex` and `rightIndex` fields are the channel between
 * the two methods. `apply` resets them to -1, `findIndex` sets them, and `apply` reads them. If no
 * pair is found, the whole call fails with an internal error, with no partial result. Reads come
 * from the original input, so imputed values are never used as anchors.
 */
package com.qualara.ac.tsdp.missimputing;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.math.MissingValue;

public class LinearInterpolation implements MissingImputing{
	protected int snPeriod;
	protected int imputPoint;
	
	protected double[] newValues = null;
	/**
	 * Index of the first anchor point, or -1 when none was found.
	 */
	protected int leftIndex = -1;
	protected int rightIndex = -1;
	
	public LinearInterpolation(int snPeriod, int imputPoint){
		this.snPeriod = snPeriod;
		this.imputPoint = imputPoint;
	}

	@Override
	public double[] apply(SeriesID id, double[] values) {
		int len = values.length;
		if (newValues == null || newValues.length != len) {
			newValues = new double[len];
		}
		for(int i = 0; i < len; i++){
			if(MissingValue.isMissing(values[i]) && i < imputPoint){
				leftIndex = -1;
				rightIndex = -1;
				findIndex(values , snPeriod , i);
				if(leftIndex == -1 || rightIndex == -1){
					newValues[i] = MissingValue.getMissing();
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}else{
					// Line through (rightIndex, values[rightIndex]) and (leftIndex,
					// values[leftIndex]), evaluated at i. Example: [2, M, 6] at i=1 with left=0
					// and right=2 gives 6 + (-4)(-1)/(-2) = 4.
					newValues[i] = values[rightIndex] + ( ( (values[leftIndex] - values[rightIndex])*(i - rightIndex) )/( leftIndex - rightIndex )); 
				}
			}else{
				newValues[i] = values[i];
			}
		}
		return newValues;
	}

	/**
	 * Finds two anchor indices at stride `period`. At index 0 both anchors lie to the right, and
	 * at the last index both lie to the left, so the line extrapolates.
	 */
	private void findIndex(double[] values, int period, int index) {
		int len = values.length;
		boolean isFind = false;
		// The first non-missing value found becomes `leftIndex`, and the next one becomes
		// `rightIndex`.
		if(index == 0){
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
		}else if(index == (len - 1)){
			for(int i = index - period; i >= 0; i-=period){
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
		}else{
			// Interior point. The nearest value on the left becomes `leftIndex`, and a second left
			// value is kept as a provisional `rightIndex`.
			for(int i = index - period; i >= 0; i-=period){
				if(!MissingValue.isMissing(values[i])){
					if(leftIndex == -1){
						leftIndex = i;
					}else if(rightIndex == -1){
						rightIndex = i;
						break;
					}
				}
			}
			
			// A right-side value overrides any provisional right anchor, giving interpolation
			// across the gap. With no left value, the first two right values serve as the pair.
			for(int i = index + period; i < len; i+=period){
				if(!MissingValue.isMissing(values[i])){
					if(leftIndex != -1){
						rightIndex = i;
						break;
					}else{
						leftIndex = i;
					}
				}
			}
		}
		// Both indices are cleared unless a full pair exists, so `apply` never sees half a result.
		if(leftIndex != -1 && rightIndex != -1){
			isFind = true;
		}else{
			leftIndex = -1;
			rightIndex = -1;
			isFind = false;
		}
		// fall back to adjacent points when no seasonal neighbours were found
		if(period > 1 && isFind == false ){
			findIndex(values , 1 , index);
		}
	}

}
