/*
 * Stores a table-style collection: an ordered list of TableStyle entries, two default style names
 * held as strings, and an optional long count guarded by a has-flag. Indexed reads and
 * replacements check 0 <= index < size themselves, while inserts and indexed removals leave range
 * errors to ArrayList. The array getter returns a new array on each call. The count is stored
 * apart from the list, and nothing here derives it from the list.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_TableStyles implements Serializable {
	private long _count;
	private boolean _has_count;
	private String _defaultTableStyle;
	private String _defaultPivotStyle;
	private List _tableStyleList = new ArrayList();

	public void addTableStyle(TableStyle vTableStyle)
			throws IndexOutOfBoundsException {
		this._tableStyleList.add(vTableStyle);
	}

	public void addTableStyle(int index, TableStyle vTableStyle)
			throws IndexOutOfBoundsException {
		this._tableStyleList.add(index, vTableStyle);
	}

	public void deleteCount() {
		this._has_count = false;
	}

	public Enumeration enumerateTableStyle() {
		return Collections.enumeration(this._tableStyleList);
	}

	public long getCount() {
		return this._count;
	}

	public String getDefaultPivotStyle() {
		return this._defaultPivotStyle;
	}

	public String getDefaultTableStyle() {
		return this._defaultTableStyle;
	}

	public TableStyle getTableStyle(int index)
			throws IndexOutOfBoundsException {
		if ((index < 0) || (index >= this._tableStyleList.size())) {
			throw new IndexOutOfBoundsException("getTableStyle: Index value '" + index + "' not in range [0.." + (this._tableStyleList.size() - 1) + "]");
		}

		return (TableStyle) this._tableStyleList.get(index);
	}

	/**
	 * toArray with a zero-length array makes ArrayList allocate a new array of exactly size
	 * elements. Changing that array does not change the list, though the TableStyle objects
	 * themselves are shared.
	 */
	public TableStyle[] getTableStyle() {
		TableStyle[] array = new TableStyle[0];
		return (TableStyle[]) (TableStyle[]) this._tableStyleList.toArray(array);
	}

	public int getTableStyleCount() {
		return this._tableStyleList.size();
	}

	public boolean hasCount() {
		return this._has_count;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * The iterator walks the live list. Changing the list by other means during a walk makes the
	 * next step throw ConcurrentModificationException.
	 */
	public Iterator iterateTableStyle() {
		return this._tableStyleList.iterator();
	}

	public void removeAllTableStyle() {
		this._tableStyleList.clear();
	}

	/**
	 * Removes only the first element equal to the argument under equals. If none matches, it
	 * returns false and changes nothing.
	 */
	public boolean removeTableStyle(TableStyle vTableStyle) {
		boolean removed = this._tableStyleList.remove(vTableStyle);
		return removed;
	}

	/**
	 * ArrayList shifts later entries down by one, so indexes held for them go stale; an index
	 * outside 0..size-1 throws.
	 */
	public TableStyle removeTableStyleAt(int index) {
		Object obj = this._tableStyleList.remove(index);
		return (TableStyle) obj;
	}

	public void setCount(long count) {
		this._count = count;
		this._has_count = true;
	}

	public void setDefaultPivotStyle(String defaultPivotStyle) {
		this._defaultPivotStyle = defaultPivotStyle;
	}

	public void setDefaultTableStyle(String defaultTableStyle) {
		this._defaultTableStyle = defaultTableStyle;
	}

	public void setTableStyle(int index, TableStyle vTableStyle)
			throws IndexOutOfBoundsException {
		if ((index < 0) || (index >= this._tableStyleList.size())) {
			throw new IndexOutOfBoundsException("setTableStyle: Index value '" + index + "' not in range [0.." + (this._tableStyleList.size() - 1) + "]");
		}

		this._tableStyleList.set(index, vTableStyle);
	}

	public void setTableStyle(TableStyle[] vTableStyleArray) {
		this._tableStyleList.clear();
		for (int i = 0; i < vTableStyleArray.length; ++i)
			this._tableStyleList.add(vTableStyleArray[i]);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
