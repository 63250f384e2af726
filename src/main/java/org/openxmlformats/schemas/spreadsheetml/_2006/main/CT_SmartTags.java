package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
Class CT_SmartTags.
*/

public abstract class CT_SmartTags implements Serializable {


	//--------------------------------/
	//- Class/Member Variables -/
	//--------------------------------/

	/**
	 * Sub-element of smartTags. Used to attach smart tags to a range of cells in a workbook.
	 *
	 */
	private java.util.List _cellSmartTagsList;


	//----------------/
	//- Constructors -/
	//----------------/

	public CT_SmartTags() {
		super();
		// The list starts empty and is never null, so the count, iterate and array methods work
		// before any entry is added.
		_cellSmartTagsList = new ArrayList<>();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method addCellSmartTags.
	 *
	 *
	 * @param vCellSmartTags
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 */
	public void addCellSmartTags(CellSmartTags vCellSmartTags)
	throws IndexOutOfBoundsException {
		// No maxOccurs check is made here; nulls and duplicates are accepted as given.
		_cellSmartTagsList.add(vCellSmartTags);
	}

	/**
	 * Method addCellSmartTags.
	 *
	 * @param index
	 * @param vCellSmartTags
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 */
	public void addCellSmartTags(int index, CellSmartTags vCellSmartTags)
	throws IndexOutOfBoundsException {
		// The index may equal the current size to append; a larger or negative index makes the
		// list throw IndexOutOfBoundsException.
		_cellSmartTagsList.add(index, vCellSmartTags);
	}

	/**
	 * Method enumerateCellSmartTags.
	 *
	 * @return an Enumeration over all CellSmartTags elements
	 */
	public Enumeration enumerateCellSmartTags() {
		// The enumeration reads the live list, so changing the list while enumerating gives
		// undefined results.
		return Collections.enumeration(_cellSmartTagsList);
	}

	/**
	 * Returns the value of field 'cellSmartTags'. The field
	 * 'cellSmartTags' has the following description:  Sub-element
	 * of smartTags. Used to attach smart tags to a range of cells
	 * in a workbook.
	 *
	 * @param index
	 * @return the value of field 'CellSmartTags'.
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 * @throws IndexOutOfBoundsException if the index ' index '
	 * is out of bounds
	 */
	public CellSmartTags getCellSmartTags(int index)
	throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _cellSmartTagsList.size()) {
			// For an empty list the message shows the range as [0..-1].
			throw new IndexOutOfBoundsException("getCellSmartTags: Index value '" + index + "' not in range [0.." + (_cellSmartTagsList.size() - 1) + "]");
		}

		return (CellSmartTags) _cellSmartTagsList.get(index);
	}

	/**
	 * Returns the value of field 'cellSmartTags'. The field
	 * 'cellSmartTags' has the following description:  Sub-element
	 * of smartTags. Used to attach smart tags to a range of cells
	 * in a workbook.
	 *
	 * @return the value of field 'CellSmartTags'.
	 */
	public CellSmartTags[] getCellSmartTags()
	{
		CellSmartTags[] array = new CellSmartTags[0];
		// With a zero-length seed array, toArray always allocates a new array of the exact size;
		// changes to it do not reach the list.
		return (CellSmartTags[]) _cellSmartTagsList.toArray(array);
	}

	/**
	 * Method getCellSmartTagsCount.
	 *
	 * @return the size of this collection
	 */
	public int getCellSmartTagsCount()
	{
		return _cellSmartTagsList.size();
	}

	/**
	 * Method isValid.
	 *
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method iterateCellSmartTags.
	 *
	 * @return an Iterator over all CellSmartTags elements
	 */
	public Iterator iterateCellSmartTags() {
		// The iterator is over the live list, so its remove call also removes the entry from this
		// object.
		return _cellSmartTagsList.iterator();
	}

	/**
	 * Method removeAllCellSmartTags.
	 *
	 */
	public void removeAllCellSmartTags()
	{
		_cellSmartTagsList.clear();
	}

	/**
	 * Method removeCellSmartTags.
	 *
	 * @param vCellSmartTags
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeCellSmartTags(CellSmartTags vCellSmartTags)
	{
		// Removal uses equals and drops only the first match; false means nothing was removed.
		boolean removed = _cellSmartTagsList.remove(vCellSmartTags);
		return removed;
	}

	/**
	 * Method removeCellSmartTagsAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 */
	public CellSmartTags removeCellSmartTagsAt(int index)
	{
		// There is no explicit bounds check; a bad index throws the list's own
		// IndexOutOfBoundsException.
		Object obj = _cellSmartTagsList.remove(index);
		return (CellSmartTags) obj;
	}

	/**
	 * Sets the value of field 'cellSmartTags'. The field 'cellSmartTags'
	 * has the following description:  Sub-element of smartTags.
	 * Used to attach smart tags to a range of cells in a workbook.
	 *
	 * @param index
	 * @param vCellSmartTags the value of field 'cellSmartTags'.
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 * @throws IndexOutOfBoundsException if the index ' index '
	 * is out of bounds
	 */
	public void setCellSmartTags(int index, CellSmartTags vCellSmartTags)
	throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _cellSmartTagsList.size()) {
			throw new IndexOutOfBoundsException("setCellSmartTags: Index value '" + index + "' not in range [0.." + (_cellSmartTagsList.size() - 1) + "]");
		}

		_cellSmartTagsList.set(index, vCellSmartTags);
	}

	/**
	 * Sets the value of field 'cellSmartTags'. The field 'cellSmartTags'
	 * has the following description:  Sub-element of smartTags.
	 * Used to attach smart tags to a range of cells in a workbook.
	 *
	 * @param cellSmartTagsArray
	 */
	public void setCellSmartTags(CellSmartTags[] cellSmartTagsArray) {
		//-- copy array
		_cellSmartTagsList.clear();

		// The list is cleared before copying, so a null array throws after the old entries are
		// gone and leaves the list empty.
		for (int i = 0; i < cellSmartTagsArray.length; i++) {
			_cellSmartTagsList.add(cellSmartTagsArray[i]);
		}
	}

	/**
	 * 
	 * 
	 * @throws ValidationException	 if this object is an invalid instance according to the schema
	 */
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
