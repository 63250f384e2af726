package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Specifies the spacing for the parent element. This complex
 *  type supports both percentage based spacing as well as
 *  fixed point based spacing.
 *
 */
public abstract class CT_TextSpacing implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_TextSpacing() {
        // Both choices and the choice value start as null.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'choiceValue'. The field
     * 'choiceValue' has the following description: Internal choice
     * value storage
     * 
     * @return the value of field 'choiceValue'.
     */
    public java.lang.Object getChoiceValue()
    {
        // This returns whichever of spcPct and spcPts was set last, or null if neither has been
        // set.
        return this._choiceValue;
    } //-- java.lang.Object getChoiceValue() 

    /**
     * Returns the value of field 'spcPct'. The field 'spcPct' has
     * the following description: Line Spacing Percentage
     * 
     * @return the value of field 'spcPct'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.SpcPct getSpcPct()
    {
        // This can still return an object after setSpcPts, because setting one choice does not
        // clear the other field.
        return this._spcPct;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.SpcPct getSpcPct() 

    /**
     * Returns the value of field 'spcPts'. The field 'spcPts' has
     * the following description: Line Spacing in Points
     * 
     * @return the value of field 'spcPts'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.SpcPts getSpcPts()
    {
        // This can still return an object after setSpcPct, for the same reason.
        return this._spcPts;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.SpcPts getSpcPts() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Any ValidationException becomes false, and its message is dropped.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'spcPct'. The field 'spcPct' has the
     * following description: Line Spacing Percentage
     * 
     * @param spcPct the value of field 'spcPct'.
     */
    public void setSpcPct(org.openxmlformats.schemas.drawingml._2006.main.SpcPct spcPct)
    {
        // The old spcPts field is left in place. Only the choice value moves to this percentage.
        this._spcPct = spcPct;
        // Setting null also sets the choice value to null, even if spcPts is still held.
        this._choiceValue = spcPct;
    } //-- void setSpcPct(org.openxmlformats.schemas.drawingml._2006.main.SpcPct) 

    /**
     * Sets the value of field 'spcPts'. The field 'spcPts' has the
     * following description: Line Spacing in Points
     * 
     * @param spcPts the value of field 'spcPts'.
     */
    public void setSpcPts(org.openxmlformats.schemas.drawingml._2006.main.SpcPts spcPts)
    {
        // The old spcPct field is left in place. Only the choice value moves to this points value.
        this._spcPts = spcPts;
        // Setting null also sets the choice value to null, even if spcPct is still held.
        this._choiceValue = spcPts;
    } //-- void setSpcPts(org.openxmlformats.schemas.drawingml._2006.main.SpcPts) 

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
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Line Spacing Percentage
     */
    private org.openxmlformats.schemas.drawingml._2006.main.SpcPct _spcPct;

    /**
     * Line Spacing in Points
     */
    private org.openxmlformats.schemas.drawingml._2006.main.SpcPts _spcPts;


}
