/*
 * Color attributes: an auto flag, indexed and theme numbers and a tint, each with a presence flag,
 * plus an rgb byte array that signals absence by being null. Setters mark a value present; delete
 * methods only clear the flag and leave the stored number readable through its getter.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Color (Castor binding).
 */
public class CT_Color implements java.io.Serializable {

    public CT_Color() {
        super();
    }

    private boolean _auto;

    private boolean _has_auto;

    public boolean getAuto() {
        return this._auto;
    }

    public boolean hasAuto() {
        return this._has_auto;
    }

    public void setAuto(boolean auto) {
        this._auto = auto;
        this._has_auto = true;
    }

    public void deleteAuto() {
        this._has_auto = false;
    }

    /**
     * Reads the same field as getAuto; both return false when auto was never set, so use hasAuto
     * to tell an explicit false from an absent value.
     */
    public boolean isAuto() {
        return this._auto;
    }

    private long _indexed;

    private boolean _has_indexed;

    public long getIndexed() {
        return this._indexed;
    }

    public boolean hasIndexed() {
        return this._has_indexed;
    }

    public void setIndexed(long indexed) {
        this._indexed = indexed;
        this._has_indexed = true;
    }

    public void deleteIndexed() {
        this._has_indexed = false;
    }

    /**
     * No presence flag: null means unset, and setRgb(null) is how a caller removes it.
     */
    private byte[] _rgb;

    public byte[] getRgb() {
        return this._rgb;
    }

    /**
     * Stores the caller's array itself, so later changes to that array, or to the one getRgb
     * returns, alter this color.
     */
    public void setRgb(byte[] rgb) {
        this._rgb = rgb;
    }

    private long _theme;

    private boolean _has_theme;

    public long getTheme() {
        return this._theme;
    }

    public boolean hasTheme() {
        return this._has_theme;
    }

    public void setTheme(long theme) {
        this._theme = theme;
        this._has_theme = true;
    }

    public void deleteTheme() {
        this._has_theme = false;
    }

    /**
     * An explicit setTint(0.0) and no tint at all both read 0.0 here; hasTint tells them apart.
     */
    private double _tint;

    private boolean _has_tint;

    public double getTint() {
        return this._tint;
    }

    public boolean hasTint() {
        return this._has_tint;
    }

    public void setTint(double tint) {
        this._tint = tint;
        this._has_tint = true;
    }

    public void deleteTint() {
        this._has_tint = false;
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
