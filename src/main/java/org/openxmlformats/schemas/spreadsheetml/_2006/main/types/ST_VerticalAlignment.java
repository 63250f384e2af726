/*
 * Maps the five accepted vertical alignment keywords, from "top" to "distributed", to shared
 * instances coded 0 to 4. Instances are created only here, and readResolve swaps in the same ones
 * after deserialization, so identity comparison and a switch on getType both hold. valueOf turns
 * text into an instance through the table built by init.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_VerticalAlignment implements Serializable
{

    public static final int TOP_TYPE = 0;
    public static final ST_VerticalAlignment TOP = new ST_VerticalAlignment(0, "top");
    public static final int CENTER_TYPE = 1;
    public static final ST_VerticalAlignment CENTER = new ST_VerticalAlignment(1, "center");
    public static final int BOTTOM_TYPE = 2;
    public static final ST_VerticalAlignment BOTTOM = new ST_VerticalAlignment(2, "bottom");
    public static final int JUSTIFY_TYPE = 3;
    public static final ST_VerticalAlignment JUSTIFY = new ST_VerticalAlignment(3, "justify");
    public static final int DISTRIBUTED_TYPE = 4;
    public static final ST_VerticalAlignment DISTRIBUTED = new ST_VerticalAlignment(4, "distributed");
    /**
     * Must come after the constants so that init stores built instances; Hashtable.put throws on a
     * null value.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private ST_VerticalAlignment(int i, String s)
    {
        type = -1;
        stringValue = null;
        type = i;
        stringValue = s;
    }

    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    /**
     * The code equals the matching _TYPE constant, so CENTER gives 1 and DISTRIBUTED gives 4.
     */
    public int getType()
    {
        return type;
    }

    private static Hashtable init()
    {
        Hashtable hashtable = new Hashtable();
        hashtable.put("top", TOP);
        hashtable.put("center", CENTER);
        hashtable.put("bottom", BOTTOM);
        hashtable.put("justify", JUSTIFY);
        hashtable.put("distributed", DISTRIBUTED);
        return hashtable;
    }

    private Object readResolve()
    {
        return valueOf(stringValue);
    }

    public String toString()
    {
        return stringValue;
    }

    /**
     * Lookup is exact: "justify" yields JUSTIFY, whereas "Justify", "middle" or null throws
     * IllegalArgumentException, for example with the message "middle is not a valid
     * ST_VerticalAlignment".
     */
    public static ST_VerticalAlignment valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
        {
            String s1 = (new StringBuilder()).append("").append(s).append(" is not a valid ST_VerticalAlignment").toString();
            throw new IllegalArgumentException(s1);
        } else
        {
            return (ST_VerticalAlignment)obj;
        }
    }
}
