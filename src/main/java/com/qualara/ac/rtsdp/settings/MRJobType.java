/*
 * Lists the MapReduce job kinds. allStringValues returns each constant's name in declaration
 * order, UNKNOWN then TRANSPOSE.
 */
package com.qualara.ac.rtsdp.settings;

public enum MRJobType {
    UNKNOWN,
    TRANSPOSE;

    public static String[] allStringValues() {
        MRJobType[] values = MRJobType.values();
        String[] result = new String[values.length];
        int i = 0;
        for (MRJobType v : values) {
            result[i] = v.toString();
            i++;
        }

        return result;
    }

}
