/*
 * Lists the available methods for imputing missing values, and can give their names as strings.
 */
package com.qualara.ac.tsdp.missimputing;

public enum MissImputingType{
    NONE,
    LINEAR_INTERP,
    SERIES_MEAN,
    K_MEAN,
    K_MEDIAN,
    LINEAR_TREND,
    MIN;
    
    /**
     * Returns the constant names in declaration order, from NONE through MIN.
     */
    public static String[] allStringValues()
    {
       MissImputingType[] values = MissImputingType.values();
       String[] result = new String[values.length];
       int i = 0;
       for (MissImputingType v : values)
       {
           result[i] = v.toString();
           i++;
       }
       return result;
    }
}
