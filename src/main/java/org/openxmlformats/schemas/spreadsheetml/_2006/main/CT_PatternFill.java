/*
 * Groups a pattern type with foreground and background colour objects. All three are reference
 * fields, so null marks each as absent and no presence flags are kept. Validation goes through
 * Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_PatternFill (Castor binding).
 */
public class CT_PatternFill implements java.io.Serializable {

    public CT_PatternFill() {
        super();
    }

    /**
     * Null when no pattern type was set.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType _patternType;

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType getPatternType() {
        return this._patternType;
    }

    public void setPatternType(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType patternType) {
        this._patternType = patternType;
    }

    /**
     * Stored by reference, so later changes to the passed FgColor show through this object.
     */
    private FgColor _fgColor;

    public FgColor getFgColor() {
        return this._fgColor;
    }

    public void setFgColor(FgColor fgColor) {
        this._fgColor = fgColor;
    }

    /**
     * Stored by reference, like _fgColor.
     */
    private BgColor _bgColor;

    public BgColor getBgColor() {
        return this._bgColor;
    }

    public void setBgColor(BgColor bgColor) {
        this._bgColor = bgColor;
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
