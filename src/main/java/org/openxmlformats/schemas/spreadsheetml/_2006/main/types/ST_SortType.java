/*
 * Represents the seven sort order tokens ("none" and the plain, "Alpha" and "Natural" forms of
 * ascending and descending) as singletons with codes 0 to 6 in declaration order. Class loading
 * constructs every constant before init() indexes them by token, so the table never holds null.
 * valueOf turns text into an instance and toString returns the same text. readResolve routes
 * deserialization through valueOf, so == comparisons still hold after serialization.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

public class ST_SortType implements java.io.Serializable
{
    
    public static final int NONE_TYPE = 0;
    public static final ST_SortType NONE = new ST_SortType( NONE_TYPE, "none" );
    
    public static final int ASCENDING_TYPE = 1;
    public static final ST_SortType ASCENDING = new ST_SortType( ASCENDING_TYPE,
        "ascending" );
    
    public static final int DESCENDING_TYPE = 2;
    public static final ST_SortType DESCENDING
        = new ST_SortType( DESCENDING_TYPE, "descending" );
    
    public static final int ASCENDINGALPHA_TYPE = 3;
    public static final ST_SortType ASCENDINGALPHA
        = new ST_SortType( ASCENDINGALPHA_TYPE, "ascendingAlpha" );
    
    public static final int DESCENDINGALPHA_TYPE = 4;
    public static final ST_SortType DESCENDINGALPHA
        = new ST_SortType( DESCENDINGALPHA_TYPE, "descendingAlpha" );
    
    public static final int ASCENDINGNATURAL_TYPE = 5;
    public static final ST_SortType ASCENDINGNATURAL
        = new ST_SortType( ASCENDINGNATURAL_TYPE, "ascendingNatural" );
    
    public static final int DESCENDINGNATURAL_TYPE = 6;
    public static final ST_SortType DESCENDINGNATURAL
        = new ST_SortType( DESCENDINGNATURAL_TYPE, "descendingNatural" );
    
    private static java.util.Hashtable _memberTable = init();
    
    private int type = -1;
    private String stringValue = null;
    
    
    private ST_SortType( int type, String s )
    {
        this.type = type;
        stringValue = s;
    }
    
    
    /**
     * Values come out in hash table order, so the codes need not appear as 0, 1, 2 and so on.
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
        _memberTable.put( "none", NONE );
        _memberTable.put( "ascending", ASCENDING );
        _memberTable.put( "descending", DESCENDING );
        _memberTable.put( "ascendingAlpha", ASCENDINGALPHA );
        _memberTable.put( "descendingAlpha", DESCENDINGALPHA );
        _memberTable.put( "ascendingNatural", ASCENDINGNATURAL );
        _memberTable.put( "descendingNatural", DESCENDINGNATURAL );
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
     * Example: valueOf("descendingNatural") returns DESCENDINGNATURAL with type 6, while
     * "descending natural" or "" finds no key and throws IllegalArgumentException.
     */
    public static ST_SortType valueOf( String s )
    {
        java.lang.Object obj = null;
        if (s != null)
        {
            obj = _memberTable.get( s );
        }
        if (obj == null)
        {
            // Building the message onto "" turns a null s into the text "null" instead of failing
            // here.
            String err = "" + s + " is not a valid ST_SortType";
            throw new java.lang.IllegalArgumentException( err );
        }
        return (ST_SortType) obj;
    }
}
