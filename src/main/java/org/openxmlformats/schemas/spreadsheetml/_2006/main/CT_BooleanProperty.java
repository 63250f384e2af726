package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_BooleanProperty.
 */
public abstract class CT_BooleanProperty implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private boolean _val = true;
    
    /**
     * keeps track of state for field: _val
     */
    private boolean _has_val;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_BooleanProperty() {
        // _val starts as true but hasVal() is false, so getVal() returns true even when no value
        // was ever set.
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
        // Only presence is cleared; getVal() keeps the last value.
        this._has_val= false;
    }

    /**
     * Returns the value of field 'val'.
     * 
     * @return the value of field 'Val'.
     */
    public boolean getVal()
    {
        return this._val;
    }

    /**
     * Method hasVal
     */
    public boolean hasVal()
    {
        return this._has_val;
    }

    /**
     * Returns the value of field 'val'.
     * 
     * @return the value of field 'Val'.
     */
    public boolean isVal()
    {
        return this._val;
    }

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
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of field 'val'.
     * 
     * @param val the value of field 'val'.
     */
    public void setVal(boolean val)
    {
        // Setting any value, including the default true, marks the value as present.
        this._val = val;
        this._has_val = true;
    }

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
    }

}
