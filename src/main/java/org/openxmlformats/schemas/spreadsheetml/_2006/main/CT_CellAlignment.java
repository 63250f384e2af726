package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment;

/**
 * <p>
 * Alignment
 * </p>
 */

public abstract class CT_CellAlignment
implements java.io.Serializable
{
	/**
	 * Nothing is set at construction, so every has* method returns false until its setter is
	 * called.
	 */
	private long _indent;
	/** keeps track of state for field: _indent */
	private boolean _has_indent;
	/** keeps track of state for field: _justifyLastLine */
	private boolean _has_justifyLastLine;
	private long _readingOrder;
	/** keeps track of state for field: _readingOrder */
	private boolean _has_readingOrder;
	/**
	 * relativeIndent is an int and may be negative. The other numeric attributes are held as long.
	 */
	private int _relativeIndent;
	/** keeps track of state for field: _relativeIndent */
	private boolean _has_relativeIndent;
	/** keeps track of state for field: _shrinkToFit */
	private boolean _has_shrinkToFit;
	/**
	 * textRotation is stored as given. Its range is checked only through validate().
	 */
	private long _textRotation;
	/** keeps track of state for field: _textRotation */
	private boolean _has_textRotation;
	/** keeps track of state for field: _wrapText */
	private boolean _has_wrapText;
	/**
	 * The enum-typed fields use null for "unset" and have no _has_ flag.
	 */
	private ST_HorizontalAlignment _horizontal;
	private ST_VerticalAlignment _vertical;
	private boolean _justifyLastLine;
	private boolean _shrinkToFit;
	private boolean _wrapText;
	public CT_CellAlignment() {
		super();
	}
	public void deleteIndent()
	{
		// The presence flag is cleared but _indent keeps its value, so getIndent() can return a
		// number even though hasIndent() is false.
		this._has_indent= false;
	}

	public void deleteJustifyLastLine()
	{
		this._has_justifyLastLine= false;
	}

	public void deleteReadingOrder()
	{
		this._has_readingOrder= false;
	}

	public void deleteRelativeIndent()
	{
		this._has_relativeIndent= false;
	}

	public void deleteShrinkToFit()
	{
		this._has_shrinkToFit= false;
	}

	public void deleteTextRotation()
	{
		this._has_textRotation= false;
	}

	public void deleteWrapText()
	{
		this._has_wrapText= false;
	}

	/**
	 * Returns the value of field 'horizontal'.
	 */

	public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment getHorizontal(
			)
	{
		return this._horizontal;
	}

	/**
	 * Returns the value of field 'indent'. The field 'indent' has
	 * the following description: Indent Value
	 */

	public long getIndent(
			)
	{
		return this._indent;
	}

	/**
	 * Returns the value of field 'justifyLastLine'.
	 */

	public boolean getJustifyLastLine(
			)
	{
		// When justifyLastLine has never been set, this returns the Java default, false. Check
		// hasJustifyLastLine() to tell that apart from an explicit false.
		return this._justifyLastLine;
	}

	/**
	 * Returns the value of field 'readingOrder'. The field
	 * 'readingOrder' has the following description: Reading Order
	 */

	public long getReadingOrder(
			)
	{
		return this._readingOrder;
	}

	/**
	 * Returns the value of field 'relativeIndent'. The field
	 * 'relativeIndent' has the following description: Relative
	 * Indent
	 */

	public int getRelativeIndent(
			)
	{
		return this._relativeIndent;
	}

	/**
	 * Returns the value of field 'shrinkToFit'.
	 */

	public boolean getShrinkToFit(
			)
	{
		return this._shrinkToFit;
	}

	/**
	 * Returns the value of field 'textRotation'.
	 */

	public long getTextRotation(
			)
	{
		return this._textRotation;
	}

	/**
	 * Returns the value of field 'vertical'.
	 */

	public org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment getVertical(
			)
	{
		return this._vertical;
	}

	/**
	 * Returns the value of field 'wrapText'.
	 */

	public boolean getWrapText(
			)
	{
		return this._wrapText;
	}

	public boolean hasIndent(
			)
	{
		return this._has_indent;
	}

	public boolean hasJustifyLastLine(
			)
	{
		return this._has_justifyLastLine;
	}

	public boolean hasReadingOrder(
			)
	{
		return this._has_readingOrder;
	}

	public boolean hasRelativeIndent(
			)
	{
		return this._has_relativeIndent;
	}

	public boolean hasShrinkToFit(
			)
	{
		return this._has_shrinkToFit;
	}

	public boolean hasTextRotation(
			)
	{
		return this._has_textRotation;
	}

	public boolean hasWrapText(
			)
	{
		return this._has_wrapText;
	}

	/**
	 * Returns the value of field 'justifyLastLine'.
	 */

	public boolean isJustifyLastLine(
			)
	{
		// isJustifyLastLine returns the same field as getJustifyLastLine.
		return this._justifyLastLine;
	}

	/**
	 * Returns the value of field 'shrinkToFit'.
	 */

	public boolean isShrinkToFit(
			)
	{
		return this._shrinkToFit;
	}

	public boolean isValid(
			)
	{
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the value of field 'wrapText'.
	 */

	public boolean isWrapText(
			)
	{
		return this._wrapText;
	}

	/**
	 * Sets the value of field 'horizontal'.
	 */

	public void setHorizontal(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment horizontal)
	{
		this._horizontal= horizontal;
	}

	/**
	 * Sets the value of field 'indent'. The field 'indent' has
	 * the following description: Indent Value
	 */

	public void setIndent(
			final long indent)
	{
		this._indent= indent;
		// Setting 0 still marks indent as present, so zero and absent stay distinguishable.
		this._has_indent= true;
	}

	/**
	 * Sets the value of field 'justifyLastLine'.
	 */

	public void setJustifyLastLine(
			final boolean justifyLastLine)
	{
		this._justifyLastLine= justifyLastLine;
		this._has_justifyLastLine= true;
	}

	/**
	 * Sets the value of field 'readingOrder'. The field
	 * 'readingOrder' has the following description: Reading Order
	 */

	public void setReadingOrder(
			final long readingOrder)
	{
		this._readingOrder= readingOrder;
		this._has_readingOrder= true;
	}

	/**
	 * Sets the value of field 'relativeIndent'. The field
	 * 'relativeIndent' has the following description: Relative
	 * Indent
	 */

	public void setRelativeIndent(
			final int relativeIndent)
	{
		// The sign is not checked. Negative values are stored as given.
		this._relativeIndent= relativeIndent;
		this._has_relativeIndent= true;
	}

	/**
	 * Sets the value of field 'shrinkToFit'.
	 */

	public void setShrinkToFit(
			final boolean shrinkToFit)
	{
		this._shrinkToFit= shrinkToFit;
		this._has_shrinkToFit= true;
	}

	/**
	 * Sets the value of field 'textRotation'.
	 */

	public void setTextRotation(
			final long textRotation)
	{
		this._textRotation= textRotation;
		this._has_textRotation= true;
	}

	/**
	 * Sets the value of field 'vertical'.
	 */

	public void setVertical(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment vertical)
	{
		this._vertical= vertical;
	}

	/**
	 * Sets the value of field 'wrapText'.
	 */

	public void setWrapText(
			final boolean wrapText)
	{
		this._wrapText= wrapText;
		this._has_wrapText= true;
	}

	public void validate(
			)
			throws org.exolab.castor.xml.ValidationException
	{
		// Validation goes through Castor descriptors for the runtime class, which for an abstract
		// base is always a subclass.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
