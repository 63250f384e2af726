/*
 * Pairs an optional count attribute with an ordered list of CT_FillsFill entries. The two are kept
 * apart: list changes never touch the count, and setCount never resizes the list, so a caller that
 * sets both must keep them matched. Index-based reads and writes check bounds and report the valid
 * range.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Fills (Castor binding).
 */
public class CT_Fills implements java.io.Serializable {

    public CT_Fills() {
        super();
    }

    private long _count;

    /**
     * Records presence, since a long has no null; setCount raises the flag and deleteCount lowers
     * it.
     */
    private boolean _has_count;

    public long getCount() {
        return this._count;
    }

    public boolean hasCount() {
        return this._has_count;
    }

    public void setCount(long count) {
        this._count = count;
        this._has_count = true;
    }

    /**
     * Only the flag drops, so getCount keeps returning the last number set: 4 after setCount(4)
     * followed by deleteCount.
     */
    public void deleteCount() {
        this._has_count = false;
    }

    private java.util.List<CT_FillsFill> _CT_FillsFillList = new java.util.ArrayList<CT_FillsFill>();

    public void addCT_FillsFill(CT_FillsFill vCT_FillsFill) throws IndexOutOfBoundsException {
        this._CT_FillsFillList.add(vCT_FillsFill);
    }

    /**
     * ArrayList accepts an index from 0 up to the current size, so an index equal to the size
     * appends.
     */
    public void addCT_FillsFill(int index, CT_FillsFill vCT_FillsFill) throws IndexOutOfBoundsException {
        this._CT_FillsFillList.add(index, vCT_FillsFill);
    }

    public java.util.Enumeration<? extends CT_FillsFill> enumerateCT_FillsFill() {
        return java.util.Collections.enumeration(this._CT_FillsFillList);
    }

    /**
     * On an empty list every index fails, and the message cites the range [0..-1].
     */
    public CT_FillsFill getCT_FillsFill(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_FillsFillList.size()) {
            throw new IndexOutOfBoundsException("getCT_FillsFill: Index value '" + index + "' not in range [0.." + (this._CT_FillsFillList.size() - 1) + "]");
        }
        return this._CT_FillsFillList.get(index);
    }

    public CT_FillsFill[] getCT_FillsFill() {
        return this._CT_FillsFillList.toArray(new CT_FillsFill[0]);
    }

    public int getCT_FillsFillCount() {
        return this._CT_FillsFillList.size();
    }

    public java.util.Iterator<? extends CT_FillsFill> iterateCT_FillsFill() {
        return this._CT_FillsFillList.iterator();
    }

    public void removeAllCT_FillsFill() {
        this._CT_FillsFillList.clear();
    }

    /**
     * Removes only the first equal entry, so an entry added twice needs two calls to remove it
     * completely.
     */
    public boolean removeCT_FillsFill(CT_FillsFill vCT_FillsFill) {
        return this._CT_FillsFillList.remove(vCT_FillsFill);
    }

    public CT_FillsFill removeCT_FillsFillAt(int index) {
        return this._CT_FillsFillList.remove(index);
    }

    public void setCT_FillsFill(int index, CT_FillsFill vCT_FillsFill) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_FillsFillList.size()) {
            throw new IndexOutOfBoundsException("setCT_FillsFill: Index value '" + index + "' not in range [0.." + (this._CT_FillsFillList.size() - 1) + "]");
        }
        this._CT_FillsFillList.set(index, vCT_FillsFill);
    }

    /**
     * Replaces the whole list: it is cleared first and then each array slot is copied, so the list
     * does not follow later edits to the array.
     */
    public void setCT_FillsFill(CT_FillsFill[] vCT_FillsFillArray) {
        this._CT_FillsFillList.clear();
        for (int i = 0; i < vCT_FillsFillArray.length; i++) {
            this._CT_FillsFillList.add(vCT_FillsFillArray[i]);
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
