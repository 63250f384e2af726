package com.qualara.vis.specification.format;

/**
 * The kind of date or time a format shows.
 */
public enum DateTimeType {
	/**
	 * FormatSpecification stores these in lower case, for example ELAPSEDTIME as "elapsedtime".
	 */
	DATE, TIME, DATETIME, ELAPSEDTIME
}
