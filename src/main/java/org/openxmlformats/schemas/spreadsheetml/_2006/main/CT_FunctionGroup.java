/*
 * Holds a single name string for Castor binding, with isValid and validate delegating to Castor's
 * Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_FunctionGroup (Castor binding).
 */
public class CT_FunctionGroup implements java.io.Serializable {

    public CT_FunctionGroup() {
        super();
    }

    private String _name;

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    /**
     * Returns false on a ValidationException instead of throwing, so it serves as a yes/no check.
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
