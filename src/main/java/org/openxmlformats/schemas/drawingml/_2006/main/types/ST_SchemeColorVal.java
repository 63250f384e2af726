/*
 * Holds the seventeen scheme color tokens as singleton instances with int codes 0 to 16: "bg1" and
 * "tx1", the six accents, "hlink", "folHlink", "phClr" and the "dk"/"lt" pairs. valueOf resolves a
 * token through a static Hashtable filled by init, and toString returns the token. readResolve
 * keeps deserialized values identical to the constants, so == comparisons are valid.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_SchemeColorVal implements Serializable
{
    /**
     * Codes follow declaration order, not the token names: BG1 is 0 and TX1 is 1, while DK1 is 13
     * and LT1 is 14. The bg/tx and dk/lt groups are therefore separate values with different
     * codes.
     */
    public static final int BG1_TYPE = 0;
    public static final ST_SchemeColorVal BG1 = new ST_SchemeColorVal(BG1_TYPE, "bg1");

    public static final int TX1_TYPE = 1;
    public static final ST_SchemeColorVal TX1 = new ST_SchemeColorVal(TX1_TYPE, "tx1");

    public static final int BG2_TYPE = 2;
    public static final ST_SchemeColorVal BG2 = new ST_SchemeColorVal(BG2_TYPE, "bg2");

    public static final int TX2_TYPE = 3;
    public static final ST_SchemeColorVal TX2 = new ST_SchemeColorVal(TX2_TYPE, "tx2");

    public static final int ACCENT1_TYPE = 4;
    public static final ST_SchemeColorVal ACCENT1 = new ST_SchemeColorVal(ACCENT1_TYPE, "accent1");

    public static final int ACCENT2_TYPE = 5;
    public static final ST_SchemeColorVal ACCENT2 = new ST_SchemeColorVal(ACCENT2_TYPE, "accent2");

    public static final int ACCENT3_TYPE = 6;
    public static final ST_SchemeColorVal ACCENT3 = new ST_SchemeColorVal(ACCENT3_TYPE, "accent3");

    public static final int ACCENT4_TYPE = 7;
    public static final ST_SchemeColorVal ACCENT4 = new ST_SchemeColorVal(ACCENT4_TYPE, "accent4");

    public static final int ACCENT5_TYPE = 8;
    public static final ST_SchemeColorVal ACCENT5 = new ST_SchemeColorVal(ACCENT5_TYPE, "accent5");

    public static final int ACCENT6_TYPE = 9;
    public static final ST_SchemeColorVal ACCENT6 = new ST_SchemeColorVal(ACCENT6_TYPE, "accent6");

    public static final int HLINK_TYPE = 10;
    public static final ST_SchemeColorVal HLINK = new ST_SchemeColorVal(HLINK_TYPE, "hlink");

    public static final int FOLHLINK_TYPE = 11;
    public static final ST_SchemeColorVal FOLHLINK = new ST_SchemeColorVal(FOLHLINK_TYPE, "folHlink");

    public static final int PHCLR_TYPE = 12;
    public static final ST_SchemeColorVal PHCLR = new ST_SchemeColorVal(PHCLR_TYPE, "phClr");

    public static final int DK1_TYPE = 13;
    public static final ST_SchemeColorVal DK1 = new ST_SchemeColorVal(DK1_TYPE, "dk1");

    public static final int LT1_TYPE = 14;
    public static final ST_SchemeColorVal LT1 = new ST_SchemeColorVal(LT1_TYPE, "lt1");

    public static final int DK2_TYPE = 15;
    public static final ST_SchemeColorVal DK2 = new ST_SchemeColorVal(DK2_TYPE, "dk2");

    public static final int LT2_TYPE = 16;
    public static final ST_SchemeColorVal LT2 = new ST_SchemeColorVal(LT2_TYPE, "lt2");

    /**
     * Tokens are matched exactly, including mixed case: valueOf("folHlink") returns FOLHLINK, but
     * "folhlink", "FOLHLINK" and null throw IllegalArgumentException.
     */
    public static ST_SchemeColorVal valueOf(String s)
    {
        ST_SchemeColorVal enumValue = null;
        if (s != null)
            enumValue = (ST_SchemeColorVal)_memberTable.get(s);
        if (enumValue == null)
        {
            String msg = "" + s + " is not a valid ST_SchemeColorVal";
            throw new IllegalArgumentException(msg);
        }
        return enumValue;
    }

    /**
     * Enumerates all seventeen instances in the table's own order, which need not follow the
     * codes.
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    private ST_SchemeColorVal(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Each key must equal the string given to that constant's constructor; a mismatch would make
     * toString produce a token that valueOf rejects.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();

        table.put("bg1", BG1);
        table.put("tx1", TX1);
        table.put("bg2", BG2);
        table.put("tx2", TX2);
        table.put("accent1", ACCENT1);
        table.put("accent2", ACCENT2);
        table.put("accent3", ACCENT3);
        table.put("accent4", ACCENT4);
        table.put("accent5", ACCENT5);
        table.put("accent6", ACCENT6);
        table.put("hlink", HLINK);
        table.put("folHlink", FOLHLINK);
        table.put("phClr", PHCLR);
        table.put("dk1", DK1);
        table.put("lt1", LT1);
        table.put("dk2", DK2);
        table.put("lt2", LT2);

        return table;
    }

    /**
     * Deserialization hook: it looks the stored token up again so the caller gets the canonical
     * constant instead of a copy.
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
     * This is initialized last, after every constant, because static fields initialize top to
     * bottom; any earlier, init would pass nulls to Hashtable.put, which throws
     * NullPointerException.
     */
    private static java.util.Hashtable _memberTable = init();
}
