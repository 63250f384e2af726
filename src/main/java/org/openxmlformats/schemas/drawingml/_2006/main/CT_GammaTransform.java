/*
 * Holds no data of its own; isValid and validate are its only behaviour, and both run a Castor
 * Validator over this object.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_GammaTransform (Castor binding).
 */
public class CT_GammaTransform implements java.io.Serializable {

    public CT_GammaTransform() {
        super();
    }

    public boolean isValid() {
        // Only ValidationException is turned into false; any other exception thrown by validate
        // reaches the caller.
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
