package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Supplies the typeface text run properties for the text
 *  strings that are contained within this text body.
 *
 */
public abstract class CT_TextFont implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_TextFont() {
        // The defaults are set here but the has-flags stay false, so a getter returns 0 or 1 until
        // a setter runs, and hasPitchFamily() or hasCharset() shows whether the value was really
        // supplied.
        super();
        _pitchFamily = (byte) 0;
        _has_pitchFamily = false;
        // The default charset is 1, not 0, so getCharset() on a fresh object returns 1 while
        // hasCharset() is still false.
        _charset = (byte) 1;
        _has_charset = false;
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteCharset
     */
    public void deleteCharset()
    {
        // Only the presence flag is cleared. The stored byte is kept, so getCharset() still
        // returns the last value set.
        this._has_charset= false;
    } //-- void deleteCharset() 

    /**
     * Method deletePitchFamily
     */
    public void deletePitchFamily()
    {
        // Only the presence flag is cleared. getPitchFamily() keeps returning the last value set.
        this._has_pitchFamily= false;
    } //-- void deletePitchFamily() 

    /**
     * Returns the value of field 'charset'. The field 'charset'
     * has the following description: Character Codeset
     * 
     * @return the value of field 'charset'.
     */
    public byte getCharset()
    {
        return this._charset;
    } //-- byte getCharset() 

    /**
     * Returns the value of field 'panose'. The field 'panose' has
     * the following description: Panose Font Characteristics
     * 
     * @return the value of field 'panose'.
     */
    public byte[] getPanose()
    {
        // The array is returned by reference, so changing its bytes changes this object's panose.
        return this._panose;
    } //-- byte[] getPanose() 

    /**
     * Returns the value of field 'pitchFamily'. The field
     * 'pitchFamily' has the following description: Pitch Family
     * 
     * @return the value of field 'pitchFamily'.
     */
    public byte getPitchFamily()
    {
        return this._pitchFamily;
    } //-- byte getPitchFamily() 

    /**
     * Returns the value of field 'typeface'. The field 'typeface'
     * has the following description: Font name
     * 
     * @return the value of field 'typeface'.
     */
    public String getTypeface()
    {
        return this._typeface;
    } //-- String getTypeface() 

    /**
     * Method hasCharset
     */
    public boolean hasCharset()
    {
        return this._has_charset;
    } //-- boolean hasCharset() 

    /**
     * Method hasPitchFamily
     */
    public boolean hasPitchFamily()
    {
        return this._has_pitchFamily;
    } //-- boolean hasPitchFamily() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Any ValidationException becomes false, and its message is dropped. Call validate()
        // directly to learn which constraint failed.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'charset'. The field 'charset' has
     * the following description: Character Codeset
     * 
     * @param charset the value of field 'charset'.
     */
    public void setCharset(byte charset)
    {
        // Setting a value, even the default 1, marks charset as present.
        this._charset = charset;
        this._has_charset = true;
    } //-- void setCharset(byte) 

    /**
     * Sets the value of field 'panose'. The field 'panose' has the
     * following description: Panose Font Characteristics
     * 
     * @param panose the value of field 'panose'.
     */
    public void setPanose(byte[] panose)
    {
        // The array is stored by reference. A later change made by the caller shows through here,
        // and null is accepted.
        this._panose = panose;
    } //-- void setPanose(byte[]) 

    /**
     * Sets the value of field 'pitchFamily'. The field
     * 'pitchFamily' has the following description: Pitch Family
     * 
     * @param pitchFamily the value of field 'pitchFamily'.
     */
    public void setPitchFamily(byte pitchFamily)
    {
        // Setting a value, even 0, marks pitchFamily as present.
        this._pitchFamily = pitchFamily;
        this._has_pitchFamily = true;
    } //-- void setPitchFamily(byte) 

    /**
     * Sets the value of field 'typeface'. The field 'typeface' has
     * the following description: Font name
     * 
     * @param typeface the value of field 'typeface'.
     */
    public void setTypeface(String typeface)
    {
        this._typeface = typeface;
    } //-- void setTypeface(String) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made for each call, so validation keeps no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 


      //-----------/
     //- Fields -/
    //-----------/

    /**
     * Font name
     */
    private String _typeface;

    /**
     * Panose Font Characteristics
     */
    private byte[] _panose;

    /**
     * Pitch Family
     */
    private byte _pitchFamily;

    /**
     * keeps track of state for field: _pitchFamily
     */
    private boolean _has_pitchFamily;

    /**
     * Character Codeset
     */
    private byte _charset;

    /**
     * keeps track of state for field: _charset
     */
    private boolean _has_charset;


}
