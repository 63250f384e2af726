/*
 * Holds a single preset dash value of type ST_PresetLineDashVal, stored by reference with null
 * meaning unset, and offers Castor validation through validate and isValid.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_PresetLineDashProperties (Castor binding).
 */
public class CT_PresetLineDashProperties implements java.io.Serializable {

    public CT_PresetLineDashProperties() {
        super();
    }

    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetLineDashVal _val;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetLineDashVal getVal() {
        return this._val;
    }

    /**
     * There is no presence flag here; passing null is the only way to clear the value.
     */
    public void setVal(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetLineDashVal val) {
        this._val = val;
    }

    public boolean isValid() {
        // Returns false only for a ValidationException.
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
