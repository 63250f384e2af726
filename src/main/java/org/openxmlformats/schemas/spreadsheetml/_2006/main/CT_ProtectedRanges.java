/*
 * Keeps an ordered, growable list of CT_ProtectedRange entries for a Castor-bound container
 * element. Entries enter through the add methods or the array setter, are read by index, as an
 * array copy, or through an iterator or enumeration, and leave through the remove methods.
 * Validation passes the whole object to a Castor Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_ProtectedRanges (Castor binding).
 */
public class CT_ProtectedRanges implements java.io.Serializable {

    public CT_ProtectedRanges() {
        super();
    }

    /**
     * Accepts duplicates and nulls, since every add and set method hands its argument straight to
     * the ArrayList; order is insertion order, shifted by indexed inserts and removals.
     */
    private java.util.List<CT_ProtectedRange> _protectedRangeList = new java.util.ArrayList<CT_ProtectedRange>();

    public void addProtectedRange(CT_ProtectedRange vProtectedRange) throws IndexOutOfBoundsException {
        this._protectedRangeList.add(vProtectedRange);
    }

    /**
     * The index may equal the current size to append; outside 0..size ArrayList throws
     * IndexOutOfBoundsException, for example index 3 on a list of 2.
     */
    public void addProtectedRange(int index, CT_ProtectedRange vProtectedRange) throws IndexOutOfBoundsException {
        this._protectedRangeList.add(index, vProtectedRange);
    }

    public java.util.Enumeration<? extends CT_ProtectedRange> enumerateProtectedRange() {
        return java.util.Collections.enumeration(this._protectedRangeList);
    }

    public CT_ProtectedRange getProtectedRange(int index) throws IndexOutOfBoundsException {
        // Checked here so the message states the valid range; on an empty list index 0 fails with
        // "[0..-1]" because size minus one is -1.
        if (index < 0 || index >= this._protectedRangeList.size()) {
            throw new IndexOutOfBoundsException("getProtectedRange: Index value '" + index + "' not in range [0.." + (this._protectedRangeList.size() - 1) + "]");
        }
        return this._protectedRangeList.get(index);
    }

    public CT_ProtectedRange[] getProtectedRange() {
        // toArray with a zero-length array allocates a new array on each call, so resizing or
        // refilling it leaves the list untouched, though the elements themselves are shared.
        return this._protectedRangeList.toArray(new CT_ProtectedRange[0]);
    }

    public int getProtectedRangeCount() {
        return this._protectedRangeList.size();
    }

    public java.util.Iterator<? extends CT_ProtectedRange> iterateProtectedRange() {
        // A live view: changing the list while iterating makes the iterator throw
        // ConcurrentModificationException, and the enumeration behaves the same because it wraps
        // an iterator.
        return this._protectedRangeList.iterator();
    }

    public void removeAllProtectedRange() {
        this._protectedRangeList.clear();
    }

    public boolean removeProtectedRange(CT_ProtectedRange vProtectedRange) {
        // Removes only the first entry equal to the argument and returns false when none matches.
        return this._protectedRangeList.remove(vProtectedRange);
    }

    public CT_ProtectedRange removeProtectedRangeAt(int index) {
        return this._protectedRangeList.remove(index);
    }

    public void setProtectedRange(int index, CT_ProtectedRange vProtectedRange) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._protectedRangeList.size()) {
            throw new IndexOutOfBoundsException("setProtectedRange: Index value '" + index + "' not in range [0.." + (this._protectedRangeList.size() - 1) + "]");
        }
        this._protectedRangeList.set(index, vProtectedRange);
    }

    public void setProtectedRange(CT_ProtectedRange[] vProtectedRangeArray) {
        // The list is cleared before copying, so a null array throws NullPointerException and
        // leaves the list empty.
        this._protectedRangeList.clear();
        for (int i = 0; i < vProtectedRangeArray.length; i++) {
            this._protectedRangeList.add(vProtectedRangeArray[i]);
        }
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
