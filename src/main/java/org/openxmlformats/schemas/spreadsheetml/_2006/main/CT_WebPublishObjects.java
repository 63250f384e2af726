/*
 * Collects WebPublishObject entries in insertion order, along with an optional count that carries
 * its own presence flag. Indexed reads and writes check the range first and report it in their own
 * message, while inserts and indexed removals rely on ArrayList's checks. Bulk replacement clears
 * the list and copies an array in order, and bulk reading returns a new array.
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

public abstract class CT_WebPublishObjects implements Serializable {
	private long _count;
	private boolean _has_count;
	private List _webPublishObjectList = new ArrayList();

	public void addWebPublishObject(WebPublishObject vWebPublishObject)
			throws IndexOutOfBoundsException {
		this._webPublishObjectList.add(vWebPublishObject);
	}

	/**
	 * index runs from 0 to the current size inclusive; inserting at 1 into [A, B] gives [A, new,
	 * B].
	 */
	public void addWebPublishObject(int index,
			WebPublishObject vWebPublishObject) throws IndexOutOfBoundsException {
		this._webPublishObjectList.add(index, vWebPublishObject);
	}

	public void deleteCount() {
		this._has_count = false;
	}

	public Enumeration enumerateWebPublishObject() {
		return Collections.enumeration(this._webPublishObjectList);
	}

	public long getCount() {
		return this._count;
	}

	public WebPublishObject getWebPublishObject(int index)
			throws IndexOutOfBoundsException {
		if ((index < 0) || (index >= this._webPublishObjectList.size())) {
			throw new IndexOutOfBoundsException("getWebPublishObject: Index value '" + index + "' not in range [0.." + (this._webPublishObjectList.size() - 1) + "]");
		}

		return (WebPublishObject) this._webPublishObjectList.get(index);
	}

	/**
	 * Each call copies all n entries into a new array; iterateWebPublishObject walks the list
	 * without that copy.
	 */
	public WebPublishObject[] getWebPublishObject() {
		WebPublishObject[] array = new WebPublishObject[0];
		return (WebPublishObject[]) (WebPublishObject[]) this._webPublishObjectList
				.toArray(array);
	}

	public int getWebPublishObjectCount() {
		return this._webPublishObjectList.size();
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

	public Iterator iterateWebPublishObject() {
		return this._webPublishObjectList.iterator();
	}

	public void removeAllWebPublishObject() {
		this._webPublishObjectList.clear();
	}

	/**
	 * Matches by equals and removes only the first hit, so an object added twice needs two calls.
	 */
	public boolean removeWebPublishObject(WebPublishObject vWebPublishObject) {
		boolean removed = this._webPublishObjectList
				.remove(vWebPublishObject);
		return removed;
	}

	public WebPublishObject removeWebPublishObjectAt(int index) {
		Object obj = this._webPublishObjectList.remove(index);
		return (WebPublishObject) obj;
	}

	public void setCount(long count) {
		this._count = count;
		this._has_count = true;
	}

	public void setWebPublishObject(int index,
			WebPublishObject vWebPublishObject) throws IndexOutOfBoundsException {
		if ((index < 0) || (index >= this._webPublishObjectList.size())) {
			throw new IndexOutOfBoundsException("setWebPublishObject: Index value '" + index + "' not in range [0.." + (this._webPublishObjectList.size() - 1) + "]");
		}

		this._webPublishObjectList.set(index, vWebPublishObject);
	}

	/**
	 * Clearing comes first, so a null array leaves the list empty when the length read throws
	 * NullPointerException. A null element is copied in like any other.
	 */
	public void setWebPublishObject(WebPublishObject[] vWebPublishObjectArray) {
		this._webPublishObjectList.clear();
		for (int i = 0; i < vWebPublishObjectArray.length; ++i)
			this._webPublishObjectList.add(vWebPublishObjectArray[i]);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
