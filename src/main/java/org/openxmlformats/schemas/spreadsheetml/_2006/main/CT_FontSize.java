/*
 * Stores a double font size with a separate presence flag, since a primitive cannot be null, plus
 * Castor validation.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_FontSize: the fields its Castor descriptor binds.
 */
public class CT_FontSize implements java.io.Serializable {

    public CT_FontSize() {
        super();
    }

    private double _val;

    private boolean _has_val;

    public double getVal() {
        return this._val;
    }

    public boolean hasVal() {
        return this._has_val;
    }

    public void setVal(double val) {
        this._val = val;
        this._has_val = true;
    }

    /**
     * Clears only the flag: getVal() keeps returning the old number, so read hasVal() first; a new
     * CT_FontSize reports 0.0 with hasVal() false.
     */
    public void deleteVal() {
        this._has_val = false;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
