/*
 * Holds a bevel's width and height as longs, each with a presence flag, plus an optional preset
 * type where null means unset. Setters mark a value present, and delete methods clear only the
 * flag. validate runs Castor's Validator, and isValid gives its outcome as a boolean.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * CT_Bevel (Castor binding).
 */
public class CT_Bevel implements java.io.Serializable {

    public CT_Bevel() {
        super();
    }

    private long _w;

    private boolean _has_w;

    public long getW() {
        return this._w;
    }

    public boolean hasW() {
        return this._has_w;
    }

    public void setW(long w) {
        this._w = w;
        this._has_w = true;
    }

    public void deleteW() {
        // The old width stays in _w and getW still returns it, so check hasW first.
        this._has_w = false;
    }

    private long _h;

    private boolean _has_h;

    public long getH() {
        return this._h;
    }

    public boolean hasH() {
        return this._has_h;
    }

    public void setH(long h) {
        this._h = h;
        this._has_h = true;
    }

    public void deleteH() {
        this._has_h = false;
    }

    /**
     * As an object field it needs no flag: null means no preset was given.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.types.ST_BevelPresetType _prst;

    public org.openxmlformats.schemas.drawingml._2006.main.types.ST_BevelPresetType getPrst() {
        return this._prst;
    }

    public void setPrst(org.openxmlformats.schemas.drawingml._2006.main.types.ST_BevelPresetType prst) {
        this._prst = prst;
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
