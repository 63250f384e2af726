package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
Class CT_Sheets.
*/

public abstract class CT_Sheets implements Serializable {


	//--------------------------------/
	//- Class/Member Variables -/
	//--------------------------------/

	/**
	 * Sub-element of workbook.
	 *
	 */
	private List _sheetList;


	//----------------/
	//- Constructors -/
	//----------------/

	public CT_Sheets() {
		super();
		// The list starts empty and is never null, so the count, iterate and array methods work
		// before any sheet is added.
		_sheetList = new ArrayList<>();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method addSheet.
	 *
	 *
	 * @param vSheet
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 */
	public void addSheet(Sheet vSheet)
	throws IndexOutOfBoundsException {
		// No maxOccurs check is made here; nulls and duplicates are accepted as given.
		_sheetList.add(vSheet);
	}

	/**
	 * Method addSheet.
	 *
	 * @param index
	 * @param vSheet
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 */
	public void addSheet(int index, Sheet vSheet)
	throws IndexOutOfBoundsException {
		// The index may equal the current size to append; a larger or negative index makes the
		// list throw IndexOutOfBoundsException.
		_sheetList.add(index, vSheet);
	}

	/**
	 * Method enumerateSheet.
	 *
	 * @return an Enumeration over all Sheet elements
	 */
	public Enumeration enumerateSheet() {
		// The enumeration reads the live list, so changing the list while enumerating gives
		// undefined results.
		return Collections.enumeration(_sheetList);
	}

	/**
	 * Returns the value of field 'sheet'. The field 'sheet' has the
	 * following description:  All sheets stored in a workbook.
	 *
	 * @param index
	 * @return the value of field 'Sheet'.
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 * @throws IndexOutOfBoundsException if the index ' index '
	 * is out of bounds
	 */
	public Sheet getSheet(int index)
	throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _sheetList.size()) {
			// For an empty list the message shows the range as [0..-1].
			throw new IndexOutOfBoundsException("getSheet: Index value '" + index + "' not in range [0.." + (_sheetList.size() - 1) + "]");
		}

		return (Sheet) _sheetList.get(index);
	}

	/**
	 * Returns the value of field 'sheet'. The field 'sheet' has the
	 * following description:  All sheets stored in a workbook.
	 *
	 * @return the value of field 'Sheet'.
	 */
	public Sheet[] getSheet()
	{
		Sheet[] array = new Sheet[0];
		// With a zero-length seed array, toArray always allocates a new array of the exact size;
		// changes to it do not reach the list.
		return (Sheet[]) _sheetList.toArray(array);
	}

	/**
	 * Method getSheetCount.
	 *
	 * @return the size of this collection
	 */
	public int getSheetCount()
	{
		return _sheetList.size();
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
	 * Method iterateSheet.
	 *
	 * @return an Iterator over all Sheet elements
	 */
	public Iterator iterateSheet() {
		// The iterator is over the live list, so its remove call also removes the sheet from this
		// object.
		return _sheetList.iterator();
	}

	/**
	 * Method removeAllSheet.
	 *
	 */
	public void removeAllSheet()
	{
		_sheetList.clear();
	}

	/**
	 * Method removeSheet.
	 *
	 * @param vSheet
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeSheet(Sheet vSheet)
	{
		// Removal uses equals and drops only the first match; false means nothing was removed.
		boolean removed = _sheetList.remove(vSheet);
		return removed;
	}

	/**
	 * Method removeSheetAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 */
	public Sheet removeSheetAt(int index)
	{
		// Unlike getSheet, there is no explicit bounds check; a bad index throws the list's own
		// IndexOutOfBoundsException.
		Object obj = _sheetList.remove(index);
		return (Sheet) obj;
	}

	/**
	 * Sets the value of field 'sheet'. The field 'sheet' has the
	 * following description:  All sheets stored in a workbook.
	 *
	 * @param index
	 * @param vSheet the value of field 'sheet'.
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 * @throws IndexOutOfBoundsException if the index ' index '
	 * is out of bounds
	 */
	public void setSheet(int index, Sheet vSheet)
	throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _sheetList.size()) {
			throw new IndexOutOfBoundsException("setSheet: Index value '" + index + "' not in range [0.." + (_sheetList.size() - 1) + "]");
		}

		_sheetList.set(index, vSheet);
	}

	/**
	 * Sets the value of field 'sheet'. The field 'sheet' has the
	 * following description:  All sheets stored in a workbook.
	 *
	 * @param sheetArray
	 */
	public void setSheet(Sheet[] sheetArray) {
		//-- copy array
		_sheetList.clear();

		// The list is cleared before copying, so a null array throws after the old sheets are gone
		// and leaves the list empty.
		for (int i = 0; i < sheetArray.length; i++) {
			_sheetList.add(sheetArray[i]);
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
