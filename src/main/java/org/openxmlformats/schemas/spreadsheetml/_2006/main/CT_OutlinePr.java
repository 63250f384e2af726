package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Outline Properties
 */
public abstract class CT_OutlinePr implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Apply Styles
     */
    private boolean _applyStyles = false;

    /**
     * keeps track of state for field: _applyStyles
     */
    private boolean _has_applyStyles;

    /**
     * Summary Below
     */
    private boolean _summaryBelow = true;

    /**
     * keeps track of state for field: _summaryBelow
     */
    private boolean _has_summaryBelow;

    /**
     * Summary Right
     */
    private boolean _summaryRight = true;

    /**
     * keeps track of state for field: _summaryRight
     */
    private boolean _has_summaryRight;

    /**
     * Show Outline Symbols
     */
    private boolean _showOutlineSymbols = true;

    /**
     * keeps track of state for field: _showOutlineSymbols
     */
    private boolean _has_showOutlineSymbols;


    //----------------/
    //- Constructors -/
    //----------------/

    public CT_OutlinePr() {
        // No list or enum is set up here. Every field starts from its declared default.
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    public void deleteApplyStyles()
    {
        // Clears presence only. applyStyles keeps its last value, which is false if it was never
        // set.
        this._has_applyStyles= false;
    }

    public void deleteShowOutlineSymbols()
    {
        // Clears presence only. The getter still returns the last value, or true if it was never
        // set.
        this._has_showOutlineSymbols= false;
    }

    public void deleteSummaryBelow()
    {
        // Clears presence only. summaryBelow keeps its last value, or the true default.
        this._has_summaryBelow= false;
    }

    public void deleteSummaryRight()
    {
        // Clears presence only. summaryRight keeps its last value, or the true default.
        this._has_summaryRight= false;
    }

    /**
     * Returns the value of field 'applyStyles'. The field
     * 'applyStyles' has the following description: Apply Styles
     * 
     * @return the value of field 'ApplyStyles'.
     */
    public boolean getApplyStyles()
    {
        return this._applyStyles;
    }

    /**
     * Returns the value of field 'showOutlineSymbols'. The field
     * 'showOutlineSymbols' has the following description: Show
     * Outline Symbols
     * 
     * @return the value of field 'ShowOutlineSymbols'.
     */
    public boolean getShowOutlineSymbols()
    {
        // Returns true when the value was never set, because the field defaults to true.
        // hasShowOutlineSymbols tells whether it was set.
        return this._showOutlineSymbols;
    }

    /**
     * Returns the value of field 'summaryBelow'. The field
     * 'summaryBelow' has the following description: Summary Below
     * 
     * @return the value of field 'SummaryBelow'.
     */
    public boolean getSummaryBelow()
    {
        // Returns the true default when the value was never set, not false.
        return this._summaryBelow;
    }

    /**
     * Returns the value of field 'summaryRight'. The field
     * 'summaryRight' has the following description: Summary Right
     * 
     * @return the value of field 'SummaryRight'.
     */
    public boolean getSummaryRight()
    {
        // Returns the true default when the value was never set, so callers reading it without
        // hasSummaryRight get true.
        return this._summaryRight;
    }

    /**
     * Method hasApplyStyles.
     * 
     * @return true if field 'applyStyles' has been set
     */
    public boolean hasApplyStyles()
    {
        return this._has_applyStyles;
    }

    /**
     * Method hasShowOutlineSymbols.
     * 
     * @return true if field 'showOutlineSymbols' has been set
     */
    public boolean hasShowOutlineSymbols()
    {
        return this._has_showOutlineSymbols;
    }

    /**
     * Method hasSummaryBelow.
     * 
     * @return true if field 'summaryBelow' has been set
     */
    public boolean hasSummaryBelow()
    {
        return this._has_summaryBelow;
    }

    /**
     * Method hasSummaryRight.
     * 
     * @return true if field 'summaryRight' has been set
     */
    public boolean hasSummaryRight()
    {
        return this._has_summaryRight;
    }

    /**
     * Returns the value of field 'applyStyles'. The field
     * 'applyStyles' has the following description: Apply Styles
     * 
     * @return the value of field 'ApplyStyles'.
     */
    public boolean isApplyStyles()
    {
        return this._applyStyles;
    }

    /**
     * Returns the value of field 'showOutlineSymbols'. The field
     * 'showOutlineSymbols' has the following description: Show
     * Outline Symbols
     * 
     * @return the value of field 'ShowOutlineSymbols'.
     */
    public boolean isShowOutlineSymbols()
    {
        return this._showOutlineSymbols;
    }

    /**
     * Returns the value of field 'summaryBelow'. The field
     * 'summaryBelow' has the following description: Summary Below
     * 
     * @return the value of field 'SummaryBelow'.
     */
    public boolean isSummaryBelow()
    {
        return this._summaryBelow;
    }

    /**
     * Returns the value of field 'summaryRight'. The field
     * 'summaryRight' has the following description: Summary Right
     * 
     * @return the value of field 'SummaryRight'.
     */
    public boolean isSummaryRight()
    {
        return this._summaryRight;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A validation failure is reported as false, and its message is not kept.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Sets the value of field 'applyStyles'. The field
     * 'applyStyles' has the following description: Apply Styles
     * 
     * @param applyStyles the value of field 'applyStyles'.
     */
    public void setApplyStyles(boolean applyStyles)
    {
        this._applyStyles = applyStyles;
        // Marks the field present even when the value matches its default. A later check can then
        // see that it was given explicitly.
        this._has_applyStyles = true;
    }

    /**
     * Sets the value of field 'showOutlineSymbols'. The field
     * 'showOutlineSymbols' has the following description: Show
     * Outline Symbols
     * 
     * @param showOutlineSymbols the value of field
     * 'showOutlineSymbols'.
     */
    public void setShowOutlineSymbols(boolean showOutlineSymbols)
    {
        this._showOutlineSymbols = showOutlineSymbols;
        // Setting true still flips the presence flag, although true is already the default.
        this._has_showOutlineSymbols = true;
    }

    /**
     * Sets the value of field 'summaryBelow'. The field
     * 'summaryBelow' has the following description: Summary Below
     * 
     * @param summaryBelow the value of field 'summaryBelow'.
     */
    public void setSummaryBelow(boolean summaryBelow)
    {
        this._summaryBelow = summaryBelow;
        // The value is stored, then marked present, so hasSummaryBelow is true even for the true
        // default.
        this._has_summaryBelow = true;
    }

    /**
     * Sets the value of field 'summaryRight'. The field
     * 'summaryRight' has the following description: Summary Right
     * 
     * @param summaryRight the value of field 'summaryRight'.
     */
    public void setSummaryRight(boolean summaryRight)
    {
        this._summaryRight = summaryRight;
        // The value is stored, then marked present, so hasSummaryRight becomes true whatever the
        // value.
        this._has_summaryRight = true;
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Castor checks the fields against this class's schema descriptor and throws on the first
        // failure.
        validator.validate(this);
    }

}
