package com.qualara.ac.tsdp.settings;

/**
 *
 * NONE       not select values
 * OLDEST     selcet the oldest values
 * NEWEST     select the most recent values
 * TIME       select the values existing in (startTime, endTime)
 *
 */
public enum ValuesSelStrategy {
    NONE,
    OLDEST,
    NEWEST,
    TIME;

    /**
     * get all values as string
     * @return all values as string array.
     */
    public static String[] allStringValues() {
        // The array follows declaration order: NONE, OLDEST, NEWEST, TIME.
        ValuesSelStrategy[] values = ValuesSelStrategy.values();
        String[] result = new String[values.length];
        int i = 0;
        for (ValuesSelStrategy v : values) {
            // Each string is the constant name, so it can be passed back to valueOf.
            result[i] = v.toString();
            i++;
        }
        return result;
    }
}
