package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SortMethod;

/**
Class CT_SortState.
*/

public abstract class CT_SortState implements Serializable {


	//--------------------------------/
	//- Class/Member Variables -/
	//--------------------------------/

	private boolean _columnSort = false;

	/**
	 * The has-flags tell an explicitly set boolean apart from the default false.
	 */
	private boolean _has_columnSort;

	private boolean _caseSensitive = false;

	private boolean _has_caseSensitive;

	/**
	 * The constructor sets this same "none" value again through setSortMethod.
	 */
	private ST_SortMethod _sortMethod = ST_SortMethod.valueOf("none");

	/**
	 * Field _ref.
	 */
	private String _ref;

	/**
	 * Sub-element of sortState. Sort condition by which the
	 * datatable will be sorted.
	 *
	 */
	private java.util.List _sortConditionList;

	/**
	 * Field _CT_SortStateExtLst.
	 */
	private CT_SortStateExtLst _CT_SortStateExtLst;

	//----------------/
	//- Constructors -/
	//----------------/
	public CT_SortState() {
		super();
		setSortMethod(ST_SortMethod.valueOf("none"));
		// The list starts empty and is never null, so the count, iterate and array methods work
		// before any condition is added.
		_sortConditionList = new ArrayList<>();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method addSortCondition.
	 *
	 *
	 * @param vSortCondition
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 */
	public void addSortCondition(SortCondition vSortCondition)
	throws IndexOutOfBoundsException {
		// Check maxOccurs value
		if(_sortConditionList.size() >= 64)
		{
			// The limit is checked before adding; with 64 entries the 65th add throws and the list
			// is unchanged.
			throw new IndexOutOfBoundsException("addSortCondition has a maximum of 64");
		}

		_sortConditionList.add(vSortCondition);
	}

	/**
	 * Method addSortCondition.
	 *
	 * @param index
	 * @param vSortCondition
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 */
	public void addSortCondition(int index, SortCondition vSortCondition)
	throws IndexOutOfBoundsException {
		// Check maxOccurs value
		if(_sortConditionList.size() >= 64)
		{
			// The size cap is checked before the index, so a full list throws the maximum message
			// even when the index is also bad.
			throw new IndexOutOfBoundsException("addSortCondition has a maximum of 64");
		}

		// The index may equal the current size to append; a larger or negative index makes the
		// list throw IndexOutOfBoundsException.
		_sortConditionList.add(index, vSortCondition);
	}

	public void deleteCaseSensitive() {
		// Only the presence flag is reset; the stored boolean keeps its last value.
		this._has_caseSensitive = false;
	}

	public void deleteColumnSort() {
		this._has_columnSort = false;
	}

	/**
	 * Method enumerateSortCondition.
	 *
	 * @return an Enumeration over all SortCondition elements
	 */
	public Enumeration enumerateSortCondition() {
		// The enumeration reads the live list, so changing the list while enumerating gives
		// undefined results.
		return Collections.enumeration(_sortConditionList);
	}

	/**
	 * Returns the value of field 'CT_SortStateExtLst'.
	 *
	 * @return the value of field 'CT_SortStateExtLst'.
	 */
	public CT_SortStateExtLst getCT_SortStateExtLst() {
		// This is null until set; no extension list is created by default.
		return this._CT_SortStateExtLst;
	}

	/**
	 * Returns the value of field 'caseSensitive'.
	 *
	 * @return the value of field 'CaseSensitive'.
	 */
	public boolean getCaseSensitive() {
		return this._caseSensitive;
	}

	/**
	 * Returns the value of field 'columnSort'.
	 *
	 * @return the value of field 'ColumnSort'.
	 */
	public boolean getColumnSort() {
		return this._columnSort;
	}

	/**
	 * Returns the value of field 'ref'.
	 *
	 * @return the value of field 'Ref'.
	 */
	public String getRef() {
		return this._ref;
	}

	/**
	 * Returns the value of field 'sortCondition'. The field 'sortCondition'
	 * has the following description:  Sub-element of sortState.
	 * Sort condition by which the datatable will be sorted.
	 *
	 * @param index
	 * @return the value of field 'SortCondition'.
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 * @throws IndexOutOfBoundsException if the index ' index '
	 * is out of bounds
	 */
	public SortCondition getSortCondition(int index)
	throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _sortConditionList.size()) {
			// For an empty list the message shows the range as [0..-1].
			throw new IndexOutOfBoundsException("getSortCondition: Index value '" + index + "' not in range [0.." + (_sortConditionList.size() - 1) + "]");
		}

		return (SortCondition) _sortConditionList.get(index);
	}

	/**
	 * Returns the value of field 'sortCondition'. The field 'sortCondition'
	 * has the following description:  Sub-element of sortState.
	 * Sort condition by which the datatable will be sorted.
	 *
	 * @return the value of field 'SortCondition'.
	 */
	public SortCondition[] getSortCondition()
	{
		SortCondition[] array = new SortCondition[0];
		// With a zero-length seed array, toArray always allocates a new array of the exact size;
		// changes to it do not reach the list.
		return (SortCondition[]) _sortConditionList.toArray(array);
	}

	/**
	 * Method getSortConditionCount.
	 *
	 * @return the size of this collection
	 */
	public int getSortConditionCount()
	{
		return _sortConditionList.size();
	}

	/**
	 * Returns the value of field 'sortMethod'.
	 *
	 * @return the value of field 'SortMethod'.
	 */
	public ST_SortMethod getSortMethod() {
		return this._sortMethod;
	}

	/**
	 * Method hasCaseSensitive.
	 *
	 * @return true if at least one CaseSensitive has been added
	 */
	public boolean hasCaseSensitive() {
		return this._has_caseSensitive;
	}

	/**
	 * Method hasColumnSort.
	 *
	 * @return true if at least one ColumnSort has been added
	 */
	public boolean hasColumnSort() {
		return this._has_columnSort;
	}

	/**
	 * Returns the value of field 'caseSensitive'.
	 *
	 * @return the value of field 'CaseSensitive'.
	 */
	public boolean isCaseSensitive() {
		return this._caseSensitive;
	}

	/**
	 * Returns the value of field 'columnSort'.
	 *
	 * @return the value of field 'ColumnSort'.
	 */
	public boolean isColumnSort() {
		return this._columnSort;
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
	 * Method iterateSortCondition.
	 *
	 * @return an Iterator over all SortCondition elements
	 */
	public Iterator iterateSortCondition() {
		// The iterator is over the live list, so its remove call bypasses nothing here but also
		// removes the condition from this object.
		return _sortConditionList.iterator();
	}

	/**
	 * Method removeAllSortCondition.
	 *
	 */
	public void removeAllSortCondition()
	{
		_sortConditionList.clear();
	}

	/**
	 * Method removeSortCondition.
	 *
	 * @param vSortCondition
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeSortCondition(SortCondition vSortCondition)
	{
		// Removal uses equals and drops only the first match; false means nothing was removed.
		boolean removed = _sortConditionList.remove(vSortCondition);
		return removed;
	}

	/**
	 * Method removeSortConditionAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 */
	public SortCondition removeSortConditionAt(int index)
	{
		// There is no explicit bounds check; a bad index throws the list's own
		// IndexOutOfBoundsException.
		Object obj = _sortConditionList.remove(index);
		return (SortCondition) obj;
	}

	/**
	 * Sets the value of field 'CT_SortStateExtLst'.
	 *
	 * @param CT_SortStateExtLst the value of field
	 * 'CT_SortStateExtLst'.
	 */
	public void setCT_SortStateExtLst(CT_SortStateExtLst CT_SortStateExtLst) {
		this._CT_SortStateExtLst = CT_SortStateExtLst;
	}

	/**
	 * Sets the value of field 'caseSensitive'.
	 *
	 * @param caseSensitive the value of field 'caseSensitive'.
	 */
	public void setCaseSensitive(boolean caseSensitive) {
		this._caseSensitive = caseSensitive;
		// Any call, including setCaseSensitive(false), marks the attribute as present.
		this._has_caseSensitive = true;
	}

	/**
	 * Sets the value of field 'columnSort'.
	 *
	 * @param columnSort the value of field 'columnSort'.
	 */
	public void setColumnSort(boolean columnSort) {
		this._columnSort = columnSort;
		this._has_columnSort = true;
	}

	/**
	 * Sets the value of field 'ref'.
	 *
	 * @param ref the value of field 'ref'.
	 */
	public void setRef(String ref) {
		this._ref = ref;
	}

	/**
	 * Sets the value of field 'sortCondition'. The field 'sortCondition'
	 * has the following description:  Sub-element of sortState.
	 * Sort condition by which the datatable will be sorted.
	 *
	 * @param index
	 * @param vSortCondition the value of field 'sortCondition'.
	 * @throws IndexOutOfBoundsException	 if the index given is outside the bounds of
	 * the collection
	 * @throws IndexOutOfBoundsException if the index ' index '
	 * is out of bounds
	 */
	public void setSortCondition(int index, SortCondition vSortCondition)
	throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _sortConditionList.size()) {
			throw new IndexOutOfBoundsException("setSortCondition: Index value '" + index + "' not in range [0.." + (_sortConditionList.size() - 1) + "]");
		}

		// Replacing an element keeps the size the same, so the 64-entry cap cannot be exceeded
		// here.
		_sortConditionList.set(index, vSortCondition);
	}

	/**
	 * Sets the value of field 'sortCondition'. The field 'sortCondition'
	 * has the following description:  Sub-element of sortState.
	 * Sort condition by which the datatable will be sorted.
	 *
	 * @param sortConditionArray
	 */
	public void setSortCondition(SortCondition[] sortConditionArray) {
		//-- copy array
		_sortConditionList.clear();

		// This bulk copy skips the 64-entry check of addSortCondition, so a larger array fills the
		// list past that limit.
		for (int i = 0; i < sortConditionArray.length; i++) {
			_sortConditionList.add(sortConditionArray[i]);
		}
	}

	/**
	 * Sets the value of field 'sortMethod'.
	 *
	 * @param sortMethod the value of field 'sortMethod'.
	 */
	public void setSortMethod(ST_SortMethod sortMethod) {
		this._sortMethod = sortMethod;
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
