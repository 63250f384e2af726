/*
 * Carries one string id with a plain getter and setter plus Castor validation; the id is null
 * until it is set, and the setter does no format check.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_ExternalReference (Castor binding).
 */
public class CT_ExternalReference implements java.io.Serializable {

    public CT_ExternalReference() {
        super();
    }

    /**
     * Null means unset; unlike the long and boolean fields in other bindings, this field needs no
     * separate has-flag.
     */
    private String _id;

    public String getId() {
        return this._id;
    }

    public void setId(String id) {
        this._id = id;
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
