/*
 * Represents the three accepted keywords "baseline", "superscript" and "subscript" as shared
 * instances coded 0 to 2. The constants are created first and init then indexes them by text.
 * valueOf, toString and readResolve convert between text and those single instances.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_VerticalAlignRun implements Serializable
{

    public static final int BASELINE_TYPE = 0;
    public static final ST_VerticalAlignRun BASELINE = new ST_VerticalAlignRun(0, "baseline");
    public static final int SUPERSCRIPT_TYPE = 1;
    public static final ST_VerticalAlignRun SUPERSCRIPT = new ST_VerticalAlignRun(1, "superscript");
    public static final int SUBSCRIPT_TYPE = 2;
    public static final ST_VerticalAlignRun SUBSCRIPT = new ST_VerticalAlignRun(2, "subscript");
    /**
     * Relies on the constants above being built already; if placed earlier, init would pass nulls
     * to Hashtable.put and class initialization would fail.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private ST_VerticalAlignRun(int i, String s)
    {
        type = -1;
        stringValue = null;
        type = i;
        stringValue = s;
    }

    /**
     * Elements come back in Hashtable order, not necessarily baseline, superscript, subscript.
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
        hashtable.put("baseline", BASELINE);
        hashtable.put("superscript", SUPERSCRIPT);
        hashtable.put("subscript", SUBSCRIPT);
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
     * Returns SUBSCRIPT for "subscript" with code 2; anything that does not match one key exactly,
     * null included, throws IllegalArgumentException.
     */
    public static ST_VerticalAlignRun valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
        {
            String s1 = (new StringBuilder()).append("").append(s).append(" is not a valid ST_VerticalAlignRun").toString();
            throw new IllegalArgumentException(s1);
        } else
        {
            return (ST_VerticalAlignRun)obj;
        }
    }
}
