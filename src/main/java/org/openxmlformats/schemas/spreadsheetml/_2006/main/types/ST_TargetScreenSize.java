/*
 * Maps each accepted screen-size string, such as "1024x768", to one shared instance with an int
 * code from 0 to 10. The static fields build the eleven instances first and then the lookup table.
 * valueOf turns text into an instance, toString turns it back, and readResolve sends deserialized
 * copies through valueOf so that only the shared instances are in use. Since each value has one
 * instance, callers can compare with == or switch on getType against the matching _TYPE constant.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_TargetScreenSize implements Serializable
{

    public static final int VALUE_0_TYPE = 0;
    public static final ST_TargetScreenSize VALUE_0 = new ST_TargetScreenSize(0, "544x376");
    public static final int VALUE_1_TYPE = 1;
    public static final ST_TargetScreenSize VALUE_1 = new ST_TargetScreenSize(1, "640x480");
    public static final int VALUE_2_TYPE = 2;
    public static final ST_TargetScreenSize VALUE_2 = new ST_TargetScreenSize(2, "720x512");
    public static final int VALUE_3_TYPE = 3;
    public static final ST_TargetScreenSize VALUE_3 = new ST_TargetScreenSize(3, "800x600");
    public static final int VALUE_4_TYPE = 4;
    public static final ST_TargetScreenSize VALUE_4 = new ST_TargetScreenSize(4, "1024x768");
    public static final int VALUE_5_TYPE = 5;
    public static final ST_TargetScreenSize VALUE_5 = new ST_TargetScreenSize(5, "1152x882");
    public static final int VALUE_6_TYPE = 6;
    public static final ST_TargetScreenSize VALUE_6 = new ST_TargetScreenSize(6, "1152x900");
    public static final int VALUE_7_TYPE = 7;
    public static final ST_TargetScreenSize VALUE_7 = new ST_TargetScreenSize(7, "1280x1024");
    public static final int VALUE_8_TYPE = 8;
    public static final ST_TargetScreenSize VALUE_8 = new ST_TargetScreenSize(8, "1600x1200");
    public static final int VALUE_9_TYPE = 9;
    public static final ST_TargetScreenSize VALUE_9 = new ST_TargetScreenSize(9, "1800x1440");
    public static final int VALUE_10_TYPE = 10;
    public static final ST_TargetScreenSize VALUE_10 = new ST_TargetScreenSize(10, "1920x1200");
    /**
     * This must stay below the instance constants because static initializers run top to bottom;
     * if init ran first it would put null values, which Hashtable rejects with a
     * NullPointerException.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private ST_TargetScreenSize(int i, String s)
    {
        type = -1;
        stringValue = null;
        type = i;
        stringValue = s;
    }

    /**
     * The instances come back in Hashtable order, which is not tied to the codes 0 to 10, so sort
     * by getType if order matters.
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    private static Hashtable init()
    {
        Hashtable hashtable = new Hashtable();
        hashtable.put("544x376", VALUE_0);
        hashtable.put("640x480", VALUE_1);
        hashtable.put("720x512", VALUE_2);
        hashtable.put("800x600", VALUE_3);
        hashtable.put("1024x768", VALUE_4);
        hashtable.put("1152x882", VALUE_5);
        hashtable.put("1152x900", VALUE_6);
        hashtable.put("1280x1024", VALUE_7);
        hashtable.put("1600x1200", VALUE_8);
        hashtable.put("1800x1440", VALUE_9);
        hashtable.put("1920x1200", VALUE_10);
        return hashtable;
    }

    /**
     * Replaces each deserialized object with the shared instance for the same string, which keeps
     * == comparisons valid; a stream holding an unknown string fails with
     * IllegalArgumentException.
     */
    private Object readResolve()
    {
        return valueOf(stringValue);
    }

    public String toString()
    {
        return stringValue;
    }

    /**
     * Lookup is exact and case-sensitive: "1280x1024" yields VALUE_7 with getType 7, while
     * "1280X1024", " 1280x1024" or null throw, the last with the message "null is not a valid
     * ST_TargetScreenSize".
     */
    public static ST_TargetScreenSize valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
        {
            String s1 = (new StringBuilder()).append("").append(s).append(" is not a valid ST_TargetScreenSize").toString();
            throw new IllegalArgumentException(s1);
        } else
        {
            return (ST_TargetScreenSize)obj;
        }
    }
}
