/*
 * Holds an optional fill rectangle child, null when absent, and exposes Castor validation through
 * a throwing validate and a boolean isValid.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_StretchInfoProperties (Castor binding).
 */
public class CT_StretchInfoProperties implements java.io.Serializable {

    public CT_StretchInfoProperties() {
        super();
    }

    private FillRect _fillRect;

    public FillRect getFillRect() {
        return this._fillRect;
    }

    /**
     * Keeps the caller's FillRect instance itself, so later changes to that instance show through
     * this object.
     */
    public void setFillRect(FillRect fillRect) {
        this._fillRect = fillRect;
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
