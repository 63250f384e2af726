/*
 * Carries one string, r, for a watched cell, plus Castor validation; r stays null until setR is
 * called.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_CellWatch (Castor binding).
 */
public class CT_CellWatch implements java.io.Serializable {

    public CT_CellWatch() {
        super();
    }

    private String _r;

    public String getR() {
        return this._r;
    }

    public void setR(String r) {
        this._r = r;
    }

    /**
     * Turns validate's ValidationException into false, so callers lose the failure detail.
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
