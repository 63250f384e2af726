/*
 * Holds a numeric type, a deleted flag and an xmlBased flag, each with its own presence flag, plus
 * an ordered list of CellSmartTagPr entries. A setter stores the value and sets the matching
 * presence flag. A delete method clears only the presence flag and leaves the old value readable
 * through the getters. Validation builds a fresh Castor Validator, and isValid maps its exception
 * to false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * <p>
 * Cell Smart Tag
 * </p>
 */

public abstract class CT_CellSmartTag
implements java.io.Serializable
{
	/** keeps track of state for field: _deleted */
	private boolean _has_deleted;
	/** keeps track of state for field: _type */
	private boolean _has_type;
	/** keeps track of state for field: _xmlBased */
	private boolean _has_xmlBased;
	/**
	 * The list is raw, so getters cast elements back to CellSmartTagPr; it may hold nulls and
	 * repeats.
	 */
	private java.util.List _cellSmartTagPrList;
	/**
	 * Meaningful only while _has_type is true; until setType runs it reads as 0.
	 */
	private long _type;
	private boolean _deleted;
	private boolean _xmlBased;
	public CT_CellSmartTag() {
		super();
		// The list is created at construction, so the list methods never meet a null reference.
		_cellSmartTagPrList = new java.util.ArrayList();
	}
	public void addCellSmartTagPr(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr cellSmartTagPr)
	throws java.lang.IndexOutOfBoundsException {
		_cellSmartTagPrList.add(cellSmartTagPr);
	}

	public void addCellSmartTagPr(
			final int index,
			final org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr cellSmartTagPr)
	throws java.lang.IndexOutOfBoundsException {
		// Valid positions run from 0 to the current size. With three entries, index 3 appends and
		// index 4 makes ArrayList throw.
		_cellSmartTagPrList.add(index, cellSmartTagPr);
	}

	public void deleteDeleted()
	{
		// The stored _deleted value survives, so getDeleted and isDeleted keep returning it after
		// this call.
		this._has_deleted= false;
	}

	public void deleteType()
	{
		// _type keeps its last value; hasType is the only sign that it was dropped.
		this._has_type= false;
	}

	public void deleteXmlBased()
	{
		this._has_xmlBased= false;
	}

	public java.util.Enumeration enumerateCellSmartTagPr(
			)
	{
		// The enumeration walks the live list, so changing the list during a walk can fail.
		return java.util.Collections.enumeration(_cellSmartTagPrList);
	}

	public org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr getCellSmartTagPr(
			final int index)
	throws java.lang.IndexOutOfBoundsException {
		if (index<0 || index>=_cellSmartTagPrList.size()) {
			// The message reports the valid range, which reads [0..-1] when the list is empty.
			throw new IndexOutOfBoundsException("getCellSmartTagPr: Index value '"+index+"' not in range ["+0+".."+(_cellSmartTagPrList.size()-1)+"]");
		}

		return (org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr) _cellSmartTagPrList.get(index);
	}

	public org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr[] getCellSmartTagPr(
			)
	{
		org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr[0];
		// The zero-length argument only fixes the element type; toArray returns a new array that
		// shares its elements with the list.
		return (org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr[]) _cellSmartTagPrList.toArray(array);
	}

	public int getCellSmartTagPrCount(
			)
	{
		// This is the number of CellSmartTagPr entries, unrelated to _type.
		return this._cellSmartTagPrList.size();
	}

	/**
	 * Returns the value of field 'deleted'.
	 */

	public boolean getDeleted(
			)
	{
		return this._deleted;
	}

	/**
	 * Returns the value of field 'type'.
	 */

	public long getType(
			)
	{
		return this._type;
	}

	/**
	 * Returns the value of field 'xmlBased'.
	 */

	public boolean getXmlBased(
			)
	{
		return this._xmlBased;
	}

	public boolean hasDeleted(
			)
	{
		return this._has_deleted;
	}

	public boolean hasType(
			)
	{
		return this._has_type;
	}

	public boolean hasXmlBased(
			)
	{
		return this._has_xmlBased;
	}

	/**
	 * Returns the value of field 'deleted'.
	 */

	public boolean isDeleted(
			)
	{
		return this._deleted;
	}

	public boolean isValid(
			)
	{
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// Only a ValidationException is turned into false.
			return false;
		}
		return true;
	}

	/**
	 * Returns the value of field 'xmlBased'.
	 */

	public boolean isXmlBased(
			)
	{
		return this._xmlBased;
	}

	public java.util.Iterator iterateCellSmartTagPr(
			)
	{
		// The iterator's remove deletes from this object's list.
		return _cellSmartTagPrList.iterator();
	}

	public void removeAllCellSmartTagPr(
			)
	{
		_cellSmartTagPrList.clear();
	}

	public boolean removeCellSmartTagPr(org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr vCellSmartTagPr)
	{
		// Removes the first entry that equals the argument; later duplicates stay.
		boolean removed = _cellSmartTagPrList.remove(vCellSmartTagPr);
		return removed;
	}

	public org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr removeCellSmartTagPrAt(
			int index)
	{
		// There is no explicit bounds check here, so ArrayList reports a bad index itself.
		java.lang.Object obj = _cellSmartTagPrList.remove(index);
		return (org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr) obj;
	}

	public void setCellSmartTagPr(
			final int index,
			final org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr cellSmartTagPr)
	throws java.lang.IndexOutOfBoundsException {
		if (index<0 || index>=_cellSmartTagPrList.size()) {
			// Replacing needs an existing slot, so the size itself is out of range here, unlike in
			// the insert method.
			throw new IndexOutOfBoundsException("setCellSmartTagPr: Index value '"+index+"' not in range ["+0+".."+(_cellSmartTagPrList.size()-1)+"]");
		}

		_cellSmartTagPrList.set(index, cellSmartTagPr);
	}

	public void setCellSmartTagPr(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.CellSmartTagPr[] cellSmartTagPrArray)
	{
		//-- copy array
		_cellSmartTagPrList.clear();

		// The list is emptied first, so a null array throws only after the old entries are gone.
		for (int i = 0; i < cellSmartTagPrArray.length; i++) {
			_cellSmartTagPrList.add(cellSmartTagPrArray[i]);
		}

	}

	/**
	 * Sets the value of field 'deleted'.
	 */

	public void setDeleted(
			final boolean deleted)
	{
		this._deleted= deleted;
		this._has_deleted= true;
	}

	/**
	 * Sets the value of field 'type'.
	 */

	public void setType(
			final long type)
	{
		this._type= type;
		// The value and its presence flag are set together, so hasType reports true from here on.
		this._has_type= true;
	}

	/**
	 * Sets the value of field 'xmlBased'.
	 */

	public void setXmlBased(
			final boolean xmlBased)
	{
		this._xmlBased= xmlBased;
		this._has_xmlBased= true;
	}

	public void validate(
			)
			throws org.exolab.castor.xml.ValidationException
	{
		// Each call makes a new Validator, so no validation state is kept between calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
