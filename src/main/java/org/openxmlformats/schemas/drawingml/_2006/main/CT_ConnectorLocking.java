package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_ConnectorLocking.
 * 
 */
public abstract class CT_ConnectorLocking implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private boolean _noGrp = false;
    
    /**
     * keeps track of state for field: _noGrp
     */
    private boolean _has_noGrp;
    
    /**
     * Each flag pairs a value with a _has_ marker, so an explicit false can be told apart from an
     * unset field.
     */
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
    
    /**
     * Prevent Move
     */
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
    
    /**
     * Prevent adjust handles
     */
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
    
    /**
     * Prevents editing shape type.
     */
    private boolean _noChangeShapeType = false;
    
    /**
     * keeps track of state for field: _noChangeShapeType
     */
    private boolean _has_noChangeShapeType;
    
    private CT_ConnectorLockingExtLst _CT_ConnectorLockingExtLst;
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public CT_ConnectorLocking() {
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_ConnectorLocking()
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    public void deleteNoAdjustHandles()
    {
        // Only the marker is cleared; the stored value stays, and the getters still return it
        // until it is set again.
        this._has_noAdjustHandles= false;
    } //-- void deleteNoAdjustHandles() 
    
    public void deleteNoChangeArrowheads()
    {
        this._has_noChangeArrowheads= false;
    } //-- void deleteNoChangeArrowheads() 
    
    public void deleteNoChangeAspect()
    {
        this._has_noChangeAspect= false;
    } //-- void deleteNoChangeAspect() 
    
    public void deleteNoChangeShapeType()
    {
        this._has_noChangeShapeType= false;
    } //-- void deleteNoChangeShapeType() 
    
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
     * Returns the value of field 'CT_ConnectorLockingExtLst'.
     * 
     * @return the value of field 'CT_ConnectorLockingExtLst'.
     */
    public CT_ConnectorLockingExtLst getCT_ConnectorLockingExtLst()
    {
        // Null means no extension list is present.
        return this._CT_ConnectorLockingExtLst;
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_ConnectorLockingExtLst getCT_ConnectorLockingExtLst() 
    
    /**
     * Returns the value of field 'noAdjustHandles'. The field
     * 'noAdjustHandles' has the following description: Prevent
     * adjust handles
     * 
     * @return the value of field 'noAdjustHandles'.
     */
    public boolean getNoAdjustHandles()
    {
        // Returns false when the field has never been set, so use hasNoAdjustHandles to tell an
        // explicit false from an absent value.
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
     * Returns the value of field 'noChangeShapeType'. The field
     * 'noChangeShapeType' has the following description: Prevents
     * editing shape type.
     * 
     * @return the value of field 'noChangeShapeType'.
     */
    public boolean getNoChangeShapeType()
    {
        return this._noChangeShapeType;
    } //-- boolean getNoChangeShapeType() 
    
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
     * Returns the value of field 'noMove'. The field 'noMove' has
     * the following description: Prevent Move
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
     * Method hasNoAdjustHandles.
     * 
     * @return true if NoAdjustHandles has been set
     */
    public boolean hasNoAdjustHandles()
    {
        // Becomes true on any set call, even setNoAdjustHandles(false), and false again only after
        // deleteNoAdjustHandles.
        return this._has_noAdjustHandles;
    } //-- boolean hasNoAdjustHandles() 
    
    /**
     * Method hasNoChangeArrowheads.
     * 
     * @return true if NoChangeArrowheads has been set
     */
    public boolean hasNoChangeArrowheads()
    {
        return this._has_noChangeArrowheads;
    } //-- boolean hasNoChangeArrowheads() 
    
    /**
     * Method hasNoChangeAspect.
     * 
     * @return true if NoChangeAspect has been set
     */
    public boolean hasNoChangeAspect()
    {
        return this._has_noChangeAspect;
    } //-- boolean hasNoChangeAspect() 
    
    /**
     * Method hasNoChangeShapeType.
     * 
     * @return true if NoChangeShapeType has been set
     */
    public boolean hasNoChangeShapeType()
    {
        return this._has_noChangeShapeType;
    } //-- boolean hasNoChangeShapeType() 
    
    /**
     * Method hasNoEditPoints.
     * 
     * @return true if NoEditPoints has been set
     */
    public boolean hasNoEditPoints()
    {
        return this._has_noEditPoints;
    } //-- boolean hasNoEditPoints() 
    
    /**
     * Method hasNoGrp.
     * 
     * @return true if NoGrp has been set
     */
    public boolean hasNoGrp()
    {
        return this._has_noGrp;
    } //-- boolean hasNoGrp() 
    
    /**
     * Method hasNoMove.
     * 
     * @return true if NoMove has been set
     */
    public boolean hasNoMove()
    {
        return this._has_noMove;
    } //-- boolean hasNoMove() 
    
    /**
     * Method hasNoResize.
     * 
     * @return true if NoResize has been set
     */
    public boolean hasNoResize()
    {
        return this._has_noResize;
    } //-- boolean hasNoResize() 
    
    /**
     * Method hasNoRot.
     * 
     * @return true if NoRot has been set
     */
    public boolean hasNoRot()
    {
        return this._has_noRot;
    } //-- boolean hasNoRot() 
    
    /**
     * Method hasNoSelect.
     * 
     * @return true if NoSelect has been set
     */
    public boolean hasNoSelect()
    {
        return this._has_noSelect;
    } //-- boolean hasNoSelect() 
    
    /**
     * Returns the value of field 'noAdjustHandles'. The field
     * 'noAdjustHandles' has the following description: Prevent
     * adjust handles
     * 
     * @return the value of field 'noAdjustHandles'.
     */
    public boolean isNoAdjustHandles()
    {
        // Same value as getNoAdjustHandles; both accessor styles exist side by side.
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
     * Returns the value of field 'noChangeShapeType'. The field
     * 'noChangeShapeType' has the following description: Prevents
     * editing shape type.
     * 
     * @return the value of field 'noChangeShapeType'.
     */
    public boolean isNoChangeShapeType()
    {
        return this._noChangeShapeType;
    } //-- boolean isNoChangeShapeType() 
    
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
     * Returns the value of field 'noMove'. The field 'noMove' has
     * the following description: Prevent Move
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
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A ValidationException from validate is turned into false.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 
    
    /**
     * Sets the value of field 'CT_ConnectorLockingExtLst'.
     * 
     * @param _CT_ConnectorLockingExtLst the value of field
     * 'CT_ConnectorLockingExtLst'.
     */
    public void setCT_ConnectorLockingExtLst(CT_ConnectorLockingExtLst _CT_ConnectorLockingExtLst)
    {
        this._CT_ConnectorLockingExtLst = _CT_ConnectorLockingExtLst;
    } //-- void setCT_ConnectorLockingExtLst(org.openxmlformats.schemas.drawingml._2006.main.CT_ConnectorLockingExtLst) 
    
    /**
     * Sets the value of field 'noAdjustHandles'. The field
     * 'noAdjustHandles' has the following description: Prevent
     * adjust handles
     * 
     * @param noAdjustHandles the value of field 'noAdjustHandles'.
     */
    public void setNoAdjustHandles(boolean noAdjustHandles)
    {
        this._noAdjustHandles = noAdjustHandles;
        // Setting marks the field present, so it counts as set even when the value equals the
        // default false.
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
     * Sets the value of field 'noChangeShapeType'. The field
     * 'noChangeShapeType' has the following description: Prevents
     * editing shape type.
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
     * Sets the value of field 'noMove'. The field 'noMove' has
     * the following description: Prevent Move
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
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Runs the Castor validator on this instance.
        validator.validate(this);
    } //-- void validate() 
    
}
