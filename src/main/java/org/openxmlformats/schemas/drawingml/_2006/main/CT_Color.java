/*
 * Wraps a single color choice group, null until set, with Castor validation through validate and
 * isValid.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_Color (Castor binding).
 */
public class CT_Color implements java.io.Serializable {

    public CT_Color() {
        super();
    }

    private EG_ColorChoice _EG_ColorChoice;

    public EG_ColorChoice getEG_ColorChoice() {
        return this._EG_ColorChoice;
    }

    public void setEG_ColorChoice(EG_ColorChoice EG_ColorChoice) {
        // Replaces any earlier choice; passing null leaves the color empty.
        this._EG_ColorChoice = EG_ColorChoice;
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
