// Stand-in for com.ibm.icu.util.TimeZone (the maker's time zone class); hands on to java.util.TimeZone.
package com.ibm.icu.util;

/**
 * A time zone, named by an ID such as "UTC".
 */
public class TimeZone {

    private final java.util.TimeZone zone;

    private TimeZone(java.util.TimeZone zone) {
        this.zone = zone;
    }

    /**
     * Unknown IDs give GMT, not Etc/Unknown.
     */
    public static TimeZone getTimeZone(String id) {
        return new TimeZone(java.util.TimeZone.getTimeZone(id));
    }

    public static TimeZone getDefault() {
        return new TimeZone(java.util.TimeZone.getDefault());
    }

    public String getID() {
        return zone.getID();
    }

    java.util.TimeZone toJavaZone() {
        return (java.util.TimeZone) zone.clone();
    }
}
