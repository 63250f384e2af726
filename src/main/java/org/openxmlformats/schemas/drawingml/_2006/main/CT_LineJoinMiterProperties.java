/*
 * Holds an optional int limit; because an int cannot be null, a companion flag records whether it
 * was set, and isValid and validate run Castor validation.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_LineJoinMiterProperties: the fields its Castor descriptor binds.
 */
public class CT_LineJoinMiterProperties implements java.io.Serializable {

    public CT_LineJoinMiterProperties() {
        super();
    }

    private int _lim;

    /**
     * False until setLim is called, and false again after deleteLim.
     */
    private boolean _has_lim;

    public int getLim() {
        return this._lim;
    }

    public boolean hasLim() {
        return this._has_lim;
    }

    public void setLim(int lim) {
        this._lim = lim;
        this._has_lim = true;
    }

    /**
     * Only the flag is cleared: after setLim(8) and then deleteLim(), hasLim() is false but
     * getLim() still returns 8.
     */
    public void deleteLim() {
        this._has_lim = false;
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
