/*
 * Names three calculation rules, each tied to an integer code from 1 to 3 that fromValue maps back
 * to its constant.
 */
package com.qualara.ac.actimeseries.datetime;

public enum PeriodCalculateRule {

    OPT_0(1), 
    OPT_1(2), 
    OPT_2(3);
    
    private int val;
    
    private PeriodCalculateRule(int val) {
        this.val = val;
    }
    
    public int getVal() {
        return val;
    }
    
    public static PeriodCalculateRule fromValue(int val) {
        for (PeriodCalculateRule v : PeriodCalculateRule.values()) {
            if (val == v.getVal()) {
                return v;
            }
        }
        
        // A code matching no constant gives null, so callers must check the result.
        return null;
    }

    public static String[] allStringValues() {
        PeriodCalculateRule[] values = PeriodCalculateRule.values();
        String[] result = new String[values.length];
        int i = 0;
        for (PeriodCalculateRule v : values) {
            // Takes each constant's name, in declaration order.
            result[i] = v.toString();
            i++;
        }
        return result;
    }
}
