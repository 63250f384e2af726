// Stand-in for com.ibm.icu.text.SimpleDateFormat (the maker's date formatter); hands on to java.text.SimpleDateFormat.
package com.ibm.icu.text;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import com.ibm.icu.util.Calendar;

/**
 * Formats and parses dates with a pattern, on a settable calendar.
 */
public class SimpleDateFormat {

    private final java.text.SimpleDateFormat format;

    public SimpleDateFormat() {
        format = new java.text.SimpleDateFormat();
    }

    /**
     * Pattern letters that only ICU knows, such as Q for quarter, throw IllegalArgumentException
     * here.
     */
    public SimpleDateFormat(String pattern) {
        format = new java.text.SimpleDateFormat(pattern);
    }

    public SimpleDateFormat(String pattern, Locale locale) {
        format = new java.text.SimpleDateFormat(pattern, locale);
    }

    public void setCalendar(Calendar calendar) {
        boolean lenient = format.isLenient();
        format.setCalendar(Calendar.javaCalendarOf(calendar));
        format.setLenient(lenient);
    }

    public void setLenient(boolean lenient) {
        format.setLenient(lenient);
    }

    public String format(Date date) {
        return format.format(date);
    }

    /** Formats a Date, or a Number taken as milliseconds since 1970. */
    public String format(Object value) {
        if (value instanceof Number) {
            return format.format(new Date(((Number) value).longValue()));
        }
        return format.format(value);
    }

    public Date parse(String text) throws ParseException {
        return format.parse(text);
    }

    public String toPattern() {
        return format.toPattern();
    }
}
