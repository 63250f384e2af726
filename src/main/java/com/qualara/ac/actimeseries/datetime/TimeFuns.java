package com.qualara.ac.actimeseries.datetime;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * <h2>Overview</h2>
 * <p>
 * TimeFuns gives the calendar parts of a time value. A time (time or timestamp) is counted in
 * seconds and a date in days, both from 1970-01-01 00:00:00, in the proleptic Gregorian calendar
 * in UTC (see {@link DateTimeHelper}).
 * </p>
 * <p>
 * Months and quarters are 0-based, as in java.util.Calendar; the day of week is the Calendar
 * value (see {@link DayOfWeek}).
 * </p>
 */
public class TimeFuns {
    /**
     * The calendar always holds the value of time, so the getters read their fields from it; every
     * setter updates both together.
     */
    private final GregorianCalendar calendar = DateTimeHelper.getGregorianCalendar();

    /** The current time in seconds. */
    private double time = 0;

    private DayOfWeek startDayOfWeek = DayOfWeek.SUNDAY;

    public TimeFuns() {
        // The first day of week is set before the first setTime, so that the week fields are
        // computed with it from the start.
        calendar.setFirstDayOfWeek(startDayOfWeek.getVal());
        setTime(0);
    }

    /** Sets the time in seconds since 1970-01-01 00:00:00. */
    public void setTime(double seconds) {
        this.time = seconds;
        // Math.floor rather than a cast, which truncates toward zero. For example, -0.0004 s is
        // -0.4 ms: floor gives -1 ms, just before the epoch, but a cast would give 0.
        calendar.setTimeInMillis((long) Math.floor(seconds * 1000));
    }

    /** Sets the date in days since 1970-01-01. */
    public void setDate(double days) {
        // 86400 seconds to a day. For example, 1.5 days is 129600 s, noon of 1970-01-02.
        setTime(days * 86400);
    }

    /** The current time in seconds. */
    public double getTime() {
        return time;
    }

    /** The time in seconds of the first instant of the given month (0-based) of the given year. */
    public double getTime(int year, int month) {
        // A fresh calendar, so the current time is not changed.
        GregorianCalendar c = DateTimeHelper.getGregorianCalendar();
        // clear() zeroes the millisecond as well, which set() below does not touch.
        c.clear();
        c.set(year, month, 1, 0, 0, 0);
        return c.getTimeInMillis() / 1000.0;
    }

    /** The time in seconds of the given year, month (0-based), day, hour, minute and second. */
    public double getTime(int year, int month, int day, int hour, int minute, int second) {
        GregorianCalendar c = DateTimeHelper.getGregorianCalendar();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c.getTimeInMillis() / 1000.0;
    }

    /** The first day of a week, for getWeekOfYear and the floor of a time to its week. */
    public void setStartDayOfWeek(DayOfWeek startDayOfWeek) {
        if (startDayOfWeek != null) {
            this.startDayOfWeek = startDayOfWeek;
            calendar.setFirstDayOfWeek(startDayOfWeek.getVal());
            // The time is applied again so that the week fields are computed with the new first
            // day; null keeps the old one.
            calendar.setTimeInMillis((long) Math.floor(time * 1000));
        }
    }

    public int getYear() {
        int year = calendar.get(Calendar.YEAR);
        // Years before year 1 are counted astronomically: YEAR 1 in the BC era gives 0, and YEAR 2
        // gives -1.
        return calendar.get(Calendar.ERA) == GregorianCalendar.BC ? 1 - year : year;
    }

    /** The month, from 0 (January). */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    /** The quarter, from 0 (January to March). */
    public int getQuarter() {
        // For example, month 7 (August) is quarter 2.
        return getMonth() / 3;
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** The day of week, from 1 (Sunday) to 7 (Saturday). */
    public int getDayOfWeek() {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The week number depends on the start day of week set on the calendar.
     */
    public int getWeekOfYear() {
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public int getHourOfDay() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    /**
     * The start of the interval that holds the time: the first instant of its year, quarter,
     * month, week (from the start day of week), day, hour, minute or second. A cyclic or unknown
     * interval leaves the time as it is.
     */
    public double floorTime(double seconds, TimeInterval interval) {
        if (interval == null || !TimeInterval.isStdDateTime(interval)) {
            return seconds;
        }
        // A separate calendar, so flooring never moves the current time.
        GregorianCalendar c = DateTimeHelper.getGregorianCalendar();
        c.setFirstDayOfWeek(startDayOfWeek.getVal());
        c.setTimeInMillis((long) Math.floor(seconds * 1000));
        // The milliseconds are dropped for every interval, so SECOND needs nothing more and falls
        // to default.
        c.set(Calendar.MILLISECOND, 0);
        switch (interval) {
            case YEAR:
                c.set(Calendar.MONTH, Calendar.JANUARY);
                c.set(Calendar.DAY_OF_MONTH, 1);
                clearTimeOfDay(c);
                break;
            case QUARTER:
                // For example, month 7 (August) becomes 6 (July), the first month of quarter 2.
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
                c.set(Calendar.DAY_OF_MONTH, 1);
                clearTimeOfDay(c);
                break;
            case MONTH:
                c.set(Calendar.DAY_OF_MONTH, 1);
                clearTimeOfDay(c);
                break;
            case WEEK:
                clearTimeOfDay(c);
                // Days back to the start day; the +7 keeps the value non-negative. Wednesday (4)
                // with a Monday (2) start gives 2, and Sunday (1) with a Monday start gives 6.
                int back = (c.get(Calendar.DAY_OF_WEEK) - startDayOfWeek.getVal() + 7) % 7;
                // add() crosses month and year boundaries, so a week can start in the previous
                // month.
                c.add(Calendar.DAY_OF_MONTH, -back);
                break;
            case DAY:
                clearTimeOfDay(c);
                break;
            case HOUR:
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                break;
            case MINUTE:
                c.set(Calendar.SECOND, 0);
                break;
            default:
                break;
        }
        return c.getTimeInMillis() / 1000.0;
    }

    private static void clearTimeOfDay(Calendar c) {
        // HOUR_OF_DAY is the 24-hour field, so this also clears the AM/PM half.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
    }

    /** The time as a timestamp string (yyyy-MM-ddTHH:mm:ss). */
    public String time2String(double seconds) {
        return DateTimeHelper.getInstance().cfToTimestamp(seconds);
    }

    /** The time as a string of the given interval: a date for YEAR to DAY, else a timestamp. */
    public String time2String(double seconds, TimeInterval interval) {
        if (interval == null || !TimeInterval.isStdDateTime(interval)) {
            // A cyclic or unknown interval gives the raw number of seconds.
            return String.valueOf(seconds);
        }
        switch (interval) {
            case YEAR:
            case QUARTER:
            case MONTH:
            case WEEK:
            case DAY:
                // Divided by 86400 because cfToDate takes days.
                return DateTimeHelper.getInstance().cfToDate(seconds / 86400);
            default:
                return time2String(seconds);
        }
    }

    @Override
    public String toString() {
        return "TimeFuns [time=" + time + ", startDayOfWeek=" + startDayOfWeek + "]";
    }
}
