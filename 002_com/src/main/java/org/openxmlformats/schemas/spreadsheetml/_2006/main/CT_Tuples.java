/*
 * Keeps an ordered, growable list of Tpl entries plus an optional long c whose presence is tracked
 * by a separate flag. Entries are appended, inserted, read, replaced or removed by position or by
 * equality, or swapped wholesale from an array. Reads return single entries, a fresh array, or an
 * Enumeration or Iterator over the same backing list.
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

public abstract class CT_Tuples implements Serializable {
	private long _c;
	/**
	 * True only after setC. deleteC lowers this flag but leaves _c untouched, so getC still
	 * returns the last value set, or 0 if setC never ran.
	 */
	private boolean _has_c;
	private List _tplList = new ArrayList();

	public void addTpl(Tpl vTpl) throws IndexOutOfBoundsException {
		this._tplList.add(vTpl);
	}

	/**
	 * Range checking is left to ArrayList: index may equal the current size to append, and
	 * anything below 0 or above size throws.
	 */
	public void addTpl(int index, Tpl vTpl) throws IndexOutOfBoundsException {
		this._tplList.add(index, vTpl);
	}

	public void deleteC() {
		this._has_c = false;
	}

	public Enumeration enumerateTpl() {
		return Collections.enumeration(this._tplList);
	}

	public long getC() {
		return this._c;
	}

	public Tpl getTpl(int index) throws IndexOutOfBoundsException {
		if ((index < 0) || (index >= this._tplList.size())) {
			// Example: with 3 entries, index 3 fails and the message reads range [0..2]; on an
			// empty list it reads [0..-1].
			throw new IndexOutOfBoundsException("getTpl: Index value '" + index + "' not in range [0.." + (this._tplList.size() - 1) + "]");
		}

		return (Tpl) this._tplList.get(index);
	}

	public Tpl[] getTpl() {
		Tpl[] array = new Tpl[0];
		return (Tpl[]) (Tpl[]) this._tplList.toArray(array);
	}

	public int getTplCount() {
		return this._tplList.size();
	}

	public boolean hasC() {
		return this._has_c;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public Iterator iterateTpl() {
		return this._tplList.iterator();
	}

	public void removeAllTpl() {
		this._tplList.clear();
	}

	public boolean removeTpl(Tpl vTpl) {
		boolean removed = this._tplList.remove(vTpl);
		return removed;
	}

	public Tpl removeTplAt(int index) {
		Object obj = this._tplList.remove(index);
		return (Tpl) obj;
	}

	public void setC(long c) {
		this._c = c;
		this._has_c = true;
	}

	public void setTpl(int index, Tpl vTpl) throws IndexOutOfBoundsException {
		if ((index < 0) || (index >= this._tplList.size())) {
			throw new IndexOutOfBoundsException("setTpl: Index value '" + index + "' not in range [0.." + (this._tplList.size() - 1) + "]");
		}

		this._tplList.set(index, vTpl);
	}

	public void setTpl(Tpl[] vTplArray) {
		// The list is emptied before the loop, so a null array leaves it empty when the length
		// read throws NullPointerException.
		this._tplList.clear();
		for (int i = 0; i < vTplArray.length; ++i)
			this._tplList.add(vTplArray[i]);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
