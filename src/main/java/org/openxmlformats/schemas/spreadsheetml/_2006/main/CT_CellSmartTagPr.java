/*
 * A key–value pair of strings for a cell smart tag property, with Castor validation; both fields
 * start null and the setters accept null.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_CellSmartTagPr (Castor binding).
 */
public class CT_CellSmartTagPr implements java.io.Serializable {

    public CT_CellSmartTagPr() {
        super();
    }

    private String _key;

    public String getKey() {
        return this._key;
    }

    public void setKey(String key) {
        this._key = key;
    }

    private String _val;

    public String getVal() {
        return this._val;
    }

    public void setVal(String val) {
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
     * Builds a fresh Castor Validator on each call and hands it this object; the
     * ValidationException reaches the caller unchanged, unlike in isValid.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
