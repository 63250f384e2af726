/*
 * Represents the five text anchoring tokens "t", "ctr", "b", "just" and "dist" as singleton
 * instances with codes 0 to 4. valueOf resolves a token through a static Hashtable, toString
 * returns it, and readResolve restores the singleton after deserialization.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_TextAnchoringType implements Serializable
{
    public static final int T_TYPE = 0;
    public static final ST_TextAnchoringType T = new ST_TextAnchoringType(T_TYPE, "t");

    public static final int CTR_TYPE = 1;
    public static final ST_TextAnchoringType CTR = new ST_TextAnchoringType(CTR_TYPE, "ctr");

    public static final int B_TYPE = 2;
    public static final ST_TextAnchoringType B = new ST_TextAnchoringType(B_TYPE, "b");

    public static final int JUST_TYPE = 3;
    public static final ST_TextAnchoringType JUST = new ST_TextAnchoringType(JUST_TYPE, "just");

    public static final int DIST_TYPE = 4;
    public static final ST_TextAnchoringType DIST = new ST_TextAnchoringType(DIST_TYPE, "dist");

    /**
     * Case-sensitive lookup: valueOf("b") returns B, while "B", "l" or null throw
     * IllegalArgumentException.
     */
    public static ST_TextAnchoringType valueOf(String s)
    {
        ST_TextAnchoringType enumValue = null;
        if (s != null)
            enumValue = (ST_TextAnchoringType)_memberTable.get(s);
        if (enumValue == null)
        {
            String msg = "" + s + " is not a valid ST_TextAnchoringType";
            throw new IllegalArgumentException(msg);
        }
        return enumValue;
    }

    /**
     * The returned values come in Hashtable order, not code order.
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    private ST_TextAnchoringType(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    private static Hashtable init()
    {
        Hashtable table = new Hashtable();

        table.put("t", T);
        table.put("ctr", CTR);
        table.put("b", B);
        table.put("just", JUST);
        table.put("dist", DIST);

        return table;
    }

    /**
     * Resolving again by token keeps == comparisons valid for deserialized values.
     */
    private Object readResolve()
    {
        return valueOf(stringValue);
    }

    public String toString()
    {
        return stringValue;
    }

    private final int type;

    private String stringValue = null;

    /**
     * Static fields initialize top to bottom, so this must follow the constants or init would
     * store nulls and fail.
     */
    private static java.util.Hashtable _memberTable = init();
}
