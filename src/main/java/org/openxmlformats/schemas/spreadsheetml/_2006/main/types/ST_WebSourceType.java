/*
 * Represents the eight accepted keywords, from "sheet" to "label", as shared instances coded 0 to
 * 7. The constants are built first and indexed by text in _memberTable. valueOf converts text to
 * an instance through that table, toString returns the text, and readResolve sends deserialized
 * objects through valueOf so that only the shared instances are in use. Round trips hold:
 * valueOf(RANGE.toString()) returns RANGE itself.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_WebSourceType implements Serializable
{

    public static final int SHEET_TYPE = 0;
    public static final ST_WebSourceType SHEET = new ST_WebSourceType(0, "sheet");
    public static final int PRINTAREA_TYPE = 1;
    public static final ST_WebSourceType PRINTAREA = new ST_WebSourceType(1, "printArea");
    public static final int AUTOFILTER_TYPE = 2;
    public static final ST_WebSourceType AUTOFILTER = new ST_WebSourceType(2, "autoFilter");
    public static final int RANGE_TYPE = 3;
    public static final ST_WebSourceType RANGE = new ST_WebSourceType(3, "range");
    public static final int CHART_TYPE = 4;
    public static final ST_WebSourceType CHART = new ST_WebSourceType(4, "chart");
    public static final int PIVOTTABLE_TYPE = 5;
    public static final ST_WebSourceType PIVOTTABLE = new ST_WebSourceType(5, "pivotTable");
    public static final int QUERY_TYPE = 6;
    public static final ST_WebSourceType QUERY = new ST_WebSourceType(6, "query");
    public static final int LABEL_TYPE = 7;
    public static final ST_WebSourceType LABEL = new ST_WebSourceType(7, "label");
    /**
     * Keep this below all eight constants; otherwise init would put nulls and Hashtable.put would
     * throw a NullPointerException during class initialization.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private ST_WebSourceType(int i, String s)
    {
        type = -1;
        stringValue = null;
        type = i;
        stringValue = s;
    }

    /**
     * Yields all eight instances in Hashtable order, which need not follow the codes.
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    private static Hashtable init()
    {
        Hashtable hashtable = new Hashtable();
        hashtable.put("sheet", SHEET);
        hashtable.put("printArea", PRINTAREA);
        hashtable.put("autoFilter", AUTOFILTER);
        hashtable.put("range", RANGE);
        hashtable.put("chart", CHART);
        hashtable.put("pivotTable", PIVOTTABLE);
        hashtable.put("query", QUERY);
        hashtable.put("label", LABEL);
        return hashtable;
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
     * Keys are camel-case and matched exactly: "pivotTable" returns PIVOTTABLE with code 5, while
     * "pivottable", "PivotTable" or null throws IllegalArgumentException.
     */
    public static ST_WebSourceType valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
        {
            String s1 = (new StringBuilder()).append("").append(s).append(" is not a valid ST_WebSourceType").toString();
            throw new IllegalArgumentException(s1);
        } else
        {
            return (ST_WebSourceType)obj;
        }
    }
}
