package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Sheet Properties
 *  Sheet properties.
**/
public abstract class CT_SheetPr implements java.io.Serializable {

	/**
	 * Each boolean attribute has a companion _has_ flag. The initializer only supplies the value
	 * the getters return before a setter runs.
	 */
	private boolean _syncHorizontal = false;

	/**
	 * keeps track of state for field: _syncHorizontal
	 */
	private boolean _has_syncHorizontal;

	private boolean _syncVertical = false;

	/**
	 * keeps track of state for field: _syncVertical
	 */
	private boolean _has_syncVertical;

	/**
	 * String and object fields have no presence flag and no delete method. Null stands for absent,
	 * so setting null is the only way to clear one.
	 */
	private java.lang.String _syncRef;

	private boolean _transitionEvaluation = false;

	/**
	 * keeps track of state for field: _transitionEvaluation
	 */
	private boolean _has_transitionEvaluation;

	private boolean _transitionEntry = false;

	/**
	 * keeps track of state for field: _transitionEntry
	 */
	private boolean _has_transitionEntry;

	/**
	 * published and enableFormatConditionsCalculation start true, unlike the other booleans here.
	 * On a fresh instance their getters return true even though hasPublished and
	 * hasEnableFormatConditionsCalculation are false.
	 */
	private boolean _published = true;

	/**
	 * keeps track of state for field: _published
	 */
	private boolean _has_published;

	private java.lang.String _codeName;

	private boolean _filterMode = false;

	/**
	 * keeps track of state for field: _filterMode
	 */
	private boolean _has_filterMode;

	private boolean _enableFormatConditionsCalculation = true;

	/**
	 * keeps track of state for field:
	 * _enableFormatConditionsCalculation
	 */
	private boolean _has_enableFormatConditionsCalculation;

	/**
	 * The tab color is typed as the subclass CT_SheetPrTabColor, so a plain CT_Color instance
	 * cannot be stored here.
	 */
	private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetPrTabColor _CT_SheetPrTabColor;

	private org.openxmlformats.schemas.spreadsheetml._2006.main.OutlinePr _outlinePr;

	private org.openxmlformats.schemas.spreadsheetml._2006.main.PageSetUpPr _pageSetUpPr;


	      //----------------/
	     //- Constructors -/
	    //----------------/

	public CT_SheetPr(

	) {
		// No setter runs in this constructor, so every has-method starts false and each getter
		// returns its field initializer.
		super();
	} //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetPr()


	      //-----------/
	     //- Methods -/
	    //-----------/

	public void deleteEnableFormatConditionsCalculation(

	) {
		// Clears only the flag. The getters still return the last value set, or true if none was,
		// so callers check the has-method to know the attribute is absent.
		this._has_enableFormatConditionsCalculation= false;
	} //-- void deleteEnableFormatConditionsCalculation() 

	public void deleteFilterMode(

	) {
		this._has_filterMode= false;
	} //-- void deleteFilterMode() 

	public void deletePublished(

	) {
		this._has_published= false;
	} //-- void deletePublished() 

	public void deleteSyncHorizontal(

	) {
		this._has_syncHorizontal= false;
	} //-- void deleteSyncHorizontal() 

	public void deleteSyncVertical(

	) {
		this._has_syncVertical= false;
	} //-- void deleteSyncVertical() 

	public void deleteTransitionEntry(

	) {
		this._has_transitionEntry= false;
	} //-- void deleteTransitionEntry() 

	public void deleteTransitionEvaluation(

	) {
		this._has_transitionEvaluation= false;
	} //-- void deleteTransitionEvaluation() 

	/**
	 * Returns the value of field 'CT_SheetPrTabColor'.
	 * 
	 * @return the value of field 'CT_SheetPrTabColor'.
	**/
	public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetPrTabColor getCT_SheetPrTabColor(

	) {
		// Returns null when no tab color has been set or it was set to null.
		return this._CT_SheetPrTabColor;
	} //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetPrTabColor getCT_SheetPrTabColor() 

	/**
	 * Returns the value of field 'codeName'.
	 * 
	 * @return the value of field 'CodeName'.
	**/
	public java.lang.String getCodeName(

	) {
		return this._codeName;
	} //-- java.lang.String getCodeName() 

	/**
	 * Returns the value of field 'enableFormatConditionsCalculation'. The field
	 * 'enableFormatConditionsCalculation' has the following
	 * description: Enable Format conditions calculation
	 *  Enable or disable formatting calculations for a particular
	 * sheet. This only applies to pivot tables.
	 * 
	 * 
	 * @return the value of field 'EnableFormatConditionsCalculatio
	**/
	public boolean getEnableFormatConditionsCalculation(

	) {
		// Returns the field even when the presence flag is false, so an attribute never given
		// reads as true.
		return this._enableFormatConditionsCalculation;
	} //-- boolean getEnableFormatConditionsCalculation() 

	/**
	 * Returns the value of field 'filterMode'.
	 * 
	 * @return the value of field 'FilterMode'.
	**/
	public boolean getFilterMode(

	) {
		return this._filterMode;
	} //-- boolean getFilterMode() 

	/**
	 * Returns the value of field 'outlinePr'.
	 * 
	 * @return the value of field 'OutlinePr'.
	**/
	public org.openxmlformats.schemas.spreadsheetml._2006.main.OutlinePr getOutlinePr(

	) {
		return this._outlinePr;
	} //-- org.openxmlformats.schemas.spreadsheetml._2006.main.OutlinePr getOutlinePr() 

	/**
	 * Returns the value of field 'pageSetUpPr'.
	 * 
	 * @return the value of field 'PageSetUpPr'.
	**/
	public org.openxmlformats.schemas.spreadsheetml._2006.main.PageSetUpPr getPageSetUpPr(

	) {
		return this._pageSetUpPr;
	} //-- org.openxmlformats.schemas.spreadsheetml._2006.main.PageSetUpPr getPageSetUpPr() 

	/**
	 * Returns the value of field 'published'.
	 * 
	 * @return the value of field 'Published'.
	**/
	public boolean getPublished(

	) {
		return this._published;
	} //-- boolean getPublished() 

	/**
	 * Returns the value of field 'syncHorizontal'.
	 * 
	 * @return the value of field 'SyncHorizontal'.
	**/
	public boolean getSyncHorizontal(

	) {
		return this._syncHorizontal;
	} //-- boolean getSyncHorizontal() 

	/**
	 * Returns the value of field 'syncRef'.
	 * 
	 * @return the value of field 'SyncRef'.
	**/
	public java.lang.String getSyncRef(

	) {
		// Null until setSyncRef is given a value. No check is made on the reference text.
		return this._syncRef;
	} //-- java.lang.String getSyncRef() 

	/**
	 * Returns the value of field 'syncVertical'.
	 * 
	 * @return the value of field 'SyncVertical'.
	**/
	public boolean getSyncVertical(

	) {
		return this._syncVertical;
	} //-- boolean getSyncVertical() 

	/**
	 * Returns the value of field 'transitionEntry'.
	 * 
	 * @return the value of field 'TransitionEntry'.
	**/
	public boolean getTransitionEntry(

	) {
		return this._transitionEntry;
	} //-- boolean getTransitionEntry() 

	/**
	 * Returns the value of field 'transitionEvaluation'.
	 * 
	 * @return the value of field 'TransitionEvaluation'.
	**/
	public boolean getTransitionEvaluation(

	) {
		return this._transitionEvaluation;
	} //-- boolean getTransitionEvaluation() 

	/**
	 * Method hasEnableFormatConditionsCalculation.
	 * 
	 * @return true if at least one EnableFormatConditionsCalculatio
	 * has been added
	**/
	public boolean hasEnableFormatConditionsCalculation(

	) {
		return this._has_enableFormatConditionsCalculation;
	} //-- boolean hasEnableFormatConditionsCalculation() 

	/**
	 * Method hasFilterMode.
	 * 
	 * @return true if at least one FilterMode has been added
	**/
	public boolean hasFilterMode(

	) {
		return this._has_filterMode;
	} //-- boolean hasFilterMode() 

	/**
	 * Method hasPublished.
	 * 
	 * @return true if at least one Published has been added
	**/
	public boolean hasPublished(

	) {
		return this._has_published;
	} //-- boolean hasPublished() 

	/**
	 * Method hasSyncHorizontal.
	 * 
	 * @return true if at least one SyncHorizontal has been added
	**/
	public boolean hasSyncHorizontal(

	) {
		return this._has_syncHorizontal;
	} //-- boolean hasSyncHorizontal() 

	/**
	 * Method hasSyncVertical.
	 * 
	 * @return true if at least one SyncVertical has been added
	**/
	public boolean hasSyncVertical(

	) {
		return this._has_syncVertical;
	} //-- boolean hasSyncVertical() 

	/**
	 * Method hasTransitionEntry.
	 * 
	 * @return true if at least one TransitionEntry has been added
	**/
	public boolean hasTransitionEntry(

	) {
		return this._has_transitionEntry;
	} //-- boolean hasTransitionEntry() 

	/**
	 * Method hasTransitionEvaluation.
	 * 
	 * @return true if at least one TransitionEvaluation has been
	 * added
	**/
	public boolean hasTransitionEvaluation(

	) {
		return this._has_transitionEvaluation;
	} //-- boolean hasTransitionEvaluation() 

	/**
	 * Returns the value of field 'enableFormatConditionsCalculation'. The field
	 * 'enableFormatConditionsCalculation' has the following
	 * description: Enable Format conditions calculation
	 *  Enable or disable formatting calculations for a particular
	 * sheet. This only applies to pivot tables.
	 * 
	 * 
	 * @return the value of field 'EnableFormatConditionsCalculatio
	**/
	public boolean isEnableFormatConditionsCalculation(

	) {
		return this._enableFormatConditionsCalculation;
	} //-- boolean isEnableFormatConditionsCalculation() 

	/**
	 * Returns the value of field 'filterMode'.
	 * 
	 * @return the value of field 'FilterMode'.
	**/
	public boolean isFilterMode(

	) {
		return this._filterMode;
	} //-- boolean isFilterMode() 

	/**
	 * Returns the value of field 'published'.
	 * 
	 * @return the value of field 'Published'.
	**/
	public boolean isPublished(

	) {
		return this._published;
	} //-- boolean isPublished() 

	/**
	 * Returns the value of field 'syncHorizontal'.
	 * 
	 * @return the value of field 'SyncHorizontal'.
	**/
	public boolean isSyncHorizontal(

	) {
		return this._syncHorizontal;
	} //-- boolean isSyncHorizontal() 

	/**
	 * Returns the value of field 'syncVertical'.
	 * 
	 * @return the value of field 'SyncVertical'.
	**/
	public boolean isSyncVertical(

	) {
		return this._syncVertical;
	} //-- boolean isSyncVertical() 

	/**
	 * Returns the value of field 'transitionEntry'.
	 * 
	 * @return the value of field 'TransitionEntry'.
	**/
	public boolean isTransitionEntry(

	) {
		return this._transitionEntry;
	} //-- boolean isTransitionEntry() 

	/**
	 * Returns the value of field 'transitionEvaluation'.
	 * 
	 * @return the value of field 'TransitionEvaluation'.
	**/
	public boolean isTransitionEvaluation(

	) {
		return this._transitionEvaluation;
	} //-- boolean isTransitionEvaluation() 

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	**/
	public boolean isValid(

	) {
		try {
			// Only ValidationException maps to false. Other exceptions from validation escape to
			// the caller.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Sets the value of field 'CT_SheetPrTabColor'.
	 * 
	 * @param CT_SheetPrTabColor the value of field
	 * 'CT_SheetPrTabColor'.
	**/
	public void setCT_SheetPrTabColor(

		final org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetPrTabColor CT_SheetPrTabColor
	) {
		// The reference is stored as given, so later changes to that object show through this
		// instance. Passing null removes the tab color.
		this._CT_SheetPrTabColor = CT_SheetPrTabColor;
	} //-- void setCT_SheetPrTabColor(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetPrTabColor) 

	/**
	 * Sets the value of field 'codeName'.
	 * 
	 * @param codeName the value of field 'codeName'.
	**/
	public void setCodeName(

		final java.lang.String codeName
	) {
		// Passing null clears the code name. The string is stored without any format check.
		this._codeName = codeName;
	} //-- void setCodeName(java.lang.String) 

	/**
	 * Sets the value of field 'enableFormatConditionsCalculation'. The field
	 * 'enableFormatConditionsCalculation' has the following
	 * description: Enable Format conditions calculation
	 *  Enable or disable formatting calculations for a particular
	 * sheet. This only applies to pivot tables.
	 * 
	 * 
	 * @param enableFormatConditionsCalculation the value of field
	 * 'enableFormatConditionsCalculation'.
	**/
	public void setEnableFormatConditionsCalculation(

		final boolean enableFormatConditionsCalculation
	) {
		this._enableFormatConditionsCalculation = enableFormatConditionsCalculation;
		this._has_enableFormatConditionsCalculation= true;
	} //-- void setEnableFormatConditionsCalculation(boolean) 

	/**
	 * Sets the value of field 'filterMode'.
	 * 
	 * @param filterMode the value of field 'filterMode'.
	**/
	public void setFilterMode(

		final boolean filterMode
	) {
		this._filterMode = filterMode;
		this._has_filterMode= true;
	} //-- void setFilterMode(boolean) 

	/**
	 * Sets the value of field 'outlinePr'.
	 * 
	 * @param outlinePr the value of field 'outlinePr'.
	**/
	public void setOutlinePr(

		final org.openxmlformats.schemas.spreadsheetml._2006.main.OutlinePr outlinePr
	) {
		// Stored by reference like the tab color; null removes it.
		this._outlinePr = outlinePr;
	} //-- void setOutlinePr(org.openxmlformats.schemas.spreadsheetml._2006.main.OutlinePr) 

	/**
	 * Sets the value of field 'pageSetUpPr'.
	 * 
	 * @param pageSetUpPr the value of field 'pageSetUpPr'.
	**/
	public void setPageSetUpPr(

		final org.openxmlformats.schemas.spreadsheetml._2006.main.PageSetUpPr pageSetUpPr
	) {
		this._pageSetUpPr = pageSetUpPr;
	} //-- void setPageSetUpPr(org.openxmlformats.schemas.spreadsheetml._2006.main.PageSetUpPr) 

	/**
	 * Sets the value of field 'published'.
	 * 
	 * @param published the value of field 'published'.
	**/
	public void setPublished(

		final boolean published
	) {
		// setPublished(true) leaves the value equal to the default. Its effect is to raise the
		// presence flag, which records the attribute as explicitly given.
		this._published = published;
		this._has_published= true;
	} //-- void setPublished(boolean) 

	/**
	 * Sets the value of field 'syncHorizontal'.
	 * 
	 * @param syncHorizontal the value of field 'syncHorizontal'.
	**/
	public void setSyncHorizontal(

		final boolean syncHorizontal
	) {
		this._syncHorizontal = syncHorizontal;
		this._has_syncHorizontal= true;
	} //-- void setSyncHorizontal(boolean) 

	/**
	 * Sets the value of field 'syncRef'.
	 * 
	 * @param syncRef the value of field 'syncRef'.
	**/
	public void setSyncRef(

		final java.lang.String syncRef
	) {
		// Stored as given; null clears the reference.
		this._syncRef = syncRef;
	} //-- void setSyncRef(java.lang.String) 

	/**
	 * Sets the value of field 'syncVertical'.
	 * 
	 * @param syncVertical the value of field 'syncVertical'.
	**/
	public void setSyncVertical(

		final boolean syncVertical
	) {
		this._syncVertical = syncVertical;
		this._has_syncVertical= true;
	} //-- void setSyncVertical(boolean) 

	/**
	 * Sets the value of field 'transitionEntry'.
	 * 
	 * @param transitionEntry the value of field 'transitionEntry'.
	**/
	public void setTransitionEntry(

		final boolean transitionEntry
	) {
		this._transitionEntry = transitionEntry;
		this._has_transitionEntry= true;
	} //-- void setTransitionEntry(boolean) 

	/**
	 * Sets the value of field 'transitionEvaluation'.
	 * 
	 * @param transitionEvaluation the value of field
	 * 'transitionEvaluation'.
	**/
	public void setTransitionEvaluation(

		final boolean transitionEvaluation
	) {
		this._transitionEvaluation = transitionEvaluation;
		this._has_transitionEvaluation= true;
	} //-- void setTransitionEvaluation(boolean) 

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	**/
	public void validate(

	)
	throws org.exolab.castor.xml.ValidationException {
		// A fresh Validator is created for every call.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
