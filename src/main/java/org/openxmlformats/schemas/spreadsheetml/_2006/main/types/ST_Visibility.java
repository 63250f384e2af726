/*
 * Holds the accepted keywords "visible", "hidden" and "veryHidden" as shared instances coded 0 to
 * 2. They are indexed by text in a table that is built once the constants exist.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_Visibility implements Serializable
{

    public static final int VISIBLE_TYPE = 0;
    public static final ST_Visibility VISIBLE = new ST_Visibility(0, "visible");
    public static final int HIDDEN_TYPE = 1;
    public static final ST_Visibility HIDDEN = new ST_Visibility(1, "hidden");
    public static final int VERYHIDDEN_TYPE = 2;
    public static final ST_Visibility VERYHIDDEN = new ST_Visibility(2, "veryHidden");
    /**
     * Placed after the three constants because init reads them and Hashtable refuses null values.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private ST_Visibility(int i, String s)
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
     * Returns 0, 1 or 2, matching VISIBLE_TYPE, HIDDEN_TYPE or VERYHIDDEN_TYPE.
     */
    public int getType()
    {
        return type;
    }

    private static Hashtable init()
    {
        Hashtable hashtable = new Hashtable();
        hashtable.put("visible", VISIBLE);
        hashtable.put("hidden", HIDDEN);
        hashtable.put("veryHidden", VERYHIDDEN);
        return hashtable;
    }

    /**
     * Returns the canonical instance for the stored text, so a deserialized VERYHIDDEN is the same
     * object as the static field.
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
     * Case matters: "veryHidden" gives VERYHIDDEN with code 2, but "veryhidden" or null throws
     * IllegalArgumentException.
     */
    public static ST_Visibility valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
        {
            String s1 = (new StringBuilder()).append("").append(s).append(" is not a valid ST_Visibility").toString();
            throw new IllegalArgumentException(s1);
        } else
        {
            return (ST_Visibility)obj;
        }
    }
}
