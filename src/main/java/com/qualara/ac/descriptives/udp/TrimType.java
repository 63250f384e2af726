/*
 * Lists the trim modes and returns every constant's string name in declaration order.
 */
package com.qualara.ac.descriptives.udp;

public enum TrimType
{
    NONE, TRIM_END, TRIM_LEAD, TRIM_BOTH;
    
    public static String[] allStringValues()
    {
        TrimType[] values = TrimType.values();
        String[] result = new String[values.length];
        int i = 0;
        for (TrimType v : values)
        {
            result[i] = v.toString();
            i++;
        }
        
        return result;
    }
}
