/*
 * Records six optional locking flags and an optional extension-list object. Each flag is a boolean
 * value paired with a presence flag. Every flag follows one pattern: setX stores the value and
 * marks it present, deleteX clears only the mark, hasX reports the mark, and getX and isX both
 * return the stored value. Because deleteX leaves the value in place, callers should read hasX
 * before trusting getX. validate runs a Castor Validator over the whole object, and isValid turns
 * its exception into false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_GraphicalObjectFrameLocking implements
        java.io.Serializable {
    /**
     * The false initialiser matches Java's default; together with the unset presence flags, a new
     * object reports every flag as absent and false.
     */
    private boolean _noGrp = false;
    private boolean _has_noGrp;
    private boolean _noDrilldown = false;
    private boolean _has_noDrilldown;
    private boolean _noSelect = false;
    private boolean _has_noSelect;
    private boolean _noChangeAspect = false;
    private boolean _has_noChangeAspect;
    private boolean _noMove = false;
    private boolean _has_noMove;
    private boolean _noResize = false;
    private boolean _has_noResize;
    /**
     * Null until setCT_GraphicalObjectFrameLockingExtLst is called; it has no presence flag
     * because null already marks absence.
     */
    private CT_GraphicalObjectFrameLockingExtLst _CT_GraphicalObjectFrameLockingExtLst;

    public CT_GraphicalObjectFrameLocking() {
    }

    /**
     * After setNoChangeAspect(true) then deleteNoChangeAspect(), hasNoChangeAspect returns false
     * while getNoChangeAspect still returns true.
     */
    public void deleteNoChangeAspect() {
        this._has_noChangeAspect = false;
    }

    public void deleteNoDrilldown() {
        this._has_noDrilldown = false;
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

    public void deleteNoSelect() {
        this._has_noSelect = false;
    }

    public CT_GraphicalObjectFrameLockingExtLst getCT_GraphicalObjectFrameLockingExtLst() {
        return this._CT_GraphicalObjectFrameLockingExtLst;
    }

    /**
     * getX and isX read the same field, so the two spellings always agree.
     */
    public boolean getNoChangeAspect() {
        return this._noChangeAspect;
    }

    public boolean getNoDrilldown() {
        return this._noDrilldown;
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

    public boolean getNoSelect() {
        return this._noSelect;
    }

    public boolean hasNoChangeAspect() {
        return this._has_noChangeAspect;
    }

    public boolean hasNoDrilldown() {
        return this._has_noDrilldown;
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

    public boolean hasNoSelect() {
        return this._has_noSelect;
    }

    public boolean isNoChangeAspect() {
        return this._noChangeAspect;
    }

    public boolean isNoDrilldown() {
        return this._noDrilldown;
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

    public boolean isNoSelect() {
        return this._noSelect;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }

        return true;
    }

    public void setCT_GraphicalObjectFrameLockingExtLst(
        CT_GraphicalObjectFrameLockingExtLst CT_GraphicalObjectFrameLockingExtLst) {
        this._CT_GraphicalObjectFrameLockingExtLst = CT_GraphicalObjectFrameLockingExtLst;
    }

    /**
     * Both assignments are needed: storing the value without setting the presence flag would leave
     * hasNoChangeAspect false, and the value would read as absent.
     */
    public void setNoChangeAspect(boolean noChangeAspect) {
        this._noChangeAspect = noChangeAspect;
        this._has_noChangeAspect = true;
    }

    public void setNoDrilldown(boolean noDrilldown) {
        this._noDrilldown = noDrilldown;
        this._has_noDrilldown = true;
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

    public void setNoSelect(boolean noSelect) {
        this._noSelect = noSelect;
        this._has_noSelect = true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
