/*
 * Holds one ST_FontScheme value for Castor, with validation through Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_FontScheme: the fields its Castor descriptor binds.
 */
public class CT_FontScheme implements java.io.Serializable {

    public CT_FontScheme() {
        super();
    }

    /**
     * Null until setVal is called, and setVal(null) puts it back to null.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FontScheme _val;

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FontScheme getVal() {
        return this._val;
    }

    public void setVal(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FontScheme val) {
        this._val = val;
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
     * Creates a fresh Validator per call and checks this object as a whole; failure is reported
     * only by the thrown ValidationException, which isValid converts to false.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
