/*
 * Pairs three serializable constants with int codes 0 to 2 and fixed string tokens. A static
 * Hashtable built after them maps each token back to its shared instance for valueOf and
 * readResolve.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.util.Enumeration;
import java.util.Hashtable;

public class ST_Comments
    implements java.io.Serializable
{

    public static final int COMMNONE_TYPE = 0;
    public static final ST_Comments COMMNONE = new ST_Comments(COMMNONE_TYPE, "commNone");
    public static final int COMMINDICATOR_TYPE = 1;
    public static final ST_Comments COMMINDICATOR = new ST_Comments(COMMINDICATOR_TYPE, "commIndicator");
    public static final int COMMINDANDCOMMENT_TYPE = 2;
    public static final ST_Comments COMMINDANDCOMMENT = new ST_Comments(COMMINDANDCOMMENT_TYPE, "commIndAndComment");

    /**
     * Order matters here: the table is built from the constants above, so it must follow them, or
     * Hashtable.put receives null and throws.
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

    private ST_Comments(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    private static Hashtable init()
    {
        Hashtable table = new Hashtable();
        table.put("commNone", COMMNONE);
        table.put("commIndicator", COMMINDICATOR);
        table.put("commIndAndComment", COMMINDANDCOMMENT);
        return table;
    }

    /**
     * Keeps one instance per token after deserialization, so == against COMMNONE and the other
     * constants still holds.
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
     * Matching is case-sensitive: "commNone" resolves, while "CommNone" or null throws
     * IllegalArgumentException.
     */
    public static ST_Comments valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
            throw new IllegalArgumentException((new StringBuilder()).append("").append(s).append(" is not a valid ST_Comments").toString());
        else
            return (ST_Comments)obj;
    }
}
