/*
 * Represents the nine rectangle alignment tokens, the corners, the edges and "ctr", as singleton
 * instances with int codes 0 to 8. A private constructor creates the instances, a static Hashtable
 * maps each token to its instance for valueOf, toString returns the token, and readResolve
 * restores the singleton after deserialization.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_RectAlignment implements Serializable
{
    /**
     * Codes follow declaration order, so CTR_TYPE here is 4, while the "ctr" token in
     * ST_TextAlignType carries code 1; compare codes only within one class.
     */
    public static final int TL_TYPE = 0;
    public static final ST_RectAlignment TL = new ST_RectAlignment(TL_TYPE, "tl");

    public static final int T_TYPE = 1;
    public static final ST_RectAlignment T = new ST_RectAlignment(T_TYPE, "t");

    public static final int TR_TYPE = 2;
    public static final ST_RectAlignment TR = new ST_RectAlignment(TR_TYPE, "tr");

    public static final int L_TYPE = 3;
    public static final ST_RectAlignment L = new ST_RectAlignment(L_TYPE, "l");

    public static final int CTR_TYPE = 4;
    public static final ST_RectAlignment CTR = new ST_RectAlignment(CTR_TYPE, "ctr");

    public static final int R_TYPE = 5;
    public static final ST_RectAlignment R = new ST_RectAlignment(R_TYPE, "r");

    public static final int BL_TYPE = 6;
    public static final ST_RectAlignment BL = new ST_RectAlignment(BL_TYPE, "bl");

    public static final int B_TYPE = 7;
    public static final ST_RectAlignment B = new ST_RectAlignment(B_TYPE, "b");

    public static final int BR_TYPE = 8;
    public static final ST_RectAlignment BR = new ST_RectAlignment(BR_TYPE, "br");

    /**
     * Case-sensitive lookup: valueOf("ctr") gives CTR, but "CTR" or null throw
     * IllegalArgumentException.
     */
    public static ST_RectAlignment valueOf(String s)
    {
        ST_RectAlignment enumValue = null;
        if (s != null)
            enumValue = (ST_RectAlignment)_memberTable.get(s);
        if (enumValue == null)
        {
            String msg = "" + s + " is not a valid ST_RectAlignment";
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

    private ST_RectAlignment(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    private static Hashtable init()
    {
        Hashtable table = new Hashtable();

        table.put("tl", TL);
        table.put("t", T);
        table.put("tr", TR);
        table.put("l", L);
        table.put("ctr", CTR);
        table.put("r", R);
        table.put("bl", BL);
        table.put("b", B);
        table.put("br", BR);

        return table;
    }

    /**
     * Keeps deserialized values identical to the constants.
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
     * This must stay below the constants so that init registers non-null instances.
     */
    private static java.util.Hashtable _memberTable = init();
}
