package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Wraps a single int attribute with a presence marker.
 */
public abstract class CT_PositiveFixedAngle
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PositiveFixedAngle() {
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PositiveFixedAngle()


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteVal()
    {
        // Clears presence only. getVal still returns the last stored number.
        this._has_val= false;
    } //-- void deleteVal() 

    /**
     * Returns the value of field 'val'.
     * 
     * @return the value of field 'val'.
     */
    public int getVal()
    {
        // Returns 0 when no value was set. Check hasVal to tell that from an explicit 0.
        return this._val;
    } //-- int getVal() 

    /**
     * Method hasVal
     * 
     * 
     * 
     * @return true if at least one Val has been added
     */
    public boolean hasVal()
    {
        return this._has_val;
    } //-- boolean hasVal() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'val'.
     * 
     * @param val the value of field 'val'.
     */
    public void setVal(int val)
    {
        // Stores any int as given and does not check the range itself. The marker is set even for
        // 0.
        this._val = val;
        this._has_val = true;
    } //-- void setVal(int) 

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

    /**
     * Starts at 0 with _has_val false.
     */
    private int _val;

    /**
     * keeps track of state for field: _val
     */
    private boolean _has_val;

}
