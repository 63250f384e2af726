/*
 * Turns the smart tag display tokens "all", "none" and "noIndicator" into three shared instances
 * with codes 0, 1 and 2. Lookup goes through a static Hashtable built once after the constants
 * exist. Because toString returns the token, valueOf(x.toString()) gives back x.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

public class ST_SmartTagShow implements java.io.Serializable
{
    
    public static final int ALL_TYPE = 0;
    public static final ST_SmartTagShow ALL = new ST_SmartTagShow( ALL_TYPE,
        "all" );
    
    public static final int NONE_TYPE = 1;
    public static final ST_SmartTagShow NONE = new ST_SmartTagShow( NONE_TYPE,
        "none" );
    
    public static final int NOINDICATOR_TYPE = 2;
    public static final ST_SmartTagShow NOINDICATOR
        = new ST_SmartTagShow( NOINDICATOR_TYPE, "noIndicator" );
    
    private static java.util.Hashtable _memberTable = init();
    
    private int type = -1;
    private String stringValue = null;
    
    
    private ST_SmartTagShow( int type, String s )
    {
        this.type = type;
        stringValue = s;
    }
    
    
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
        _memberTable.put( "all", ALL );
        _memberTable.put( "none", NONE );
        _memberTable.put( "noIndicator", NOINDICATOR );
        return _memberTable;
    }
    
    
    /**
     * Deserialization produces a fresh object, and returning the registered instance for its token
     * keeps identity comparisons with ALL, NONE and NOINDICATOR working.
     */
    private java.lang.Object readResolve()
    {
        return valueOf( stringValue );
    }
    
    
    public java.lang.String toString()
    {
        return stringValue;
    }
    
    
    public static ST_SmartTagShow valueOf( String s )
    {
        java.lang.Object obj = null;
        if (s != null)
        {
            obj = _memberTable.get( s );
        }
        if (obj == null)
        {
            // This is also reached for null input, because the lookup is skipped and obj stays
            // null.
            String err = "" + s + " is not a valid ST_SmartTagShow";
            throw new java.lang.IllegalArgumentException( err );
        }
        return (ST_SmartTagShow) obj;
    }
}
