package com.qualara.ac.outputdeprecated.common.data;

/**
 * The kind of a date or time value, which decides the display pattern the output settings give
 * it.
 */
public enum TimeFormat {
	/**
	 * The constant names differ in case, so valueOf needs the exact spelling, such as "date" or
	 * "CYCLIC_PERIOD".
	 */
	date, time, timestamp, CYCLIC_PERIOD
}
