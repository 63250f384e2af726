/*
 * Models the twenty preset shadow tokens "shdw1" to "shdw20" as a closed set of singleton
 * instances, each pairing an int code from 0 to 19 with its string token. Text becomes an instance
 * through valueOf, which looks the token up in a static Hashtable built by init, and toString
 * gives the token back, so valueOf(x.toString()) returns x itself. Instances can only be made
 * inside the class, and readResolve maps a deserialized copy back onto the matching singleton so
 * identity comparison keeps working.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PresetShadowVal implements Serializable
{
    /**
     * Each *_TYPE code is the instance's getType value and is one below the number in its token,
     * so SHDW1_TYPE is 0 and SHDW20_TYPE is 19; callers can switch on these constants.
     */
    public static final int SHDW1_TYPE = 0;
    public static final ST_PresetShadowVal SHDW1 = new ST_PresetShadowVal(SHDW1_TYPE, "shdw1");

    public static final int SHDW2_TYPE = 1;
    public static final ST_PresetShadowVal SHDW2 = new ST_PresetShadowVal(SHDW2_TYPE, "shdw2");

    public static final int SHDW3_TYPE = 2;
    public static final ST_PresetShadowVal SHDW3 = new ST_PresetShadowVal(SHDW3_TYPE, "shdw3");

    public static final int SHDW4_TYPE = 3;
    public static final ST_PresetShadowVal SHDW4 = new ST_PresetShadowVal(SHDW4_TYPE, "shdw4");

    public static final int SHDW5_TYPE = 4;
    public static final ST_PresetShadowVal SHDW5 = new ST_PresetShadowVal(SHDW5_TYPE, "shdw5");

    public static final int SHDW6_TYPE = 5;
    public static final ST_PresetShadowVal SHDW6 = new ST_PresetShadowVal(SHDW6_TYPE, "shdw6");

    public static final int SHDW7_TYPE = 6;
    public static final ST_PresetShadowVal SHDW7 = new ST_PresetShadowVal(SHDW7_TYPE, "shdw7");

    public static final int SHDW8_TYPE = 7;
    public static final ST_PresetShadowVal SHDW8 = new ST_PresetShadowVal(SHDW8_TYPE, "shdw8");

    public static final int SHDW9_TYPE = 8;
    public static final ST_PresetShadowVal SHDW9 = new ST_PresetShadowVal(SHDW9_TYPE, "shdw9");

    public static final int SHDW10_TYPE = 9;
    public static final ST_PresetShadowVal SHDW10 = new ST_PresetShadowVal(SHDW10_TYPE, "shdw10");

    public static final int SHDW11_TYPE = 10;
    public static final ST_PresetShadowVal SHDW11 = new ST_PresetShadowVal(SHDW11_TYPE, "shdw11");

    public static final int SHDW12_TYPE = 11;
    public static final ST_PresetShadowVal SHDW12 = new ST_PresetShadowVal(SHDW12_TYPE, "shdw12");

    public static final int SHDW13_TYPE = 12;
    public static final ST_PresetShadowVal SHDW13 = new ST_PresetShadowVal(SHDW13_TYPE, "shdw13");

    public static final int SHDW14_TYPE = 13;
    public static final ST_PresetShadowVal SHDW14 = new ST_PresetShadowVal(SHDW14_TYPE, "shdw14");

    public static final int SHDW15_TYPE = 14;
    public static final ST_PresetShadowVal SHDW15 = new ST_PresetShadowVal(SHDW15_TYPE, "shdw15");

    public static final int SHDW16_TYPE = 15;
    public static final ST_PresetShadowVal SHDW16 = new ST_PresetShadowVal(SHDW16_TYPE, "shdw16");

    public static final int SHDW17_TYPE = 16;
    public static final ST_PresetShadowVal SHDW17 = new ST_PresetShadowVal(SHDW17_TYPE, "shdw17");

    public static final int SHDW18_TYPE = 17;
    public static final ST_PresetShadowVal SHDW18 = new ST_PresetShadowVal(SHDW18_TYPE, "shdw18");

    public static final int SHDW19_TYPE = 18;
    public static final ST_PresetShadowVal SHDW19 = new ST_PresetShadowVal(SHDW19_TYPE, "shdw19");

    public static final int SHDW20_TYPE = 19;
    public static final ST_PresetShadowVal SHDW20 = new ST_PresetShadowVal(SHDW20_TYPE, "shdw20");

    /**
     * Lookup is exact and case-sensitive: valueOf("shdw7") returns SHDW7, while "Shdw7", " shdw7"
     * or "shdw21" throw IllegalArgumentException. A null argument skips the lookup, because
     * Hashtable.get rejects a null key, and it also ends in the exception, with a message starting
     * "null".
     */
    public static ST_PresetShadowVal valueOf(String s)
    {
        ST_PresetShadowVal enumValue = null;
        if (s != null)
            enumValue = (ST_PresetShadowVal)_memberTable.get(s);
        if (enumValue == null)
        {
            String msg = "" + s + " is not a valid ST_PresetShadowVal";
            throw new IllegalArgumentException(msg);
        }
        return enumValue;
    }

    /**
     * Returns the table's values in Hashtable order, which need not match the order of the type
     * codes; sort by getType if order matters.
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    private ST_PresetShadowVal(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Every constant must be registered here under the same string passed to its constructor, or
     * valueOf and readResolve will not find it.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();

        table.put("shdw1", SHDW1);
        table.put("shdw2", SHDW2);
        table.put("shdw3", SHDW3);
        table.put("shdw4", SHDW4);
        table.put("shdw5", SHDW5);
        table.put("shdw6", SHDW6);
        table.put("shdw7", SHDW7);
        table.put("shdw8", SHDW8);
        table.put("shdw9", SHDW9);
        table.put("shdw10", SHDW10);
        table.put("shdw11", SHDW11);
        table.put("shdw12", SHDW12);
        table.put("shdw13", SHDW13);
        table.put("shdw14", SHDW14);
        table.put("shdw15", SHDW15);
        table.put("shdw16", SHDW16);
        table.put("shdw17", SHDW17);
        table.put("shdw18", SHDW18);
        table.put("shdw19", SHDW19);
        table.put("shdw20", SHDW20);

        return table;
    }

    /**
     * Java serialization calls this after reading an instance; it swaps the fresh copy for the
     * canonical constant found by its token, and fails with IllegalArgumentException if the stored
     * token is not in the table.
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
     * This must stay below all the constants: static fields initialize in textual order, so init
     * runs only once the constants exist. If it were placed earlier, init would see null constants
     * and Hashtable.put would throw NullPointerException while the class loads.
     */
    private static java.util.Hashtable _memberTable = init();
}
