/*
 * Holds one input-cell record: two optional strings, two optional flags and an optional long. Each
 * primitive field is paired with a _has_ flag, because a primitive cannot be null and so cannot
 * show on its own that it is absent. Setters raise the flag, delete methods clear it, and
 * validation goes through Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_InputCells (Castor binding).
 */
public class CT_InputCells implements java.io.Serializable {

    public CT_InputCells() {
        super();
    }

    private String _r;

    public String getR() {
        return this._r;
    }

    public void setR(String r) {
        this._r = r;
    }

    /**
     * The value is only meaningful while _has_deleted is true; before any set it reads false.
     */
    private boolean _deleted;

    private boolean _has_deleted;

    public boolean getDeleted() {
        return this._deleted;
    }

    public boolean hasDeleted() {
        return this._has_deleted;
    }

    public void setDeleted(boolean deleted) {
        this._deleted = deleted;
        this._has_deleted = true;
    }

    /**
     * Clears just the presence flag and leaves the last value in place, so getDeleted can still
     * return true afterwards; callers must check hasDeleted first.
     */
    public void deleteDeleted() {
        this._has_deleted = false;
    }

    /**
     * Returns the same field as getDeleted; the two exist side by side as accessor styles.
     */
    public boolean isDeleted() {
        return this._deleted;
    }

    private boolean _undone;

    private boolean _has_undone;

    public boolean getUndone() {
        return this._undone;
    }

    public boolean hasUndone() {
        return this._has_undone;
    }

    public void setUndone(boolean undone) {
        this._undone = undone;
        this._has_undone = true;
    }

    public void deleteUndone() {
        this._has_undone = false;
    }

    public boolean isUndone() {
        return this._undone;
    }

    /**
     * A null string here stands for an absent value; no separate flag is kept.
     */
    private String _val;

    public String getVal() {
        return this._val;
    }

    public void setVal(String val) {
        this._val = val;
    }

    /**
     * Defaults to 0 until set, and 0 cannot be told from an explicit 0 except through hasNumFmtId.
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

    public void deleteNumFmtId() {
        this._has_numFmtId = false;
    }

    /**
     * Returns false instead of throwing when validate raises a ValidationException.
     */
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
