/*
 * Encodes the sort criteria tokens "value", "cellColor", "fontColor" and "icon" as four singleton
 * instances coded 0 to 3. The constructor is private, so these four are the only instances created
 * here. init() indexes them by token after they exist, and valueOf, toString and readResolve
 * convert between token and instance through that index.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

public class ST_SortBy implements java.io.Serializable
{
    
    public static final int VALUE_TYPE = 0;
    public static final ST_SortBy VALUE = new ST_SortBy( VALUE_TYPE, "value" );
    
    public static final int CELLCOLOR_TYPE = 1;
    public static final ST_SortBy CELLCOLOR = new ST_SortBy( CELLCOLOR_TYPE,
        "cellColor" );
    
    public static final int FONTCOLOR_TYPE = 2;
    public static final ST_SortBy FONTCOLOR = new ST_SortBy( FONTCOLOR_TYPE,
        "fontColor" );
    
    public static final int ICON_TYPE = 3;
    public static final ST_SortBy ICON = new ST_SortBy( ICON_TYPE, "icon" );
    
    private static java.util.Hashtable _memberTable = init();
    
    private int type = -1;
    private String stringValue = null;
    
    
    private ST_SortBy( int type, String s )
    {
        this.type = type;
        stringValue = s;
    }
    
    
    public static java.util.Enumeration enumerate()
    {
        return _memberTable.elements();
    }
    
    
    /**
     * Returns the code set at construction; the -1 field default is always overwritten, so an
     * instance reports 0 to 3 and can drive a switch over the *_TYPE constants.
     */
    public int getType()
    {
        return type;
    }
    
    
    private static java.util.Hashtable init()
    {
        _memberTable = new java.util.Hashtable();
        _memberTable.put( "value", VALUE );
        _memberTable.put( "cellColor", CELLCOLOR );
        _memberTable.put( "fontColor", FONTCOLOR );
        _memberTable.put( "icon", ICON );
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
     * Example: valueOf("cellColor") returns CELLCOLOR, whose getType() is 1; an unknown or
     * differently cased token throws IllegalArgumentException rather than returning null.
     */
    public static ST_SortBy valueOf( String s )
    {
        java.lang.Object obj = null;
        if (s != null)
        {
            obj = _memberTable.get( s );
        }
        if (obj == null)
        {
            String err = "" + s + " is not a valid ST_SortBy";
            throw new java.lang.IllegalArgumentException( err );
        }
        return (ST_SortBy) obj;
    }
}
