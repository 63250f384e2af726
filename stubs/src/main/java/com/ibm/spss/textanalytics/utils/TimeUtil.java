// Stand-in for com.ibm.spss.textanalytics.utils.TimeUtil (the maker's text analytics utilities: elapsed time).
package com.ibm.spss.textanalytics.utils;

import java.util.Date;

public class TimeUtil {

    /** The time since the given start, as hours, minutes, seconds and milliseconds. */
    public static String getElapsedTime(Date start) {
        long ms = System.currentTimeMillis() - start.getTime();
        return String.format("%d:%02d:%02d.%03d", ms / 3600000, (ms / 60000) % 60, (ms / 1000) % 60, ms % 1000);
    }
}
