package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Sheet Protection Options
 *  Sheet protection options.
**/
public abstract class CT_SheetProtection implements java.io.Serializable {

	/**
	 * Held as raw bytes with no presence flag; null means no password. The array is kept by
	 * reference, not copied, so the setter's caller, getPassword's callers and this object all
	 * share one array.
	 */
	private byte[] _password;

	/**
	 * sheet, objects and scenarios start false. The fields from formatCells through pivotTables
	 * start true, except selectLockedCells. The getters return these initial values while the
	 * attribute is absent.
	 */
	private boolean _sheet = false;

	/**
	 * keeps track of state for field: _sheet
	 */
	private boolean _has_sheet;

	private boolean _objects = false;

	/**
	 * keeps track of state for field: _objects
	 */
	private boolean _has_objects;

	private boolean _scenarios = false;

	/**
	 * keeps track of state for field: _scenarios
	 */
	private boolean _has_scenarios;

	/**
	 * Starts true, so getFormatCells returns true on a fresh instance even though hasFormatCells
	 * is false.
	 */
	private boolean _formatCells = true;

	/**
	 * keeps track of state for field: _formatCells
	 */
	private boolean _has_formatCells;

	private boolean _formatColumns = true;

	/**
	 * keeps track of state for field: _formatColumns
	 */
	private boolean _has_formatColumns;

	private boolean _formatRows = true;

	/**
	 * keeps track of state for field: _formatRows
	 */
	private boolean _has_formatRows;

	private boolean _insertColumns = true;

	/**
	 * keeps track of state for field: _insertColumns
	 */
	private boolean _has_insertColumns;

	private boolean _insertRows = true;

	/**
	 * keeps track of state for field: _insertRows
	 */
	private boolean _has_insertRows;

	private boolean _insertHyperlinks = true;

	/**
	 * keeps track of state for field: _insertHyperlinks
	 */
	private boolean _has_insertHyperlinks;

	private boolean _deleteColumns = true;

	/**
	 * keeps track of state for field: _deleteColumns
	 */
	private boolean _has_deleteColumns;

	private boolean _deleteRows = true;

	/**
	 * keeps track of state for field: _deleteRows
	 */
	private boolean _has_deleteRows;

	/**
	 * selectLockedCells, like selectUnlockedCells below, starts false and breaks the run of true
	 * initial values around it.
	 */
	private boolean _selectLockedCells = false;

	/**
	 * keeps track of state for field: _selectLockedCells
	 */
	private boolean _has_selectLockedCells;

	/**
	 * Starts true like the format, insert and delete fields.
	 */
	private boolean _sort = true;

	/**
	 * keeps track of state for field: _sort
	 */
	private boolean _has_sort;

	private boolean _autoFilter = true;

	/**
	 * keeps track of state for field: _autoFilter
	 */
	private boolean _has_autoFilter;

	private boolean _pivotTables = true;

	/**
	 * keeps track of state for field: _pivotTables
	 */
	private boolean _has_pivotTables;

	private boolean _selectUnlockedCells = false;

	/**
	 * keeps track of state for field: _selectUnlockedCells
	 */
	private boolean _has_selectUnlockedCells;


	      //----------------/
	     //- Constructors -/
	    //----------------/

	public CT_SheetProtection(

	) {
		// No setter runs here, so every has-method starts false and each getter returns its field
		// initializer.
		super();
	} //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetProtection()


	      //-----------/
	     //- Methods -/
	    //-----------/

	public void deleteAutoFilter(

	) {
		// Clears only the presence flag, as every delete method in this class does. getAutoFilter
		// and isAutoFilter still return the last value set, or true if none was.
		this._has_autoFilter= false;
	} //-- void deleteAutoFilter() 

	public void deleteDeleteColumns(

	) {
		this._has_deleteColumns= false;
	} //-- void deleteDeleteColumns() 

	public void deleteDeleteRows(

	) {
		this._has_deleteRows= false;
	} //-- void deleteDeleteRows() 

	public void deleteFormatCells(

	) {
		this._has_formatCells= false;
	} //-- void deleteFormatCells() 

	public void deleteFormatColumns(

	) {
		this._has_formatColumns= false;
	} //-- void deleteFormatColumns() 

	public void deleteFormatRows(

	) {
		this._has_formatRows= false;
	} //-- void deleteFormatRows() 

	public void deleteInsertColumns(

	) {
		this._has_insertColumns= false;
	} //-- void deleteInsertColumns() 

	public void deleteInsertHyperlinks(

	) {
		this._has_insertHyperlinks= false;
	} //-- void deleteInsertHyperlinks() 

	public void deleteInsertRows(

	) {
		this._has_insertRows= false;
	} //-- void deleteInsertRows() 

	public void deleteObjects(

	) {
		this._has_objects= false;
	} //-- void deleteObjects() 

	public void deletePivotTables(

	) {
		this._has_pivotTables= false;
	} //-- void deletePivotTables() 

	public void deleteScenarios(

	) {
		this._has_scenarios= false;
	} //-- void deleteScenarios() 

	public void deleteSelectLockedCells(

	) {
		this._has_selectLockedCells= false;
	} //-- void deleteSelectLockedCells() 

	public void deleteSelectUnlockedCells(

	) {
		this._has_selectUnlockedCells= false;
	} //-- void deleteSelectUnlockedCells() 

	public void deleteSheet(

	) {
		// _sheet keeps its last value after this call. A caller that reads getSheet without
		// checking hasSheet sees that value even after the delete.
		this._has_sheet= false;
	} //-- void deleteSheet() 

	public void deleteSort(

	) {
		this._has_sort= false;
	} //-- void deleteSort() 

	/**
	 * Returns the value of field 'autoFilter'.
	 * 
	 * @return the value of field 'AutoFilter'.
	**/
	public boolean getAutoFilter(

	) {
		return this._autoFilter;
	} //-- boolean getAutoFilter() 

	/**
	 * Returns the value of field 'deleteColumns'.
	 * 
	 * @return the value of field 'DeleteColumns'.
	**/
	public boolean getDeleteColumns(

	) {
		return this._deleteColumns;
	} //-- boolean getDeleteColumns() 

	/**
	 * Returns the value of field 'deleteRows'.
	 * 
	 * @return the value of field 'DeleteRows'.
	**/
	public boolean getDeleteRows(

	) {
		return this._deleteRows;
	} //-- boolean getDeleteRows() 

	/**
	 * Returns the value of field 'formatCells'.
	 * 
	 * @return the value of field 'FormatCells'.
	**/
	public boolean getFormatCells(

	) {
		return this._formatCells;
	} //-- boolean getFormatCells() 

	/**
	 * Returns the value of field 'formatColumns'.
	 * 
	 * @return the value of field 'FormatColumns'.
	**/
	public boolean getFormatColumns(

	) {
		return this._formatColumns;
	} //-- boolean getFormatColumns() 

	/**
	 * Returns the value of field 'formatRows'.
	 * 
	 * @return the value of field 'FormatRows'.
	**/
	public boolean getFormatRows(

	) {
		return this._formatRows;
	} //-- boolean getFormatRows() 

	/**
	 * Returns the value of field 'insertColumns'.
	 * 
	 * @return the value of field 'InsertColumns'.
	**/
	public boolean getInsertColumns(

	) {
		return this._insertColumns;
	} //-- boolean getInsertColumns() 

	/**
	 * Returns the value of field 'insertHyperlinks'.
	 * 
	 * @return the value of field 'InsertHyperlinks'.
	**/
	public boolean getInsertHyperlinks(

	) {
		return this._insertHyperlinks;
	} //-- boolean getInsertHyperlinks() 

	/**
	 * Returns the value of field 'insertRows'.
	 * 
	 * @return the value of field 'InsertRows'.
	**/
	public boolean getInsertRows(

	) {
		return this._insertRows;
	} //-- boolean getInsertRows() 

	/**
	 * Returns the value of field 'objects'.
	 * 
	 * @return the value of field 'Objects'.
	**/
	public boolean getObjects(

	) {
		return this._objects;
	} //-- boolean getObjects() 

	/**
	 * Returns the value of field 'password'.
	 * 
	 * @return the value of field 'Password'.
	**/
	public byte[] getPassword(

	) {
		// Returns the stored array itself, or null if none was set. Writing into the returned
		// array changes this object's password bytes.
		return this._password;
	} //-- byte[] getPassword() 

	/**
	 * Returns the value of field 'pivotTables'.
	 * 
	 * @return the value of field 'PivotTables'.
	**/
	public boolean getPivotTables(

	) {
		return this._pivotTables;
	} //-- boolean getPivotTables() 

	/**
	 * Returns the value of field 'scenarios'.
	 * 
	 * @return the value of field 'Scenarios'.
	**/
	public boolean getScenarios(

	) {
		return this._scenarios;
	} //-- boolean getScenarios() 

	/**
	 * Returns the value of field 'selectLockedCells'.
	 * 
	 * @return the value of field 'SelectLockedCells'.
	**/
	public boolean getSelectLockedCells(

	) {
		return this._selectLockedCells;
	} //-- boolean getSelectLockedCells() 

	/**
	 * Returns the value of field 'selectUnlockedCells'.
	 * 
	 * @return the value of field 'SelectUnlockedCells'.
	**/
	public boolean getSelectUnlockedCells(

	) {
		return this._selectUnlockedCells;
	} //-- boolean getSelectUnlockedCells() 

	/**
	 * Returns the value of field 'sheet'.
	 * 
	 * @return the value of field 'Sheet'.
	**/
	public boolean getSheet(

	) {
		// The get and is forms read the same field, and both ignore the presence flag.
		return this._sheet;
	} //-- boolean getSheet() 

	/**
	 * Returns the value of field 'sort'.
	 * 
	 * @return the value of field 'Sort'.
	**/
	public boolean getSort(

	) {
		return this._sort;
	} //-- boolean getSort() 

	/**
	 * Method hasAutoFilter.
	 * 
	 * @return true if at least one AutoFilter has been added
	**/
	public boolean hasAutoFilter(

	) {
		return this._has_autoFilter;
	} //-- boolean hasAutoFilter() 

	/**
	 * Method hasDeleteColumns.
	 * 
	 * @return true if at least one DeleteColumns has been added
	**/
	public boolean hasDeleteColumns(

	) {
		return this._has_deleteColumns;
	} //-- boolean hasDeleteColumns() 

	/**
	 * Method hasDeleteRows.
	 * 
	 * @return true if at least one DeleteRows has been added
	**/
	public boolean hasDeleteRows(

	) {
		return this._has_deleteRows;
	} //-- boolean hasDeleteRows() 

	/**
	 * Method hasFormatCells.
	 * 
	 * @return true if at least one FormatCells has been added
	**/
	public boolean hasFormatCells(

	) {
		return this._has_formatCells;
	} //-- boolean hasFormatCells() 

	/**
	 * Method hasFormatColumns.
	 * 
	 * @return true if at least one FormatColumns has been added
	**/
	public boolean hasFormatColumns(

	) {
		return this._has_formatColumns;
	} //-- boolean hasFormatColumns() 

	/**
	 * Method hasFormatRows.
	 * 
	 * @return true if at least one FormatRows has been added
	**/
	public boolean hasFormatRows(

	) {
		return this._has_formatRows;
	} //-- boolean hasFormatRows() 

	/**
	 * Method hasInsertColumns.
	 * 
	 * @return true if at least one InsertColumns has been added
	**/
	public boolean hasInsertColumns(

	) {
		return this._has_insertColumns;
	} //-- boolean hasInsertColumns() 

	/**
	 * Method hasInsertHyperlinks.
	 * 
	 * @return true if at least one InsertHyperlinks has been added
	**/
	public boolean hasInsertHyperlinks(

	) {
		return this._has_insertHyperlinks;
	} //-- boolean hasInsertHyperlinks() 

	/**
	 * Method hasInsertRows.
	 * 
	 * @return true if at least one InsertRows has been added
	**/
	public boolean hasInsertRows(

	) {
		return this._has_insertRows;
	} //-- boolean hasInsertRows() 

	/**
	 * Method hasObjects.
	 * 
	 * @return true if at least one Objects has been added
	**/
	public boolean hasObjects(

	) {
		return this._has_objects;
	} //-- boolean hasObjects() 

	/**
	 * Method hasPivotTables.
	 * 
	 * @return true if at least one PivotTables has been added
	**/
	public boolean hasPivotTables(

	) {
		return this._has_pivotTables;
	} //-- boolean hasPivotTables() 

	/**
	 * Method hasScenarios.
	 * 
	 * @return true if at least one Scenarios has been added
	**/
	public boolean hasScenarios(

	) {
		return this._has_scenarios;
	} //-- boolean hasScenarios() 

	/**
	 * Method hasSelectLockedCells.
	 * 
	 * @return true if at least one SelectLockedCells has been added
	**/
	public boolean hasSelectLockedCells(

	) {
		return this._has_selectLockedCells;
	} //-- boolean hasSelectLockedCells() 

	/**
	 * Method hasSelectUnlockedCells.
	 * 
	 * @return true if at least one SelectUnlockedCells has been
	 * added
	**/
	public boolean hasSelectUnlockedCells(

	) {
		return this._has_selectUnlockedCells;
	} //-- boolean hasSelectUnlockedCells() 

	/**
	 * Method hasSheet.
	 * 
	 * @return true if at least one Sheet has been added
	**/
	public boolean hasSheet(

	) {
		return this._has_sheet;
	} //-- boolean hasSheet() 

	/**
	 * Method hasSort.
	 * 
	 * @return true if at least one Sort has been added
	**/
	public boolean hasSort(

	) {
		return this._has_sort;
	} //-- boolean hasSort() 

	/**
	 * Returns the value of field 'autoFilter'.
	 * 
	 * @return the value of field 'AutoFilter'.
	**/
	public boolean isAutoFilter(

	) {
		return this._autoFilter;
	} //-- boolean isAutoFilter() 

	/**
	 * Returns the value of field 'deleteColumns'.
	 * 
	 * @return the value of field 'DeleteColumns'.
	**/
	public boolean isDeleteColumns(

	) {
		return this._deleteColumns;
	} //-- boolean isDeleteColumns() 

	/**
	 * Returns the value of field 'deleteRows'.
	 * 
	 * @return the value of field 'DeleteRows'.
	**/
	public boolean isDeleteRows(

	) {
		return this._deleteRows;
	} //-- boolean isDeleteRows() 

	/**
	 * Returns the value of field 'formatCells'.
	 * 
	 * @return the value of field 'FormatCells'.
	**/
	public boolean isFormatCells(

	) {
		return this._formatCells;
	} //-- boolean isFormatCells() 

	/**
	 * Returns the value of field 'formatColumns'.
	 * 
	 * @return the value of field 'FormatColumns'.
	**/
	public boolean isFormatColumns(

	) {
		return this._formatColumns;
	} //-- boolean isFormatColumns() 

	/**
	 * Returns the value of field 'formatRows'.
	 * 
	 * @return the value of field 'FormatRows'.
	**/
	public boolean isFormatRows(

	) {
		return this._formatRows;
	} //-- boolean isFormatRows() 

	/**
	 * Returns the value of field 'insertColumns'.
	 * 
	 * @return the value of field 'InsertColumns'.
	**/
	public boolean isInsertColumns(

	) {
		return this._insertColumns;
	} //-- boolean isInsertColumns() 

	/**
	 * Returns the value of field 'insertHyperlinks'.
	 * 
	 * @return the value of field 'InsertHyperlinks'.
	**/
	public boolean isInsertHyperlinks(

	) {
		return this._insertHyperlinks;
	} //-- boolean isInsertHyperlinks() 

	/**
	 * Returns the value of field 'insertRows'.
	 * 
	 * @return the value of field 'InsertRows'.
	**/
	public boolean isInsertRows(

	) {
		return this._insertRows;
	} //-- boolean isInsertRows() 

	/**
	 * Returns the value of field 'objects'.
	 * 
	 * @return the value of field 'Objects'.
	**/
	public boolean isObjects(

	) {
		return this._objects;
	} //-- boolean isObjects() 

	/**
	 * Returns the value of field 'pivotTables'.
	 * 
	 * @return the value of field 'PivotTables'.
	**/
	public boolean isPivotTables(

	) {
		return this._pivotTables;
	} //-- boolean isPivotTables() 

	/**
	 * Returns the value of field 'scenarios'.
	 * 
	 * @return the value of field 'Scenarios'.
	**/
	public boolean isScenarios(

	) {
		return this._scenarios;
	} //-- boolean isScenarios() 

	/**
	 * Returns the value of field 'selectLockedCells'.
	 * 
	 * @return the value of field 'SelectLockedCells'.
	**/
	public boolean isSelectLockedCells(

	) {
		return this._selectLockedCells;
	} //-- boolean isSelectLockedCells() 

	/**
	 * Returns the value of field 'selectUnlockedCells'.
	 * 
	 * @return the value of field 'SelectUnlockedCells'.
	**/
	public boolean isSelectUnlockedCells(

	) {
		return this._selectUnlockedCells;
	} //-- boolean isSelectUnlockedCells() 

	/**
	 * Returns the value of field 'sheet'.
	 * 
	 * @return the value of field 'Sheet'.
	**/
	public boolean isSheet(

	) {
		return this._sheet;
	} //-- boolean isSheet() 

	/**
	 * Returns the value of field 'sort'.
	 * 
	 * @return the value of field 'Sort'.
	**/
	public boolean isSort(

	) {
		return this._sort;
	} //-- boolean isSort() 

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	**/
	public boolean isValid(

	) {
		try {
			// Only ValidationException maps to false. Other exceptions from validation reach the
			// caller.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Sets the value of field 'autoFilter'.
	 * 
	 * @param autoFilter the value of field 'autoFilter'.
	**/
	public void setAutoFilter(

		final boolean autoFilter
	) {
		// Raising the flag marks the attribute as given even when the value matches the true
		// default.
		this._autoFilter = autoFilter;
		this._has_autoFilter= true;
	} //-- void setAutoFilter(boolean) 

	/**
	 * Sets the value of field 'deleteColumns'.
	 * 
	 * @param deleteColumns the value of field 'deleteColumns'.
	**/
	public void setDeleteColumns(

		final boolean deleteColumns
	) {
		this._deleteColumns = deleteColumns;
		this._has_deleteColumns= true;
	} //-- void setDeleteColumns(boolean) 

	/**
	 * Sets the value of field 'deleteRows'.
	 * 
	 * @param deleteRows the value of field 'deleteRows'.
	**/
	public void setDeleteRows(

		final boolean deleteRows
	) {
		this._deleteRows = deleteRows;
		this._has_deleteRows= true;
	} //-- void setDeleteRows(boolean) 

	/**
	 * Sets the value of field 'formatCells'.
	 * 
	 * @param formatCells the value of field 'formatCells'.
	**/
	public void setFormatCells(

		final boolean formatCells
	) {
		this._formatCells = formatCells;
		this._has_formatCells= true;
	} //-- void setFormatCells(boolean) 

	/**
	 * Sets the value of field 'formatColumns'.
	 * 
	 * @param formatColumns the value of field 'formatColumns'.
	**/
	public void setFormatColumns(

		final boolean formatColumns
	) {
		this._formatColumns = formatColumns;
		this._has_formatColumns= true;
	} //-- void setFormatColumns(boolean) 

	/**
	 * Sets the value of field 'formatRows'.
	 * 
	 * @param formatRows the value of field 'formatRows'.
	**/
	public void setFormatRows(

		final boolean formatRows
	) {
		this._formatRows = formatRows;
		this._has_formatRows= true;
	} //-- void setFormatRows(boolean) 

	/**
	 * Sets the value of field 'insertColumns'.
	 * 
	 * @param insertColumns the value of field 'insertColumns'.
	**/
	public void setInsertColumns(

		final boolean insertColumns
	) {
		this._insertColumns = insertColumns;
		this._has_insertColumns= true;
	} //-- void setInsertColumns(boolean) 

	/**
	 * Sets the value of field 'insertHyperlinks'.
	 * 
	 * @param insertHyperlinks the value of field 'insertHyperlinks'
	**/
	public void setInsertHyperlinks(

		final boolean insertHyperlinks
	) {
		this._insertHyperlinks = insertHyperlinks;
		this._has_insertHyperlinks= true;
	} //-- void setInsertHyperlinks(boolean) 

	/**
	 * Sets the value of field 'insertRows'.
	 * 
	 * @param insertRows the value of field 'insertRows'.
	**/
	public void setInsertRows(

		final boolean insertRows
	) {
		this._insertRows = insertRows;
		this._has_insertRows= true;
	} //-- void setInsertRows(boolean) 

	/**
	 * Sets the value of field 'objects'.
	 * 
	 * @param objects the value of field 'objects'.
	**/
	public void setObjects(

		final boolean objects
	) {
		this._objects = objects;
		this._has_objects= true;
	} //-- void setObjects(boolean) 

	/**
	 * Sets the value of field 'password'.
	 * 
	 * @param password the value of field 'password'.
	**/
	public void setPassword(

		final byte[] password
	) {
		// No copy and no length check is made. An empty array is kept as empty, which differs from
		// null, and null clears the password.
		this._password = password;
	} //-- void setPassword(byte[]) 

	/**
	 * Sets the value of field 'pivotTables'.
	 * 
	 * @param pivotTables the value of field 'pivotTables'.
	**/
	public void setPivotTables(

		final boolean pivotTables
	) {
		this._pivotTables = pivotTables;
		this._has_pivotTables= true;
	} //-- void setPivotTables(boolean) 

	/**
	 * Sets the value of field 'scenarios'.
	 * 
	 * @param scenarios the value of field 'scenarios'.
	**/
	public void setScenarios(

		final boolean scenarios
	) {
		this._scenarios = scenarios;
		this._has_scenarios= true;
	} //-- void setScenarios(boolean) 

	/**
	 * Sets the value of field 'selectLockedCells'.
	 * 
	 * @param selectLockedCells the value of field
	 * 'selectLockedCells'.
	**/
	public void setSelectLockedCells(

		final boolean selectLockedCells
	) {
		this._selectLockedCells = selectLockedCells;
		this._has_selectLockedCells= true;
	} //-- void setSelectLockedCells(boolean) 

	/**
	 * Sets the value of field 'selectUnlockedCells'.
	 * 
	 * @param selectUnlockedCells the value of field
	 * 'selectUnlockedCells'.
	**/
	public void setSelectUnlockedCells(

		final boolean selectUnlockedCells
	) {
		this._selectUnlockedCells = selectUnlockedCells;
		this._has_selectUnlockedCells= true;
	} //-- void setSelectUnlockedCells(boolean) 

	/**
	 * Sets the value of field 'sheet'.
	 * 
	 * @param sheet the value of field 'sheet'.
	**/
	public void setSheet(

		final boolean sheet
	) {
		// Raising the flag marks the attribute as given even when the value equals the default
		// false.
		this._sheet = sheet;
		this._has_sheet= true;
	} //-- void setSheet(boolean) 

	/**
	 * Sets the value of field 'sort'.
	 * 
	 * @param sort the value of field 'sort'.
	**/
	public void setSort(

		final boolean sort
	) {
		this._sort = sort;
		this._has_sort= true;
	} //-- void setSort(boolean) 

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	**/
	public void validate(

	)
	throws org.exolab.castor.xml.ValidationException {
		// A new Validator is created for each call, so no state is shared between validations.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
