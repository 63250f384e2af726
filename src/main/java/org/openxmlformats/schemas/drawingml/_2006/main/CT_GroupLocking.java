/*
 * Records seven optional locking flags and an optional extension-list object. Each flag is a
 * primitive boolean paired with a presence flag, since a primitive cannot hold null. For every
 * flag, setX stores the value and marks it present, deleteX clears only the mark, hasX reports the
 * mark, and getX and isX return the same stored value. A deleted flag therefore still reads back
 * its last value, so hasX has to be checked first. validate passes the whole object to a Castor
 * Validator, and isValid reports success as a boolean.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_GroupLocking implements java.io.Serializable {
    /**
     * Explicit false equals Java's default, so a fresh object reports every flag false and,
     * through the unset presence flags, absent.
     */
    private boolean _noGrp = false;
    private boolean _has_noGrp;
    private boolean _noUngrp = false;
    private boolean _has_noUngrp;
    private boolean _noSelect = false;
    private boolean _has_noSelect;
    private boolean _noRot = false;
    private boolean _has_noRot;
    private boolean _noChangeAspect = false;
    private boolean _has_noChangeAspect;
    private boolean _noMove = false;
    private boolean _has_noMove;
    private boolean _noResize = false;
    private boolean _has_noResize;
    /**
     * Null means no extension list was set; unlike the booleans, it needs no separate presence
     * flag.
     */
    private CT_GroupLockingExtLst _CT_GroupLockingExtLst;

    public CT_GroupLocking() {
    }

    public void deleteNoChangeAspect() {
        this._has_noChangeAspect = false;
    }

    public void deleteNoGrp() {
        this._has_noGrp = false;
    }

    public void deleteNoMove() {
        this._has_noMove = false;
    }

    public void deleteNoResize() {
        this._has_noResize = false;
    }

    public void deleteNoRot() {
        this._has_noRot = false;
    }

    public void deleteNoSelect() {
        this._has_noSelect = false;
    }

    /**
     * After setNoUngrp(true) then deleteNoUngrp(), hasNoUngrp returns false but getNoUngrp and
     * isNoUngrp still return true.
     */
    public void deleteNoUngrp() {
        this._has_noUngrp = false;
    }

    public CT_GroupLockingExtLst getCT_GroupLockingExtLst() {
        return this._CT_GroupLockingExtLst;
    }

    public boolean getNoChangeAspect() {
        return this._noChangeAspect;
    }

    public boolean getNoGrp() {
        return this._noGrp;
    }

    public boolean getNoMove() {
        return this._noMove;
    }

    public boolean getNoResize() {
        return this._noResize;
    }

    public boolean getNoRot() {
        return this._noRot;
    }

    public boolean getNoSelect() {
        return this._noSelect;
    }

    /**
     * getNoUngrp and isNoUngrp read the same field, so either may be used and they always agree.
     */
    public boolean getNoUngrp() {
        return this._noUngrp;
    }

    public boolean hasNoChangeAspect() {
        return this._has_noChangeAspect;
    }

    public boolean hasNoGrp() {
        return this._has_noGrp;
    }

    public boolean hasNoMove() {
        return this._has_noMove;
    }

    public boolean hasNoResize() {
        return this._has_noResize;
    }

    public boolean hasNoRot() {
        return this._has_noRot;
    }

    public boolean hasNoSelect() {
        return this._has_noSelect;
    }

    public boolean hasNoUngrp() {
        return this._has_noUngrp;
    }

    public boolean isNoChangeAspect() {
        return this._noChangeAspect;
    }

    public boolean isNoGrp() {
        return this._noGrp;
    }

    public boolean isNoMove() {
        return this._noMove;
    }

    public boolean isNoResize() {
        return this._noResize;
    }

    public boolean isNoRot() {
        return this._noRot;
    }

    public boolean isNoSelect() {
        return this._noSelect;
    }

    public boolean isNoUngrp() {
        return this._noUngrp;
    }

    /**
     * Only a ValidationException yields false; any other exception from the validator passes
     * straight through.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }

        return true;
    }

    public void setCT_GroupLockingExtLst(
        CT_GroupLockingExtLst CT_GroupLockingExtLst) {
        this._CT_GroupLockingExtLst = CT_GroupLockingExtLst;
    }

    public void setNoChangeAspect(boolean noChangeAspect) {
        this._noChangeAspect = noChangeAspect;
        this._has_noChangeAspect = true;
    }

    public void setNoGrp(boolean noGrp) {
        this._noGrp = noGrp;
        this._has_noGrp = true;
    }

    public void setNoMove(boolean noMove) {
        this._noMove = noMove;
        this._has_noMove = true;
    }

    public void setNoResize(boolean noResize) {
        this._noResize = noResize;
        this._has_noResize = true;
    }

    public void setNoRot(boolean noRot) {
        this._noRot = noRot;
        this._has_noRot = true;
    }

    public void setNoSelect(boolean noSelect) {
        this._noSelect = noSelect;
        this._has_noSelect = true;
    }

    /**
     * Setting false still marks the flag present, so hasNoUngrp tells an explicit false apart from
     * one never set.
     */
    public void setNoUngrp(boolean noUngrp) {
        this._noUngrp = noUngrp;
        this._has_noUngrp = true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
