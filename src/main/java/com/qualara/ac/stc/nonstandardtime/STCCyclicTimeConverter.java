package com.qualara.ac.stc.nonstandardtime;

import com.qualara.math.MissingValue;

import java.util.List;

/**
 * In the non-standard time situation, calibrations (unit/format) but not the datetime variables are available. 
 * STCCyclicTimeConverter class is used to generate time array from the datetime variables and calibrations. 
 *
 */
public class STCCyclicTimeConverter {
    /**
     * The multiple coefficient for the min resolution of the time variable.
     */
    private int  increase     = 1; 
    /**
     * The cyclic periods of the time variables.
     */
    private List<Integer> cycPeriod;
    /**
     * The offset for the time variables.
     */
    private List<Integer> cycOffset;
    /**
     * flag of whether time is in standard format in this model. 
     */
    private boolean      isStandardTime = false;
    /**
     * Constructor.
     * 
     * @param isStandardTime
     *            -True when the time is already in standard format.
     * @param cycPeriod
     *            -The cyclic calibrations (unit).
     * @param cycOffset
     *            -The cyclic calibrations (format).
     * @param increase
     *            -The coefficient of min resolution.
     */
    public STCCyclicTimeConverter(boolean isStandardTime, List<Integer> cycPeriod, List<Integer> cycOffset, int increase) {
        this.cycPeriod = cycPeriod;
        this.cycOffset = cycOffset;
        this.isStandardTime = isStandardTime;
        this.increase = increase;
    }
    /**
     * Generate standard time value based on the given cyclic data.
     * 
     * @param record
     *            -The data of time, could be a single cyclic variable or multiple variable.
     * @return The standard time at the given data timing, or NaN when data is missing or out of range.
     */
    public double getTime(double[] record) {
        if (isStandardTime) {
            /*
             * Always at least one data.
             */
            return record[0];
        }
        /*
         * Assume record.length = calibration.size() + 1. Because it assumes record is always 1 more than calibration, so we won't check this.
         */
        int length = record.length;
        // Accumulates the mixed-radix value: each middle step adds the offset-adjusted digit and
        // then scales by that step's period, so the last digit is added unscaled.
        double values = 0.0d;
        for (int i = 0; i < length; i++) {
            // Every element, including the first, must be a non-missing whole number; one bad
            // element makes the whole result NaN.
            if (!valid(record[i])) {
                /*
                 * If any missing value exists, the value is NaN.
                 */
                values = Double.NaN; 
                break;
            } else if(i == 0) {
                /*
                 * For the first variable, the value is: `1st data * calibrationUnit1st`.
                 */
                values = record[i] * this.cycPeriod.get(i);
            } else if(i != length - 1) {
                /*
                 * For other except the last variable, the value is: `((i-th - (i-th offset)) + last) * calibrationUnit-i`.
                 */
                double temp = record[i] - this.cycOffset.get(i-1);
                // A digit is checked against the period at index i-1 but scaled by the period at
                // index i, so cycPeriod is read one step ahead of cycOffset.
                if (temp < 0 || temp >= this.cycPeriod.get(i-1)) {
                    values = Double.NaN; 
                    break;
                }
                // Example: periods [7, 24] and offsets [0, 0] with record {2, 3, 5}: 2*7=14, then
                // (14+3)*24=408, then the last digit 5 is added for 413.
                values = (values + temp) * this.cycPeriod.get(i);
            } else {
                /*
                 * For the last variable, the value is: `(last data - offset) / increase`, which must be an integer.
                 */
                double temp = record[i] - this.cycOffset.get(i-1);
                if (temp < 0 || temp >= this.cycPeriod.get(i-1)) {
                    values = Double.NaN; 
                    break;
                }
                // Dividing by increase must leave a whole number, so with increase 2 a last digit
                // of 5 gives 2.5 and the result is NaN.
                temp = temp / increase;
                // Only the integer check matters here, since temp was read from an element that
                // already passed the missing-value check.
                if (!valid(temp)) {
                    values = Double.NaN; 
                    break;
                }
                values += temp;
            }
        }
        return values;
    }
    /**
     * check if the data is valid or not.
     * @param val   -The data.
     * @return      True when the value is not missing and is an integer.
     */
    private boolean valid(double val) {
        // A fractional value such as 3.5 is rejected even when it is not missing.
        if (!MissingValue.isMissing(val) && val == Math.floor(val) ) {
            return true;
        }
        return false;
    }
}
