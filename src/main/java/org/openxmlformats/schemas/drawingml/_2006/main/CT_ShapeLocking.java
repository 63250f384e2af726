package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_ShapeLocking.
 * 
 */
public abstract class CT_ShapeLocking implements java.io.Serializable {
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Field _noTextEdit
     */
    private boolean _noTextEdit = false;

    /**
     * keeps track of state for field: _noTextEdit
     */
    private boolean _has_noTextEdit;

    /**
     * Field _noGrp
     */
    private boolean _noGrp = false;

    /**
     * keeps track of state for field: _noGrp
     */
    private boolean _has_noGrp;

    /**
     * Field _noSelect
     */
    private boolean _noSelect = false;

    /**
     * keeps track of state for field: _noSelect
     */
    private boolean _has_noSelect;

    /**
     * Field _noRot
     */
    private boolean _noRot = false;

    /**
     * keeps track of state for field: _noRot
     */
    private boolean _has_noRot;

    /**
     * Field _noChangeAspect
     */
    private boolean _noChangeAspect = false;

    /**
     * keeps track of state for field: _noChangeAspect
     */
    private boolean _has_noChangeAspect;

    /**
     * Field _noMove
     */
    private boolean _noMove = false;

    /**
     * keeps track of state for field: _noMove
     */
    private boolean _has_noMove;

    /**
     * Field _noResize
     */
    private boolean _noResize = false;

    /**
     * keeps track of state for field: _noResize
     */
    private boolean _has_noResize;

    /**
     * Field _noEditPoints
     */
    private boolean _noEditPoints = false;

    /**
     * keeps track of state for field: _noEditPoints
     */
    private boolean _has_noEditPoints;

    /**
     * Field _noAdjustHandles
     */
    private boolean _noAdjustHandles = false;

    /**
     * keeps track of state for field: _noAdjustHandles
     */
    private boolean _has_noAdjustHandles;

    /**
     * Field _noChangeArrowheads
     */
    private boolean _noChangeArrowheads = false;

    /**
     * keeps track of state for field: _noChangeArrowheads
     */
    private boolean _has_noChangeArrowheads;

    /**
     * Field _noChangeShapeType
     */
    private boolean _noChangeShapeType = false;

    /**
     * keeps track of state for field: _noChangeShapeType
     */
    private boolean _has_noChangeShapeType;

    /**
     * Field _CT_ShapeLockingExtLst
     */
    private CT_ShapeLockingExtLst _CT_ShapeLockingExtLst;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public CT_ShapeLocking() {
        // All flags start false and unset; a get before any set returns false with has reporting
        // false.
        super();
    } // -- org.openxmlformats.schemas.drawingml._2006.main.CT_ShapeLocking()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deleteNoAdjustHandles
     * 
     */
    public void deleteNoAdjustHandles() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noAdjustHandles = false;
    } // -- void deleteNoAdjustHandles()

    /**
     * Method deleteNoChangeArrowheads
     * 
     */
    public void deleteNoChangeArrowheads() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noChangeArrowheads = false;
    } // -- void deleteNoChangeArrowheads()

    /**
     * Method deleteNoChangeAspect
     * 
     */
    public void deleteNoChangeAspect() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noChangeAspect = false;
    } // -- void deleteNoChangeAspect()

    /**
     * Method deleteNoChangeShapeType
     * 
     */
    public void deleteNoChangeShapeType() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noChangeShapeType = false;
    } // -- void deleteNoChangeShapeType()

    /**
     * Method deleteNoEditPoints
     * 
     */
    public void deleteNoEditPoints() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noEditPoints = false;
    } // -- void deleteNoEditPoints()

    /**
     * Method deleteNoGrp
     * 
     */
    public void deleteNoGrp() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noGrp = false;
    } // -- void deleteNoGrp()

    /**
     * Method deleteNoMove
     * 
     */
    public void deleteNoMove() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noMove = false;
    } // -- void deleteNoMove()

    /**
     * Method deleteNoResize
     * 
     */
    public void deleteNoResize() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noResize = false;
    } // -- void deleteNoResize()

    /**
     * Method deleteNoRot
     * 
     */
    public void deleteNoRot() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noRot = false;
    } // -- void deleteNoRot()

    /**
     * Method deleteNoSelect
     * 
     */
    public void deleteNoSelect() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noSelect = false;
    } // -- void deleteNoSelect()

    /**
     * Method deleteNoTextEdit
     * 
     */
    public void deleteNoTextEdit() {
        // Only the presence flag is reset; the stored value stays and the getters still return it.
        this._has_noTextEdit = false;
    } // -- void deleteNoTextEdit()

    /**
     * Returns the value of field 'CT_ShapeLockingExtLst'.
     * 
     * @return CT_ShapeLockingExtLst
     */
    public CT_ShapeLockingExtLst getCT_ShapeLockingExtLst() {
        return this._CT_ShapeLockingExtLst;
    } // -- CT_ShapeLockingExtLst getCT_ShapeLockingExtLst()

    /**
     * Returns the value of field 'noAdjustHandles'.
     * 
     * @return boolean
     */
    public boolean getNoAdjustHandles() {
        // getNoAdjustHandles and isNoAdjustHandles read the same field, and both return false when
        // unset, so a false here does not mean an explicit false.
        return this._noAdjustHandles;
    } // -- boolean getNoAdjustHandles()

    /**
     * Returns the value of field 'noChangeArrowheads'.
     * 
     * @return boolean
     */
    public boolean getNoChangeArrowheads() {
        return this._noChangeArrowheads;
    } // -- boolean getNoChangeArrowheads()

    /**
     * Returns the value of field 'noChangeAspect'.
     * 
     * @return boolean
     */
    public boolean getNoChangeAspect() {
        return this._noChangeAspect;
    } // -- boolean getNoChangeAspect()

    /**
     * Returns the value of field 'noChangeShapeType'.
     * 
     * @return boolean
     */
    public boolean getNoChangeShapeType() {
        return this._noChangeShapeType;
    } // -- boolean getNoChangeShapeType()

    /**
     * Returns the value of field 'noEditPoints'.
     * 
     * @return boolean
     */
    public boolean getNoEditPoints() {
        return this._noEditPoints;
    } // -- boolean getNoEditPoints()

    /**
     * Returns the value of field 'noGrp'.
     * 
     * @return boolean
     */
    public boolean getNoGrp() {
        return this._noGrp;
    } // -- boolean getNoGrp()

    /**
     * Returns the value of field 'noMove'.
     * 
     * @return boolean
     */
    public boolean getNoMove() {
        return this._noMove;
    } // -- boolean getNoMove()

    /**
     * Returns the value of field 'noResize'.
     * 
     * @return boolean
     */
    public boolean getNoResize() {
        return this._noResize;
    } // -- boolean getNoResize()

    /**
     * Returns the value of field 'noRot'.
     * 
     * @return boolean
     */
    public boolean getNoRot() {
        return this._noRot;
    } // -- boolean getNoRot()

    /**
     * Returns the value of field 'noSelect'.
     * 
     * @return boolean
     */
    public boolean getNoSelect() {
        return this._noSelect;
    } // -- boolean getNoSelect()

    /**
     * Returns the value of field 'noTextEdit'.
     * 
     * @return boolean
     */
    public boolean getNoTextEdit() {
        return this._noTextEdit;
    } // -- boolean getNoTextEdit()

    /**
     * Method hasNoAdjustHandles
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoAdjustHandles() {
        // This flag, not the value, tells an explicit false apart from an attribute that was never
        // set.
        return this._has_noAdjustHandles;
    } // -- boolean hasNoAdjustHandles()

    /**
     * Method hasNoChangeArrowheads
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoChangeArrowheads() {
        return this._has_noChangeArrowheads;
    } // -- boolean hasNoChangeArrowheads()

    /**
     * Method hasNoChangeAspect
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoChangeAspect() {
        return this._has_noChangeAspect;
    } // -- boolean hasNoChangeAspect()

    /**
     * Method hasNoChangeShapeType
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoChangeShapeType() {
        return this._has_noChangeShapeType;
    } // -- boolean hasNoChangeShapeType()

    /**
     * Method hasNoEditPoints
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoEditPoints() {
        return this._has_noEditPoints;
    } // -- boolean hasNoEditPoints()

    /**
     * Method hasNoGrp
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoGrp() {
        return this._has_noGrp;
    } // -- boolean hasNoGrp()

    /**
     * Method hasNoMove
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoMove() {
        return this._has_noMove;
    } // -- boolean hasNoMove()

    /**
     * Method hasNoResize
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoResize() {
        return this._has_noResize;
    } // -- boolean hasNoResize()

    /**
     * Method hasNoRot
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoRot() {
        return this._has_noRot;
    } // -- boolean hasNoRot()

    /**
     * Method hasNoSelect
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoSelect() {
        return this._has_noSelect;
    } // -- boolean hasNoSelect()

    /**
     * Method hasNoTextEdit
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNoTextEdit() {
        return this._has_noTextEdit;
    } // -- boolean hasNoTextEdit()

    /**
     * Returns the value of field 'noAdjustHandles'.
     * 
     * @return boolean
     */
    public boolean isNoAdjustHandles() {
        // Same field as getNoAdjustHandles; both accessors must keep reading the one field.
        return this._noAdjustHandles;
    } // -- boolean isNoAdjustHandles()

    /**
     * Returns the value of field 'noChangeArrowheads'.
     * 
     * @return boolean
     */
    public boolean isNoChangeArrowheads() {
        return this._noChangeArrowheads;
    } // -- boolean isNoChangeArrowheads()

    /**
     * Returns the value of field 'noChangeAspect'.
     * 
     * @return boolean
     */
    public boolean isNoChangeAspect() {
        return this._noChangeAspect;
    } // -- boolean isNoChangeAspect()

    /**
     * Returns the value of field 'noChangeShapeType'.
     * 
     * @return boolean
     */
    public boolean isNoChangeShapeType() {
        return this._noChangeShapeType;
    } // -- boolean isNoChangeShapeType()

    /**
     * Returns the value of field 'noEditPoints'.
     * 
     * @return boolean
     */
    public boolean isNoEditPoints() {
        return this._noEditPoints;
    } // -- boolean isNoEditPoints()

    /**
     * Returns the value of field 'noGrp'.
     * 
     * @return boolean
     */
    public boolean isNoGrp() {
        return this._noGrp;
    } // -- boolean isNoGrp()

    /**
     * Returns the value of field 'noMove'.
     * 
     * @return boolean
     */
    public boolean isNoMove() {
        return this._noMove;
    } // -- boolean isNoMove()

    /**
     * Returns the value of field 'noResize'.
     * 
     * @return boolean
     */
    public boolean isNoResize() {
        return this._noResize;
    } // -- boolean isNoResize()

    /**
     * Returns the value of field 'noRot'.
     * 
     * @return boolean
     */
    public boolean isNoRot() {
        return this._noRot;
    } // -- boolean isNoRot()

    /**
     * Returns the value of field 'noSelect'.
     * 
     * @return boolean
     */
    public boolean isNoSelect() {
        return this._noSelect;
    } // -- boolean isNoSelect()

    /**
     * Returns the value of field 'noTextEdit'.
     * 
     * @return boolean
     */
    public boolean isNoTextEdit() {
        return this._noTextEdit;
    } // -- boolean isNoTextEdit()

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Sets the value of field 'CT_ShapeLockingExtLst'.
     * 
     * @param CT_ShapeLockingExtLst
     *            the value of field 'CT_ShapeLockingExtLst'.
     */
    public void setCT_ShapeLockingExtLst(
            final CT_ShapeLockingExtLst CT_ShapeLockingExtLst) {
        this._CT_ShapeLockingExtLst = CT_ShapeLockingExtLst;
    } // -- void setCT_ShapeLockingExtLst(CT_ShapeLockingExtLst)

    /**
     * Sets the value of field 'noAdjustHandles'.
     * 
     * @param noAdjustHandles
     *            the value of field 'noAdjustHandles'.
     */
    public void setNoAdjustHandles(final boolean noAdjustHandles) {
        // The value and the presence flag are set together, so setting false still counts as
        // present.
        this._noAdjustHandles = noAdjustHandles;
        this._has_noAdjustHandles = true;
    } // -- void setNoAdjustHandles(boolean)

    /**
     * Sets the value of field 'noChangeArrowheads'.
     * 
     * @param noChangeArrowheads
     *            the value of field 'noChangeArrowheads'.
     */
    public void setNoChangeArrowheads(final boolean noChangeArrowheads) {
        // Setting false still marks the attribute present.
        this._noChangeArrowheads = noChangeArrowheads;
        this._has_noChangeArrowheads = true;
    } // -- void setNoChangeArrowheads(boolean)

    /**
     * Sets the value of field 'noChangeAspect'.
     * 
     * @param noChangeAspect
     *            the value of field 'noChangeAspect'.
     */
    public void setNoChangeAspect(final boolean noChangeAspect) {
        // Setting false still marks the attribute present.
        this._noChangeAspect = noChangeAspect;
        this._has_noChangeAspect = true;
    } // -- void setNoChangeAspect(boolean)

    /**
     * Sets the value of field 'noChangeShapeType'.
     * 
     * @param noChangeShapeType
     *            the value of field 'noChangeShapeType'.
     */
    public void setNoChangeShapeType(final boolean noChangeShapeType) {
        // Setting false still marks the attribute present.
        this._noChangeShapeType = noChangeShapeType;
        this._has_noChangeShapeType = true;
    } // -- void setNoChangeShapeType(boolean)

    /**
     * Sets the value of field 'noEditPoints'.
     * 
     * @param noEditPoints
     *            the value of field 'noEditPoints'.
     */
    public void setNoEditPoints(final boolean noEditPoints) {
        // Setting false still marks the attribute present.
        this._noEditPoints = noEditPoints;
        this._has_noEditPoints = true;
    } // -- void setNoEditPoints(boolean)

    /**
     * Sets the value of field 'noGrp'.
     * 
     * @param noGrp
     *            the value of field 'noGrp'.
     */
    public void setNoGrp(final boolean noGrp) {
        // Setting false still marks the attribute present.
        this._noGrp = noGrp;
        this._has_noGrp = true;
    } // -- void setNoGrp(boolean)

    /**
     * Sets the value of field 'noMove'.
     * 
     * @param noMove
     *            the value of field 'noMove'.
     */
    public void setNoMove(final boolean noMove) {
        // Setting false still marks the attribute present.
        this._noMove = noMove;
        this._has_noMove = true;
    } // -- void setNoMove(boolean)

    /**
     * Sets the value of field 'noResize'.
     * 
     * @param noResize
     *            the value of field 'noResize'.
     */
    public void setNoResize(final boolean noResize) {
        // Setting false still marks the attribute present.
        this._noResize = noResize;
        this._has_noResize = true;
    } // -- void setNoResize(boolean)

    /**
     * Sets the value of field 'noRot'.
     * 
     * @param noRot
     *            the value of field 'noRot'.
     */
    public void setNoRot(final boolean noRot) {
        // Setting false still marks the attribute present.
        this._noRot = noRot;
        this._has_noRot = true;
    } // -- void setNoRot(boolean)

    /**
     * Sets the value of field 'noSelect'.
     * 
     * @param noSelect
     *            the value of field 'noSelect'.
     */
    public void setNoSelect(final boolean noSelect) {
        // Setting false still marks the attribute present.
        this._noSelect = noSelect;
        this._has_noSelect = true;
    } // -- void setNoSelect(boolean)

    /**
     * Sets the value of field 'noTextEdit'.
     * 
     * @param noTextEdit
     *            the value of field 'noTextEdit'.
     */
    public void setNoTextEdit(final boolean noTextEdit) {
        // Setting false still marks the attribute present.
        this._noTextEdit = noTextEdit;
        this._has_noTextEdit = true;
    } // -- void setNoTextEdit(boolean)

    /**
     * Method validate
     * 
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is used on each call, with no state shared between checks.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
