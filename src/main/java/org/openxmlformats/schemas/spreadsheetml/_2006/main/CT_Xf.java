/*
 * Holds one cell-format record: five long ids (number format, font, fill, border, parent xf),
 * eight boolean attributes and an optional CT_XfAlignment child. Each primitive attribute is
 * stored as a value plus a separate presence flag, so an attribute can be absent even though its
 * field always holds some number or boolean. Setters store the value and raise the flag, delete
 * methods lower only the flag, and has methods read it back. The alignment child has no flag, and
 * null stands for absent. Castor's Validator can check the whole object through validate() or
 * isValid().
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Xf (Castor binding).
 */
public class CT_Xf implements java.io.Serializable {

    public CT_Xf() {
        super();
    }

    /**
     * A long cannot be null, and 0 is both the default and a usable id, so presence is read from
     * _has_numFmtId and never from the value; the same pairing holds for every primitive attribute
     * below.
     */
    private long _numFmtId;

    private boolean _has_numFmtId;

    /**
     * Returns 0 until a value is set, and keeps returning the last set value after
     * deleteNumFmtId(), so check hasNumFmtId() first.
     */
    public long getNumFmtId() {
        return this._numFmtId;
    }

    public boolean hasNumFmtId() {
        return this._has_numFmtId;
    }

    /**
     * Marks the attribute present for any value, including 0.
     */
    public void setNumFmtId(long numFmtId) {
        this._numFmtId = numFmtId;
        this._has_numFmtId = true;
    }

    /**
     * Lowers only the flag; the old value stays in the field. Example: setNumFmtId(5) then
     * deleteNumFmtId() leaves hasNumFmtId() false while getNumFmtId() still returns 5, and a later
     * set overwrites it.
     */
    public void deleteNumFmtId() {
        this._has_numFmtId = false;
    }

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

    public void deleteFontId() {
        this._has_fontId = false;
    }

    private long _fillId;

    private boolean _has_fillId;

    public long getFillId() {
        return this._fillId;
    }

    public boolean hasFillId() {
        return this._has_fillId;
    }

    public void setFillId(long fillId) {
        this._fillId = fillId;
        this._has_fillId = true;
    }

    public void deleteFillId() {
        this._has_fillId = false;
    }

    private long _borderId;

    private boolean _has_borderId;

    public long getBorderId() {
        return this._borderId;
    }

    public boolean hasBorderId() {
        return this._has_borderId;
    }

    public void setBorderId(long borderId) {
        this._borderId = borderId;
        this._has_borderId = true;
    }

    public void deleteBorderId() {
        this._has_borderId = false;
    }

    /**
     * Same value-plus-flag pairing as the other ids; reading getXfId() before any set gives 0 with
     * hasXfId() false.
     */
    private long _xfId;

    private boolean _has_xfId;

    public long getXfId() {
        return this._xfId;
    }

    public boolean hasXfId() {
        return this._has_xfId;
    }

    public void setXfId(long xfId) {
        this._xfId = xfId;
        this._has_xfId = true;
    }

    public void deleteXfId() {
        this._has_xfId = false;
    }

    /**
     * Boolean attributes use the same flag pattern: a false from the getter can be an explicit
     * false or an unset attribute, and only hasQuotePrefix() tells them apart.
     */
    private boolean _quotePrefix;

    private boolean _has_quotePrefix;

    public boolean getQuotePrefix() {
        return this._quotePrefix;
    }

    public boolean hasQuotePrefix() {
        return this._has_quotePrefix;
    }

    /**
     * Setting false still makes the attribute present, which differs from calling
     * deleteQuotePrefix().
     */
    public void setQuotePrefix(boolean quotePrefix) {
        this._quotePrefix = quotePrefix;
        this._has_quotePrefix = true;
    }

    public void deleteQuotePrefix() {
        this._has_quotePrefix = false;
    }

    /**
     * Returns the same field as getQuotePrefix(); each boolean attribute below has both accessor
     * names.
     */
    public boolean isQuotePrefix() {
        return this._quotePrefix;
    }

    private boolean _pivotButton;

    private boolean _has_pivotButton;

    public boolean getPivotButton() {
        return this._pivotButton;
    }

    public boolean hasPivotButton() {
        return this._has_pivotButton;
    }

    public void setPivotButton(boolean pivotButton) {
        this._pivotButton = pivotButton;
        this._has_pivotButton = true;
    }

    public void deletePivotButton() {
        this._has_pivotButton = false;
    }

    public boolean isPivotButton() {
        return this._pivotButton;
    }

    /**
     * Example: before any call both getApplyNumberFormat() and hasApplyNumberFormat() are false;
     * after setApplyNumberFormat(false) the value is still false but the flag is true.
     */
    private boolean _applyNumberFormat;

    private boolean _has_applyNumberFormat;

    public boolean getApplyNumberFormat() {
        return this._applyNumberFormat;
    }

    public boolean hasApplyNumberFormat() {
        return this._has_applyNumberFormat;
    }

    public void setApplyNumberFormat(boolean applyNumberFormat) {
        this._applyNumberFormat = applyNumberFormat;
        this._has_applyNumberFormat = true;
    }

    public void deleteApplyNumberFormat() {
        this._has_applyNumberFormat = false;
    }

    public boolean isApplyNumberFormat() {
        return this._applyNumberFormat;
    }

    private boolean _applyFont;

    private boolean _has_applyFont;

    public boolean getApplyFont() {
        return this._applyFont;
    }

    public boolean hasApplyFont() {
        return this._has_applyFont;
    }

    public void setApplyFont(boolean applyFont) {
        this._applyFont = applyFont;
        this._has_applyFont = true;
    }

    public void deleteApplyFont() {
        this._has_applyFont = false;
    }

    public boolean isApplyFont() {
        return this._applyFont;
    }

    private boolean _applyFill;

    private boolean _has_applyFill;

    public boolean getApplyFill() {
        return this._applyFill;
    }

    public boolean hasApplyFill() {
        return this._has_applyFill;
    }

    public void setApplyFill(boolean applyFill) {
        this._applyFill = applyFill;
        this._has_applyFill = true;
    }

    public void deleteApplyFill() {
        this._has_applyFill = false;
    }

    public boolean isApplyFill() {
        return this._applyFill;
    }

    private boolean _applyBorder;

    private boolean _has_applyBorder;

    public boolean getApplyBorder() {
        return this._applyBorder;
    }

    public boolean hasApplyBorder() {
        return this._has_applyBorder;
    }

    public void setApplyBorder(boolean applyBorder) {
        this._applyBorder = applyBorder;
        this._has_applyBorder = true;
    }

    public void deleteApplyBorder() {
        this._has_applyBorder = false;
    }

    public boolean isApplyBorder() {
        return this._applyBorder;
    }

    private boolean _applyAlignment;

    private boolean _has_applyAlignment;

    public boolean getApplyAlignment() {
        return this._applyAlignment;
    }

    public boolean hasApplyAlignment() {
        return this._has_applyAlignment;
    }

    public void setApplyAlignment(boolean applyAlignment) {
        this._applyAlignment = applyAlignment;
        this._has_applyAlignment = true;
    }

    public void deleteApplyAlignment() {
        this._has_applyAlignment = false;
    }

    public boolean isApplyAlignment() {
        return this._applyAlignment;
    }

    private boolean _applyProtection;

    private boolean _has_applyProtection;

    public boolean getApplyProtection() {
        return this._applyProtection;
    }

    public boolean hasApplyProtection() {
        return this._has_applyProtection;
    }

    public void setApplyProtection(boolean applyProtection) {
        this._applyProtection = applyProtection;
        this._has_applyProtection = true;
    }

    public void deleteApplyProtection() {
        this._has_applyProtection = false;
    }

    public boolean isApplyProtection() {
        return this._applyProtection;
    }

    /**
     * The alignment child has no presence flag: null means it is absent, and passing null to the
     * setter removes it.
     */
    private CT_XfAlignment _CT_XfAlignment;

    public CT_XfAlignment getCT_XfAlignment() {
        return this._CT_XfAlignment;
    }

    /**
     * Stores the given reference as is, so later changes to that object show through this one.
     */
    public void setCT_XfAlignment(CT_XfAlignment CT_XfAlignment) {
        this._CT_XfAlignment = CT_XfAlignment;
    }

    /**
     * Wraps validate(): any ValidationException yields false and its message is lost.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * A new Castor Validator is made on each call and checks this object; failures surface as
     * ValidationException.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
