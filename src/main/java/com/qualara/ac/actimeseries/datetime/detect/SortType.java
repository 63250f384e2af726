package com.qualara.ac.actimeseries.datetime.detect;

/**
 * Sort order, each constant with a fixed integer code.
 */
public enum SortType {

    /**
     * UNORDERED.
     */
    UNORDERED(0),

    /**
     * ASCEND.
     */
    ASCEND(1),

    /**
     * DESCEND.
     */
    DESCEND(2);

    private int val;

    private SortType(int val) {
        this.val = val;
    }

    /**
     * Gets the value.
     * 
     * @return the value.
     */
    public int getVal() {
        return val;
    }

    /**
     * Gets the SortType for the value.
     * 
     * @param val
     *            a value.
     * @return the SortType instance, or null if no constant has this value.
     */
    public static SortType fromValue(int val) {
        for (SortType v : values()) {
            if (val == v.getVal())
                return v;
        }
        return null;
    }

    /**
     * To get all string values.
     * 
     * @return all string values.
     */
    public static String[] allStringValues() {
        SortType[] values = SortType.values();

        String[] result = new String[values.length];
        
        int i = 0;
        for(SortType v: values) {
            result[i] = v.toString();
            i++;
        }
        return result;
    }
}
