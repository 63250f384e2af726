package com.qualara.ac.actimeseries.datetime;

/**
 * <h2>Overview</h2>
 * <p>
 * TimeInterval is the unit of the time points of a series: a calendar unit (the standard date
 * times, from YEAR down to SECOND), a cyclic period (the non-standard date times, encoded by
 * {@link CyclicsEncoder}), or UNKNOWN when it is not yet given or detected.
 * </p>
 */
public enum TimeInterval {
    YEAR,
    QUARTER,
    MONTH,
    WEEK,
    DAY,
    HOUR,
    MINUTE,
    SECOND,
    /**
     * CYCLIC_PERIOD and UNKNOWN are the only constants that are not calendar units.
     */
    CYCLIC_PERIOD,
    UNKNOWN;

    /**
     * Whether the interval is a calendar unit, from YEAR to SECOND.
     */
    public static boolean isStdDateTime(TimeInterval interval) {
        // null is neither a standard nor a non-standard interval.
        return interval != null && interval != CYCLIC_PERIOD && interval != UNKNOWN;
    }

    /**
     * Whether the interval is a cyclic period.
     */
    public static boolean isNonStdDateTime(TimeInterval interval) {
        return interval == CYCLIC_PERIOD;
    }

    /**
     * The names that an input interval parameter takes.
     */
    public static String[] inputStringValues() {
        // Every constant, CYCLIC_PERIOD and UNKNOWN included.
        return allStringValues();
    }

    public static String[] allStringValues() {
        TimeInterval[] values = values();
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // The constant names in declaration order, since toString is not overridden.
            result[i] = values[i].toString();
        }
        return result;
    }
}
