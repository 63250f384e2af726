package com.qualara.vis.specification.format;

/**
 * How a month is shown: its number with a leading zero, or its short or long name.
 */
public enum MonthRepresentationType {
	/**
	 * Stored in the month attribute in lower case, for example "short_name".
	 */
	PADDED_NUMBER, SHORT_NAME, LONG_NAME
}
