/*
 * Maps the four keywords "none", "all", "row" and "column" to shared instances coded 0 to 3, which
 * are built before the lookup table that valueOf and readResolve consult.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_Type implements Serializable
{

    public static final int NONE_TYPE = 0;
    public static final ST_Type NONE = new ST_Type(0, "none");
    public static final int ALL_TYPE = 1;
    public static final ST_Type ALL = new ST_Type(1, "all");
    public static final int ROW_TYPE = 2;
    public static final ST_Type ROW = new ST_Type(2, "row");
    public static final int COLUMN_TYPE = 3;
    public static final ST_Type COLUMN = new ST_Type(3, "column");
    /**
     * Order matters: this initializer must run after the four constants exist, because init stores
     * them and Hashtable refuses null values.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private ST_Type(int i, String s)
    {
        type = -1;
        stringValue = null;
        type = i;
        stringValue = s;
    }

    /**
     * Iteration order follows the Hashtable, not the codes.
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
        hashtable.put("none", NONE);
        hashtable.put("all", ALL);
        hashtable.put("row", ROW);
        hashtable.put("column", COLUMN);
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
     * Any string other than the four exact keywords, null included, ends in
     * IllegalArgumentException; for example "Row" fails while "row" returns ROW with code 2.
     */
    public static ST_Type valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
        {
            String s1 = (new StringBuilder()).append("").append(s).append(" is not a valid ST_Type").toString();
            throw new IllegalArgumentException(s1);
        } else
        {
            return (ST_Type)obj;
        }
    }
}
