package com.qualara.ac.outputdeprecated.common;

/**
 * The unit a time series' time values count in: days for dates, seconds otherwise.
 */
public enum DateFormat {
	Days, Senconds
}
