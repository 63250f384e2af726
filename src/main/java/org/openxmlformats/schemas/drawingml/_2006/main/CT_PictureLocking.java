package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Holds the picture locking flags: eleven boolean attributes and an optional extension list. Each
 * flag pairs a value field with a _has_ field, so "set to false" and "absent" stay distinct.
 * getNoX and isNoX report the value, and hasNoX reports whether it was set.
 */
public abstract class CT_PictureLocking
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PictureLocking() {
        super();
        // The constructor resets only the values. The _has_ fields keep their Java default of
        // false, so a new instance reports every flag as absent while every getter returns false.
        _noCrop = false;
        _noGrp = false;
        _noSelect = false;
        _noRot = false;
        _noChangeAspect = false;
        _noMove = false;
        _noResize = false;
        _noEditPoints = false;
        _noAdjustHandles = false;
        _noChangeArrowheads = false;
        _noChangeShapeType = false;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PictureLocking()


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteNoAdjustHandles()
    {
        // Clears only the presence marker and leaves the stored value as it was.
        // getNoAdjustHandles still returns whatever was last set, so callers must check
        // hasNoAdjustHandles before relying on it.
        this._has_noAdjustHandles= false;
    } //-- void deleteNoAdjustHandles() 

    /**
     * Same rule as deleteNoAdjustHandles: presence is cleared and the value is kept.
     */
    public void deleteNoChangeArrowheads()
    {
        this._has_noChangeArrowheads= false;
    } //-- void deleteNoChangeArrowheads() 

    /**
     * Clears presence only. A later setNoChangeAspect sets both the value and the marker again.
     */
    public void deleteNoChangeAspect()
    {
        this._has_noChangeAspect= false;
    } //-- void deleteNoChangeAspect() 

    public void deleteNoChangeShapeType()
    {
        this._has_noChangeShapeType= false;
    } //-- void deleteNoChangeShapeType() 

    /**
     * Clears presence only. getNoCrop and isNoCrop keep returning the last stored value.
     */
    public void deleteNoCrop()
    {
        this._has_noCrop= false;
    } //-- void deleteNoCrop() 

    public void deleteNoEditPoints()
    {
        this._has_noEditPoints= false;
    } //-- void deleteNoEditPoints() 

    public void deleteNoGrp()
    {
        this._has_noGrp= false;
    } //-- void deleteNoGrp() 

    public void deleteNoMove()
    {
        this._has_noMove= false;
    } //-- void deleteNoMove() 

    public void deleteNoResize()
    {
        this._has_noResize= false;
    } //-- void deleteNoResize() 

    public void deleteNoRot()
    {
        this._has_noRot= false;
    } //-- void deleteNoRot() 

    public void deleteNoSelect()
    {
        this._has_noSelect= false;
    } //-- void deleteNoSelect() 

    /**
     * Returns the value of field 'CT_PictureLockingExtLst'.
     * 
     * @return the value of field 'CT_PictureLockingExtLst'.
     */
    public org.openxmlformats.schemas.drawingml._2006.main.CT_PictureLockingExtLst getCT_PictureLockingExtLst()
    {
        // Returns the stored reference, or null when no extension list was ever set.
        return this._CT_PictureLockingExtLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PictureLockingExtLst getCT_PictureLockingExtLst() 

    /**
     * Returns the value of field 'noAdjustHandles'.
     * 
     * @return the value of field 'noAdjustHandles'.
     */
    public boolean getNoAdjustHandles()
    {
        // This getter ignores the presence marker. An absent flag reads as false, or as the last
        // value set before a delete.
        return this._noAdjustHandles;
    } //-- boolean getNoAdjustHandles() 

    /**
     * Returns the value of field 'noChangeArrowheads'.
     * 
     * @return the value of field 'noChangeArrowheads'.
     */
    public boolean getNoChangeArrowheads()
    {
        return this._noChangeArrowheads;
    } //-- boolean getNoChangeArrowheads() 

    /**
     * Returns the value of field 'noChangeAspect'.
     * 
     * @return the value of field 'noChangeAspect'.
     */
    public boolean getNoChangeAspect()
    {
        return this._noChangeAspect;
    } //-- boolean getNoChangeAspect() 

    /**
     * Returns the value of field 'noChangeShapeType'.
     * 
     * @return the value of field 'noChangeShapeType'.
     */
    public boolean getNoChangeShapeType()
    {
        return this._noChangeShapeType;
    } //-- boolean getNoChangeShapeType() 

    /**
     * Returns the value of field 'noCrop'.
     * 
     * @return the value of field 'noCrop'.
     */
    public boolean getNoCrop()
    {
        return this._noCrop;
    } //-- boolean getNoCrop() 

    /**
     * Returns the value of field 'noEditPoints'.
     * 
     * @return the value of field 'noEditPoints'.
     */
    public boolean getNoEditPoints()
    {
        return this._noEditPoints;
    } //-- boolean getNoEditPoints() 

    /**
     * Returns the value of field 'noGrp'.
     * 
     * @return the value of field 'noGrp'.
     */
    public boolean getNoGrp()
    {
        return this._noGrp;
    } //-- boolean getNoGrp() 

    /**
     * Returns the value of field 'noMove'.
     * 
     * @return the value of field 'noMove'.
     */
    public boolean getNoMove()
    {
        return this._noMove;
    } //-- boolean getNoMove() 

    /**
     * Returns the value of field 'noResize'.
     * 
     * @return the value of field 'noResize'.
     */
    public boolean getNoResize()
    {
        return this._noResize;
    } //-- boolean getNoResize() 

    /**
     * Returns the value of field 'noRot'.
     * 
     * @return the value of field 'noRot'.
     */
    public boolean getNoRot()
    {
        return this._noRot;
    } //-- boolean getNoRot() 

    /**
     * Returns the value of field 'noSelect'.
     * 
     * @return the value of field 'noSelect'.
     */
    public boolean getNoSelect()
    {
        return this._noSelect;
    } //-- boolean getNoSelect() 

    /**
     * Method hasNoAdjustHandles
     * 
     * 
     * 
     * @return true if at least one NoAdjustHandles has been added
     */
    public boolean hasNoAdjustHandles()
    {
        // True only after a setter has run with no delete since. The constructor never sets it.
        return this._has_noAdjustHandles;
    } //-- boolean hasNoAdjustHandles() 

    /**
     * Method hasNoChangeArrowheads
     * 
     * 
     * 
     * @return true if at least one NoChangeArrowheads has been
     * added
     */
    public boolean hasNoChangeArrowheads()
    {
        return this._has_noChangeArrowheads;
    } //-- boolean hasNoChangeArrowheads() 

    /**
     * Method hasNoChangeAspect
     * 
     * 
     * 
     * @return true if at least one NoChangeAspect has been added
     */
    public boolean hasNoChangeAspect()
    {
        return this._has_noChangeAspect;
    } //-- boolean hasNoChangeAspect() 

    /**
     * Method hasNoChangeShapeType
     * 
     * 
     * 
     * @return true if at least one NoChangeShapeType has been
     * added
     */
    public boolean hasNoChangeShapeType()
    {
        return this._has_noChangeShapeType;
    } //-- boolean hasNoChangeShapeType() 

    /**
     * Method hasNoCrop
     * 
     * 
     * 
     * @return true if at least one NoCrop has been added
     */
    public boolean hasNoCrop()
    {
        return this._has_noCrop;
    } //-- boolean hasNoCrop() 

    /**
     * Method hasNoEditPoints
     * 
     * 
     * 
     * @return true if at least one NoEditPoints has been added
     */
    public boolean hasNoEditPoints()
    {
        return this._has_noEditPoints;
    } //-- boolean hasNoEditPoints() 

    /**
     * Method hasNoGrp
     * 
     * 
     * 
     * @return true if at least one NoGrp has been added
     */
    public boolean hasNoGrp()
    {
        return this._has_noGrp;
    } //-- boolean hasNoGrp() 

    /**
     * Method hasNoMove
     * 
     * 
     * 
     * @return true if at least one NoMove has been added
     */
    public boolean hasNoMove()
    {
        return this._has_noMove;
    } //-- boolean hasNoMove() 

    /**
     * Method hasNoResize
     * 
     * 
     * 
     * @return true if at least one NoResize has been added
     */
    public boolean hasNoResize()
    {
        return this._has_noResize;
    } //-- boolean hasNoResize() 

    /**
     * Method hasNoRot
     * 
     * 
     * 
     * @return true if at least one NoRot has been added
     */
    public boolean hasNoRot()
    {
        return this._has_noRot;
    } //-- boolean hasNoRot() 

    /**
     * Method hasNoSelect
     * 
     * 
     * 
     * @return true if at least one NoSelect has been added
     */
    public boolean hasNoSelect()
    {
        return this._has_noSelect;
    } //-- boolean hasNoSelect() 

    /**
     * Returns the value of field 'noAdjustHandles'.
     * 
     * @return the value of field 'noAdjustHandles'.
     */
    public boolean isNoAdjustHandles()
    {
        // Reads the same field as getNoAdjustHandles, so the two always agree. This holds for
        // every is/get pair in this class.
        return this._noAdjustHandles;
    } //-- boolean isNoAdjustHandles() 

    /**
     * Returns the value of field 'noChangeArrowheads'.
     * 
     * @return the value of field 'noChangeArrowheads'.
     */
    public boolean isNoChangeArrowheads()
    {
        return this._noChangeArrowheads;
    } //-- boolean isNoChangeArrowheads() 

    /**
     * Returns the value of field 'noChangeAspect'.
     * 
     * @return the value of field 'noChangeAspect'.
     */
    public boolean isNoChangeAspect()
    {
        return this._noChangeAspect;
    } //-- boolean isNoChangeAspect() 

    /**
     * Returns the value of field 'noChangeShapeType'.
     * 
     * @return the value of field 'noChangeShapeType'.
     */
    public boolean isNoChangeShapeType()
    {
        return this._noChangeShapeType;
    } //-- boolean isNoChangeShapeType() 

    /**
     * Returns the value of field 'noCrop'.
     * 
     * @return the value of field 'noCrop'.
     */
    public boolean isNoCrop()
    {
        return this._noCrop;
    } //-- boolean isNoCrop() 

    /**
     * Returns the value of field 'noEditPoints'.
     * 
     * @return the value of field 'noEditPoints'.
     */
    public boolean isNoEditPoints()
    {
        return this._noEditPoints;
    } //-- boolean isNoEditPoints() 

    /**
     * Returns the value of field 'noGrp'.
     * 
     * @return the value of field 'noGrp'.
     */
    public boolean isNoGrp()
    {
        return this._noGrp;
    } //-- boolean isNoGrp() 

    /**
     * Returns the value of field 'noMove'.
     * 
     * @return the value of field 'noMove'.
     */
    public boolean isNoMove()
    {
        return this._noMove;
    } //-- boolean isNoMove() 

    /**
     * Returns the value of field 'noResize'.
     * 
     * @return the value of field 'noResize'.
     */
    public boolean isNoResize()
    {
        return this._noResize;
    } //-- boolean isNoResize() 

    /**
     * Returns the value of field 'noRot'.
     * 
     * @return the value of field 'noRot'.
     */
    public boolean isNoRot()
    {
        return this._noRot;
    } //-- boolean isNoRot() 

    /**
     * Returns the value of field 'noSelect'.
     * 
     * @return the value of field 'noSelect'.
     */
    public boolean isNoSelect()
    {
        return this._noSelect;
    } //-- boolean isNoSelect() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Only ValidationException is turned into false. Any other exception raised during
        // validation reaches the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Sets the value of field 'CT_PictureLockingExtLst'.
     * 
     * @param CT_PictureLockingExtLst the value of field
     * 'CT_PictureLockingExtLst'.
     */
    public void setCT_PictureLockingExtLst(org.openxmlformats.schemas.drawingml._2006.main.CT_PictureLockingExtLst CT_PictureLockingExtLst)
    {
        // Stores the reference as given, null included, and does not copy it. Changes made later
        // to that object are visible through this one.
        this._CT_PictureLockingExtLst = CT_PictureLockingExtLst;
    } //-- void setCT_PictureLockingExtLst(org.openxmlformats.schemas.drawingml._2006.main.CT_PictureLockingExtLst) 

    /**
     * Sets the value of field 'noAdjustHandles'.
     * 
     * @param noAdjustHandles the value of field 'noAdjustHandles'.
     */
    public void setNoAdjustHandles(boolean noAdjustHandles)
    {
        // Storing false still marks the flag as present. After setNoAdjustHandles(false),
        // hasNoAdjustHandles returns true, unlike an instance where the setter never ran.
        this._noAdjustHandles = noAdjustHandles;
        // The marker must be set together with the value. Without it, the new value would still
        // count as absent.
        this._has_noAdjustHandles = true;
    } //-- void setNoAdjustHandles(boolean) 

    /**
     * Sets the value of field 'noChangeArrowheads'.
     * 
     * @param noChangeArrowheads the value of field
     * 'noChangeArrowheads'.
     */
    public void setNoChangeArrowheads(boolean noChangeArrowheads)
    {
        this._noChangeArrowheads = noChangeArrowheads;
        this._has_noChangeArrowheads = true;
    } //-- void setNoChangeArrowheads(boolean) 

    /**
     * Sets the value of field 'noChangeAspect'.
     * 
     * @param noChangeAspect the value of field 'noChangeAspect'.
     */
    public void setNoChangeAspect(boolean noChangeAspect)
    {
        this._noChangeAspect = noChangeAspect;
        this._has_noChangeAspect = true;
    } //-- void setNoChangeAspect(boolean) 

    /**
     * Sets the value of field 'noChangeShapeType'.
     * 
     * @param noChangeShapeType the value of field
     * 'noChangeShapeType'.
     */
    public void setNoChangeShapeType(boolean noChangeShapeType)
    {
        this._noChangeShapeType = noChangeShapeType;
        this._has_noChangeShapeType = true;
    } //-- void setNoChangeShapeType(boolean) 

    /**
     * Sets the value of field 'noCrop'.
     * 
     * @param noCrop the value of field 'noCrop'.
     */
    public void setNoCrop(boolean noCrop)
    {
        // Every setter in this class follows this pattern: write the value, then mark it present,
        // for both true and false.
        this._noCrop = noCrop;
        this._has_noCrop = true;
    } //-- void setNoCrop(boolean) 

    /**
     * Sets the value of field 'noEditPoints'.
     * 
     * @param noEditPoints the value of field 'noEditPoints'.
     */
    public void setNoEditPoints(boolean noEditPoints)
    {
        this._noEditPoints = noEditPoints;
        this._has_noEditPoints = true;
    } //-- void setNoEditPoints(boolean) 

    /**
     * Sets the value of field 'noGrp'.
     * 
     * @param noGrp the value of field 'noGrp'.
     */
    public void setNoGrp(boolean noGrp)
    {
        this._noGrp = noGrp;
        this._has_noGrp = true;
    } //-- void setNoGrp(boolean) 

    /**
     * Sets the value of field 'noMove'.
     * 
     * @param noMove the value of field 'noMove'.
     */
    public void setNoMove(boolean noMove)
    {
        this._noMove = noMove;
        this._has_noMove = true;
    } //-- void setNoMove(boolean) 

    /**
     * Sets the value of field 'noResize'.
     * 
     * @param noResize the value of field 'noResize'.
     */
    public void setNoResize(boolean noResize)
    {
        this._noResize = noResize;
        this._has_noResize = true;
    } //-- void setNoResize(boolean) 

    /**
     * Sets the value of field 'noRot'.
     * 
     * @param noRot the value of field 'noRot'.
     */
    public void setNoRot(boolean noRot)
    {
        this._noRot = noRot;
        this._has_noRot = true;
    } //-- void setNoRot(boolean) 

    /**
     * Sets the value of field 'noSelect'.
     * 
     * @param noSelect the value of field 'noSelect'.
     */
    public void setNoSelect(boolean noSelect)
    {
        this._noSelect = noSelect;
        this._has_noSelect = true;
    } //-- void setNoSelect(boolean) 

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // Builds a new Validator on every call, so no validator state is shared between calls or
        // objects.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

    /**
     * The = false initialisers and the constructor assignments both repeat the Java default. The
     * _has_ fields have no initialiser and start false.
     */
    private boolean _noCrop = false;

    /**
     * keeps track of state for field: _noCrop
     */
    private boolean _has_noCrop;

    private boolean _noGrp = false;

    /**
     * keeps track of state for field: _noGrp
     */
    private boolean _has_noGrp;

    private boolean _noSelect = false;

    /**
     * keeps track of state for field: _noSelect
     */
    private boolean _has_noSelect;

    private boolean _noRot = false;

    /**
     * keeps track of state for field: _noRot
     */
    private boolean _has_noRot;

    private boolean _noChangeAspect = false;

    /**
     * keeps track of state for field: _noChangeAspect
     */
    private boolean _has_noChangeAspect;

    private boolean _noMove = false;

    /**
     * keeps track of state for field: _noMove
     */
    private boolean _has_noMove;

    private boolean _noResize = false;

    /**
     * keeps track of state for field: _noResize
     */
    private boolean _has_noResize;

    private boolean _noEditPoints = false;

    /**
     * keeps track of state for field: _noEditPoints
     */
    private boolean _has_noEditPoints;

    private boolean _noAdjustHandles = false;

    /**
     * keeps track of state for field: _noAdjustHandles
     */
    private boolean _has_noAdjustHandles;

    private boolean _noChangeArrowheads = false;

    /**
     * keeps track of state for field: _noChangeArrowheads
     */
    private boolean _has_noChangeArrowheads;

    private boolean _noChangeShapeType = false;

    /**
     * keeps track of state for field: _noChangeShapeType
     */
    private boolean _has_noChangeShapeType;

    /**
     * Optional child. It is null when absent, and no separate presence marker exists for it.
     */
    private org.openxmlformats.schemas.drawingml._2006.main.CT_PictureLockingExtLst _CT_PictureLockingExtLst;

}
