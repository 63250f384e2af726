// Stand-in for com.ibm.icu.util.GregorianCalendar (the maker's Gregorian calendar); hands on to java.util.GregorianCalendar.
package com.ibm.icu.util;

import java.util.Date;

/**
 * The Gregorian calendar, with a settable Julian-to-Gregorian change date.
 */
public class GregorianCalendar extends Calendar {

    public static final int BC = java.util.GregorianCalendar.BC;
    public static final int AD = java.util.GregorianCalendar.AD;

    public GregorianCalendar() {
        super(TimeZone.getDefault());
    }

    public GregorianCalendar(TimeZone zone) {
        super(zone);
    }

    public void setGregorianChange(Date date) {
        cal.setGregorianChange(date);
    }
}
