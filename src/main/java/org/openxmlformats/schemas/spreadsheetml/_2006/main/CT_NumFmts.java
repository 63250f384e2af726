/*
 * Keeps an optional count together with an ordered list of CT_NumFmtsNumFmt entries. The count and
 * the list are independent: setCount stores any number and adding or removing entries never
 * updates it, so code that writes both must keep them in step itself. List access follows the same
 * pattern as the other list holders, with explicit range checks on get and set only.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_NumFmts (Castor binding).
 */
public class CT_NumFmts implements java.io.Serializable {

    public CT_NumFmts() {
        super();
    }

    /**
     * Unrelated to the list size; with three entries added and setCount(5) called, getCount
     * returns 5 and getCT_NumFmtsNumFmtCount returns 3.
     */
    private long _count;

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

    public void deleteCount() {
        this._has_count = false;
    }

    /**
     * Starts empty, never null, and backs every list method below.
     */
    private java.util.List<CT_NumFmtsNumFmt> _CT_NumFmtsNumFmtList = new java.util.ArrayList<CT_NumFmtsNumFmt>();

    public void addCT_NumFmtsNumFmt(CT_NumFmtsNumFmt vCT_NumFmtsNumFmt) throws IndexOutOfBoundsException {
        this._CT_NumFmtsNumFmtList.add(vCT_NumFmtsNumFmt);
    }

    /**
     * Accepts index 0..size, where size appends; outside that ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void addCT_NumFmtsNumFmt(int index, CT_NumFmtsNumFmt vCT_NumFmtsNumFmt) throws IndexOutOfBoundsException {
        this._CT_NumFmtsNumFmtList.add(index, vCT_NumFmtsNumFmt);
    }

    public java.util.Enumeration<? extends CT_NumFmtsNumFmt> enumerateCT_NumFmtsNumFmt() {
        return java.util.Collections.enumeration(this._CT_NumFmtsNumFmtList);
    }

    /**
     * Checks the range itself so the message names the span; with two entries and index -1 it
     * reports "[0..1]".
     */
    public CT_NumFmtsNumFmt getCT_NumFmtsNumFmt(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_NumFmtsNumFmtList.size()) {
            throw new IndexOutOfBoundsException("getCT_NumFmtsNumFmt: Index value '" + index + "' not in range [0.." + (this._CT_NumFmtsNumFmtList.size() - 1) + "]");
        }
        return this._CT_NumFmtsNumFmtList.get(index);
    }

    /**
     * Returns a new array each call; edits to it do not reach the list.
     */
    public CT_NumFmtsNumFmt[] getCT_NumFmtsNumFmt() {
        return this._CT_NumFmtsNumFmtList.toArray(new CT_NumFmtsNumFmt[0]);
    }

    public int getCT_NumFmtsNumFmtCount() {
        return this._CT_NumFmtsNumFmtList.size();
    }

    /**
     * Iterates the live list, so structural changes made through other methods during the loop
     * throw ConcurrentModificationException.
     */
    public java.util.Iterator<? extends CT_NumFmtsNumFmt> iterateCT_NumFmtsNumFmt() {
        return this._CT_NumFmtsNumFmtList.iterator();
    }

    public void removeAllCT_NumFmtsNumFmt() {
        this._CT_NumFmtsNumFmtList.clear();
    }

    public boolean removeCT_NumFmtsNumFmt(CT_NumFmtsNumFmt vCT_NumFmtsNumFmt) {
        return this._CT_NumFmtsNumFmtList.remove(vCT_NumFmtsNumFmt);
    }

    /**
     * Relies on ArrayList's own range check and message.
     */
    public CT_NumFmtsNumFmt removeCT_NumFmtsNumFmtAt(int index) {
        return this._CT_NumFmtsNumFmtList.remove(index);
    }

    public void setCT_NumFmtsNumFmt(int index, CT_NumFmtsNumFmt vCT_NumFmtsNumFmt) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_NumFmtsNumFmtList.size()) {
            throw new IndexOutOfBoundsException("setCT_NumFmtsNumFmt: Index value '" + index + "' not in range [0.." + (this._CT_NumFmtsNumFmtList.size() - 1) + "]");
        }
        this._CT_NumFmtsNumFmtList.set(index, vCT_NumFmtsNumFmt);
    }

    /**
     * Empties the list before copying, so a null array throws NullPointerException with the list
     * already cleared.
     */
    public void setCT_NumFmtsNumFmt(CT_NumFmtsNumFmt[] vCT_NumFmtsNumFmtArray) {
        this._CT_NumFmtsNumFmtList.clear();
        for (int i = 0; i < vCT_NumFmtsNumFmtArray.length; i++) {
            this._CT_NumFmtsNumFmtList.add(vCT_NumFmtsNumFmtArray[i]);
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

    /**
     * Validation does not compare the count with the list size here; any such rule would sit in
     * Castor's descriptors.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
