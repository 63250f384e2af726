/*
 * Maps the twenty-eight table style element tokens, from "wholeTable" to "pageFieldValues", to
 * singleton instances with int codes 0 to 27. Class loading creates the constants in declaration
 * order, and then init() registers each one under its token in a static Hashtable. valueOf parses
 * a token through that table and toString returns it unchanged. readResolve sends deserialized
 * objects back through valueOf, so each token has exactly one instance and instances can be
 * compared with ==.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

public class ST_TableStyleType implements java.io.Serializable
{
    
    /**
     * Codes start at 0 and rise by one per constant with no gaps up to 27, so an array of length
     * 28 indexed by getType() can hold one entry per element.
     */
    public static final int WHOLETABLE_TYPE = 0;
    public static final ST_TableStyleType WHOLETABLE
        = new ST_TableStyleType( WHOLETABLE_TYPE, "wholeTable" );
    
    public static final int HEADERROW_TYPE = 1;
    public static final ST_TableStyleType HEADERROW
        = new ST_TableStyleType( HEADERROW_TYPE, "headerRow" );
    
    public static final int TOTALROW_TYPE = 2;
    public static final ST_TableStyleType TOTALROW
        = new ST_TableStyleType( TOTALROW_TYPE, "totalRow" );
    
    public static final int FIRSTCOLUMN_TYPE = 3;
    public static final ST_TableStyleType FIRSTCOLUMN
        = new ST_TableStyleType( FIRSTCOLUMN_TYPE, "firstColumn" );
    
    public static final int LASTCOLUMN_TYPE = 4;
    public static final ST_TableStyleType LASTCOLUMN
        = new ST_TableStyleType( LASTCOLUMN_TYPE, "lastColumn" );
    
    public static final int FIRSTROWSTRIPE_TYPE = 5;
    public static final ST_TableStyleType FIRSTROWSTRIPE
        = new ST_TableStyleType( FIRSTROWSTRIPE_TYPE, "firstRowStripe" );
    
    public static final int SECONDROWSTRIPE_TYPE = 6;
    public static final ST_TableStyleType SECONDROWSTRIPE
        = new ST_TableStyleType( SECONDROWSTRIPE_TYPE, "secondRowStripe" );
    
    public static final int FIRSTCOLUMNSTRIPE_TYPE = 7;
    public static final ST_TableStyleType FIRSTCOLUMNSTRIPE
        = new ST_TableStyleType( FIRSTCOLUMNSTRIPE_TYPE, "firstColumnStripe" );
    
    public static final int SECONDCOLUMNSTRIPE_TYPE = 8;
    public static final ST_TableStyleType SECONDCOLUMNSTRIPE
        = new ST_TableStyleType( SECONDCOLUMNSTRIPE_TYPE, "secondColumnStripe" );
    
    public static final int FIRSTHEADERCELL_TYPE = 9;
    public static final ST_TableStyleType FIRSTHEADERCELL
        = new ST_TableStyleType( FIRSTHEADERCELL_TYPE, "firstHeaderCell" );
    
    public static final int LASTHEADERCELL_TYPE = 10;
    public static final ST_TableStyleType LASTHEADERCELL
        = new ST_TableStyleType( LASTHEADERCELL_TYPE, "lastHeaderCell" );
    
    public static final int FIRSTTOTALCELL_TYPE = 11;
    public static final ST_TableStyleType FIRSTTOTALCELL
        = new ST_TableStyleType( FIRSTTOTALCELL_TYPE, "firstTotalCell" );
    
    public static final int LASTTOTALCELL_TYPE = 12;
    public static final ST_TableStyleType LASTTOTALCELL
        = new ST_TableStyleType( LASTTOTALCELL_TYPE, "lastTotalCell" );
    
    /**
     * The subtotal tokens come in first, second and third variants with consecutive codes: 13 to
     * 15 for columns and 16 to 18 for rows.
     */
    public static final int FIRSTSUBTOTALCOLUMN_TYPE = 13;
    public static final ST_TableStyleType FIRSTSUBTOTALCOLUMN
        = new ST_TableStyleType( FIRSTSUBTOTALCOLUMN_TYPE,
        "firstSubtotalColumn" );
    
    public static final int SECONDSUBTOTALCOLUMN_TYPE = 14;
    public static final ST_TableStyleType SECONDSUBTOTALCOLUMN
        = new ST_TableStyleType( SECONDSUBTOTALCOLUMN_TYPE,
        "secondSubtotalColumn" );
    
    public static final int THIRDSUBTOTALCOLUMN_TYPE = 15;
    public static final ST_TableStyleType THIRDSUBTOTALCOLUMN
        = new ST_TableStyleType( THIRDSUBTOTALCOLUMN_TYPE,
        "thirdSubtotalColumn" );
    
    public static final int FIRSTSUBTOTALROW_TYPE = 16;
    public static final ST_TableStyleType FIRSTSUBTOTALROW
        = new ST_TableStyleType( FIRSTSUBTOTALROW_TYPE, "firstSubtotalRow" );
    
    public static final int SECONDSUBTOTALROW_TYPE = 17;
    public static final ST_TableStyleType SECONDSUBTOTALROW
        = new ST_TableStyleType( SECONDSUBTOTALROW_TYPE, "secondSubtotalRow" );
    
    public static final int THIRDSUBTOTALROW_TYPE = 18;
    public static final ST_TableStyleType THIRDSUBTOTALROW
        = new ST_TableStyleType( THIRDSUBTOTALROW_TYPE, "thirdSubtotalRow" );
    
    public static final int BLANKROW_TYPE = 19;
    public static final ST_TableStyleType BLANKROW
        = new ST_TableStyleType( BLANKROW_TYPE, "blankRow" );
    
    /**
     * The column subheading variants take codes 20 to 22 and the row subheading variants take 23
     * to 25, again in first, second, third order.
     */
    public static final int FIRSTCOLUMNSUBHEADING_TYPE = 20;
    public static final ST_TableStyleType FIRSTCOLUMNSUBHEADING
        = new ST_TableStyleType( FIRSTCOLUMNSUBHEADING_TYPE,
        "firstColumnSubheading" );
    
    public static final int SECONDCOLUMNSUBHEADING_TYPE = 21;
    public static final ST_TableStyleType SECONDCOLUMNSUBHEADING
        = new ST_TableStyleType( SECONDCOLUMNSUBHEADING_TYPE,
        "secondColumnSubheading" );
    
    public static final int THIRDCOLUMNSUBHEADING_TYPE = 22;
    public static final ST_TableStyleType THIRDCOLUMNSUBHEADING
        = new ST_TableStyleType( THIRDCOLUMNSUBHEADING_TYPE,
        "thirdColumnSubheading" );
    
    public static final int FIRSTROWSUBHEADING_TYPE = 23;
    public static final ST_TableStyleType FIRSTROWSUBHEADING
        = new ST_TableStyleType( FIRSTROWSUBHEADING_TYPE, "firstRowSubheading" );
    
    public static final int SECONDROWSUBHEADING_TYPE = 24;
    public static final ST_TableStyleType SECONDROWSUBHEADING
        = new ST_TableStyleType( SECONDROWSUBHEADING_TYPE, "secondRowSubheading" );
    
    public static final int THIRDROWSUBHEADING_TYPE = 25;
    public static final ST_TableStyleType THIRDROWSUBHEADING
        = new ST_TableStyleType( THIRDROWSUBHEADING_TYPE, "thirdRowSubheading" );
    
    public static final int PAGEFIELDLABELS_TYPE = 26;
    public static final ST_TableStyleType PAGEFIELDLABELS
        = new ST_TableStyleType( PAGEFIELDLABELS_TYPE, "pageFieldLabels" );
    
    /**
     * Adding a token takes three matching steps: a code after 27, a constant created above the
     * table field, and a put in init(). Without the put, valueOf cannot reach the constant and
     * readResolve throws for it.
     */
    public static final int PAGEFIELDVALUES_TYPE = 27;
    public static final ST_TableStyleType PAGEFIELDVALUES
        = new ST_TableStyleType( PAGEFIELDVALUES_TYPE, "pageFieldValues" );
    
    /**
     * Must follow every constant: static initializers run top to bottom, and a constant still null
     * when init() runs would make Hashtable.put throw, failing class loading.
     */
    private static java.util.Hashtable _memberTable = init();
    
    /**
     * The constructor overwrites this for every instance, so -1 never reaches a caller through
     * getType().
     */
    private int type = -1;
    /**
     * Also serves as the lookup key, so it must equal the string passed to put in init() for
     * valueOf and readResolve to find this instance.
     */
    private String stringValue = null;
    
    
    private ST_TableStyleType( int type, String s )
    {
        this.type = type;
        stringValue = s;
    }
    
    
    /**
     * Yields all 28 constants from the live table in hash table order, which need not match the
     * codes or the declaration order.
     */
    public static java.util.Enumeration enumerate()
    {
        return _memberTable.elements();
    }
    
    
    public int getType()
    {
        return type;
    }
    
    
    /**
     * Assigns the field itself and returns the same table, so the field initializer that calls it
     * stores the object the field already holds; keys are case-sensitive tokens.
     */
    private static java.util.Hashtable init()
    {
        _memberTable = new java.util.Hashtable();
        _memberTable.put( "wholeTable", WHOLETABLE );
        _memberTable.put( "headerRow", HEADERROW );
        _memberTable.put( "totalRow", TOTALROW );
        _memberTable.put( "firstColumn", FIRSTCOLUMN );
        _memberTable.put( "lastColumn", LASTCOLUMN );
        _memberTable.put( "firstRowStripe", FIRSTROWSTRIPE );
        _memberTable.put( "secondRowStripe", SECONDROWSTRIPE );
        _memberTable.put( "firstColumnStripe", FIRSTCOLUMNSTRIPE );
        _memberTable.put( "secondColumnStripe", SECONDCOLUMNSTRIPE );
        _memberTable.put( "firstHeaderCell", FIRSTHEADERCELL );
        _memberTable.put( "lastHeaderCell", LASTHEADERCELL );
        _memberTable.put( "firstTotalCell", FIRSTTOTALCELL );
        _memberTable.put( "lastTotalCell", LASTTOTALCELL );
        _memberTable.put( "firstSubtotalColumn", FIRSTSUBTOTALCOLUMN );
        _memberTable.put( "secondSubtotalColumn", SECONDSUBTOTALCOLUMN );
        _memberTable.put( "thirdSubtotalColumn", THIRDSUBTOTALCOLUMN );
        _memberTable.put( "firstSubtotalRow", FIRSTSUBTOTALROW );
        _memberTable.put( "secondSubtotalRow", SECONDSUBTOTALROW );
        _memberTable.put( "thirdSubtotalRow", THIRDSUBTOTALROW );
        _memberTable.put( "blankRow", BLANKROW );
        _memberTable.put( "firstColumnSubheading", FIRSTCOLUMNSUBHEADING );
        _memberTable.put( "secondColumnSubheading", SECONDCOLUMNSUBHEADING );
        _memberTable.put( "thirdColumnSubheading", THIRDCOLUMNSUBHEADING );
        _memberTable.put( "firstRowSubheading", FIRSTROWSUBHEADING );
        _memberTable.put( "secondRowSubheading", SECONDROWSUBHEADING );
        _memberTable.put( "thirdRowSubheading", THIRDROWSUBHEADING );
        _memberTable.put( "pageFieldLabels", PAGEFIELDLABELS );
        _memberTable.put( "pageFieldValues", PAGEFIELDVALUES );
        return _memberTable;
    }
    
    
    /**
     * Java serialization calls this after reading an object; returning the registered singleton
     * discards the copy just read, and a token missing from the table makes the read fail.
     */
    private java.lang.Object readResolve()
    {
        return valueOf( stringValue );
    }
    
    
    /**
     * Returns the exact token, so valueOf(x.toString()) == x holds for every constant.
     */
    public java.lang.String toString()
    {
        return stringValue;
    }
    
    
    /**
     * Example: valueOf("firstSubtotalRow") finds FIRSTSUBTOTALROW, whose getType() is 16, while
     * "FirstSubtotalRow", "" and null all miss the table and throw.
     */
    public static ST_TableStyleType valueOf( String s )
    {
        java.lang.Object obj = null;
        if (s != null)
        {
            obj = _memberTable.get( s );
        }
        if (obj == null)
        {
            String err = "" + s + " is not a valid ST_TableStyleType";
            throw new java.lang.IllegalArgumentException( err );
        }
        return (ST_TableStyleType) obj;
    }
}
