/*
 * Holds an ordered, growable list of CT_PCDSDTCEntriesItem entries and an optional count
 * attribute, and checks itself with Castor's Validator. Each add, get, set and remove method works
 * on the same ArrayList, whether by position or by equality, so a change made through one is seen
 * by every later call. The count is stored apart from the list and is never derived from it, so
 * getCount and getCT_PCDSDTCEntriesItemCount can differ.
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

public abstract class CT_PCDSDTCEntries implements Serializable {
    /**
     * Holds the optional count attribute. _has_count records whether it was set, since a long
     * cannot be null.
     */
    private long _count;
    private boolean _has_count;
    private List _items = new ArrayList();

    public void addCT_PCDSDTCEntriesItem(CT_PCDSDTCEntriesItem item) throws IndexOutOfBoundsException {
        _items.add(item);
    }

    /**
     * Inserts at i and shifts later items right. ArrayList accepts any i from 0 to size inclusive,
     * so i equal to size appends.
     */
    public void addCT_PCDSDTCEntriesItem(int i, CT_PCDSDTCEntriesItem item) throws IndexOutOfBoundsException {
        _items.add(i, item);
    }

    /**
     * Clears only the presence flag. _count keeps its last value, and getCount still returns it.
     */
    public void deleteCount() {
        this._has_count = false;
    }

    public Enumeration enumerateCT_PCDSDTCEntriesItem() {
        return Collections.enumeration(_items);
    }

    public CT_PCDSDTCEntriesItem getCT_PCDSDTCEntriesItem(int i) throws IndexOutOfBoundsException {
        // The range is tested before reading so the exception message can give the valid bounds.
        // With three items, index 3 fails and reports [0..2]; an empty list reports [0..-1].
        if (-1 < i && i < this._items.size()) {
            return (CT_PCDSDTCEntriesItem) this._items.get(i);
        }
        throw new IndexOutOfBoundsException ("getCT_PCDSDTCEntriesItem: Index value '" + i + "' not in range [0.." + (this._items.size() - 1) + "]");
    }

    public CT_PCDSDTCEntriesItem [] getCT_PCDSDTCEntriesItem() {
        return (CT_PCDSDTCEntriesItem [])this._items.toArray(new CT_PCDSDTCEntriesItem[0]);
    }

    public int getCT_PCDSDTCEntriesItemCount() {
        return this._items.size();
    }

    public long getCount() {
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

    public Iterator iterateCT_PCDSDTCEntriesItem() {
        return this._items.iterator();
    }

    public void removeAllCT_PCDSDTCEntriesItem() {
        this._items.clear();
    }

    public boolean removeCT_PCDSDTCEntriesItem(CT_PCDSDTCEntriesItem vCT_PCDSDTCEntriesItem) {
        boolean removed = this._items.remove(vCT_PCDSDTCEntriesItem);
        return removed;
    }

    public CT_PCDSDTCEntriesItem removeCT_PCDSDTCEntriesItemAt(int i) {
        Object obj = this._items.remove(i);
        return (CT_PCDSDTCEntriesItem) obj;
    }

    public void setCT_PCDSDTCEntriesItem(int i, CT_PCDSDTCEntriesItem vCT_PCDSDTCEntriesItem) throws IndexOutOfBoundsException {
        if (-1 < i && i < this._items.size()) {
            this._items.set(i, vCT_PCDSDTCEntriesItem);
            return;
        }
        throw new IndexOutOfBoundsException("setCT_PCDSDTCEntriesItem: Index value '" + i + "' not in range [0.." + (this._items.size() - 1) + "]");
    }

    public void setCT_PCDSDTCEntriesItem(CT_PCDSDTCEntriesItem[] vCT_PCDSDTCEntriesItemArray) {
        this._items.clear();
        for (int i = 0; i < vCT_PCDSDTCEntriesItemArray.length; i++) {
            this._items.add(vCT_PCDSDTCEntriesItemArray [i]);
        }
    }

    public void setCount(long count) {
        this._count = count;
        this._has_count = true;
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
