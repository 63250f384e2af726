/*
 * Holds eleven serializable constants, codes 0 to 10, each bound to the exact string token used
 * for it. They are created first, then init stores them by token in a static Hashtable that
 * valueOf, enumerate and readResolve share. As a result there is one instance per token, and
 * toString round-trips through valueOf.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.util.Enumeration;
import java.util.Hashtable;

public class ST_DataConsolidateFunction
    implements java.io.Serializable
{

    public static final int AVERAGE_TYPE = 0;
    public static final ST_DataConsolidateFunction AVERAGE = new ST_DataConsolidateFunction(AVERAGE_TYPE, "average");
    public static final int COUNT_TYPE = 1;
    public static final ST_DataConsolidateFunction COUNT = new ST_DataConsolidateFunction(COUNT_TYPE, "count");
    public static final int COUNTNUMS_TYPE = 2;
    public static final ST_DataConsolidateFunction COUNTNUMS = new ST_DataConsolidateFunction(COUNTNUMS_TYPE, "countNums");
    public static final int MAX_TYPE = 3;
    public static final ST_DataConsolidateFunction MAX = new ST_DataConsolidateFunction(MAX_TYPE, "max");
    public static final int MIN_TYPE = 4;
    public static final ST_DataConsolidateFunction MIN = new ST_DataConsolidateFunction(MIN_TYPE, "min");
    public static final int PRODUCT_TYPE = 5;
    public static final ST_DataConsolidateFunction PRODUCT = new ST_DataConsolidateFunction(PRODUCT_TYPE, "product");
    /**
     * "stdDev" (6) and "stdDevp" (7) differ only by the trailing letter, yet both are full,
     * separate keys, as are "var" (9) and "varp" (10).
     */
    public static final int STDDEV_TYPE = 6;
    public static final ST_DataConsolidateFunction STDDEV = new ST_DataConsolidateFunction(STDDEV_TYPE, "stdDev");
    public static final int STDDEVP_TYPE = 7;
    public static final ST_DataConsolidateFunction STDDEVP = new ST_DataConsolidateFunction(STDDEVP_TYPE, "stdDevp");
    public static final int SUM_TYPE = 8;
    public static final ST_DataConsolidateFunction SUM = new ST_DataConsolidateFunction(SUM_TYPE, "sum");
    public static final int VAR_TYPE = 9;
    public static final ST_DataConsolidateFunction VAR = new ST_DataConsolidateFunction(VAR_TYPE, "var");
    public static final int VARP_TYPE = 10;
    public static final ST_DataConsolidateFunction VARP = new ST_DataConsolidateFunction(VARP_TYPE, "varp");

    /**
     * Initialized after the constants so they are non-null when init registers them, because
     * Hashtable.put rejects null.
     */
    private static Hashtable _memberTable = init();

    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    /**
     * Returns the code fixed at construction, 0 to 10 for the shown constants.
     */
    public int getType()
    {
        return type;
    }

    private int type = -1;
    private String stringValue = null;

    private ST_DataConsolidateFunction(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Every key repeats its constructor token; if the two drifted apart, valueOf(x.toString())
     * would throw for that constant.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();
        table.put("average", AVERAGE);
        table.put("count", COUNT);
        table.put("countNums", COUNTNUMS);
        table.put("max", MAX);
        table.put("min", MIN);
        table.put("product", PRODUCT);
        table.put("stdDev", STDDEV);
        table.put("stdDevp", STDDEVP);
        table.put("sum", SUM);
        table.put("var", VAR);
        table.put("varp", VARP);
        return table;
    }

    /**
     * Returns the shared constant for the stored token instead of the deserialized copy.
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
     * Lookup is exact and case-sensitive: "countNums" gives COUNTNUMS (code 2), while "countnums"
     * and null raise IllegalArgumentException.
     */
    public static ST_DataConsolidateFunction valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
            throw new IllegalArgumentException((new StringBuilder()).append("").append(s).append(" is not a valid ST_DataConsolidateFunction").toString());
        else
            return (ST_DataConsolidateFunction)obj;
    }
}
