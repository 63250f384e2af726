package com.qualara.shared.core_tools.format;

/**
 * Conversions of the statistics engine's values: a date or time value is the number of seconds
 * since 14 October 1582, 00:00 (the eve of the Gregorian calendar, counted as Gregorian).
 */
public class ValueFormatter
{
	/** Seconds from 14 October 1582 to 1 January 1970 (141,428 days of the Gregorian calendar). */
	public static final double SECONDS_1582_TO_1970 = 12219379200.0;

	/** The engine's date value of a Java time (milliseconds since 1970, taken as GMT). */
	public static double convertJavaDateLongToDouble(long javaMillis)
	{
		// Java time 0 (1 January 1970) gives 12219379200.0.
		return javaMillis / 1000.0 + SECONDS_1582_TO_1970;
	}

	/** The Java time (milliseconds since 1970, GMT) of an engine date value. */
	public static long convertDoubleToJavaDateLong(double engineSeconds)
	{
		// Rounded to the nearest millisecond: 12219379200.5 gives 500.
		return Math.round((engineSeconds - SECONDS_1582_TO_1970) * 1000.0);
	}
}
