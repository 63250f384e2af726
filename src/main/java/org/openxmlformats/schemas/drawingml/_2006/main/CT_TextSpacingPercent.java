package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Specifies the spacing for the parent element. This complex
 *  type supports only percentage based spacing.
 *
 */
public abstract class CT_TextSpacingPercent implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_TextSpacingPercent() {
        // val starts at 0 with its has-flag false, because both are left at the Java field
        // defaults.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteVal
     */
    public void deleteVal()
    {
        // Only the flag is cleared. getVal() keeps returning the last value set.
        this._has_val= false;
    } //-- void deleteVal() 

    /**
     * Returns the value of field 'val'. The field 'val' has the
     * following description: Line Spacing Percentage
     * 
     * @return the value of field 'val'.
     */
    public int getVal()
    {
        // This returns 0 when unset, so check hasVal() to tell that from an explicit 0.
        return this._val;
    } //-- int getVal() 

    /**
     * Method hasVal
     */
    public boolean hasVal()
    {
        return this._has_val;
    } //-- boolean hasVal() 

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
     * Sets the value of field 'val'. The field 'val' has the
     * following description: Line Spacing Percentage
     * 
     * @param val the value of field 'val'.
     */
    public void setVal(int val)
    {
        // No range check is made here. The value is checked only when validate() runs.
        this._val = val;
        this._has_val = true;
    } //-- void setVal(int) 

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
     * Line Spacing Percentage
     */
    private int _val;

    /**
     * keeps track of state for field: _val
     */
    private boolean _has_val;


}
