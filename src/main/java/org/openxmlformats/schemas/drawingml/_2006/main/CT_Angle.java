/*
 * Holds one int value with a separate presence flag, because an int cannot be null. setVal marks
 * the value present and deleteVal marks it absent. isValid turns a Castor validation failure into
 * false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_Angle (Castor binding).
 */
public class CT_Angle implements java.io.Serializable {

    public CT_Angle() {
        super();
    }

    private int _val;

    private boolean _has_val;

    public int getVal() {
        return this._val;
    }

    public boolean hasVal() {
        return this._has_val;
    }

    public void setVal(int val) {
        this._val = val;
        // Presence is tracked apart from the value, so setVal(0) still counts as set.
        this._has_val = true;
    }

    public void deleteVal() {
        // Only the flag is cleared; getVal keeps returning the last value, or 0 if it was never
        // set.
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
