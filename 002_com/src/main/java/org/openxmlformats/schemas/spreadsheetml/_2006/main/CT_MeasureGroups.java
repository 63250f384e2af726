/*
 * Keeps an ordered list of MeasureGroup objects with an optional count attribute that is
 * independent of the list. Callers build the list with the add and set methods, read it by index,
 * as an array, iterator or enumeration, and then call validate or isValid, which hand the whole
 * object to Castor's Validator. Nothing here links the count to the list size, so the two can
 * differ after edits.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.exolab.castor.xml.Validator;

/**
 * A class for representing list of measure groups
 */
public abstract class CT_MeasureGroups implements Serializable {

    private long _count;
    private boolean _has_count;

    private List _measureGroupList;

    public CT_MeasureGroups() {
        super();
        _measureGroupList= new ArrayList();
    }


    public void addMeasureGroup(final MeasureGroup vMeasureGroup)
    throws IndexOutOfBoundsException {
        _measureGroupList.add(vMeasureGroup);
    }


    /**
     * Inserting at an index shifts later entries right; ArrayList accepts any index from 0 to the
     * current size, so an index equal to the size appends, and anything else throws
     * IndexOutOfBoundsException.
     */
    public void addMeasureGroup(final int index, final MeasureGroup vMeasureGroup)
    throws IndexOutOfBoundsException {
        _measureGroupList.add(index, vMeasureGroup);
    }


    public void deleteCount() {
        _has_count= false;
    }


    public Enumeration enumerateMeasureGroup() {
        return java.util.Collections.enumeration(_measureGroupList);
    }


    public long getCount() {
        return this._count;
    }


    public MeasureGroup getMeasureGroup(final int index)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _measureGroupList.size()) ) {
            throw new IndexOutOfBoundsException("getMeasureGroup: Index value '" + index + "' not in range [0.." + (_measureGroupList.size() - 1) + "]");
        }

        return (MeasureGroup) _measureGroupList.get(index);
    }


    public MeasureGroup[] getMeasureGroup() {
        MeasureGroup[] array = new MeasureGroup[0];
        return (MeasureGroup[]) this._measureGroupList.toArray(array);
    }


    public int getMeasureGroupCount() {
        return this._measureGroupList.size();
    }


    public boolean hasCount() {
        return _has_count;
    }


    /**
     * Turns a ValidationException from validate into false and discards its message; call validate
     * directly when the reason is needed.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


    /**
     * The ArrayList iterator is fail-fast: adding or removing entries through this object while
     * iterating makes its next call throw ConcurrentModificationException.
     */
    public java.util.Iterator iterateMeasureGroup() {
        return _measureGroupList.iterator();
    }


    public void removeAllMeasureGroup() {
        _measureGroupList.clear();
    }


    public boolean removeMeasureGroup(final MeasureGroup vMeasureGroup) {
        return _measureGroupList.remove(vMeasureGroup);
    }


    /**
     * No explicit check here; ArrayList.remove itself throws IndexOutOfBoundsException for a bad
     * index, with its own message, and later entries shift left by one.
     */
    public MeasureGroup removeMeasureGroupAt(final int index) {
        Object obj = _measureGroupList.remove(index);
        return (MeasureGroup) obj;
    }


    public void setCount(final long count) {
        this._count= count;
        _has_count= true;
    }


    public void setMeasureGroup(final int index, final MeasureGroup vMeasureGroup)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _measureGroupList.size()) ) {
            throw new IndexOutOfBoundsException("setMeasureGroup: Index value '" + index + "' not in range [0.." + (_measureGroupList.size() - 1) + "]");
        }

        _measureGroupList.set(index, vMeasureGroup);
    }


    public void setMeasureGroup(final MeasureGroup[] measureGroupArray) {
        //-- copy array
        _measureGroupList.clear();

        for (int i = 0; i < measureGroupArray.length; i++) {
                _measureGroupList.add(measureGroupArray[i]);
        }
    }


    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
