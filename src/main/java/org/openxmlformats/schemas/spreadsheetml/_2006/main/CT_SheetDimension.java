/*
 * Holds one ref string for a sheet's dimension, stored and returned as given with no parsing here;
 * validate runs Castor's Validator on the object and isValid turns a ValidationException into
 * false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_SheetDimension: the fields its Castor descriptor binds.
 */
public class CT_SheetDimension implements java.io.Serializable {

    public CT_SheetDimension() {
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

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
