/*
 * Maps between times and indices with one slot per quarter, counted from the quarter holding the
 * start time. The constructor fixes the start year and quarter from the start time and derives the
 * slot count from the end time's quarter.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.math.MissingValue;

public class QuarterConvertor extends AbstractDateTimeConvertor {
    
    private int startYear;
    private int startQuarter;
    
    public QuarterConvertor(double startTime, double endTime,
            ConvertorSettings settings) {
        super(startTime, endTime, settings);

        timeFuns.setTime(startTime);
        startYear = timeFuns.getYear();
        startQuarter = timeFuns.getQuarter();
        
        timeFuns.setTime(endTime);
        int endYear = timeFuns.getYear();
        int endQuarter = timeFuns.getQuarter();

        // Counts both end quarters: start quarter 3 and quarter 0 one year later give 4 + 0 - 3 +
        // 1 = 2.
        numOfPoints = (endYear - startYear) * 4 + endQuarter - startQuarter + 1;
    }
    
    @Override
    public int mapTime2Index(double timeVal) {
        if (!isValid(timeVal)) {
            return -1;
        }
        
        timeFuns.setTime(timeVal);
        int curtYear = timeFuns.getYear();
        int curQuarter = timeFuns.getQuarter();
        
        return (curtYear - startYear) * 4 + curQuarter - startQuarter;
    }

    @Override
    public double mapIndex2Time(int index) {
        if (index < 0) {
            return MissingValue.getMissing();
        }
        
        int year = startYear + (startQuarter + index) / 4;
        // Quarters run 0 to 3 and months 0 to 11, so quarter 2 maps to month 6, its first month.
        int quarter = (startQuarter + index) % 4;
        int month = quarter * 3;
        return timeFuns.getTime(year, month);
    }
    
    @Override
    public String toString() {
        return "QuarterConvertor [startYear=" + startYear + ", startQuarter="
                + startQuarter + ", start=" + start + ", end=" + end
                + ", settings=" + settings + ", timeFuns=" + timeFuns
                + ", numOfPoints=" + numOfPoints + ", period=" + period + "]";
    }
    

}
