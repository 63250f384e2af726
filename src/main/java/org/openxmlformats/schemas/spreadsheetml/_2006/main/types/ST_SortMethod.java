/*
 * Holds the three sort method tokens "stroke", "pinYin" and "none" as singletons coded 0 to 2 and
 * converts between token and instance through a static table built at class load. Keys are
 * case-sensitive, so "pinyin" is rejected while "pinYin" resolves to PINYIN.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

public class ST_SortMethod implements java.io.Serializable
{
    
    public static final int STROKE_TYPE = 0;
    public static final ST_SortMethod STROKE = new ST_SortMethod( STROKE_TYPE,
        "stroke" );
    
    public static final int PINYIN_TYPE = 1;
    public static final ST_SortMethod PINYIN = new ST_SortMethod( PINYIN_TYPE,
        "pinYin" );
    
    public static final int NONE_TYPE = 2;
    public static final ST_SortMethod NONE = new ST_SortMethod( NONE_TYPE,
        "none" );
    
    /**
     * Declared after the constants because init() stores them, and a null value would make
     * Hashtable.put throw during class initialization.
     */
    private static java.util.Hashtable _memberTable = init();
    
    private int type = -1;
    private String stringValue = null;
    
    
    private ST_SortMethod( int type, String s )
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
        _memberTable.put( "stroke", STROKE );
        _memberTable.put( "pinYin", PINYIN );
        _memberTable.put( "none", NONE );
        return _memberTable;
    }
    
    
    /**
     * Replaces a deserialized copy with the registered singleton, looked up by its token rather
     * than by its code.
     */
    private java.lang.Object readResolve()
    {
        return valueOf( stringValue );
    }
    
    
    public java.lang.String toString()
    {
        return stringValue;
    }
    
    
    public static ST_SortMethod valueOf( String s )
    {
        java.lang.Object obj = null;
        if (s != null)
        {
            obj = _memberTable.get( s );
        }
        if (obj == null)
        {
            String err = "" + s + " is not a valid ST_SortMethod";
            throw new java.lang.IllegalArgumentException( err );
        }
        return (ST_SortMethod) obj;
    }
}
