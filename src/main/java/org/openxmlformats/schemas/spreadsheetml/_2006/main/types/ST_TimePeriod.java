/*
 * Gives each accepted relative-period keyword, from "today" to "nextWeek", one shared instance
 * with an int code from 0 to 9. Instances are built in static field order and then indexed by
 * their text in _memberTable. valueOf and readResolve both resolve through that table, and
 * toString gives the text back, so valueOf(p.toString()) returns p itself.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_TimePeriod implements Serializable
{

    public static final int TODAY_TYPE = 0;
    public static final ST_TimePeriod TODAY = new ST_TimePeriod(0, "today");
    public static final int YESTERDAY_TYPE = 1;
    public static final ST_TimePeriod YESTERDAY = new ST_TimePeriod(1, "yesterday");
    public static final int TOMORROW_TYPE = 2;
    public static final ST_TimePeriod TOMORROW = new ST_TimePeriod(2, "tomorrow");
    public static final int LAST7DAYS_TYPE = 3;
    public static final ST_TimePeriod LAST7DAYS = new ST_TimePeriod(3, "last7Days");
    public static final int THISMONTH_TYPE = 4;
    public static final ST_TimePeriod THISMONTH = new ST_TimePeriod(4, "thisMonth");
    public static final int LASTMONTH_TYPE = 5;
    public static final ST_TimePeriod LASTMONTH = new ST_TimePeriod(5, "lastMonth");
    public static final int NEXTMONTH_TYPE = 6;
    public static final ST_TimePeriod NEXTMONTH = new ST_TimePeriod(6, "nextMonth");
    public static final int THISWEEK_TYPE = 7;
    public static final ST_TimePeriod THISWEEK = new ST_TimePeriod(7, "thisWeek");
    public static final int LASTWEEK_TYPE = 8;
    public static final ST_TimePeriod LASTWEEK = new ST_TimePeriod(8, "lastWeek");
    public static final int NEXTWEEK_TYPE = 9;
    public static final ST_TimePeriod NEXTWEEK = new ST_TimePeriod(9, "nextWeek");
    /**
     * Kept after the ten constants so that init sees them already built; if it were moved earlier,
     * the puts would receive null and Hashtable would throw.
     */
    private static Hashtable _memberTable = init();
    private int type;
    private String stringValue;

    private ST_TimePeriod(int i, String s)
    {
        type = -1;
        stringValue = null;
        type = i;
        stringValue = s;
    }

    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    /**
     * Returns the code matching the _TYPE constant, so LAST7DAYS gives 3, which lets callers
     * switch on it.
     */
    public int getType()
    {
        return type;
    }

    private static Hashtable init()
    {
        Hashtable hashtable = new Hashtable();
        hashtable.put("today", TODAY);
        hashtable.put("yesterday", YESTERDAY);
        hashtable.put("tomorrow", TOMORROW);
        hashtable.put("last7Days", LAST7DAYS);
        hashtable.put("thisMonth", THISMONTH);
        hashtable.put("lastMonth", LASTMONTH);
        hashtable.put("nextMonth", NEXTMONTH);
        hashtable.put("thisWeek", THISWEEK);
        hashtable.put("lastWeek", LASTWEEK);
        hashtable.put("nextWeek", NEXTWEEK);
        return hashtable;
    }

    /**
     * Deserialization hands back the canonical constant looked up by its text, so deserialized
     * values still compare equal with ==.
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
     * Matches text exactly, including case: "thisMonth" gives THISMONTH, but "thismonth" or "this
     * month" throws IllegalArgumentException; null is never looked up and throws as well.
     */
    public static ST_TimePeriod valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
        {
            String s1 = (new StringBuilder()).append("").append(s).append(" is not a valid ST_TimePeriod").toString();
            throw new IllegalArgumentException(s1);
        } else
        {
            return (ST_TimePeriod)obj;
        }
    }
}
