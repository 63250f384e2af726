/*
 * Classifies and checks the begin and end time points of a record. deriveStatus infers a
 * StatusType from which endpoints are present and how they compare, and conformStatus tests a
 * given StatusType against the endpoints. Both write into a caller-supplied CorrectedStatus and
 * share one missing-value test. Neither method needs the other to be called first.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.math.MissingValue;

public class StatusChecker {

	private static double zero_double = 0;
	
	// call spss math API for checking the double whether it denotes missing value.

	private boolean isMissingValue(double value) {

		if (MissingValue.isMissing(value)) {
			return true;
		}
		if (Double.isNaN(value)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns false with None for an unusable pair, and otherwise true with the inferred type:
	 * begin missing and end 4 gives LeftCensored, 2 and 5 gives IntervalCensored, 3 and 3 gives
	 * Failure.
	 */
	public boolean deriveStatus(double begin,double end,CorrectedStatus resultStatus) {

		// NaN fails both comparisons, so a NaN endpoint passes here and is handled as missing
		// below.
		if (begin < zero_double || end < zero_double) {// error time point 
			resultStatus.setType(StatusType.None);
			return false;
		}
		if (isMissingValue(begin)) {
			if (isMissingValue(end)) {// error time point 
				resultStatus.setType(StatusType.None);
				return false;
			} else {
				resultStatus.setType(StatusType.LeftCensored);
			}
		} else {
			if (isMissingValue(end)) {
				resultStatus.setType(StatusType.RightCensored);
			} else {
				if (begin < end) {
					resultStatus.setType(StatusType.IntervalCensored);
				} else if(begin == end) {
					// A zero-length point at time 0 is set to None but still returns true, unlike
					// the other None cases, which return false.
					if(begin == 0){
						resultStatus.setType(StatusType.None);
					}else{
						resultStatus.setType(StatusType.Failure);
					}
				}
				else//error time point 
				{
					resultStatus.setType(StatusType.None);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Returns whether statusType fits the endpoints, and separately stores whether the endpoints
	 * are usable. For example, RightCensored with begin 5 and end 8 has valid points but does not
	 * conform, because end must be missing.
	 */
	public boolean conformStatus(double begin,double end,StatusType statusType,CorrectedStatus resultStatus)
	{
		boolean isValidTimePoint = true;
		boolean isConformanced = false;
		
		if(statusType == null){
			isValidTimePoint = false;
			isConformanced = false;
			resultStatus.setIsValideTimePoint(isValidTimePoint);
			return isConformanced;
		}
		
		switch (statusType) {
		case Failure:
			if(!isValidTiemPoint(end)){
				isValidTimePoint = false;
				isConformanced = false;
			}
			else{
				if(begin == end){
					isConformanced = true;
				}
				else {
					isConformanced = false;
				}
			}
			break;
		case RightCensored:
			if(!isValidTiemPoint(begin)){
				isValidTimePoint = false;
				isConformanced = false;
			}
			else{
				if(!isValidTiemPoint(end)){
					isConformanced = true;
				}
				else {
					isConformanced = false;
				}
			}
			break;
		case LeftCensored:
			if(!isValidTiemPoint(end)){
				isValidTimePoint = false;
				isConformanced = false;
			}
			else{
				if(!isValidTiemPoint(begin)){
					isConformanced = true;
				}
				else {
					isConformanced = false;
				}
			}
			break;
		case IntervalCensored:
			// For IntervalCensored, begin not below end also marks the time point invalid, not
			// only non-conforming.
			if((!isValidTiemPoint(begin)) || (!isValidTiemPoint(end))){
				isValidTimePoint = false;
				isConformanced = false;
			}
			else{
				if(begin < end){
					isConformanced = true;
				}
				else {
					isValidTimePoint = false;
					isConformanced = false;
				}
			}
			break;
		case None:
			isValidTimePoint = false;
			isConformanced = false;
			break;
		// Any other StatusType leaves the time point valid and returns false.
		default:
			break;
		}
		
		resultStatus.setIsValideTimePoint(isValidTimePoint);
		return isConformanced;
	}

	/**
	 * A time point is valid when it is neither missing nor negative, so zero is accepted.
	 */
	public boolean isValidTiemPoint(double timePointVal){
		if (isMissingValue(timePointVal) || timePointVal < zero_double) {
			return false;
		}
		return true;
	}

}
