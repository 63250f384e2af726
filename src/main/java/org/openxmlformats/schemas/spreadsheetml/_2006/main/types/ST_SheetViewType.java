/*
 * Maps the three sheet view tokens "normal", "pageBreakPreview" and "pageLayout" to fixed
 * singleton instances with int codes 0 to 2. valueOf looks a token up in a static table filled
 * once at class load, and toString gives the same token back. readResolve swaps any deserialized
 * copy for the matching singleton, so instances can be compared with ==.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

public class ST_SheetViewType implements java.io.Serializable
{
    
    public static final int NORMAL_TYPE = 0;
    public static final ST_SheetViewType NORMAL
        = new ST_SheetViewType( NORMAL_TYPE, "normal" );
    
    public static final int PAGEBREAKPREVIEW_TYPE = 1;
    public static final ST_SheetViewType PAGEBREAKPREVIEW
        = new ST_SheetViewType( PAGEBREAKPREVIEW_TYPE, "pageBreakPreview" );
    
    public static final int PAGELAYOUT_TYPE = 2;
    public static final ST_SheetViewType PAGELAYOUT
        = new ST_SheetViewType( PAGELAYOUT_TYPE, "pageLayout" );
    
    /**
     * Must stay below the constants: init() stores them, and Hashtable rejects null values, so
     * moving this line above them would make class loading fail.
     */
    private static java.util.Hashtable _memberTable = init();
    
    private int type = -1;
    private String stringValue = null;
    
    
    private ST_SheetViewType( int type, String s )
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
        _memberTable.put( "normal", NORMAL );
        _memberTable.put( "pageBreakPreview", PAGEBREAKPREVIEW );
        _memberTable.put( "pageLayout", PAGELAYOUT );
        return _memberTable;
    }
    
    
    private java.lang.Object readResolve()
    {
        // If the token is not in the table, deserialization fails with IllegalArgumentException
        // instead of producing a new instance.
        return valueOf( stringValue );
    }
    
    
    public java.lang.String toString()
    {
        return stringValue;
    }
    
    
    public static ST_SheetViewType valueOf( String s )
    {
        java.lang.Object obj = null;
        if (s != null)
        {
            obj = _memberTable.get( s );
        }
        if (obj == null)
        {
            String err = "" + s + " is not a valid ST_SheetViewType";
            throw new java.lang.IllegalArgumentException( err );
        }
        return (ST_SheetViewType) obj;
    }
}
