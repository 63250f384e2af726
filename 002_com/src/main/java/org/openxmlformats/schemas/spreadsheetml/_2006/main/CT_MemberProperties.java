/*
 * Stores the Mp entries of a member-properties list in insertion order plus an optional count, and
 * validates itself with Castor's Validator. Each mutator works directly on the one ArrayList
 * created in the constructor, which is never replaced. The count is set and cleared by hand and
 * does not follow the list size.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.exolab.castor.xml.Validator;

/**
 * A class for representing list of member properties
 */
public abstract class CT_MemberProperties implements Serializable {

    private long _count;
    private boolean _has_count;

    private List _mpList;

    public CT_MemberProperties() {
        super();
        _mpList= new ArrayList();
    }


    public void addMp(final Mp vMp)
    throws IndexOutOfBoundsException {
        _mpList.add(vMp);
    }


    public void addMp(final int index, final Mp vMp)
    throws IndexOutOfBoundsException {
        _mpList.add(index, vMp);
    }


    public void deleteCount() {
        _has_count= false;
    }


    public Enumeration enumerateMp() {
        return java.util.Collections.enumeration(_mpList);
    }


    public long getCount() {
        return this._count;
    }


    /**
     * The range shown runs from 0 to size minus one, so with 4 entries an index of -1 reports
     * [0..3].
     */
    public Mp getMp(final int index)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _mpList.size()) ) {
            throw new IndexOutOfBoundsException("getMp: Index value '" + index + "' not in range [0.." + (_mpList.size() - 1) + "]");
        }

        return (Mp) _mpList.get(index);
    }


    public Mp[] getMp() {
        Mp[] array = new Mp[0];
        return (Mp[]) this._mpList.toArray(array);
    }


    public int getMpCount() {
        return this._mpList.size();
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


    public java.util.Iterator iterateMp() {
        return _mpList.iterator();
    }


    public void removeAllMp() {
        _mpList.clear();
    }


    /**
     * Removes only the first entry equal to vMp by equals and returns false when none matches; any
     * later duplicates stay.
     */
    public boolean removeMp(final Mp vMp) {
        return _mpList.remove(vMp);
    }


    public Mp removeMpAt(final int index) {
        Object obj = _mpList.remove(index);
        return (Mp) obj;
    }


    /**
     * Any long is accepted, negatives included; no check against getMpCount is made.
     */
    public void setCount(final long count) {
        this._count= count;
        _has_count= true;
    }


    public void setMp(final int index, final Mp vMp)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _mpList.size()) ) {
            throw new IndexOutOfBoundsException("setMp: Index value '" + index + "' not in range [0.." + (_mpList.size() - 1) + "]");
        }

        _mpList.set(index, vMp);
    }


    /**
     * Replaces the contents wholesale: for an array of two entries, a list holding five ends with
     * exactly those two, in array order; null elements are copied as they are.
     */
    public void setMp(final Mp[] mpArray) {
        //-- copy array
        _mpList.clear();

        for (int i = 0; i < mpArray.length; i++) {
            _mpList.add(mpArray[i]);
        }
    }


    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
