/*
 * Wraps a single PatternFill reference with a getter, a setter and Castor validation. The setter
 * stores the given object itself, so later edits to that object show up here.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Fill (Castor binding).
 */
public class CT_Fill implements java.io.Serializable {

    public CT_Fill() {
        super();
    }

    /**
     * Null means no pattern fill has been set.
     */
    private PatternFill _patternFill;

    public PatternFill getPatternFill() {
        return this._patternFill;
    }

    public void setPatternFill(PatternFill patternFill) {
        this._patternFill = patternFill;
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
