/*
 * Defines three serializable constants with codes 0 to 2 and fixed string tokens. They are indexed
 * by token in a static Hashtable, so valueOf and readResolve always hand back the same instance
 * for a given token.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.util.Enumeration;
import java.util.Hashtable;

public class ST_DataValidationErrorStyle
    implements java.io.Serializable
{

    public static final int STOP_TYPE = 0;
    public static final ST_DataValidationErrorStyle STOP = new ST_DataValidationErrorStyle(STOP_TYPE, "stop");
    public static final int WARNING_TYPE = 1;
    public static final ST_DataValidationErrorStyle WARNING = new ST_DataValidationErrorStyle(WARNING_TYPE, "warning");
    public static final int INFORMATION_TYPE = 2;
    public static final ST_DataValidationErrorStyle INFORMATION = new ST_DataValidationErrorStyle(INFORMATION_TYPE, "information");

    /**
     * Must come after the constants; placed before them, it would try to store nulls and
     * Hashtable.put would throw.
     */
    private static Hashtable _memberTable = init();

    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    private int type = -1;
    private String stringValue = null;

    private ST_DataValidationErrorStyle(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    private static Hashtable init()
    {
        Hashtable table = new Hashtable();
        table.put("stop", STOP);
        table.put("warning", WARNING);
        table.put("information", INFORMATION);
        return table;
    }

    /**
     * Swaps a deserialized copy for the canonical constant, keeping == comparisons valid.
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
     * "warning" resolves to WARNING (code 1), while "Warning" and null both throw
     * IllegalArgumentException.
     */
    public static ST_DataValidationErrorStyle valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
            throw new IllegalArgumentException((new StringBuilder()).append("").append(s).append(" is not a valid ST_DataValidationErrorStyle").toString());
        else
            return (ST_DataValidationErrorStyle)obj;
    }
}
