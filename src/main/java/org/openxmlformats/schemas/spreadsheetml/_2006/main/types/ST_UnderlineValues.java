/*
 * Holds the five accepted underline keywords as shared instances coded 0 to 4, where "none" takes
 * the last code, 4, not 0. valueOf resolves text through a table filled from the constants and
 * toString returns the text. readResolve keeps deserialized values pointing at the same instances
 * so that == works.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_UnderlineValues implements Serializable
{

    public static final int SINGLE_TYPE = 0;
    public static final ST_UnderlineValues SINGLE = new ST_UnderlineValues(0, "single");
    public static final int DOUBLE_TYPE = 1;
    public static final ST_UnderlineValues DOUBLE = new ST_UnderlineValues(1, "double");
    public static final int SINGLEACCOUNTING_TYPE = 2;
    public static final ST_UnderlineValues SINGLEACCOUNTING = new ST_UnderlineValues(2, "singleAccounting");
    public static final int DOUBLEACCOUNTING_TYPE = 3;
    public static final ST_UnderlineValues DOUBLEACCOUNTING = new ST_UnderlineValues(3, "doubleAccounting");
    public static final int NONE_TYPE = 4;
    public static final ST_UnderlineValues NONE = new ST_UnderlineValues(4, "none");
    /**
     * Declared after the constants because Java runs static initializers in order, and init would
     * otherwise insert nulls, which Hashtable rejects.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private ST_UnderlineValues(int i, String s)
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
     * For NONE this is 4, so code 0 means SINGLE, not the absence of an underline.
     */
    public int getType()
    {
        return type;
    }

    private static Hashtable init()
    {
        Hashtable hashtable = new Hashtable();
        hashtable.put("single", SINGLE);
        hashtable.put("double", DOUBLE);
        hashtable.put("singleAccounting", SINGLEACCOUNTING);
        hashtable.put("doubleAccounting", DOUBLEACCOUNTING);
        hashtable.put("none", NONE);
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
     * The key must match exactly: "doubleAccounting" returns DOUBLEACCOUNTING with code 3, while
     * "DoubleAccounting" or null throws an IllegalArgumentException naming the bad value.
     */
    public static ST_UnderlineValues valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
        {
            String s1 = (new StringBuilder()).append("").append(s).append(" is not a valid ST_UnderlineValues").toString();
            throw new IllegalArgumentException(s1);
        } else
        {
            return (ST_UnderlineValues)obj;
        }
    }
}
