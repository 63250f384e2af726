/*
 * Holds a font name string in _val for Castor binding and lets callers check it against Castor's
 * validation rules.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_FontName: the fields its Castor descriptor binds.
 */
public class CT_FontName implements java.io.Serializable {

    public CT_FontName() {
        super();
    }

    private String _val;

    public String getVal() {
        return this._val;
    }

    public void setVal(String val) {
        this._val = val;
    }

    /**
     * Runs validate() and turns a ValidationException into false; other exceptions still
     * propagate.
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
