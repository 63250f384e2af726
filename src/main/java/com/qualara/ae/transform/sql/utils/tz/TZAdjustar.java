package com.qualara.ae.transform.sql.utils.tz;

/**
 * Converts epoch-millisecond values for a database type; timestamps and dates may be shifted
 * differently.
 */
public interface TZAdjustar {

	/**
	 * for timestamp
	 */
	long adjust(long date);
	
	/**
	 * for date
	 */
	long adjustDate(long date);
	
	/**
	 * return database type
	 */
	String getDatabaseType();
}
