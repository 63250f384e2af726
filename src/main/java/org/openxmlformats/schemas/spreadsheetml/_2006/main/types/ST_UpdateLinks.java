/*
 * Represents the three accepted keywords "userSet", "never" and "always" as shared instances coded
 * 0 to 2. They are looked up by text through a table built after the constants, and toString
 * returns that same text.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_UpdateLinks implements Serializable
{

    public static final int USERSET_TYPE = 0;
    public static final ST_UpdateLinks USERSET = new ST_UpdateLinks(0, "userSet");
    public static final int NEVER_TYPE = 1;
    public static final ST_UpdateLinks NEVER = new ST_UpdateLinks(1, "never");
    public static final int ALWAYS_TYPE = 2;
    public static final ST_UpdateLinks ALWAYS = new ST_UpdateLinks(2, "always");
    /**
     * Must follow the three constants so that init stores real instances rather than nulls, which
     * Hashtable would reject.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private ST_UpdateLinks(int i, String s)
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
     * Returns 0 for USERSET, 1 for NEVER and 2 for ALWAYS, matching the _TYPE constants.
     */
    public int getType()
    {
        return type;
    }

    private static Hashtable init()
    {
        Hashtable hashtable = new Hashtable();
        hashtable.put("userSet", USERSET);
        hashtable.put("never", NEVER);
        hashtable.put("always", ALWAYS);
        return hashtable;
    }

    /**
     * Swaps a deserialized object for the shared instance with the same text; unknown text makes
     * deserialization fail with IllegalArgumentException.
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
     * Case-sensitive: "userSet" returns USERSET with code 0, but "userset" or null throws
     * IllegalArgumentException.
     */
    public static ST_UpdateLinks valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
        {
            String s1 = (new StringBuilder()).append("").append(s).append(" is not a valid ST_UpdateLinks").toString();
            throw new IllegalArgumentException(s1);
        } else
        {
            return (ST_UpdateLinks)obj;
        }
    }
}
