/*
 * Reuses CT_Fill unchanged, including its single pattern fill, and adds only validation methods
 * that run Castor's Validator on this instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_DxfFill: the fields its Castor descriptor binds.
 */
public class CT_DxfFill extends CT_Fill implements java.io.Serializable {

    public CT_DxfFill() {
        super();
    }

    /**
     * Catches only ValidationException; any other runtime exception raised during validation still
     * propagates to the caller.
     */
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
