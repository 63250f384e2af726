/*
 * Defines a closed set of line-dash values, each pairing a fixed int code with the exact string
 * token used to read and write it. The public constants are built first, and then init() indexes
 * them by token in _table, which valueOf() and enumerate() share. valueOf() maps a token back to
 * its singleton and toString() goes the other way. readResolve() sends deserialized copies through
 * valueOf(), so each value stays one instance and can be compared with ==.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PresetLineDashVal implements Serializable
{
    /**
     * Codes run from 0 to 10 in declaration order, and getType() returns them so callers can
     * switch on the int; for example, DASHDOT reports 4.
     */
    public final static int SOLID_TYPE     = 0;
    public static final ST_PresetLineDashVal SOLID     =
        new ST_PresetLineDashVal(SOLID_TYPE, "solid");
    public final static int DOT_TYPE     = 1;
    public static final ST_PresetLineDashVal DOT     =
        new ST_PresetLineDashVal(DOT_TYPE, "dot");
    public final static int DASH_TYPE     = 2;
    public static final ST_PresetLineDashVal DASH     =
        new ST_PresetLineDashVal(DASH_TYPE, "dash");
    public final static int LGDASH_TYPE     = 3;
    public static final ST_PresetLineDashVal LGDASH     =
        new ST_PresetLineDashVal(LGDASH_TYPE, "lgDash");
    public final static int DASHDOT_TYPE     = 4;
    public static final ST_PresetLineDashVal DASHDOT     =
        new ST_PresetLineDashVal(DASHDOT_TYPE, "dashDot");
    public final static int LGDASHDOT_TYPE     = 5;
    public static final ST_PresetLineDashVal LGDASHDOT     =
        new ST_PresetLineDashVal(LGDASHDOT_TYPE, "lgDashDot");
    public final static int LGDASHDOTDOT_TYPE     = 6;
    public static final ST_PresetLineDashVal LGDASHDOTDOT     =
        new ST_PresetLineDashVal(LGDASHDOTDOT_TYPE, "lgDashDotDot");
    public final static int SYSDASH_TYPE     = 7;
    public static final ST_PresetLineDashVal SYSDASH     =
        new ST_PresetLineDashVal(SYSDASH_TYPE, "sysDash");
    public final static int SYSDOT_TYPE     = 8;
    public static final ST_PresetLineDashVal SYSDOT     =
        new ST_PresetLineDashVal(SYSDOT_TYPE, "sysDot");
    public final static int SYSDASHDOT_TYPE     = 9;
    public static final ST_PresetLineDashVal SYSDASHDOT     =
        new ST_PresetLineDashVal(SYSDASHDOT_TYPE, "sysDashDot");
    public final static int SYSDASHDOTDOT_TYPE     = 10;
    public static final ST_PresetLineDashVal SYSDASHDOTDOT     =
        new ST_PresetLineDashVal(SYSDASHDOTDOT_TYPE, "sysDashDotDot");


    /**
     * Returns the values as a raw Enumeration whose elements callers must cast. The order follows
     * the Hashtable's internal layout, not the codes.
     */
    public static Enumeration enumerate()
    {
        return _table.elements();
    }
    
    
    public int getType()
    {
        return _type;
    }
    

    private ST_PresetLineDashVal(int type, String s)
    {
        _type = type;
        _string = s;
    }


    /**
     * Must stay below every constant, because static fields initialize top to bottom. If init()
     * ran first it would put null values, which Hashtable rejects with a NullPointerException.
     */
    private final static Hashtable _table = init();


    private static Hashtable init()
    {
        Hashtable table = new Hashtable();

        table.put("solid", SOLID);
        table.put("dot", DOT);
        table.put("dash", DASH);
        table.put("lgDash", LGDASH);
        table.put("dashDot", DASHDOT);
        table.put("lgDashDot", LGDASHDOT);
        table.put("lgDashDotDot", LGDASHDOTDOT);
        table.put("sysDash", SYSDASH);
        table.put("sysDot", SYSDOT);
        table.put("sysDashDot", SYSDASHDOT);
        table.put("sysDashDotDot", SYSDASHDOTDOT);
        return table;
    }


    /**
     * Replaces a deserialized object with the matching constant. An unknown token in the stream
     * makes valueOf() throw.
     */
    private      Object readResolve()
    {
        return valueOf(_string);
    }
    
    
    public       String toString()
    {
        return _string;
    }
    

    /**
     * Lookup is exact and case-sensitive. "lgDash" gives LGDASH, while "LgDash", "" or null all
     * throw IllegalArgumentException; for null the message reads "null is not a valid
     * ST_PresetLineDashVal".
     */
    public static ST_PresetLineDashVal valueOf(String s)
    {
        Object obj = null;
        if ( s != null )
            obj = _table.get( s );
        if ( obj == null )
            throw new IllegalArgumentException(s + " is not a valid ST_PresetLineDashVal");
        return (ST_PresetLineDashVal) obj;
    }
    
    
    private final int _type;
    private String _string = null;
}
