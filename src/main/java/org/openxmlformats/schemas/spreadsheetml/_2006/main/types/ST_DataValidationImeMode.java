/*
 * Defines eleven serializable constants, codes 0 to 10, each bound to the exact string token it is
 * written as. After they are constructed, init registers them by token in a static Hashtable.
 * valueOf parses through that table, toString returns the token and getType the code. readResolve
 * maps deserialized copies back to the shared instances.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.util.Enumeration;
import java.util.Hashtable;

public class ST_DataValidationImeMode
    implements java.io.Serializable
{

    public static final int NOCONTROL_TYPE = 0;
    public static final ST_DataValidationImeMode NOCONTROL = new ST_DataValidationImeMode(NOCONTROL_TYPE, "noControl");
    /**
     * "off" and "on" get codes 1 and 2 while DISABLED is 3, because codes follow declaration order
     * only.
     */
    public static final int OFF_TYPE = 1;
    public static final ST_DataValidationImeMode OFF = new ST_DataValidationImeMode(OFF_TYPE, "off");
    public static final int ON_TYPE = 2;
    public static final ST_DataValidationImeMode ON = new ST_DataValidationImeMode(ON_TYPE, "on");
    public static final int DISABLED_TYPE = 3;
    public static final ST_DataValidationImeMode DISABLED = new ST_DataValidationImeMode(DISABLED_TYPE, "disabled");
    public static final int HIRAGANA_TYPE = 4;
    public static final ST_DataValidationImeMode HIRAGANA = new ST_DataValidationImeMode(HIRAGANA_TYPE, "hiragana");
    public static final int FULLKATAKANA_TYPE = 5;
    public static final ST_DataValidationImeMode FULLKATAKANA = new ST_DataValidationImeMode(FULLKATAKANA_TYPE, "fullKatakana");
    public static final int HALFKATAKANA_TYPE = 6;
    public static final ST_DataValidationImeMode HALFKATAKANA = new ST_DataValidationImeMode(HALFKATAKANA_TYPE, "halfKatakana");
    public static final int FULLALPHA_TYPE = 7;
    public static final ST_DataValidationImeMode FULLALPHA = new ST_DataValidationImeMode(FULLALPHA_TYPE, "fullAlpha");
    public static final int HALFALPHA_TYPE = 8;
    public static final ST_DataValidationImeMode HALFALPHA = new ST_DataValidationImeMode(HALFALPHA_TYPE, "halfAlpha");
    public static final int FULLHANGUL_TYPE = 9;
    public static final ST_DataValidationImeMode FULLHANGUL = new ST_DataValidationImeMode(FULLHANGUL_TYPE, "fullHangul");
    public static final int HALFHANGUL_TYPE = 10;
    public static final ST_DataValidationImeMode HALFHANGUL = new ST_DataValidationImeMode(HALFHANGUL_TYPE, "halfHangul");

    /**
     * Placement after the constants is required: init reads them, and if this ran earlier,
     * Hashtable.put would receive null and class initialization would fail.
     */
    private static Hashtable _memberTable = init();

    /**
     * Enumerates the live table in Hashtable's order, not in code order.
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    /**
     * The constructor replaces these initial values after field initializers run, so a built
     * constant never keeps -1 or null.
     */
    private int type = -1;
    private String stringValue = null;

    private ST_DataValidationImeMode(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Keys must match constructor tokens exactly, including case as in "fullKatakana", or lookups
     * and deserialization of that constant fail.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();
        table.put("noControl", NOCONTROL);
        table.put("off", OFF);
        table.put("on", ON);
        table.put("disabled", DISABLED);
        table.put("hiragana", HIRAGANA);
        table.put("fullKatakana", FULLKATAKANA);
        table.put("halfKatakana", HALFKATAKANA);
        table.put("fullAlpha", FULLALPHA);
        table.put("halfAlpha", HALFALPHA);
        table.put("fullHangul", FULLHANGUL);
        table.put("halfHangul", HALFHANGUL);
        return table;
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
     * Trace: "halfHangul" returns HALFHANGUL with code 10; "HalfHangul" misses the table and
     * throws; null skips get, and the message begins with "null".
     */
    public static ST_DataValidationImeMode valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
            throw new IllegalArgumentException((new StringBuilder()).append("").append(s).append(" is not a valid ST_DataValidationImeMode").toString());
        else
            return (ST_DataValidationImeMode)obj;
    }
}
