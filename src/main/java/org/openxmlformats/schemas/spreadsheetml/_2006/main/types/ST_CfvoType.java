/*
 * Holds six serializable constants, each tying an int code from 0 to 5 to the string token it is
 * written as. init indexes them by token in a static Hashtable that valueOf, enumerate and
 * readResolve share, so each token has one instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.util.Enumeration;
import java.util.Hashtable;

public class ST_CfvoType
    implements java.io.Serializable
{

    public static final int NUM_TYPE = 0;
    public static final ST_CfvoType NUM = new ST_CfvoType(NUM_TYPE, "num");
    public static final int PERCENT_TYPE = 1;
    public static final ST_CfvoType PERCENT = new ST_CfvoType(PERCENT_TYPE, "percent");
    public static final int MAX_TYPE = 2;
    public static final ST_CfvoType MAX = new ST_CfvoType(MAX_TYPE, "max");
    public static final int MIN_TYPE = 3;
    public static final ST_CfvoType MIN = new ST_CfvoType(MIN_TYPE, "min");
    public static final int FORMULA_TYPE = 4;
    public static final ST_CfvoType FORMULA = new ST_CfvoType(FORMULA_TYPE, "formula");
    public static final int PERCENTILE_TYPE = 5;
    public static final ST_CfvoType PERCENTILE = new ST_CfvoType(PERCENTILE_TYPE, "percentile");

    /**
     * Placed after the constants so that init sees them already built; earlier, it would insert
     * nulls and Hashtable.put would throw.
     */
    private static Hashtable _memberTable = init();

    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    /**
     * The code follows declaration order, not token order: MAX is 2 and MIN is 3.
     */
    public int getType()
    {
        return type;
    }

    private int type = -1;
    private String stringValue = null;

    private ST_CfvoType(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    private static Hashtable init()
    {
        Hashtable table = new Hashtable();
        table.put("num", NUM);
        table.put("percent", PERCENT);
        table.put("max", MAX);
        table.put("min", MIN);
        table.put("formula", FORMULA);
        table.put("percentile", PERCENTILE);
        return table;
    }

    /**
     * Swaps a deserialized copy for the shared constant with the same token.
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
     * "percent" gives PERCENT (code 1), while "percentile" is a separate exact key giving code 5,
     * so there is no prefix matching.
     */
    public static ST_CfvoType valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
            throw new IllegalArgumentException((new StringBuilder()).append("").append(s).append(" is not a valid ST_CfvoType").toString());
        else
            return (ST_CfvoType)obj;
    }
}
