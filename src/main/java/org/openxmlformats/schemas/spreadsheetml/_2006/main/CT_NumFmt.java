/*
 * Pairs a numeric id with a format-code string. The id is a primitive long, so _has_numFmtId
 * tracks whether it was set, while the code string uses null for absence. Validation goes through
 * Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_NumFmt (Castor binding).
 */
public class CT_NumFmt implements java.io.Serializable {

    public CT_NumFmt() {
        super();
    }

    /**
     * Defaults to 0; only the flag below tells a set 0 from an unset field.
     */
    private long _numFmtId;

    private boolean _has_numFmtId;

    public long getNumFmtId() {
        return this._numFmtId;
    }

    public boolean hasNumFmtId() {
        return this._has_numFmtId;
    }

    public void setNumFmtId(long numFmtId) {
        this._numFmtId = numFmtId;
        this._has_numFmtId = true;
    }

    /**
     * Clears the flag but keeps the number, so getNumFmtId still returns the old id.
     */
    public void deleteNumFmtId() {
        this._has_numFmtId = false;
    }

    /**
     * Null until setFormatCode is called.
     */
    private String _formatCode;

    public String getFormatCode() {
        return this._formatCode;
    }

    public void setFormatCode(String formatCode) {
        this._formatCode = formatCode;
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
