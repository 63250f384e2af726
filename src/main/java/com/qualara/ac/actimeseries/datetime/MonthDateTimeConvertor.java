/*
 * Maps between times and slot indices on a month grid that starts at the start time's year and
 * month and advances a fixed number of months per slot. The constructor reads the step and start
 * month, then counts slots up to the end time; every mapping shares the inherited timeFuns helper,
 * repositioning it with setTime first.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

public class MonthDateTimeConvertor extends AbstractDateTimeConvertor {
    
    private int startYear;
    private int startMonth;
    
    private int increments;
    
    public MonthDateTimeConvertor(double startTime, double endTime,
            ConvertorSettings settings) {
        super(startTime, endTime, settings);

        // Must be set before initialize runs, because the slot count steps by it.
        increments = settings.getIncrements();

        timeFuns.setTime(startTime);
        startYear = timeFuns.getYear();
        startMonth = timeFuns.getMonth();

        numOfPoints = initialize(startTime, endTime);
    }

    @Override
    public int mapTime2Index(double timeVal) {
        if (!isValid(timeVal)) {
            return -1;
        }
        
        timeFuns.setTime(timeVal);
        int curYear = timeFuns.getYear();
        int curMonth = timeFuns.getMonth();
        // Months elapsed since the start month, divided by the step and truncated, so all times
        // inside one step share an index; e.g. start month 10, step 3, month 4 of the next year
        // gives (12 - 6) / 3 = 2.
        return ((curYear - startYear) * 12 + (curMonth - startMonth)) / increments;
    }

    @Override
    public double mapIndex2Time(int index) {
        if (index < 0) {
            return MissingValue.getMissing();
        }
        
        // Months run 0 to 11 here: start month 10, step 3, index 2 gives 16, so year + 1 and month
        // 4.
        int year = startYear + (startMonth + index * increments) / 12;
        int month = (startMonth + index * increments) % 12;
        return timeFuns.getTime(year, month);
    }
    
    @Override
    public String toString() {
        return "MonthDateTimeConvertor [startYear=" + startYear
                + ", startMonth=" + startMonth + ", start=" + start + ", end="
                + end + ", settings=" + settings + ", timeFuns=" + timeFuns
                + ", numOfPoints=" + numOfPoints + ", period=" + period + "]";
    }

    private int initialize(double beginTime, double endTime) {
        int len = 0;
        double time = beginTime;
        int year;
        int month;
        // Counts grid points while they stay at or before the end time, building each next point
        // from the current one's year and month plus the step.
        while (time <= endTime) {
            // Throws rather than let the count overflow an int.
            if (len == Integer.MAX_VALUE) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            
            len++;
            
            timeFuns.setTime(time);
            year = timeFuns.getYear();
            month = timeFuns.getMonth();
            year += (month + increments) / 12;
            month = (month + increments) % 12;
            time = timeFuns.getTime(year, month);
        }
        
        return len;
    }

}
