/*
 * Keeps an ordered list of CT_Dxf entries together with an optional count attribute. The count is
 * separate from the list: adding or removing entries never changes it, and setting it never
 * resizes the list, so callers keep the two in step themselves.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Dxfs (Castor binding).
 */
public class CT_Dxfs implements java.io.Serializable {

    public CT_Dxfs() {
        super();
    }

    private long _count;

    /**
     * A long has no null, so presence of count is tracked by this flag; setCount raises it and
     * deleteCount lowers it.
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
     * Only clears the flag: after setCount(5) and then deleteCount, hasCount is false but getCount
     * still returns 5.
     */
    public void deleteCount() {
        this._has_count = false;
    }

    private java.util.List<CT_Dxf> _dxfList = new java.util.ArrayList<CT_Dxf>();

    public void addDxf(CT_Dxf vDxf) throws IndexOutOfBoundsException {
        this._dxfList.add(vDxf);
    }

    public void addDxf(int index, CT_Dxf vDxf) throws IndexOutOfBoundsException {
        this._dxfList.add(index, vDxf);
    }

    public java.util.Enumeration<? extends CT_Dxf> enumerateDxf() {
        return java.util.Collections.enumeration(this._dxfList);
    }

    /**
     * Checks the range itself so that the message names the valid span: with three entries, index
     * 3 throws citing [0..2], and an empty list reports [0..-1].
     */
    public CT_Dxf getDxf(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._dxfList.size()) {
            throw new IndexOutOfBoundsException("getDxf: Index value '" + index + "' not in range [0.." + (this._dxfList.size() - 1) + "]");
        }
        return this._dxfList.get(index);
    }

    /**
     * toArray builds a new array on each call, so replacing its slots leaves the list unchanged,
     * although the CT_Dxf objects themselves are shared.
     */
    public CT_Dxf[] getDxf() {
        return this._dxfList.toArray(new CT_Dxf[0]);
    }

    public int getDxfCount() {
        return this._dxfList.size();
    }

    public java.util.Iterator<? extends CT_Dxf> iterateDxf() {
        return this._dxfList.iterator();
    }

    public void removeAllDxf() {
        this._dxfList.clear();
    }

    public boolean removeDxf(CT_Dxf vDxf) {
        return this._dxfList.remove(vDxf);
    }

    /**
     * Has no range check of its own; an out-of-range index gets ArrayList's
     * IndexOutOfBoundsException instead.
     */
    public CT_Dxf removeDxfAt(int index) {
        return this._dxfList.remove(index);
    }

    public void setDxf(int index, CT_Dxf vDxf) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._dxfList.size()) {
            throw new IndexOutOfBoundsException("setDxf: Index value '" + index + "' not in range [0.." + (this._dxfList.size() - 1) + "]");
        }
        this._dxfList.set(index, vDxf);
    }

    /**
     * Clears first and then copies each slot, so the array fully replaces the contents, and later
     * edits to the array don't reach the list.
     */
    public void setDxf(CT_Dxf[] vDxfArray) {
        this._dxfList.clear();
        for (int i = 0; i < vDxfArray.length; i++) {
            this._dxfList.add(vDxfArray[i]);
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
