/*
 * Pairs an RPr reference with a string field t for a Castor-bound element; both start as null and
 * are set independently of each other. Validity is decided by a Castor Validator run over the
 * whole object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_RElt (Castor binding).
 */
public class CT_RElt implements java.io.Serializable {

    public CT_RElt() {
        super();
    }

    private RPr _rPr;

    public RPr getRPr() {
        return this._rPr;
    }

    public void setRPr(RPr rPr) {
        this._rPr = rPr;
    }

    private String _t;

    public String getT() {
        return this._t;
    }

    public void setT(String t) {
        this._t = t;
    }

    /**
     * Catches only ValidationException, so any other exception from validate reaches the caller.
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
