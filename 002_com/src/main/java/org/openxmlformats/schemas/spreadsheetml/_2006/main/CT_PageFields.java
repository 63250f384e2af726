/*
 * Keeps an ordered list of PageField entries and an optional count attribute, and validates itself
 * with Castor's Validator. Every list method uses the one ArrayList created in the constructor, so
 * additions, replacements and removals made by index or by equality show up in any later iterator,
 * enumeration or array. Arrays are copies taken at the time of the call. The count is stored
 * separately and is not tied to the list size.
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

public abstract class CT_PageFields implements Serializable {
    private long _count;
    private boolean _has_count;
    private List _pageFieldList;

    public CT_PageFields() {
        super();
        // The list is created here, so every add, get and remove works straight after construction
        // without a null check.
        this._pageFieldList = new ArrayList();
    }

    public void addPageField(PageField pageField) throws IndexOutOfBoundsException {
        _pageFieldList.add(pageField);
    }

    public void addPageField(int i, PageField pageField) throws IndexOutOfBoundsException {
        _pageFieldList.add(i, pageField);
    }

    public void deleteCount() {
        this._has_count = false;
    }

    public Enumeration enumeratePageField() {
        return Collections.enumeration(_pageFieldList);
    }

    public long getCount() {
        return this._count;
    }

    public PageField getPageField(int i) throws IndexOutOfBoundsException {
        // Bounds are tested first so the thrown message can name the valid range. With two fields,
        // index -1 or 2 fails and reports [0..1].
        if (-1 < i && i < _pageFieldList.size()) {
            return (PageField) _pageFieldList.get(i);
        }
        throw new IndexOutOfBoundsException("getPageField: Index value '" + i + "' not in range [0.." + (_pageFieldList.size() - 1) + "]");
    }

    public PageField [] getPageField() {
        return (PageField [])_pageFieldList.toArray(new PageField[0]);
    }

    public int getPageFieldCount() {
        return _pageFieldList.size();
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

    public Iterator iteratePageField() {
        return _pageFieldList.iterator();
    }

    public void removeAllPageField() {
        _pageFieldList.clear();
    }

    public boolean removePageField(PageField vPageField) {
        // Removes the first element equal to the argument and returns false if none matches. The
        // list may hold duplicates, and any later equal entries stay in it.
        return _pageFieldList.remove(vPageField);
    }

    public PageField removePageFieldAt(int i) {
        Object obj = _pageFieldList.remove(i);
        return (PageField) obj;
    }

    public void setCount(long count) {
        this._count = count;
        this._has_count = true;
    }

    public void setPageField(int i, PageField vPageField) throws IndexOutOfBoundsException {
        if (-1 < i && i < _pageFieldList.size()) {
            _pageFieldList.set(i, vPageField);
            return;
        }
        throw new IndexOutOfBoundsException("setPageField: Index value '" + i + "' not in range [0.." + (_pageFieldList.size() - 1) + "]");
    }

    public void setPageField(PageField[] pageFieldArray) {
        // The list is cleared before copying, so the array replaces the current entries
        // completely, in array order.
        _pageFieldList.clear();
        for (int i = 0; i < pageFieldArray.length; i++) {
            _pageFieldList.add(pageFieldArray [i]);
        }
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
