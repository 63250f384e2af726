/*
 * Holds the ordered list of CellStyle entries together with an optional count attribute that has
 * its own has-flag. The count is stored independently of the list and is never derived from its
 * size. Every accessor goes through one ArrayList: returned arrays are copies, while iterators and
 * enumerations follow the live list. Validation passes the object to a Castor Validator, and
 * isValid reports the outcome.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;

public abstract class CT_CellStyles implements Serializable {
	private long _count;
	private List _cellStyleList;
	private boolean _has_count;

	public CT_CellStyles() {
		super();
		// The list is created here and never reassigned, so the accessors never see a null list.
		this._cellStyleList = new ArrayList();
	}

	public void addCellStyle(CellStyle vCellStyle)
			throws IndexOutOfBoundsException {
		this._cellStyleList.add(vCellStyle);
	}

	public void addCellStyle(int index, CellStyle vCellStyle)
			throws IndexOutOfBoundsException {
		// An index may range from 0 to size; using size appends, and anything outside throws
		// IndexOutOfBoundsException from ArrayList.
		this._cellStyleList.add(index, vCellStyle);
	}

	public void deleteCount() {
		// Only the flag changes; getCount still returns the last stored count.
		this._has_count = false;
	}

	public Enumeration enumerateCellStyle() {
		return Collections.enumeration(this._cellStyleList);
	}

	public CellStyle getCellStyle(int index) throws IndexOutOfBoundsException {
		// -- check bounds for index
		if ((index < 0) || (index >= this._cellStyleList.size())) {
			// With no entries, size minus one gives the range [0..-1] in the message.
			throw new IndexOutOfBoundsException("getCellStyle: Index value '"
					+ index + "' not in range [0.."
					+ (this._cellStyleList.size() - 1) + "]");
		}

		return (CellStyle) _cellStyleList.get(index);
	}

	public CellStyle[] getCellStyle() {
		CellStyle[] array = new CellStyle[0];
		// The zero-length array sets the runtime type; toArray returns a fresh array, so later
		// list changes do not show in it.
		return (CellStyle[]) this._cellStyleList.toArray(array);
	}

	public int getCellStyleCount() {
		return this._cellStyleList.size();
	}

	public long getCount() {
		// Returns 0 when setCount was never called; use hasCount to tell that case from a stored
		// 0.
		return this._count;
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

	public Iterator iterateCellStyle() {
		return this._cellStyleList.iterator();
	}

	public void removeAllCellStyle() {
		this._cellStyleList.clear();
	}

	public boolean removeCellStyle(CellStyle vCellStyle) {
		// Matches by equals and removes only the first such entry; returns false when none is
		// found.
		boolean removed = _cellStyleList.remove(vCellStyle);
		return removed;
	}

	public CellStyle removeCellStyleAt(int index) {
		// ArrayList raises its own IndexOutOfBoundsException here, since no range check comes
		// first.
		Object obj = this._cellStyleList.remove(index);
		return (CellStyle) obj;
	}

	public void setCellStyle(int index, CellStyle vCellStyle)
			throws IndexOutOfBoundsException {
		// -- check bounds for index
		if ((index < 0) || (index >= this._cellStyleList.size())) {
			throw new IndexOutOfBoundsException("setCellStyle: Index value '"
					+ index + "' not in range [0.."
					+ (this._cellStyleList.size() - 1) + "]");
		}

		this._cellStyleList.set(index, vCellStyle);
	}

	public void setCellStyle(CellStyle[] vCellStyleArray) {
		// -- copy array
		_cellStyleList.clear();

		// The list is emptied before the array is read, so a null array leaves it empty and throws
		// NullPointerException; null elements are kept as they are.
		for (int i = 0; i < vCellStyleArray.length; i++) {
			this._cellStyleList.add(vCellStyleArray[i]);
		}
	}

	public void setCount(long count) {
		this._count = count;
		this._has_count = true;
	}

	public void validate() throws ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
