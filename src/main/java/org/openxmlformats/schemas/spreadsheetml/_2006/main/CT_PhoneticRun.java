/*
 * Holds two long positions and a text string. Each long has its own presence flag because a
 * primitive cannot be null, while the string uses null. The setters do not compare the two
 * positions with each other, and validation goes through Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_PhoneticRun (Castor binding).
 */
public class CT_PhoneticRun implements java.io.Serializable {

    public CT_PhoneticRun() {
        super();
    }

    /**
     * Defaults to 0 until set; hasSb distinguishes an explicit 0.
     */
    private long _sb;

    private boolean _has_sb;

    public long getSb() {
        return this._sb;
    }

    public boolean hasSb() {
        return this._has_sb;
    }

    public void setSb(long sb) {
        this._sb = sb;
        this._has_sb = true;
    }

    public void deleteSb() {
        this._has_sb = false;
    }

    /**
     * No check ties it to _sb; any pair of values is stored as given.
     */
    private long _eb;

    private boolean _has_eb;

    public long getEb() {
        return this._eb;
    }

    public boolean hasEb() {
        return this._has_eb;
    }

    public void setEb(long eb) {
        this._eb = eb;
        this._has_eb = true;
    }

    /**
     * Lowers the flag only; the number remains readable through getEb.
     */
    public void deleteEb() {
        this._has_eb = false;
    }

    /**
     * Null until setT is called.
     */
    private String _t;

    public String getT() {
        return this._t;
    }

    public void setT(String t) {
        this._t = t;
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
     * Throws ValidationException when the object fails the checks.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
