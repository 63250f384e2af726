/*
 * A subclass of CT_NoFillProperties that adds no fields and repeats the parent's validation pair:
 * validate throws ValidationException from a new Castor Validator, and isValid turns that into
 * false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * EG_LineFillPropertiesNoFill (Castor binding).
 */
public class EG_LineFillPropertiesNoFill extends CT_NoFillProperties implements java.io.Serializable {

    public EG_LineFillPropertiesNoFill() {
        super();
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
