/*
 * Holds an ordered, growable list of Map entries together with an optional count attribute, and
 * checks itself through Castor's Validator. The count and its presence flag are stored apart from
 * the list: adding or removing entries never changes getCount, so the count matches getMapCount
 * only when callers set it that way. Indexed reads and replacements check bounds themselves and
 * throw with the valid range in the message.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.exolab.castor.xml.Validator;

/**
 * A class for representing list of pivot cache measure cache to pivot cache
 * dimension cache map
 */
public abstract class CT_MeasureDimensionMaps implements Serializable {

    private long _count;
    /**
     * Tells whether _count holds a set value; deleteCount clears only this flag and leaves the old
     * number in place, so getCount still returns it.
     */
    private boolean _has_count;

    private List _mapList;

    public CT_MeasureDimensionMaps() {
        super();
        _mapList= new ArrayList();
    }


    public void addMap(final Map vMap)
    throws IndexOutOfBoundsException {
        _mapList.add(vMap);
    }


    public void addMap(final int index, final Map vMap)
    throws IndexOutOfBoundsException {
        _mapList.add(index, vMap);
    }


    public void deleteCount() {
        _has_count= false;
    }


    public Enumeration enumerateMap() {
        return java.util.Collections.enumeration(_mapList);
    }


    public long getCount() {
        return this._count;
    }


    /**
     * Bounds are checked here rather than left to the list so that the message names this method
     * and the range; for a list of 3 and index 3 it reads not in range [0..2], and an empty list
     * reports [0..-1].
     */
    public Map getMap(final int index)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _mapList.size()) ) {
            throw new IndexOutOfBoundsException("getMap: Index value '" + index + "' not in range [0.." + (_mapList.size() - 1) + "]");
        }

        return (Map) _mapList.get(index);
    }


    /**
     * Passing a zero-length array lets toArray allocate a new array of exact size, so reassigning
     * its slots leaves the list alone, though the Map objects themselves are shared.
     */
    public Map[] getMap() {
        Map[] array = new Map[0];
        return (Map[]) this._mapList.toArray(array);
    }


    public int getMapCount() {
        return this._mapList.size();
    }


    public boolean hasCount() {
        return _has_count;
    }


    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


    public java.util.Iterator iterateMap() {
        return _mapList.iterator();
    }


    public void removeAllMap() {
        _mapList.clear();
    }


    public boolean removeMap(final Map vMap) {
        return _mapList.remove(vMap);
    }


    public Map removeMapAt(final int index) {
        Object obj = _mapList.remove(index);
        return (Map) obj;
    }


    public void setCount(final long count) {
        this._count= count;
        _has_count= true;
    }


    public void setMap(final int index, final Map vMap)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _mapList.size()) ) {
            throw new IndexOutOfBoundsException("setMap: Index value '" + index + "' not in range [0.." + (_mapList.size() - 1) + "]");
        }

        _mapList.set(index, vMap);
    }


    public void setMap(final Map[] mapArray) {
        //-- copy array
        _mapList.clear();

        for (int i = 0; i < mapArray.length; i++) {
            _mapList.add(mapArray[i]);
        }
    }


    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
