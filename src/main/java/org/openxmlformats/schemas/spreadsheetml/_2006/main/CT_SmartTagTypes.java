package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
Class CT_SmartTagTypes.
*/

public abstract class CT_SmartTagTypes implements Serializable {


	//--------------------------------/
	//- Class/Member Variables -/
	//--------------------------------/

	/**
	 * Sub-element of smartTagTypes.
	 *
	 */
	private java.util.List _smartTagTypeList;


	//----------------/
	//- Constructors -/
	//----------------/

	public CT_SmartTagTypes() {
		super();
		// The list starts empty and is never null, so the count, iterate and array methods work
		// before any type is added.
		_smartTagTypeList = new ArrayList<>();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method addSmartTagType.
	 *
	 *
	 * @param vSmartTagType
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 */
	public void addSmartTagType(SmartTagType vSmartTagType)
	throws IndexOutOfBoundsException {
		// No maxOccurs check is made here; nulls and duplicates are accepted as given.
		_smartTagTypeList.add(vSmartTagType);
	}

	/**
	 * Method addSmartTagType.
	 *
	 * @param index
	 * @param vSmartTagType
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 */
	public void addSmartTagType(int index, SmartTagType vSmartTagType)
	throws IndexOutOfBoundsException {
		// The index may equal the current size to append; a larger or negative index makes the
		// list throw IndexOutOfBoundsException.
		_smartTagTypeList.add(index, vSmartTagType);
	}

	/**
	 * Method enumerateSmartTagType.
	 *
	 * @return an Enumeration over all SmartTagType elements
	 */
	public Enumeration enumerateSmartTagType() {
		// The enumeration reads the live list, so changing the list while enumerating gives
		// undefined results.
		return Collections.enumeration(_smartTagTypeList);
	}

	/**
	 * Returns the value of field 'smartTagType'.
	 *
	 * @param index
	 * @return the value of field 'SmartTagType'.
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 * @throws IndexOutOfBoundsException if the index ' index '
	 * is out of bounds
	 */
	public SmartTagType getSmartTagType(int index)
	throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _smartTagTypeList.size()) {
			// For an empty list the message shows the range as [0..-1].
			throw new IndexOutOfBoundsException("getSmartTagType: Index value '" + index + "' not in range [0.." + (_smartTagTypeList.size() - 1) + "]");
		}

		return (SmartTagType) _smartTagTypeList.get(index);
	}

	/**
	 * Returns the value of field 'smartTagType'.
	 *
	 * @return the value of field 'SmartTagType'.
	 */
	public SmartTagType[] getSmartTagType()
	{
		SmartTagType[] array = new SmartTagType[0];
		// With a zero-length seed array, toArray always allocates a new array of the exact size;
		// changes to it do not reach the list.
		return (SmartTagType[]) _smartTagTypeList.toArray(array);
	}

	/**
	 * Method getSmartTagTypeCount.
	 *
	 * @return the size of this collection
	 */
	public int getSmartTagTypeCount()
	{
		return _smartTagTypeList.size();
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
	 * Method iterateSmartTagType.
	 *
	 * @return an Iterator over all SmartTagType elements
	 */
	public Iterator iterateSmartTagType() {
		// The iterator is over the live list, so its remove call also removes the entry from this
		// object.
		return _smartTagTypeList.iterator();
	}

	/**
	 * Method removeAllSmartTagType.
	 *
	 */
	public void removeAllSmartTagType()
	{
		_smartTagTypeList.clear();
	}

	/**
	 * Method removeSmartTagType.
	 *
	 * @param vSmartTagType
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeSmartTagType(SmartTagType vSmartTagType)
	{
		// Removal uses equals and drops only the first match; false means nothing was removed.
		boolean removed = _smartTagTypeList.remove(vSmartTagType);
		return removed;
	}

	/**
	 * Method removeSmartTagTypeAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 */
	public SmartTagType removeSmartTagTypeAt(int index)
	{
		// There is no explicit bounds check; a bad index throws the list's own
		// IndexOutOfBoundsException.
		Object obj = _smartTagTypeList.remove(index);
		return (SmartTagType) obj;
	}

	/**
	 * Sets the value of field 'smartTagType'.
	 *
	 * @param index
	 * @param vSmartTagType the value of field 'smartTagType'.
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 * @throws IndexOutOfBoundsException if the index ' index '
	 * is out of bounds
	 */
	public void setSmartTagType(int index, SmartTagType vSmartTagType)
	throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _smartTagTypeList.size()) {
			throw new IndexOutOfBoundsException("setSmartTagType: Index value '" + index + "' not in range [0.." + (_smartTagTypeList.size() - 1) + "]");
		}

		_smartTagTypeList.set(index, vSmartTagType);
	}

	/**
	 * Sets the value of field 'smartTagType'.
	 *
	 * @param smartTagTypeArray
	 */
	public void setSmartTagType(SmartTagType[] smartTagTypeArray) {
		//-- copy array
		_smartTagTypeList.clear();

		// The list is cleared before copying, so a null array throws after the old entries are
		// gone and leaves the list empty.
		for (int i = 0; i < smartTagTypeArray.length; i++) {
			_smartTagTypeList.add(smartTagTypeArray[i]);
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
