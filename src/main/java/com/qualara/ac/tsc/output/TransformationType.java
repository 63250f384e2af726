package com.qualara.ac.tsc.output;

import com.qualara.ac.tsc.model.BFSharedConst;

/**
 * The transformation type used for time series analysis.
 *
 */
public enum TransformationType {
	/**
	 * no transformation is set.
	 */
	none,
	/**
	 * the log transformation is set.
	 */
	logarithmic, 
	/**
	 * the square root transformation is set.
	 */
	squareroot;
	
	/**
	 * Matches the exact, case-sensitive enum constant name. Any string that is not a constant
	 * name, including null, returns null rather than throwing an exception.
	 */
	public static TransformationType fromString(String value){
		for (TransformationType p : TransformationType.values()) {
			if (p.name().equals(value)) {
				return p;
			}
		}
		return null;
	}
	
	/**
	 * Log maps to logarithmic and square root maps to squareroot. Every other function type falls
	 * back to none. A null type throws NullPointerException in the switch.
	 */
	public static TransformationType fromTSFunctionType(BFSharedConst.TSFunctionType type) {
		TransformationType result = TransformationType.none;
		switch (type) {
		case kLog:
			result = TransformationType.logarithmic;
			break;
		case kSqrt:
			result = TransformationType.squareroot;
			break;
		default:
			break;
		}
		return result;
	}
	
}
