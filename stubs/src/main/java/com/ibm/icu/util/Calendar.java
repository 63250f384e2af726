// Stand-in for com.ibm.icu.util.Calendar (the maker's calendar); hands on to java.util.GregorianCalendar.
package com.ibm.icu.util;

import java.util.Date;

/**
 * A calendar: fields of a point in time in a time zone.
 */
public abstract class Calendar implements Cloneable {

    public static final int ERA = java.util.Calendar.ERA;
    public static final int YEAR = java.util.Calendar.YEAR;
    public static final int MONTH = java.util.Calendar.MONTH;
    public static final int WEEK_OF_YEAR = java.util.Calendar.WEEK_OF_YEAR;
    public static final int WEEK_OF_MONTH = java.util.Calendar.WEEK_OF_MONTH;
    public static final int DATE = java.util.Calendar.DATE;
    public static final int DAY_OF_MONTH = java.util.Calendar.DAY_OF_MONTH;
    public static final int DAY_OF_YEAR = java.util.Calendar.DAY_OF_YEAR;
    public static final int DAY_OF_WEEK = java.util.Calendar.DAY_OF_WEEK;
    public static final int DAY_OF_WEEK_IN_MONTH = java.util.Calendar.DAY_OF_WEEK_IN_MONTH;
    public static final int AM_PM = java.util.Calendar.AM_PM;
    public static final int HOUR = java.util.Calendar.HOUR;
    public static final int HOUR_OF_DAY = java.util.Calendar.HOUR_OF_DAY;
    public static final int MINUTE = java.util.Calendar.MINUTE;
    public static final int SECOND = java.util.Calendar.SECOND;
    public static final int MILLISECOND = java.util.Calendar.MILLISECOND;
    public static final int ZONE_OFFSET = java.util.Calendar.ZONE_OFFSET;
    public static final int DST_OFFSET = java.util.Calendar.DST_OFFSET;
    /** The year that the week of year belongs to (ISO week-numbering year with ISO week settings). */
    public static final int YEAR_WOY = 17;

    public static final int SUNDAY = java.util.Calendar.SUNDAY;
    public static final int MONDAY = java.util.Calendar.MONDAY;
    public static final int TUESDAY = java.util.Calendar.TUESDAY;
    public static final int WEDNESDAY = java.util.Calendar.WEDNESDAY;
    public static final int THURSDAY = java.util.Calendar.THURSDAY;
    public static final int FRIDAY = java.util.Calendar.FRIDAY;
    public static final int SATURDAY = java.util.Calendar.SATURDAY;

    java.util.GregorianCalendar cal;

    Calendar(TimeZone zone) {
        cal = new java.util.GregorianCalendar(zone.toJavaZone());
    }

    /**
     * Always a Gregorian calendar here, as with the overload below, whereas ICU picks the calendar
     * type from the default locale.
     */
    public static Calendar getInstance() {
        return new GregorianCalendar();
    }

    public static Calendar getInstance(TimeZone zone) {
        return new GregorianCalendar(zone);
    }

    public int get(int field) {
        if (field == YEAR_WOY) {
            return cal.getWeekYear();
        }
        return cal.get(field);
    }

    /**
     * Setting YEAR_WOY (17) throws ArrayIndexOutOfBoundsException here, because java.util.Calendar
     * has only fields 0 to 16, whereas ICU accepts it.
     */
    public void set(int field, int value) {
        cal.set(field, value);
    }

    public void set(int year, int month, int date) {
        cal.set(year, month, date);
    }

    public void set(int year, int month, int date, int hour, int minute, int second) {
        cal.set(year, month, date, hour, minute, second);
    }

    public void setTime(Date date) {
        cal.setTime(date);
    }

    public Date getTime() {
        return cal.getTime();
    }

    public void setTimeInMillis(long millis) {
        cal.setTimeInMillis(millis);
    }

    public long getTimeInMillis() {
        return cal.getTimeInMillis();
    }

    public void setFirstDayOfWeek(int day) {
        cal.setFirstDayOfWeek(day);
    }

    public void setMinimalDaysInFirstWeek(int days) {
        cal.setMinimalDaysInFirstWeek(days);
    }

    public void setLenient(boolean lenient) {
        cal.setLenient(lenient);
    }

    public Object clone() {
        try {
            Calendar copy = (Calendar) super.clone();
            copy.cal = (java.util.GregorianCalendar) cal.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The java.util copy of this calendar, for formatting. */
    java.util.Calendar toJavaCalendar() {
        return (java.util.Calendar) cal.clone();
    }

    /** Gives the java.util copy of a calendar to the text classes. */
    public static java.util.Calendar javaCalendarOf(Calendar c) {
        return c.toJavaCalendar();
    }
}
