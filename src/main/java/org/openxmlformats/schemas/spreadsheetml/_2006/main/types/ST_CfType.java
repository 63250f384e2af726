/*
 * Defines eighteen serializable constants, each a fixed int code from 0 to 17 plus the exact
 * string token used when reading or writing it. Static setup creates the constants in declaration
 * order, and init then registers every one in a Hashtable keyed by token. valueOf parses a token
 * through that table and toString gives it back. readResolve routes deserialized copies through
 * valueOf, so each token has one shared instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.util.Enumeration;
import java.util.Hashtable;

public class ST_CfType
    implements java.io.Serializable
{

    /**
     * The int codes are sequential and are what getType returns, so callers can switch on them;
     * renumbering changes what any such switch sees.
     */
    public static final int EXPRESSION_TYPE = 0;
    public static final ST_CfType EXPRESSION = new ST_CfType(EXPRESSION_TYPE, "expression");
    public static final int CELLIS_TYPE = 1;
    public static final ST_CfType CELLIS = new ST_CfType(CELLIS_TYPE, "cellIs");
    public static final int COLORSCALE_TYPE = 2;
    public static final ST_CfType COLORSCALE = new ST_CfType(COLORSCALE_TYPE, "colorScale");
    public static final int DATABAR_TYPE = 3;
    public static final ST_CfType DATABAR = new ST_CfType(DATABAR_TYPE, "dataBar");
    public static final int ICONSET_TYPE = 4;
    public static final ST_CfType ICONSET = new ST_CfType(ICONSET_TYPE, "iconSet");
    public static final int TOP10_TYPE = 5;
    public static final ST_CfType TOP10 = new ST_CfType(TOP10_TYPE, "top10");
    public static final int UNIQUEVALUES_TYPE = 6;
    public static final ST_CfType UNIQUEVALUES = new ST_CfType(UNIQUEVALUES_TYPE, "uniqueValues");
    public static final int DUPLICATEVALUES_TYPE = 7;
    public static final ST_CfType DUPLICATEVALUES = new ST_CfType(DUPLICATEVALUES_TYPE, "duplicateValues");
    public static final int CONTAINSTEXT_TYPE = 8;
    public static final ST_CfType CONTAINSTEXT = new ST_CfType(CONTAINSTEXT_TYPE, "containsText");
    public static final int NOTCONTAINSTEXT_TYPE = 9;
    public static final ST_CfType NOTCONTAINSTEXT = new ST_CfType(NOTCONTAINSTEXT_TYPE, "notContainsText");
    public static final int BEGINSWITH_TYPE = 10;
    public static final ST_CfType BEGINSWITH = new ST_CfType(BEGINSWITH_TYPE, "beginsWith");
    public static final int ENDSWITH_TYPE = 11;
    public static final ST_CfType ENDSWITH = new ST_CfType(ENDSWITH_TYPE, "endsWith");
    public static final int CONTAINSBLANKS_TYPE = 12;
    public static final ST_CfType CONTAINSBLANKS = new ST_CfType(CONTAINSBLANKS_TYPE, "containsBlanks");
    public static final int NOTCONTAINSBLANKS_TYPE = 13;
    public static final ST_CfType NOTCONTAINSBLANKS = new ST_CfType(NOTCONTAINSBLANKS_TYPE, "notContainsBlanks");
    public static final int CONTAINSERRORS_TYPE = 14;
    public static final ST_CfType CONTAINSERRORS = new ST_CfType(CONTAINSERRORS_TYPE, "containsErrors");
    public static final int NOTCONTAINSERRORS_TYPE = 15;
    public static final ST_CfType NOTCONTAINSERRORS = new ST_CfType(NOTCONTAINSERRORS_TYPE, "notContainsErrors");
    public static final int TIMEPERIOD_TYPE = 16;
    public static final ST_CfType TIMEPERIOD = new ST_CfType(TIMEPERIOD_TYPE, "timePeriod");
    public static final int ABOVEAVERAGE_TYPE = 17;
    public static final ST_CfType ABOVEAVERAGE = new ST_CfType(ABOVEAVERAGE_TYPE, "aboveAverage");

    /**
     * Declared after all eighteen constants because init reads them; if this line ran first, every
     * value passed to Hashtable.put would be null and class initialization would fail.
     */
    private static Hashtable _memberTable = init();

    /**
     * Returns the values of the live table; Hashtable gives no declaration order, so callers
     * wanting codes 0 to 17 in sequence must sort by getType.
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
     * The -1 and null initializers run before the constructor body and are always overwritten, so
     * no constant ever reports -1.
     */
    private int type = -1;
    private String stringValue = null;

    private ST_CfType(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Each key here must equal the token passed to that constant's constructor; if one differed,
     * valueOf(toString()) and readResolve would fail for that constant.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();
        table.put("expression", EXPRESSION);
        table.put("cellIs", CELLIS);
        table.put("colorScale", COLORSCALE);
        table.put("dataBar", DATABAR);
        table.put("iconSet", ICONSET);
        table.put("top10", TOP10);
        table.put("uniqueValues", UNIQUEVALUES);
        table.put("duplicateValues", DUPLICATEVALUES);
        table.put("containsText", CONTAINSTEXT);
        table.put("notContainsText", NOTCONTAINSTEXT);
        table.put("beginsWith", BEGINSWITH);
        table.put("endsWith", ENDSWITH);
        table.put("containsBlanks", CONTAINSBLANKS);
        table.put("notContainsBlanks", NOTCONTAINSBLANKS);
        table.put("containsErrors", CONTAINSERRORS);
        table.put("notContainsErrors", NOTCONTAINSERRORS);
        table.put("timePeriod", TIMEPERIOD);
        table.put("aboveAverage", ABOVEAVERAGE);
        return table;
    }

    /**
     * Without this, deserializing would create a second object with the same token, and identity
     * checks against the constants would fail.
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
     * Trace: "top10" returns TOP10 with getType 5; "Top10" finds nothing and throws; null skips
     * the lookup, and the message reads "null is not a valid ST_CfType".
     */
    public static ST_CfType valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
            throw new IllegalArgumentException((new StringBuilder()).append("").append(s).append(" is not a valid ST_CfType").toString());
        else
            return (ST_CfType)obj;
    }
}
