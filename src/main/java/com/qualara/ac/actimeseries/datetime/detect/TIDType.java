package com.qualara.ac.actimeseries.datetime.detect;

/**
 * Types of time field.
 */
public enum TIDType {
	/**
	 * The SPSS 'date' type.
	 */
	DATE, 
	/**
	 * The SPSS 'time' type.
	 */
	TIME, 
	/**
	 * The SPSS 'timestamp' type.
	 */
	TIMESTAMP, 
	/**
	 * All other non-Standard time types.
	 */
	CYCLICS;
	
	
	/**
	 * CYCLICS is the only type that is not a standard time, so for any non-null type exactly one
	 * of these two checks is true.
	 */
	public static boolean isStdTime(TIDType type) {
		return type == DATE || type == TIME || type == TIMESTAMP;
	}

	public static boolean isNonStdTime(TIDType type) {
		return type == CYCLICS;
	}
}
