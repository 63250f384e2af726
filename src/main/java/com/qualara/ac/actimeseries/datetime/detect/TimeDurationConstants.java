package com.qualara.ac.actimeseries.datetime.detect;

/**
 * The set of time duration thresholds.
 */

public interface TimeDurationConstants {

	/**
	 * Duration cut-offs, given in units of the interval each constant names.
	 */
	int SEC_MIN_THRESHOLD = 120; // 2 minutes
	int HOUR_THRESHOLD = 48; // 2 days
	int DAY_THRESHOLD = 61; // range of a quarter of days
	int MONTH_TO_YEAR_THRESHOLD = 24; // range of a year for months
	int MONTH_TO_QUARTER_THRESHOLD = 6; // range of a half of a year for months
	int QUARTER_THRESHOLD = 8; // range of 2 years for quarters
}
