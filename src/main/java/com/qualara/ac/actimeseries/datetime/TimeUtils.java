package com.qualara.ac.actimeseries.datetime;

/**
 * Counts of whole time units between two times in seconds (see {@link TimeFuns}): the keys by
 * which the convertors map a time to its offset from their start time.
 */
public class TimeUtils {
    private static final double SECONDS_PER_MINUTE = 60.0;
    private static final double SECONDS_PER_HOUR = 60.0 * 60;
    private static final double SECONDS_PER_DAY = 60.0 * 60 * 24;
    private static final double SECONDS_PER_WEEK = 60.0 * 60 * 24 * 7;

    /** Whole weeks from start to time. */
    public static int getWeeks(double time, double start) {
        return count(time, start, SECONDS_PER_WEEK);
    }

    /** Whole days from start to time. */
    public static int getDays(double time, double start) {
        return count(time, start, SECONDS_PER_DAY);
    }

    /** Whole hours from start to time. */
    public static int getHours(double time, double start) {
        return count(time, start, SECONDS_PER_HOUR);
    }

    /** Whole minutes from start to time. */
    public static int getMinuts(double time, double start) {
        // The method name is spelled this way on purpose.
        return count(time, start, SECONDS_PER_MINUTE);
    }

    /** Whole seconds from start to time. */
    public static int getSeconds(double time, double start) {
        return count(time, start, 1.0);
    }

    private static int count(double time, double start, double unit) {
        // Rounded before the floor, so a time a rounding error short of a boundary counts as on it.
        double units = (time - start) / unit;
        // The 1e-9 tolerance is in units, not seconds: 1e-9 s for seconds, but 1e-9 weeks for
        // weeks.
        double rounded = Math.rint(units);
        // For example, 3599.9999999996 s in hours is 0.9999999999999 and counts as 1 rather than
        // 0. A negative span floors away from zero: -1.5 days gives -2. A count beyond int range
        // is clamped to Integer.MIN_VALUE or MAX_VALUE by the cast.
        return (int) (Math.abs(units - rounded) < 1e-9 ? rounded : Math.floor(units));
    }
}
