/*
 * Represents the nine show-data-as tokens, from "normal" to "index", as singleton instances with
 * int codes 0 to 8 in declaration order. Class loading builds the constants first, and then init()
 * registers each one under its token. valueOf and readResolve both resolve through that table, so
 * a parsed or deserialized value is always one of the nine constants. toString yields the exact
 * token the instance was registered with.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

public class ST_ShowDataAs implements java.io.Serializable
{
    
    public static final int NORMAL_TYPE = 0;
    public static final ST_ShowDataAs NORMAL = new ST_ShowDataAs( NORMAL_TYPE,
        "normal" );
    
    public static final int DIFFERENCE_TYPE = 1;
    public static final ST_ShowDataAs DIFFERENCE
        = new ST_ShowDataAs( DIFFERENCE_TYPE, "difference" );
    
    public static final int PERCENT_TYPE = 2;
    public static final ST_ShowDataAs PERCENT = new ST_ShowDataAs( PERCENT_TYPE,
        "percent" );
    
    public static final int PERCENTDIFF_TYPE = 3;
    public static final ST_ShowDataAs PERCENTDIFF
        = new ST_ShowDataAs( PERCENTDIFF_TYPE, "percentDiff" );
    
    public static final int RUNTOTAL_TYPE = 4;
    public static final ST_ShowDataAs RUNTOTAL
        = new ST_ShowDataAs( RUNTOTAL_TYPE, "runTotal" );
    
    public static final int PERCENTOFROW_TYPE = 5;
    public static final ST_ShowDataAs PERCENTOFROW
        = new ST_ShowDataAs( PERCENTOFROW_TYPE, "percentOfRow" );
    
    public static final int PERCENTOFCOL_TYPE = 6;
    public static final ST_ShowDataAs PERCENTOFCOL
        = new ST_ShowDataAs( PERCENTOFCOL_TYPE, "percentOfCol" );
    
    public static final int PERCENTOFTOTAL_TYPE = 7;
    public static final ST_ShowDataAs PERCENTOFTOTAL
        = new ST_ShowDataAs( PERCENTOFTOTAL_TYPE, "percentOfTotal" );
    
    public static final int INDEX_TYPE = 8;
    public static final ST_ShowDataAs INDEX = new ST_ShowDataAs( INDEX_TYPE,
        "index" );
    
    /**
     * Initialized after all nine constants so that init() sees non-null values; init() assigns the
     * field and this initializer assigns it again with the same table.
     */
    private static java.util.Hashtable _memberTable = init();
    
    private int type = -1;
    private String stringValue = null;
    
    
    private ST_ShowDataAs( int type, String s )
    {
        this.type = type;
        stringValue = s;
    }
    
    
    /**
     * Values come out in hash table order, not in declaration or code order, so a caller that
     * needs codes 0 to 8 in sequence must sort by getType().
     */
    public static java.util.Enumeration enumerate()
    {
        return _memberTable.elements();
    }
    
    
    public int getType()
    {
        return type;
    }
    
    
    private static java.util.Hashtable init()
    {
        _memberTable = new java.util.Hashtable();
        _memberTable.put( "normal", NORMAL );
        _memberTable.put( "difference", DIFFERENCE );
        _memberTable.put( "percent", PERCENT );
        _memberTable.put( "percentDiff", PERCENTDIFF );
        _memberTable.put( "runTotal", RUNTOTAL );
        _memberTable.put( "percentOfRow", PERCENTOFROW );
        _memberTable.put( "percentOfCol", PERCENTOFCOL );
        _memberTable.put( "percentOfTotal", PERCENTOFTOTAL );
        _memberTable.put( "index", INDEX );
        return _memberTable;
    }
    
    
    private java.lang.Object readResolve()
    {
        return valueOf( stringValue );
    }
    
    
    public java.lang.String toString()
    {
        return stringValue;
    }
    
    
    /**
     * Matching is exact and case-sensitive: "percentDiff" returns PERCENTDIFF with type 3, while
     * "percentdiff" or null throws; for null the message reads "null is not a valid
     * ST_ShowDataAs".
     */
    public static ST_ShowDataAs valueOf( String s )
    {
        java.lang.Object obj = null;
        if (s != null)
        {
            obj = _memberTable.get( s );
        }
        if (obj == null)
        {
            String err = "" + s + " is not a valid ST_ShowDataAs";
            throw new java.lang.IllegalArgumentException( err );
        }
        return (ST_ShowDataAs) obj;
    }
}
