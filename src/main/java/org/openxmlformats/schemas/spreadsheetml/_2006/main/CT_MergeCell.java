/*
 * Holds one optional ref string, null when absent, with a Castor validation check.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_MergeCell (Castor binding).
 */
public class CT_MergeCell implements java.io.Serializable {

    public CT_MergeCell() {
        super();
    }

    private String _ref;

    public String getRef() {
        return this._ref;
    }

    public void setRef(String ref) {
        this._ref = ref;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh Validator on each call and throws ValidationException when the object fails.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
