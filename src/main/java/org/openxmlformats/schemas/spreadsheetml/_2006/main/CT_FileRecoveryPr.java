/*
 * Holds four optional boolean attributes, each stored as a value plus a presence flag. A setter
 * writes both, a delete method clears only the flag, and the get and is methods both return the
 * stored value whatever the flag says. Before any setter runs, every value reads false and every
 * has-method reports false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_FileRecoveryPr (Castor binding).
 */
public class CT_FileRecoveryPr implements java.io.Serializable {

    public CT_FileRecoveryPr() {
        super();
    }

    private boolean _autoRecover;

    /**
     * Without this flag, a stored false and a missing attribute would look the same.
     */
    private boolean _has_autoRecover;

    public boolean getAutoRecover() {
        return this._autoRecover;
    }

    public boolean hasAutoRecover() {
        return this._has_autoRecover;
    }

    public void setAutoRecover(boolean autoRecover) {
        this._autoRecover = autoRecover;
        this._has_autoRecover = true;
    }

    /**
     * Leaves _autoRecover as it was: after setAutoRecover(true) and then this call, hasAutoRecover
     * is false, yet getAutoRecover and isAutoRecover still return true.
     */
    public void deleteAutoRecover() {
        this._has_autoRecover = false;
    }

    /**
     * Gives the same result as getAutoRecover, since both read the field directly.
     */
    public boolean isAutoRecover() {
        return this._autoRecover;
    }

    private boolean _crashSave;

    private boolean _has_crashSave;

    public boolean getCrashSave() {
        return this._crashSave;
    }

    public boolean hasCrashSave() {
        return this._has_crashSave;
    }

    public void setCrashSave(boolean crashSave) {
        this._crashSave = crashSave;
        this._has_crashSave = true;
    }

    public void deleteCrashSave() {
        this._has_crashSave = false;
    }

    public boolean isCrashSave() {
        return this._crashSave;
    }

    private boolean _dataExtractLoad;

    private boolean _has_dataExtractLoad;

    public boolean getDataExtractLoad() {
        return this._dataExtractLoad;
    }

    public boolean hasDataExtractLoad() {
        return this._has_dataExtractLoad;
    }

    public void setDataExtractLoad(boolean dataExtractLoad) {
        this._dataExtractLoad = dataExtractLoad;
        this._has_dataExtractLoad = true;
    }

    public void deleteDataExtractLoad() {
        this._has_dataExtractLoad = false;
    }

    public boolean isDataExtractLoad() {
        return this._dataExtractLoad;
    }

    private boolean _repairLoad;

    private boolean _has_repairLoad;

    public boolean getRepairLoad() {
        return this._repairLoad;
    }

    public boolean hasRepairLoad() {
        return this._has_repairLoad;
    }

    public void setRepairLoad(boolean repairLoad) {
        this._repairLoad = repairLoad;
        this._has_repairLoad = true;
    }

    /**
     * As with the other delete methods, check hasRepairLoad before relying on the value read back.
     */
    public void deleteRepairLoad() {
        this._has_repairLoad = false;
    }

    public boolean isRepairLoad() {
        return this._repairLoad;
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
