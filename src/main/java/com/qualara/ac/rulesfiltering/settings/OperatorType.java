/*
 * Range operators for the numeric rule filters; fromString matches exact constant names and
 * returns null otherwise.
 */
package com.qualara.ac.rulesfiltering.settings;

public enum OperatorType {
	ABOVE, BELOW, BETWEEN, OUTSIDE;
	
	public static OperatorType fromString(String val) {
		if ( val != null ) {
			for ( OperatorType obj : OperatorType.values() ) {
				if ( obj.name().equals(val)) {
					return obj;
				}
			}
		}
		return null;
	}
	
	/**
	 * Bounds are exclusive: ABOVE reads only min and BELOW only max. With min 0.2 and max 0.8,
	 * BETWEEN holds for 0.5 but not 0.8, and OUTSIDE holds for neither; op must be non-null.
	 */
	public static boolean isTrue(double val, OperatorType op, double min, double max) {
		boolean result = false;
		switch ( op ) {
		case ABOVE:
			result = val > min;
			break;
		case BELOW:
			result = val < max;
			break;
		case BETWEEN:
			result = val > min && val < max;
			break;
		case OUTSIDE:
			result = val < min || val > max;
			break;
		default:
			result = false;
			break;
		
		}
		return result;
	}
}
