/*
 * Subclasses CT_Border without adding state and gives it separate Castor validation calls that
 * cover every inherited field.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_DxfBorder: the fields its Castor descriptor binds.
 */
public class CT_DxfBorder extends CT_Border implements java.io.Serializable {

    public CT_DxfBorder() {
        super();
    }

    /**
     * Returns false instead of throwing when validate fails; call validate directly to see the
     * failure message.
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
