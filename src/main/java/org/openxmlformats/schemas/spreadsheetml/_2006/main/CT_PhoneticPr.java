/*
 * Holds a font id with type and alignment enums. The font id is a long with a presence flag, since
 * a primitive cannot be null; the two enum-typed fields use null for absence. Validation goes
 * through Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_PhoneticPr (Castor binding).
 */
public class CT_PhoneticPr implements java.io.Serializable {

    public CT_PhoneticPr() {
        super();
    }

    /**
     * Defaults to 0; hasFontId tells whether 0 was actually set.
     */
    private long _fontId;

    private boolean _has_fontId;

    public long getFontId() {
        return this._fontId;
    }

    public boolean hasFontId() {
        return this._has_fontId;
    }

    public void setFontId(long fontId) {
        this._fontId = fontId;
        this._has_fontId = true;
    }

    /**
     * Clears only the flag; getFontId still returns the old id.
     */
    public void deleteFontId() {
        this._has_fontId = false;
    }

    /**
     * Null when no type was set.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticType _type;

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticType getType() {
        return this._type;
    }

    public void setType(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticType type) {
        this._type = type;
    }

    /**
     * Null when no alignment was set.
     */
    private org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticAlignment _alignment;

    public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticAlignment getAlignment() {
        return this._alignment;
    }

    public void setAlignment(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticAlignment alignment) {
        this._alignment = alignment;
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
