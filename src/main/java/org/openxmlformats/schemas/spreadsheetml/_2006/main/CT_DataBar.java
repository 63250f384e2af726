/*
 * Holds a data bar's settings: a minimum and maximum length and a show-value switch, each with a
 * presence flag, a list of cfvo entries, and one color. The constructor runs both length setters,
 * so both lengths start flagged as present with 10 and 90, while showValue starts true but
 * unflagged. The limit of two cfvo entries is checked only in the two add methods. Validation is
 * passed to Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_DataBar implements java.io.Serializable
{
    /**
     * The default is repeated in the constructor, whose setter calls also raise _has_minLength and
     * _has_maxLength.
     */
    private long _minLength = 10l;
    private boolean _has_minLength;
    private long _maxLength = 90l;
    private boolean _has_maxLength;
    /**
     * The constructor does not call setShowValue, so hasShowValue() is false on a new object even
     * though getShowValue() returns true.
     */
    private boolean _showValue = true;
    private boolean _has_showValue;
    /**
     * Raw list of cfvo entries in insertion order, created in the constructor and never
     * reassigned, so it is never null.
     */
    private java.util.List _CT_DataBarCfvoList;
    /**
     * Single color child, null until set, with no presence flag.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarColor _CT_DataBarColor;
    
    public CT_DataBar()
    {
        super();
        setMinLength( 10l );
        setMaxLength( 90l );
        this._CT_DataBarCfvoList = new java.util.ArrayList();
    }
    
    /**
     * Checks the size before adding. With two entries already held, a third add throws
     * IndexOutOfBoundsException and leaves the list unchanged.
     */
    public void addCT_DataBarCfvo( org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo vCT_DataBarCfvo )
    throws java.lang.IndexOutOfBoundsException
    {
        if ( this._CT_DataBarCfvoList.size() >= 2 )
        {
            throw new IndexOutOfBoundsException( "addCT_DataBarCfvo has a maximum of 2" );
        }
        this._CT_DataBarCfvoList.add( vCT_DataBarCfvo );
    }
    
    /**
     * The cap check runs before the index check, so on a full list any index gets the cap message.
     * On a shorter list, an index outside 0..size gets ArrayList's own exception.
     */
    public void addCT_DataBarCfvo( int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo vCT_DataBarCfvo )
    throws java.lang.IndexOutOfBoundsException
    {
        if ( this._CT_DataBarCfvoList.size() >= 2 )
        {
            throw new IndexOutOfBoundsException( "addCT_DataBarCfvo has a maximum of 2" );
        }
        this._CT_DataBarCfvoList.add( index, vCT_DataBarCfvo );
    }
    
    /**
     * Lowers only the flag. After construction followed by deleteMaxLength(), getMaxLength() still
     * returns 90 while hasMaxLength() is false.
     */
    public void deleteMaxLength()
    {
        this._has_maxLength = false;
    }
    
    public void deleteMinLength()
    {
        this._has_minLength = false;
    }
    
    public void deleteShowValue()
    {
        this._has_showValue = false;
    }
    
    public java.util.Enumeration enumerateCT_DataBarCfvo()
    {
        return java.util.Collections.enumeration( this._CT_DataBarCfvoList );
    }
    
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo getCT_DataBarCfvo( int index )
    throws java.lang.IndexOutOfBoundsException
    {
        if ( ( index < 0 ) || ( index >= this._CT_DataBarCfvoList.size() ) )
        {
            throw new IndexOutOfBoundsException( "getCT_DataBarCfvo: Index value '" + index + "' not in range [0.." + ( this._CT_DataBarCfvoList.size() - 1 ) + "]" );
        }
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo) _CT_DataBarCfvoList.get( index );
    }
    
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo[] getCT_DataBarCfvo()
    {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo[0];
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo[]) this._CT_DataBarCfvoList.toArray( array );
    }
    
    public int getCT_DataBarCfvoCount()
    {
        return this._CT_DataBarCfvoList.size();
    }
    
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarColor getCT_DataBarColor()
    {
        return this._CT_DataBarColor;
    }
    
    public long getMaxLength()
    {
        return this._maxLength;
    }
    
    public long getMinLength()
    {
        return this._minLength;
    }
    
    public boolean getShowValue()
    {
        return this._showValue;
    }
    
    public boolean hasMaxLength()
    {
        return this._has_maxLength;
    }
    
    public boolean hasMinLength()
    {
        return this._has_minLength;
    }
    
    public boolean hasShowValue()
    {
        return this._has_showValue;
    }
    
    public boolean isShowValue()
    {
        return this._showValue;
    }
    
    public boolean isValid()
    {
        try
        {
            validate();
        }
        catch ( org.exolab.castor.xml.ValidationException vex )
        {
            return false;
        }
        return true;
    }
    
    public java.util.Iterator iterateCT_DataBarCfvo()
    {
        return this._CT_DataBarCfvoList.iterator();
    }
    
    public void removeAllCT_DataBarCfvo()
    {
        this._CT_DataBarCfvoList.clear();
    }
    
    /**
     * Removing an entry frees room under the cap: with two entries held, removing one allows
     * exactly one more add.
     */
    public boolean removeCT_DataBarCfvo( org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo vCT_DataBarCfvo )
    {
        return this._CT_DataBarCfvoList.remove( vCT_DataBarCfvo );
    }
    
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo removeCT_DataBarCfvoAt( int index )
    {
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo) this._CT_DataBarCfvoList.remove( index );
    }
    
    /**
     * Replacing by index keeps the size unchanged, so it cannot push the count past two.
     */
    public void setCT_DataBarCfvo( int index, org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo vCT_DataBarCfvo )
    throws java.lang.IndexOutOfBoundsException
    {
        if ( ( index < 0 ) || ( index >= this._CT_DataBarCfvoList.size() ) )
        {
            throw new IndexOutOfBoundsException( "setCT_DataBarCfvo: Index value '" + index + "' not in range [0.." + ( this._CT_DataBarCfvoList.size() - 1 ) + "]" );
        }
        this._CT_DataBarCfvoList.set( index, vCT_DataBarCfvo );
    }
    
    /**
     * Copies however many entries the array holds. An array of three leaves three entries, and
     * both add methods then throw until the count drops below two.
     */
    public void setCT_DataBarCfvo( org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarCfvo[] CT_DataBarCfvoArray )
    {
        this._CT_DataBarCfvoList.clear();
        for ( int i = 0; i < CT_DataBarCfvoArray.length; i++ )
        {
            this._CT_DataBarCfvoList.add( CT_DataBarCfvoArray[i] );
        }
    }
    
    public void setCT_DataBarColor( org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataBarColor CT_DataBarColor )
    {
        this._CT_DataBarColor = CT_DataBarColor;
    }
    
    /**
     * Stored as given, with no comparison against minLength.
     */
    public void setMaxLength( long maxLength )
    {
        this._maxLength = maxLength;
        this._has_maxLength = true;
    }
    
    public void setMinLength( long minLength )
    {
        this._minLength = minLength;
        this._has_minLength = true;
    }
    
    public void setShowValue( boolean showValue )
    {
        this._showValue = showValue;
        this._has_showValue = true;
    }
    
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        new org.exolab.castor.xml.Validator().validate( this );
    }
}
