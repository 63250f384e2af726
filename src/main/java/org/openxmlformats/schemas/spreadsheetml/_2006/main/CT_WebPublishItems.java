/*
 * Holds the list of WebPublishItem entries together with an optional count attribute. Callers read
 * entries by index, as a fresh array, or through an Enumeration or Iterator over the live list.
 * They change entries by append, insert, indexed replace, removal, or full replacement from an
 * array. The count is a separate value with its own presence flag, and nothing here keeps it equal
 * to the list size.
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

public abstract class CT_WebPublishItems implements Serializable {
	private long _count;
	/**
	 * Example: adding three items and calling setCount(5) gives getWebPublishItemCount() 3 and
	 * getCount() 5. After deleteCount(), hasCount() is false but getCount() still returns 5.
	 */
	private boolean _has_count;
	private List _webPublishItemList = new ArrayList();

	public void addWebPublishItem(WebPublishItem vWebPublishItem)
			throws IndexOutOfBoundsException {
		this._webPublishItemList.add(vWebPublishItem);
	}

	public void addWebPublishItem(int index, WebPublishItem vWebPublishItem)
			throws IndexOutOfBoundsException {
		this._webPublishItemList.add(index, vWebPublishItem);
	}

	public void deleteCount() {
		this._has_count = false;
	}

	/**
	 * Collections.enumeration wraps an iterator over the live list, so changing the list while
	 * enumerating makes the next step throw ConcurrentModificationException.
	 */
	public Enumeration enumerateWebPublishItem() {
		return Collections.enumeration(this._webPublishItemList);
	}

	public long getCount() {
		return this._count;
	}

	public WebPublishItem getWebPublishItem(int index)
			throws IndexOutOfBoundsException {
		if ((index < 0) || (index >= this._webPublishItemList.size())) {
			throw new IndexOutOfBoundsException("getWebPublishItem: Index value '" + index + "' not in range [0.." + (this._webPublishItemList.size() - 1) + "]");
		}

		return (WebPublishItem) this._webPublishItemList.get(index);
	}

	public WebPublishItem[] getWebPublishItem() {
		WebPublishItem[] array = new WebPublishItem[0];
		return (WebPublishItem[]) (WebPublishItem[]) this._webPublishItemList
				.toArray(array);
	}

	public int getWebPublishItemCount() {
		return this._webPublishItemList.size();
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

	public Iterator iterateWebPublishItem() {
		return this._webPublishItemList.iterator();
	}

	public void removeAllWebPublishItem() {
		this._webPublishItemList.clear();
	}

	public boolean removeWebPublishItem(WebPublishItem vWebPublishItem) {
		boolean removed = this._webPublishItemList.remove(vWebPublishItem);
		return removed;
	}

	public WebPublishItem removeWebPublishItemAt(int index) {
		Object obj = this._webPublishItemList.remove(index);
		return (WebPublishItem) obj;
	}

	public void setCount(long count) {
		this._count = count;
		this._has_count = true;
	}

	/**
	 * Unlike the add methods, this checks the bound itself, so it can only overwrite an existing
	 * slot. With 2 items, index 2 throws here, though addWebPublishItem(2, x) would append.
	 */
	public void setWebPublishItem(int index, WebPublishItem vWebPublishItem)
			throws IndexOutOfBoundsException {
		if ((index < 0) || (index >= this._webPublishItemList.size())) {
			throw new IndexOutOfBoundsException("setWebPublishItem: Index value '" + index + "' not in range [0.." + (this._webPublishItemList.size() - 1) + "]");
		}

		this._webPublishItemList.set(index, vWebPublishItem);
	}

	public void setWebPublishItem(WebPublishItem[] vWebPublishItemArray) {
		this._webPublishItemList.clear();
		for (int i = 0; i < vWebPublishItemArray.length; ++i)
			this._webPublishItemList.add(vWebPublishItemArray[i]);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
