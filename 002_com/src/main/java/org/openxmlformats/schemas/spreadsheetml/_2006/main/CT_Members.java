/*
 * Represents a member list with two optional numeric attributes, count and level, beside an
 * ordered ArrayList of Member objects. Each attribute pairs a value with a presence flag: the
 * setter stores the value and raises the flag, and the delete method drops only the flag. List
 * access follows one pattern throughout: append or insert, read or replace by checked index,
 * remove by value or position, and export as array, iterator or enumeration. Validation is
 * delegated to Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.exolab.castor.xml.Validator;

/**
 * A class representing a list of members
 */
public abstract class CT_Members implements Serializable {

    private long _count;
    private boolean _has_count;

    private long _level;
    private boolean _has_level;

    private List _memberList;

    public CT_Members() {
        super();
        _memberList= new ArrayList();
    }


    public void addMember(final Member vMember)
    throws IndexOutOfBoundsException {
        _memberList.add(vMember);
    }


    public void addMember(final int index, final Member vMember)
    throws IndexOutOfBoundsException {
        _memberList.add(index, vMember);
    }


    public void deleteCount() {
        _has_count= false;
    }


    public void deleteLevel() {
        _has_level= false;
    }


    public Enumeration enumerateMember() {
        return java.util.Collections.enumeration(_memberList);
    }


    public long getCount() {
        return this._count;
    }


    /**
     * Returns the stored level whether or not hasLevel is true; after deleteLevel it still yields
     * the last set value, and 0 if setLevel was never called.
     */
    public long getLevel() {
        return this._level;
    }


    public Member getMember(final int index)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _memberList.size()) ) {
            throw new IndexOutOfBoundsException("getMember: Index value '" + index + "' not in range [0.." + (_memberList.size() - 1) + "]");
        }

        return (Member) _memberList.get(index);
    }


    public Member[] getMember() {
        Member[] array = new Member[0];
        return (Member[]) this._memberList.toArray(array);
    }


    public int getMemberCount() {
        return this._memberList.size();
    }


    public boolean hasCount() {
        return _has_count;
    }


    public boolean hasLevel() {
        return _has_level;
    }


    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


    public java.util.Iterator iterateMember() {
        return _memberList.iterator();
    }


    public void removeAllMember() {
        _memberList.clear();
    }

    public boolean removeMember(final Member vMember) {
    	return _memberList.remove(vMember);

    }
    public Member removeMemberAt(final int index) {
        java.lang.Object obj = _memberList.remove(index);
        return (Member) obj;
    }


    public void setCount(final long count) {
        this._count= count;
        _has_count= true;
    }


    /**
     * Sets the value and the presence flag together, so setLevel(0) makes hasLevel true even
     * though getLevel already returned 0 before.
     */
    public void setLevel(final long level) {
        this._level= level;
        _has_level= true;
    }


    /**
     * Unlike insertion, replacement needs an existing slot: with two members, index 2 throws here
     * instead of appending.
     */
    public void setMember(final int index, final Member vMember)
    throws IndexOutOfBoundsException {
        // check bounds for index
        if ( (index < 0) || (index >= _memberList.size()) ) {
            throw new IndexOutOfBoundsException("setMember: Index value '" + index + "' not in range [0.." + (_memberList.size() - 1) + "]");
        }

        _memberList.set(index, vMember);
    }


    /**
     * Each element is appended in array order after the clear, so an empty array leaves no
     * members.
     */
    public void setMember(final Member[] memberArray) {
        //-- copy array
        _memberList.clear();

        for (int i = 0; i < memberArray.length; i++) {
            _memberList.add(memberArray[i]);
        }
    }


    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
