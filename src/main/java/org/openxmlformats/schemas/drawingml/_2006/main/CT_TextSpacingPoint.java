package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Holds one int attribute with a separate presence flag, so a stored value of zero can still be
 * told apart from an attribute that was never set.
 */
public abstract class CT_TextSpacingPoint implements Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/
    private int _val;

    /**
     * keeps track of state for field: _val
     */
    private boolean _has_val;

    // ----------------/
    // - Constructors -/
    // ----------------/
    public CT_TextSpacingPoint() {
        super();
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deleteVal.
     */
    public void deleteVal() {
        // Only the flag is cleared; the old value stays in the field and getVal still returns it,
        // so callers must check hasVal first.
        this._has_val= false;
    }//-- void deleteVal() 

    /**
     * Returns the value of field 'val'.
     * 
     * @return the value of field 'Val'.
     */
    public int getVal() {
        // Returns zero when the value was never set, and the last value after deleteVal, so the
        // result means nothing on its own without hasVal.
        return this._val;
    }//-- int getVal() 

    /**
     * Method hasVal.
     * 
     * @return true if Val has been set
     */
    public boolean hasVal() {
        return this._has_val;
    }//-- boolean hasVal() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Any schema failure becomes false and the exception's detail is dropped; call validate
        // directly to learn which rule failed.
        try {
            this.validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }//-- boolean isValid() 

    /**
     * Method setVal.
     * 
     * @param val the value of field 'val'.
     */
    public void setVal(final int val) {
        this._val = val;
        // The flag is set even when the value is zero, so an explicit zero counts as present.
        this._has_val = true;
    }//-- void setVal(int) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
            throws ValidationException {
        // A new Validator is made on every call, so nothing is shared between calls or threads
        // here.
        Validator validator = new Validator();
        validator.validate(this);
    }//-- void validate() 

}
