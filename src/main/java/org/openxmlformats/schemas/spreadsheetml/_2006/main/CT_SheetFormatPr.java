package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Sheet Formatting Properties
 *  Sheet formatting properties, such as default size
 *  information for columns and rows, and outlining information.
**/
public abstract class CT_SheetFormatPr implements java.io.Serializable {

	/**
	 * The initializer gives 8, the same value the constructor passes to setBaseColWidth. So the
	 * field reads 8 whether or not the presence flag was later cleared.
	 */
	private long _baseColWidth = 8L;

	/**
	 * keeps track of state for field: _baseColWidth
	 */
	private boolean _has_baseColWidth;

	/**
	 * Default Column Width
	 *  Default column width measured as the number of characters of
	 *  the maximum digit width of the numbers 0, 1, 2, ..., 9 as
	 *  rendered in the normal style's font. There are 4 pixels of
	 *  margin padding (two on each side), plus 1 pixel padding for
	 *  the gridlines.
	 */
	private double _defaultColWidth;

	/**
	 * keeps track of state for field: _defaultColWidth
	 */
	private boolean _has_defaultColWidth;

	/**
	 * Default Row Height
	 *  Default row height measured in point size.
	 */
	private double _defaultRowHeight;

	/**
	 * keeps track of state for field: _defaultRowHeight
	 */
	private boolean _has_defaultRowHeight;

	/**
	 * Each boolean attribute pairs its value with a _has_ flag. The primitive alone cannot tell an
	 * attribute set to false from one that was never given.
	 */
	private boolean _customHeight = false;

	/**
	 * keeps track of state for field: _customHeight
	 */
	private boolean _has_customHeight;

	private boolean _zeroHeight = false;

	/**
	 * keeps track of state for field: _zeroHeight
	 */
	private boolean _has_zeroHeight;

	private boolean _thickTop = false;

	/**
	 * keeps track of state for field: _thickTop
	 */
	private boolean _has_thickTop;

	private boolean _thickBottom = false;

	/**
	 * keeps track of state for field: _thickBottom
	 */
	private boolean _has_thickBottom;

	/**
	 * Outline levels start at 0. The setters make no range check, so any short value is stored as
	 * given.
	 */
	private short _outlineLevelRow = 0;

	/**
	 * keeps track of state for field: _outlineLevelRow
	 */
	private boolean _has_outlineLevelRow;

	private short _outlineLevelCol = 0;

	/**
	 * keeps track of state for field: _outlineLevelCol
	 */
	private boolean _has_outlineLevelCol;


	      //----------------/
	     //- Constructors -/
	    //----------------/

	public CT_SheetFormatPr(

	) {
		super();
		// These calls go through the setters rather than relying on field initializers, so they
		// also raise the presence flags. A fresh instance therefore reports hasBaseColWidth,
		// hasOutlineLevelRow and hasOutlineLevelCol as true, while every other has-method reports
		// false.
		setBaseColWidth(8L);
		setOutlineLevelRow((short) 0);
		setOutlineLevelCol((short) 0);
	} //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetFormatPr()


	      //-----------/
	     //- Methods -/
	    //-----------/

	public void deleteBaseColWidth(

	) {
		// Delete clears only the presence flag and leaves the value in place. getBaseColWidth
		// keeps returning the last value set, which is 8 on a fresh instance, so callers check
		// hasBaseColWidth to know whether the attribute is present.
		this._has_baseColWidth= false;
	} //-- void deleteBaseColWidth() 

	public void deleteCustomHeight(

	) {
		this._has_customHeight= false;
	} //-- void deleteCustomHeight() 

	public void deleteDefaultColWidth(

	) {
		// defaultColWidth has no initializer, so the getter returns 0.0 until the first set. After
		// this delete it returns the last value set. Only hasDefaultColWidth separates an absent
		// width from a stored one.
		this._has_defaultColWidth= false;
	} //-- void deleteDefaultColWidth() 

	public void deleteDefaultRowHeight(

	) {
		this._has_defaultRowHeight= false;
	} //-- void deleteDefaultRowHeight() 

	public void deleteOutlineLevelCol(

	) {
		this._has_outlineLevelCol= false;
	} //-- void deleteOutlineLevelCol() 

	public void deleteOutlineLevelRow(

	) {
		this._has_outlineLevelRow= false;
	} //-- void deleteOutlineLevelRow() 

	public void deleteThickBottom(

	) {
		this._has_thickBottom= false;
	} //-- void deleteThickBottom() 

	public void deleteThickTop(

	) {
		this._has_thickTop= false;
	} //-- void deleteThickTop() 

	public void deleteZeroHeight(

	) {
		this._has_zeroHeight= false;
	} //-- void deleteZeroHeight() 

	/**
	 * Returns the value of field 'baseColWidth'.
	 * 
	 * @return the value of field 'BaseColWidth'.
	**/
	public long getBaseColWidth(

	) {
		return this._baseColWidth;
	} //-- long getBaseColWidth() 

	/**
	 * Returns the value of field 'customHeight'.
	 * 
	 * @return the value of field 'CustomHeight'.
	**/
	public boolean getCustomHeight(

	) {
		// getCustomHeight and isCustomHeight read the same field, and neither consults the
		// presence flag.
		return this._customHeight;
	} //-- boolean getCustomHeight() 

	/**
	 * Returns the value of field 'defaultColWidth'. The field
	 * 'defaultColWidth' has the following description: Default
	 * Column Width
	 *  Default column width measured as the number of characters
	 * of
	 *  the maximum digit width of the numbers 0, 1, 2, ..., 9 as
	 *  rendered in the normal style's font. There are 4 pixels of
	 *  margin padding (two on each side), plus 1 pixel padding
	 * for
	 *  the gridlines.
	 * 
	 * 
	 * @return the value of field 'DefaultColWidth'.
	**/
	public double getDefaultColWidth(

	) {
		// Returns the raw double even when hasDefaultColWidth is false. That is 0.0 before any
		// set, or the last value set after a delete.
		return this._defaultColWidth;
	} //-- double getDefaultColWidth() 

	/**
	 * Returns the value of field 'defaultRowHeight'. The field
	 * 'defaultRowHeight' has the following description: Default
	 * Row  Height
	 *  Default row height measured in point size.
	 * 
	 * 
	 * @return the value of field 'DefaultRowHeight'.
	**/
	public double getDefaultRowHeight(

	) {
		// Same rule as the column width: 0.0 until set, and the presence flag is not consulted.
		return this._defaultRowHeight;
	} //-- double getDefaultRowHeight() 

	/**
	 * Returns the value of field 'outlineLevelCol'.
	 * 
	 * @return the value of field 'OutlineLevelCol'.
	**/
	public short getOutlineLevelCol(

	) {
		return this._outlineLevelCol;
	} //-- short getOutlineLevelCol() 

	/**
	 * Returns the value of field 'outlineLevelRow'.
	 * 
	 * @return the value of field 'OutlineLevelRow'.
	**/
	public short getOutlineLevelRow(

	) {
		return this._outlineLevelRow;
	} //-- short getOutlineLevelRow() 

	/**
	 * Returns the value of field 'thickBottom'.
	 * 
	 * @return the value of field 'ThickBottom'.
	**/
	public boolean getThickBottom(

	) {
		return this._thickBottom;
	} //-- boolean getThickBottom() 

	/**
	 * Returns the value of field 'thickTop'.
	 * 
	 * @return the value of field 'ThickTop'.
	**/
	public boolean getThickTop(

	) {
		return this._thickTop;
	} //-- boolean getThickTop() 

	/**
	 * Returns the value of field 'zeroHeight'.
	 * 
	 * @return the value of field 'ZeroHeight'.
	**/
	public boolean getZeroHeight(

	) {
		return this._zeroHeight;
	} //-- boolean getZeroHeight() 

	/**
	 * Method hasBaseColWidth.
	 * 
	 * @return true if at least one BaseColWidth has been added
	**/
	public boolean hasBaseColWidth(

	) {
		return this._has_baseColWidth;
	} //-- boolean hasBaseColWidth() 

	/**
	 * Method hasCustomHeight.
	 * 
	 * @return true if at least one CustomHeight has been added
	**/
	public boolean hasCustomHeight(

	) {
		return this._has_customHeight;
	} //-- boolean hasCustomHeight() 

	/**
	 * Method hasDefaultColWidth.
	 * 
	 * @return true if at least one DefaultColWidth has been added
	**/
	public boolean hasDefaultColWidth(

	) {
		return this._has_defaultColWidth;
	} //-- boolean hasDefaultColWidth() 

	/**
	 * Method hasDefaultRowHeight.
	 * 
	 * @return true if at least one DefaultRowHeight has been added
	**/
	public boolean hasDefaultRowHeight(

	) {
		return this._has_defaultRowHeight;
	} //-- boolean hasDefaultRowHeight() 

	/**
	 * Method hasOutlineLevelCol.
	 * 
	 * @return true if at least one OutlineLevelCol has been added
	**/
	public boolean hasOutlineLevelCol(

	) {
		return this._has_outlineLevelCol;
	} //-- boolean hasOutlineLevelCol() 

	/**
	 * Method hasOutlineLevelRow.
	 * 
	 * @return true if at least one OutlineLevelRow has been added
	**/
	public boolean hasOutlineLevelRow(

	) {
		return this._has_outlineLevelRow;
	} //-- boolean hasOutlineLevelRow() 

	/**
	 * Method hasThickBottom.
	 * 
	 * @return true if at least one ThickBottom has been added
	**/
	public boolean hasThickBottom(

	) {
		return this._has_thickBottom;
	} //-- boolean hasThickBottom() 

	/**
	 * Method hasThickTop.
	 * 
	 * @return true if at least one ThickTop has been added
	**/
	public boolean hasThickTop(

	) {
		return this._has_thickTop;
	} //-- boolean hasThickTop() 

	/**
	 * Method hasZeroHeight.
	 * 
	 * @return true if at least one ZeroHeight has been added
	**/
	public boolean hasZeroHeight(

	) {
		return this._has_zeroHeight;
	} //-- boolean hasZeroHeight() 

	/**
	 * Returns the value of field 'customHeight'.
	 * 
	 * @return the value of field 'CustomHeight'.
	**/
	public boolean isCustomHeight(

	) {
		return this._customHeight;
	} //-- boolean isCustomHeight() 

	/**
	 * Returns the value of field 'thickBottom'.
	 * 
	 * @return the value of field 'ThickBottom'.
	**/
	public boolean isThickBottom(

	) {
		return this._thickBottom;
	} //-- boolean isThickBottom() 

	/**
	 * Returns the value of field 'thickTop'.
	 * 
	 * @return the value of field 'ThickTop'.
	**/
	public boolean isThickTop(

	) {
		return this._thickTop;
	} //-- boolean isThickTop() 

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	**/
	public boolean isValid(

	) {
		try {
			// Only ValidationException is turned into false. Any other runtime exception raised
			// during validation reaches the caller.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Returns the value of field 'zeroHeight'.
	 * 
	 * @return the value of field 'ZeroHeight'.
	**/
	public boolean isZeroHeight(

	) {
		return this._zeroHeight;
	} //-- boolean isZeroHeight() 

	/**
	 * Sets the value of field 'baseColWidth'.
	 * 
	 * @param baseColWidth the value of field 'baseColWidth'.
	**/
	public void setBaseColWidth(

		final long baseColWidth
	) {
		// The value is stored before the flag is raised. No range check is made, so a zero or
		// negative width is kept as given.
		this._baseColWidth = baseColWidth;
		this._has_baseColWidth= true;
	} //-- void setBaseColWidth(long) 

	/**
	 * Sets the value of field 'customHeight'.
	 * 
	 * @param customHeight the value of field 'customHeight'.
	**/
	public void setCustomHeight(

		final boolean customHeight
	) {
		this._customHeight = customHeight;
		this._has_customHeight= true;
	} //-- void setCustomHeight(boolean) 

	/**
	 * Sets the value of field 'defaultColWidth'. The field
	 * 'defaultColWidth' has the following description: Default
	 * Column Width
	 *  Default column width measured as the number of characters
	 * of
	 *  the maximum digit width of the numbers 0, 1, 2, ..., 9 as
	 *  rendered in the normal style's font. There are 4 pixels of
	 *  margin padding (two on each side), plus 1 pixel padding
	 * for
	 *  the gridlines.
	 * 
	 * 
	 * @param defaultColWidth the value of field 'defaultColWidth'.
	**/
	public void setDefaultColWidth(

		final double defaultColWidth
	) {
		// Any double is stored as given, including NaN, infinities and negatives. Setting marks
		// the attribute present even when the value equals the 0.0 it already held.
		this._defaultColWidth = defaultColWidth;
		this._has_defaultColWidth= true;
	} //-- void setDefaultColWidth(double) 

	/**
	 * Sets the value of field 'defaultRowHeight'. The field
	 * 'defaultRowHeight' has the following description: Default
	 * Row  Height
	 *  Default row height measured in point size.
	 * 
	 * 
	 * @param defaultRowHeight the value of field 'defaultRowHeight'
	**/
	public void setDefaultRowHeight(

		final double defaultRowHeight
	) {
		// The value is in points, per the field description. No bounds are checked here.
		this._defaultRowHeight = defaultRowHeight;
		this._has_defaultRowHeight= true;
	} //-- void setDefaultRowHeight(double) 

	/**
	 * Sets the value of field 'outlineLevelCol'.
	 * 
	 * @param outlineLevelCol the value of field 'outlineLevelCol'.
	**/
	public void setOutlineLevelCol(

		final short outlineLevelCol
	) {
		this._outlineLevelCol = outlineLevelCol;
		this._has_outlineLevelCol= true;
	} //-- void setOutlineLevelCol(short) 

	/**
	 * Sets the value of field 'outlineLevelRow'.
	 * 
	 * @param outlineLevelRow the value of field 'outlineLevelRow'.
	**/
	public void setOutlineLevelRow(

		final short outlineLevelRow
	) {
		this._outlineLevelRow = outlineLevelRow;
		this._has_outlineLevelRow= true;
	} //-- void setOutlineLevelRow(short) 

	/**
	 * Sets the value of field 'thickBottom'.
	 * 
	 * @param thickBottom the value of field 'thickBottom'.
	**/
	public void setThickBottom(

		final boolean thickBottom
	) {
		this._thickBottom = thickBottom;
		this._has_thickBottom= true;
	} //-- void setThickBottom(boolean) 

	/**
	 * Sets the value of field 'thickTop'.
	 * 
	 * @param thickTop the value of field 'thickTop'.
	**/
	public void setThickTop(

		final boolean thickTop
	) {
		this._thickTop = thickTop;
		this._has_thickTop= true;
	} //-- void setThickTop(boolean) 

	/**
	 * Sets the value of field 'zeroHeight'.
	 * 
	 * @param zeroHeight the value of field 'zeroHeight'.
	**/
	public void setZeroHeight(

		final boolean zeroHeight
	) {
		this._zeroHeight = zeroHeight;
		this._has_zeroHeight= true;
	} //-- void setZeroHeight(boolean) 

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	**/
	public void validate(

	)
	throws org.exolab.castor.xml.ValidationException {
		// A new Validator is built on every call, so no validation state carries over between
		// calls or between instances.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
