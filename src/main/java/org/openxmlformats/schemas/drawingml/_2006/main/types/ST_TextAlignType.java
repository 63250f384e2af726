/*
 * Represents the seven text alignment tokens "l", "ctr", "r", "just", "justLow", "dist" and
 * "thaiDist" as singleton instances with codes 0 to 6. valueOf parses them through a static token
 * table, toString prints them, and readResolve keeps them unique across serialization.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_TextAlignType implements Serializable
{
    /**
     * These codes belong to this class alone: "ctr" is code 1 here but 4 in ST_RectAlignment, so
     * codes from different token classes must not be compared.
     */
    public static final int L_TYPE = 0;
    public static final ST_TextAlignType L = new ST_TextAlignType(L_TYPE, "l");

    public static final int CTR_TYPE = 1;
    public static final ST_TextAlignType CTR = new ST_TextAlignType(CTR_TYPE, "ctr");

    public static final int R_TYPE = 2;
    public static final ST_TextAlignType R = new ST_TextAlignType(R_TYPE, "r");

    public static final int JUST_TYPE = 3;
    public static final ST_TextAlignType JUST = new ST_TextAlignType(JUST_TYPE, "just");

    public static final int JUSTLOW_TYPE = 4;
    public static final ST_TextAlignType JUSTLOW = new ST_TextAlignType(JUSTLOW_TYPE, "justLow");

    public static final int DIST_TYPE = 5;
    public static final ST_TextAlignType DIST = new ST_TextAlignType(DIST_TYPE, "dist");

    public static final int THAIDIST_TYPE = 6;
    public static final ST_TextAlignType THAIDIST = new ST_TextAlignType(THAIDIST_TYPE, "thaiDist");

    /**
     * Matches exactly: valueOf("justLow") gives JUSTLOW, but "justlow" or null throw
     * IllegalArgumentException.
     */
    public static ST_TextAlignType valueOf(String s)
    {
        ST_TextAlignType enumValue = null;
        if (s != null)
            enumValue = (ST_TextAlignType)_memberTable.get(s);
        if (enumValue == null)
        {
            String msg = "" + s + " is not a valid ST_TextAlignType";
            throw new IllegalArgumentException(msg);
        }
        return enumValue;
    }

    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    private ST_TextAlignType(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Keys must match the constructor strings one for one.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();

        table.put("l", L);
        table.put("ctr", CTR);
        table.put("r", R);
        table.put("just", JUST);
        table.put("justLow", JUSTLOW);
        table.put("dist", DIST);
        table.put("thaiDist", THAIDIST);

        return table;
    }

    /**
     * Swaps a deserialized copy for the matching constant.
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
     * Kept below the constants so that init sees them already built rather than null.
     */
    private static java.util.Hashtable _memberTable = init();
}
