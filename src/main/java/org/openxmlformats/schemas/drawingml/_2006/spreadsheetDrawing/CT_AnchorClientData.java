/*
 * Stores two optional boolean flags, each paired with a has-flag that records whether it was set.
 * Setters store the value and mark it present. Delete methods clear only the has-flag, so the get
 * and is methods keep returning the last stored value, or false if none was set. isValid converts
 * validate's ValidationException into false.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * CT_AnchorClientData (Castor binding).
 */
public class CT_AnchorClientData implements java.io.Serializable {

    public CT_AnchorClientData() {
        super();
    }

    private boolean _fLocksWithSheet;

    /**
     * Needed because a primitive boolean cannot be null: without it, an unset flag and an explicit
     * false would look the same.
     */
    private boolean _has_fLocksWithSheet;

    public boolean getFLocksWithSheet() {
        return this._fLocksWithSheet;
    }

    public boolean hasFLocksWithSheet() {
        return this._has_fLocksWithSheet;
    }

    public void setFLocksWithSheet(boolean fLocksWithSheet) {
        this._fLocksWithSheet = fLocksWithSheet;
        this._has_fLocksWithSheet = true;
    }

    /**
     * Example: after setFLocksWithSheet(true) followed by this call, hasFLocksWithSheet() is false
     * but getFLocksWithSheet() still returns true.
     */
    public void deleteFLocksWithSheet() {
        this._has_fLocksWithSheet = false;
    }

    public boolean isFLocksWithSheet() {
        return this._fLocksWithSheet;
    }

    private boolean _fPrintsWithSheet;

    private boolean _has_fPrintsWithSheet;

    public boolean getFPrintsWithSheet() {
        return this._fPrintsWithSheet;
    }

    public boolean hasFPrintsWithSheet() {
        return this._has_fPrintsWithSheet;
    }

    public void setFPrintsWithSheet(boolean fPrintsWithSheet) {
        this._fPrintsWithSheet = fPrintsWithSheet;
        this._has_fPrintsWithSheet = true;
    }

    public void deleteFPrintsWithSheet() {
        this._has_fPrintsWithSheet = false;
    }

    public boolean isFPrintsWithSheet() {
        return this._fPrintsWithSheet;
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
