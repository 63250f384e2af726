package com.qualara.vis.specification.format;

/**
 * How a day is shown: as the day of the month or of the year.
 */
public enum DayRepresentationType {
	/**
	 * Stored in dayType in lower case, as "month" or "year".
	 */
	MONTH, YEAR
}
