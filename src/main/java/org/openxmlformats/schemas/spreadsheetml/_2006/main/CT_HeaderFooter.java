package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

/**
 * Class CT_HeaderFooter.
 */
public abstract class CT_HeaderFooter implements Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _differentOddEven
     */
    private boolean _differentOddEven = false;

    /**
     * keeps track of state for field: _differentOddEven
     */
    private boolean _has_differentOddEven;

    /**
     * Field _differentFirst
     */
    private boolean _differentFirst = false;

    /**
     * keeps track of state for field: _differentFirst
     */
    private boolean _has_differentFirst;

    /**
     * Field _scaleWithDoc
     */
    private boolean _scaleWithDoc = true;

    /**
     * keeps track of state for field: _scaleWithDoc
     */
    private boolean _has_scaleWithDoc;

    /**
     * Field _alignWithMargins
     */
    private boolean _alignWithMargins = true;

    /**
     * keeps track of state for field: _alignWithMargins
     */
    private boolean _has_alignWithMargins;

    /**
     * Field _oddHeader
     */
    private java.lang.String _oddHeader;

    /**
     * Field _oddFooter
     */
    private java.lang.String _oddFooter;

    /**
     * Field _evenHeader
     */
    private java.lang.String _evenHeader;

    /**
     * Field _evenFooter
     */
    private java.lang.String _evenFooter;

    /**
     * Field _firstHeader
     */
    private java.lang.String _firstHeader;

    /**
     * Field _firstFooter
     */
    private java.lang.String _firstFooter;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_HeaderFooter() {
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_HeaderFooter()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Marks field 'alignWithMargins' as unset; the value itself is kept.
     */
    public void deleteAlignWithMargins(
    ) {
        // Clearing the flag leaves the stored value as it was, not back at its default of true.
        // Readers must check hasAlignWithMargins.
        this._has_alignWithMargins= false;
    } //-- void deleteAlignWithMargins() 

    /**
     * Marks field 'differentFirst' as unset; the value itself is kept.
     */
    public void deleteDifferentFirst(
    ) {
        // The value is kept, so getDifferentFirst may still return true after this call.
        this._has_differentFirst= false;
    } //-- void deleteDifferentFirst() 

    /**
     * Marks field 'differentOddEven' as unset; the value itself is kept.
     */
    public void deleteDifferentOddEven(
    ) {
        // The value is kept, so getDifferentOddEven may still return true after this call.
        this._has_differentOddEven= false;
    } //-- void deleteDifferentOddEven() 

    /**
     * Marks field 'scaleWithDoc' as unset; the value itself is kept.
     */
    public void deleteScaleWithDoc(
    ) {
        // The value is kept, so getScaleWithDoc may return false even though the field default is
        // true.
        this._has_scaleWithDoc= false;
    } //-- void deleteScaleWithDoc() 

    /**
     * Returns the value of field 'alignWithMargins'.
     * 
     * @return the value of field 'AlignWithMargins'.
     */
    public boolean getAlignWithMargins(
    ) {
        // This returns the field default of true until a value is set. hasAlignWithMargins is what
        // tells the two apart.
        return this._alignWithMargins;
    } //-- boolean getAlignWithMargins() 

    /**
     * Returns the value of field 'differentFirst'.
     * 
     * @return the value of field 'DifferentFirst'.
     */
    public boolean getDifferentFirst(
    ) {
        // Default false when unset. isDifferentFirst returns the same field.
        return this._differentFirst;
    } //-- boolean getDifferentFirst() 

    /**
     * Returns the value of field 'differentOddEven'.
     * 
     * @return the value of field 'DifferentOddEven'.
     */
    public boolean getDifferentOddEven(
    ) {
        // Default false when unset. isDifferentOddEven returns the same field.
        return this._differentOddEven;
    } //-- boolean getDifferentOddEven() 

    /**
     * Returns the value of field 'evenFooter'.
     * 
     * @return the value of field 'EvenFooter'.
     */
    public java.lang.String getEvenFooter(
    ) {
        return this._evenFooter;
    } //-- java.lang.String getEvenFooter() 

    /**
     * Returns the value of field 'evenHeader'.
     * 
     * @return the value of field 'EvenHeader'.
     */
    public java.lang.String getEvenHeader(
    ) {
        return this._evenHeader;
    } //-- java.lang.String getEvenHeader() 

    /**
     * Returns the value of field 'firstFooter'.
     * 
     * @return the value of field 'FirstFooter'.
     */
    public java.lang.String getFirstFooter(
    ) {
        return this._firstFooter;
    } //-- java.lang.String getFirstFooter() 

    /**
     * Returns the value of field 'firstHeader'.
     * 
     * @return the value of field 'FirstHeader'.
     */
    public java.lang.String getFirstHeader(
    ) {
        return this._firstHeader;
    } //-- java.lang.String getFirstHeader() 

    /**
     * Returns the value of field 'oddFooter'.
     * 
     * @return the value of field 'OddFooter'.
     */
    public java.lang.String getOddFooter(
    ) {
        return this._oddFooter;
    } //-- java.lang.String getOddFooter() 

    /**
     * Returns the value of field 'oddHeader'.
     * 
     * @return the value of field 'OddHeader'.
     */
    public java.lang.String getOddHeader(
    ) {
        return this._oddHeader;
    } //-- java.lang.String getOddHeader() 

    /**
     * Returns the value of field 'scaleWithDoc'.
     * 
     * @return the value of field 'ScaleWithDoc'.
     */
    public boolean getScaleWithDoc(
    ) {
        // Default true when unset. isScaleWithDoc returns the same field.
        return this._scaleWithDoc;
    } //-- boolean getScaleWithDoc() 

    /**
     * Method hasAlignWithMargins.
     * 
     * @return true if at least one AlignWithMargins has been added
     */
    public boolean hasAlignWithMargins(
    ) {
        return this._has_alignWithMargins;
    } //-- boolean hasAlignWithMargins() 

    /**
     * Method hasDifferentFirst.
     * 
     * @return true if at least one DifferentFirst has been added
     */
    public boolean hasDifferentFirst(
    ) {
        return this._has_differentFirst;
    } //-- boolean hasDifferentFirst() 

    /**
     * Method hasDifferentOddEven.
     * 
     * @return true if at least one DifferentOddEven has been added
     */
    public boolean hasDifferentOddEven(
    ) {
        return this._has_differentOddEven;
    } //-- boolean hasDifferentOddEven() 

    /**
     * Method hasScaleWithDoc.
     * 
     * @return true if at least one ScaleWithDoc has been added
     */
    public boolean hasScaleWithDoc(
    ) {
        return this._has_scaleWithDoc;
    } //-- boolean hasScaleWithDoc() 

    /**
     * Returns the value of field 'alignWithMargins'.
     * 
     * @return the value of field 'AlignWithMargins'.
     */
    public boolean isAlignWithMargins(
    ) {
        // This is an alias of getAlignWithMargins. Both read the one field, so they always agree.
        return this._alignWithMargins;
    } //-- boolean isAlignWithMargins() 

    /**
     * Returns the value of field 'differentFirst'.
     * 
     * @return the value of field 'DifferentFirst'.
     */
    public boolean isDifferentFirst(
    ) {
        return this._differentFirst;
    } //-- boolean isDifferentFirst() 

    /**
     * Returns the value of field 'differentOddEven'.
     * 
     * @return the value of field 'DifferentOddEven'.
     */
    public boolean isDifferentOddEven(
    ) {
        return this._differentOddEven;
    } //-- boolean isDifferentOddEven() 

    /**
     * Returns the value of field 'scaleWithDoc'.
     * 
     * @return the value of field 'ScaleWithDoc'.
     */
    public boolean isScaleWithDoc(
    ) {
        return this._scaleWithDoc;
    } //-- boolean isScaleWithDoc() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Any ValidationException is turned into false and its cause is discarded.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'alignWithMargins'.
     * 
     * @param alignWithMargins the value of field 'alignWithMargins'
     */
    public void setAlignWithMargins(
            final boolean alignWithMargins)
    {
        // Both fields are written together so hasAlignWithMargins reports true even when the value
        // matches the default of true.
        this._alignWithMargins = alignWithMargins;
        this._has_alignWithMargins = true;
    } //-- void setAlignWithMargins(boolean) 

    /**
     * Sets the value of field 'differentFirst'.
     * 
     * @param differentFirst the value of field 'differentFirst'.
     */
    public void setDifferentFirst(
            final boolean differentFirst)
    {
        // Marks the attribute present even when it is set to the default of false.
        this._differentFirst = differentFirst;
        this._has_differentFirst = true;
    } //-- void setDifferentFirst(boolean) 

    /**
     * Sets the value of field 'differentOddEven'.
     * 
     * @param differentOddEven the value of field 'differentOddEven'
     */
    public void setDifferentOddEven(
            final boolean differentOddEven)
    {
        // Marks the attribute present even when it is set to the default of false.
        this._differentOddEven = differentOddEven;
        this._has_differentOddEven = true;
    } //-- void setDifferentOddEven(boolean) 

    /**
     * Sets the value of field 'evenFooter'.
     * 
     * @param evenFooter the value of field 'evenFooter'.
     */
    public void setEvenFooter(
            final java.lang.String evenFooter)
    {
        // The header and footer strings have no presence flag. A null value means absent, and the
        // string is stored without any parsing.
        this._evenFooter = evenFooter;
    } //-- void setEvenFooter(java.lang.String) 

    /**
     * Sets the value of field 'evenHeader'.
     * 
     * @param evenHeader the value of field 'evenHeader'.
     */
    public void setEvenHeader(
            final java.lang.String evenHeader)
    {
        this._evenHeader = evenHeader;
    } //-- void setEvenHeader(java.lang.String) 

    /**
     * Sets the value of field 'firstFooter'.
     * 
     * @param firstFooter the value of field 'firstFooter'.
     */
    public void setFirstFooter(
            final java.lang.String firstFooter)
    {
        this._firstFooter = firstFooter;
    } //-- void setFirstFooter(java.lang.String) 

    /**
     * Sets the value of field 'firstHeader'.
     * 
     * @param firstHeader the value of field 'firstHeader'.
     */
    public void setFirstHeader(
            final java.lang.String firstHeader)
    {
        this._firstHeader = firstHeader;
    } //-- void setFirstHeader(java.lang.String) 

    /**
     * Sets the value of field 'oddFooter'.
     * 
     * @param oddFooter the value of field 'oddFooter'.
     */
    public void setOddFooter(
            final java.lang.String oddFooter)
    {
        this._oddFooter = oddFooter;
    } //-- void setOddFooter(java.lang.String) 

    /**
     * Sets the value of field 'oddHeader'.
     * 
     * @param oddHeader the value of field 'oddHeader'.
     */
    public void setOddHeader(
            final java.lang.String oddHeader)
    {
        this._oddHeader = oddHeader;
    } //-- void setOddHeader(java.lang.String) 

    /**
     * Sets the value of field 'scaleWithDoc'.
     * 
     * @param scaleWithDoc the value of field 'scaleWithDoc'.
     */
    public void setScaleWithDoc(
            final boolean scaleWithDoc)
    {
        // Marks the attribute present even when it is set to the default of true.
        this._scaleWithDoc = scaleWithDoc;
        this._has_scaleWithDoc = true;
    } //-- void setScaleWithDoc(boolean) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call, so no state is shared between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
