/*
 * Represents thirty system color tokens, such as "scrollBar", "windowText" and "3dDkShadow", as
 * singleton instances named VALUE_0 to VALUE_29, whose names carry only the code and not the
 * token. A caller parses a token with valueOf, which consults the static Hashtable that init fills
 * with every instance. getType reads the int code and toString writes the token back. Only the
 * private constructor makes instances, during class loading, and readResolve maps deserialized
 * copies back to them.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_SystemColorVal implements Serializable
{
    /**
     * The number in each constant name equals its type code, so VALUE_21 has code 21 and token
     * "3dDkShadow"; to find a constant from its token, check the init table or call valueOf.
     */
    public static final int VALUE_0_TYPE = 0;
    public static final ST_SystemColorVal VALUE_0 = new ST_SystemColorVal(VALUE_0_TYPE, "scrollBar");

    public static final int VALUE_1_TYPE = 1;
    public static final ST_SystemColorVal VALUE_1 = new ST_SystemColorVal(VALUE_1_TYPE, "background");

    public static final int VALUE_2_TYPE = 2;
    public static final ST_SystemColorVal VALUE_2 = new ST_SystemColorVal(VALUE_2_TYPE, "activeCaption");

    public static final int VALUE_3_TYPE = 3;
    public static final ST_SystemColorVal VALUE_3 = new ST_SystemColorVal(VALUE_3_TYPE, "inactiveCaption");

    public static final int VALUE_4_TYPE = 4;
    public static final ST_SystemColorVal VALUE_4 = new ST_SystemColorVal(VALUE_4_TYPE, "menu");

    public static final int VALUE_5_TYPE = 5;
    public static final ST_SystemColorVal VALUE_5 = new ST_SystemColorVal(VALUE_5_TYPE, "window");

    public static final int VALUE_6_TYPE = 6;
    public static final ST_SystemColorVal VALUE_6 = new ST_SystemColorVal(VALUE_6_TYPE, "windowFrame");

    public static final int VALUE_7_TYPE = 7;
    public static final ST_SystemColorVal VALUE_7 = new ST_SystemColorVal(VALUE_7_TYPE, "menuText");

    public static final int VALUE_8_TYPE = 8;
    public static final ST_SystemColorVal VALUE_8 = new ST_SystemColorVal(VALUE_8_TYPE, "windowText");

    public static final int VALUE_9_TYPE = 9;
    public static final ST_SystemColorVal VALUE_9 = new ST_SystemColorVal(VALUE_9_TYPE, "captionText");

    public static final int VALUE_10_TYPE = 10;
    public static final ST_SystemColorVal VALUE_10 = new ST_SystemColorVal(VALUE_10_TYPE, "activeBorder");

    public static final int VALUE_11_TYPE = 11;
    public static final ST_SystemColorVal VALUE_11 = new ST_SystemColorVal(VALUE_11_TYPE, "inactiveBorder");

    public static final int VALUE_12_TYPE = 12;
    public static final ST_SystemColorVal VALUE_12 = new ST_SystemColorVal(VALUE_12_TYPE, "appWorkspace");

    public static final int VALUE_13_TYPE = 13;
    public static final ST_SystemColorVal VALUE_13 = new ST_SystemColorVal(VALUE_13_TYPE, "highlight");

    public static final int VALUE_14_TYPE = 14;
    public static final ST_SystemColorVal VALUE_14 = new ST_SystemColorVal(VALUE_14_TYPE, "highlightText");

    public static final int VALUE_15_TYPE = 15;
    public static final ST_SystemColorVal VALUE_15 = new ST_SystemColorVal(VALUE_15_TYPE, "btnFace");

    public static final int VALUE_16_TYPE = 16;
    public static final ST_SystemColorVal VALUE_16 = new ST_SystemColorVal(VALUE_16_TYPE, "btnShadow");

    public static final int VALUE_17_TYPE = 17;
    public static final ST_SystemColorVal VALUE_17 = new ST_SystemColorVal(VALUE_17_TYPE, "grayText");

    public static final int VALUE_18_TYPE = 18;
    public static final ST_SystemColorVal VALUE_18 = new ST_SystemColorVal(VALUE_18_TYPE, "btnText");

    public static final int VALUE_19_TYPE = 19;
    public static final ST_SystemColorVal VALUE_19 = new ST_SystemColorVal(VALUE_19_TYPE, "inactiveCaptionText");

    public static final int VALUE_20_TYPE = 20;
    public static final ST_SystemColorVal VALUE_20 = new ST_SystemColorVal(VALUE_20_TYPE, "btnHighlight");

    /**
     * This token starts with a digit; it is stored and matched as an ordinary string like the
     * others.
     */
    public static final int VALUE_21_TYPE = 21;
    public static final ST_SystemColorVal VALUE_21 = new ST_SystemColorVal(VALUE_21_TYPE, "3dDkShadow");

    public static final int VALUE_22_TYPE = 22;
    public static final ST_SystemColorVal VALUE_22 = new ST_SystemColorVal(VALUE_22_TYPE, "3dLight");

    public static final int VALUE_23_TYPE = 23;
    public static final ST_SystemColorVal VALUE_23 = new ST_SystemColorVal(VALUE_23_TYPE, "infoText");

    public static final int VALUE_24_TYPE = 24;
    public static final ST_SystemColorVal VALUE_24 = new ST_SystemColorVal(VALUE_24_TYPE, "infoBk");

    public static final int VALUE_25_TYPE = 25;
    public static final ST_SystemColorVal VALUE_25 = new ST_SystemColorVal(VALUE_25_TYPE, "hotLight");

    public static final int VALUE_26_TYPE = 26;
    public static final ST_SystemColorVal VALUE_26 = new ST_SystemColorVal(VALUE_26_TYPE, "gradientActiveCaption");

    public static final int VALUE_27_TYPE = 27;
    public static final ST_SystemColorVal VALUE_27 = new ST_SystemColorVal(VALUE_27_TYPE, "gradientInactiveCaption");

    public static final int VALUE_28_TYPE = 28;
    public static final ST_SystemColorVal VALUE_28 = new ST_SystemColorVal(VALUE_28_TYPE, "menuHighlight");

    public static final int VALUE_29_TYPE = 29;
    public static final ST_SystemColorVal VALUE_29 = new ST_SystemColorVal(VALUE_29_TYPE, "menuBar");

    /**
     * Exact, case-sensitive match against the thirty keys: valueOf("menuBar") returns VALUE_29,
     * while "menubar", "MenuBar" or an unknown name such as "buttonFace" throw
     * IllegalArgumentException. The null check keeps a null argument away from Hashtable.get,
     * which would throw NullPointerException; null instead reaches the same
     * IllegalArgumentException, with a message beginning "null".
     */
    public static ST_SystemColorVal valueOf(String s)
    {
        ST_SystemColorVal enumValue = null;
        if (s != null)
            enumValue = (ST_SystemColorVal)_memberTable.get(s);
        if (enumValue == null)
        {
            String msg = "" + s + " is not a valid ST_SystemColorVal";
            throw new IllegalArgumentException(msg);
        }
        return enumValue;
    }

    /**
     * Yields every registered instance in Hashtable order, which is unrelated to the codes; sort
     * by getType for a stable listing.
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    /**
     * Returns the code fixed at construction, from 0 to 29, matching one of the VALUE_n_TYPE
     * constants for use in a switch.
     */
    public int getType()
    {
        return type;
    }

    private ST_SystemColorVal(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Runs once, from the static initializer of _memberTable. Each key must be the same string the
     * constant was built with; a missing entry would make valueOf reject a token that toString can
     * produce.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();

        table.put("scrollBar", VALUE_0);
        table.put("background", VALUE_1);
        table.put("activeCaption", VALUE_2);
        table.put("inactiveCaption", VALUE_3);
        table.put("menu", VALUE_4);
        table.put("window", VALUE_5);
        table.put("windowFrame", VALUE_6);
        table.put("menuText", VALUE_7);
        table.put("windowText", VALUE_8);
        table.put("captionText", VALUE_9);
        table.put("activeBorder", VALUE_10);
        table.put("inactiveBorder", VALUE_11);
        table.put("appWorkspace", VALUE_12);
        table.put("highlight", VALUE_13);
        table.put("highlightText", VALUE_14);
        table.put("btnFace", VALUE_15);
        table.put("btnShadow", VALUE_16);
        table.put("grayText", VALUE_17);
        table.put("btnText", VALUE_18);
        table.put("inactiveCaptionText", VALUE_19);
        table.put("btnHighlight", VALUE_20);
        table.put("3dDkShadow", VALUE_21);
        table.put("3dLight", VALUE_22);
        table.put("infoText", VALUE_23);
        table.put("infoBk", VALUE_24);
        table.put("hotLight", VALUE_25);
        table.put("gradientActiveCaption", VALUE_26);
        table.put("gradientInactiveCaption", VALUE_27);
        table.put("menuHighlight", VALUE_28);
        table.put("menuBar", VALUE_29);

        return table;
    }

    /**
     * Invoked by Java serialization: the stored stringValue, for example "menuHighlight", is
     * looked up again, so the result is VALUE_28 itself rather than a second object. A token that
     * is not in the table makes deserialization fail with IllegalArgumentException.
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

    /**
     * Starts as null from this initializer, which runs before the constructor body, and then holds
     * the token assigned there.
     */
    private String stringValue = null;

    /**
     * This must come after all thirty constants: static fields initialize in textual order, so
     * moving this line up would make init store nulls, and Hashtable.put throws
     * NullPointerException on a null value.
     */
    private static java.util.Hashtable _memberTable = init();
}
