package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_Stylesheet.
 */
public abstract class CT_Stylesheet implements java.io.Serializable
{
	// --------------------------------/
	// - Class/Member Variables -/
	// --------------------------------/
	private org.openxmlformats.schemas.spreadsheetml._2006.main.NumFmts _numFmts;
	/**
	 * Every field here is an object reference that stays null until set. There are no _has_ flags
	 * because null already marks a missing child. With no constructor, nothing is filled in for a
	 * new object.
	 */
	private org.openxmlformats.schemas.spreadsheetml._2006.main.Fonts _fonts;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.Fills _fills;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.Borders _borders;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyleXfs _cellStyleXfs;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.CellXfs _cellXfs;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyles _cellStyles;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.Dxfs _dxfs;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.TableStyles _tableStyles;
	private org.openxmlformats.schemas.spreadsheetml._2006.main.Colors _colors;
	/**
	 * The extension list is held as its own CT_StylesheetExtLst object and, like the others, is
	 * null until set.
	 */
	private org.openxmlformats.schemas.spreadsheetml._2006.main.CT_StylesheetExtLst _CT_StylesheetExtLst;
	// -----------/
	// - Methods -/
	// -----------/
	/**
	 * Returns the value of field 'borders'.
	 * 
	 * @return Borders
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.Borders getBorders()
	{
		// Returns null when borders was never set. Each getter here returns the stored object
		// itself, so changes made through it alter this stylesheet.
		return this._borders;
	}
	/**
	 * Returns the value of field 'CT_StylesheetExtLst'.
	 * 
	 * @return CT_StylesheetExtLst
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.CT_StylesheetExtLst getCT_StylesheetExtLst()
	{
		return this._CT_StylesheetExtLst;
	}
	/**
	 * Returns the value of field 'cellStyleXfs'.
	 * 
	 * @return CellStyleXfs
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyleXfs getCellStyleXfs()
	{
		return this._cellStyleXfs;
	}
	/**
	 * Returns the value of field 'cellStyles'.
	 * 
	 * @return CellStyles
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyles getCellStyles()
	{
		return this._cellStyles;
	}
	/**
	 * Returns the value of field 'cellXfs'.
	 * 
	 * @return CellXfs
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.CellXfs getCellXfs()
	{
		return this._cellXfs;
	}
	/**
	 * Returns the value of field 'colors'.
	 * 
	 * @return Colors
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.Colors getColors()
	{
		return this._colors;
	}
	/**
	 * Returns the value of field 'dxfs'.
	 * 
	 * @return Dxfs
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.Dxfs getDxfs()
	{
		return this._dxfs;
	}
	/**
	 * Returns the value of field 'fills'.
	 * 
	 * @return Fills
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.Fills getFills()
	{
		return this._fills;
	}
	/**
	 * Returns the value of field 'fonts'.
	 * 
	 * @return Fonts
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.Fonts getFonts()
	{
		return this._fonts;
	}
	/**
	 * Returns the value of field 'numFmts'.
	 * 
	 * @return NumFmts
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.NumFmts getNumFmts()
	{
		return this._numFmts;
	}
	/**
	 * Returns the value of field 'tableStyles'.
	 * 
	 * @return TableStyles
	 */
	public org.openxmlformats.schemas.spreadsheetml._2006.main.TableStyles getTableStyles()
	{
		return this._tableStyles;
	}
	/**
	 * Method isValid.
	 * 
	 * @return boolean
	 */
	public boolean isValid()
	{
		try
		{
			// Only ValidationException turns into false. Other exceptions from validate propagate.
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex)
		{
			return false;
		}
		return true;
	}
	/**
	 * Sets the value of field 'borders'.
	 * 
	 * @param borders
	 *            the value of field 'borders'.
	 */
	public void setBorders(org.openxmlformats.schemas.spreadsheetml._2006.main.Borders borders)
	{
		// Stores the reference without copying it. Passing null removes the child, and one object
		// set on two stylesheets is shared by both.
		this._borders = borders;
	}
	/**
	 * Sets the value of field 'CT_StylesheetExtLst'.
	 * 
	 * @param CTStylesheetExtLst
	 *            the value of field 'CT_StylesheetExtLst'.
	 */
	public void setCT_StylesheetExtLst(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_StylesheetExtLst CTStylesheetExtLst)
	{
		// The parameter name drops the underscore, but it still fills _CT_StylesheetExtLst.
		this._CT_StylesheetExtLst = CTStylesheetExtLst;
	}
	/**
	 * Sets the value of field 'cellStyleXfs'.
	 * 
	 * @param cellStyleXfs
	 *            the value of field 'cellStyleXfs'.
	 */
	public void setCellStyleXfs(org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyleXfs cellStyleXfs)
	{
		this._cellStyleXfs = cellStyleXfs;
	}
	/**
	 * Sets the value of field 'cellStyles'.
	 * 
	 * @param cellStyles
	 *            the value of field 'cellStyles'.
	 */
	public void setCellStyles(org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyles cellStyles)
	{
		this._cellStyles = cellStyles;
	}
	/**
	 * Sets the value of field 'cellXfs'.
	 * 
	 * @param cellXfs
	 *            the value of field 'cellXfs'.
	 */
	public void setCellXfs(org.openxmlformats.schemas.spreadsheetml._2006.main.CellXfs cellXfs)
	{
		this._cellXfs = cellXfs;
	}
	/**
	 * Sets the value of field 'colors'.
	 * 
	 * @param colors
	 *            the value of field 'colors'.
	 */
	public void setColors(org.openxmlformats.schemas.spreadsheetml._2006.main.Colors colors)
	{
		this._colors = colors;
	}
	/**
	 * Sets the value of field 'dxfs'.
	 * 
	 * @param dxfs
	 *            the value of field 'dxfs'.
	 */
	public void setDxfs(org.openxmlformats.schemas.spreadsheetml._2006.main.Dxfs dxfs)
	{
		this._dxfs = dxfs;
	}
	/**
	 * Sets the value of field 'fills'.
	 * 
	 * @param fills
	 *            the value of field 'fills'.
	 */
	public void setFills(org.openxmlformats.schemas.spreadsheetml._2006.main.Fills fills)
	{
		this._fills = fills;
	}
	/**
	 * Sets the value of field 'fonts'.
	 * 
	 * @param fonts
	 *            the value of field 'fonts'.
	 */
	public void setFonts(org.openxmlformats.schemas.spreadsheetml._2006.main.Fonts fonts)
	{
		this._fonts = fonts;
	}
	/**
	 * Sets the value of field 'numFmts'.
	 * 
	 * @param numFmts
	 *            the value of field 'numFmts'.
	 */
	public void setNumFmts(org.openxmlformats.schemas.spreadsheetml._2006.main.NumFmts numFmts)
	{
		this._numFmts = numFmts;
	}
	/**
	 * Sets the value of field 'tableStyles'.
	 * 
	 * @param tableStyles
	 *            the value of field 'tableStyles'.
	 */
	public void setTableStyles(org.openxmlformats.schemas.spreadsheetml._2006.main.TableStyles tableStyles)
	{
		this._tableStyles = tableStyles;
	}
	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according
	 * to the schema.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// A fresh Validator is built on each call, and any child that is not null is part of what
		// it checks.
		validator.validate(this);
	}
}
