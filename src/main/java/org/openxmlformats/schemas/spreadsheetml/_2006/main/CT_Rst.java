/*
 * Holds one rich-text string: an optional plain string t, an ordered list of R entries, an ordered
 * list of RPh entries and one CT_RstPhoneticPr reference, filled by Castor or through the setters.
 * Both lists are ArrayLists owned by the object, so order is insertion order and duplicates and
 * nulls are kept. validate passes the whole object to a Castor Validator, and isValid wraps that
 * as a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Rst: the fields its Castor descriptor binds.
 */
public class CT_Rst implements java.io.Serializable {

    public CT_Rst() {
        super();
    }

    private String _t;

    public String getT() {
        return this._t;
    }

    public void setT(String t) {
        this._t = t;
    }

    /**
     * Starts empty rather than null, so before any add the count is 0 and the array getter returns
     * a zero-length array.
     */
    private java.util.List<R> _rList = new java.util.ArrayList<R>();

    public void addR(R vR) throws IndexOutOfBoundsException {
        this._rList.add(vR);
    }

    /**
     * Inserts at index and shifts later entries right; index may equal the size to append, and
     * anything outside 0..size makes ArrayList throw.
     */
    public void addR(int index, R vR) throws IndexOutOfBoundsException {
        this._rList.add(index, vR);
    }

    public java.util.Enumeration<? extends R> enumerateR() {
        return java.util.Collections.enumeration(this._rList);
    }

    /**
     * Checks the range itself so the message names the method; on an empty list the message reads
     * range [0..-1].
     */
    public R getR(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._rList.size()) {
            throw new IndexOutOfBoundsException("getR: Index value '" + index + "' not in range [0.." + (this._rList.size() - 1) + "]");
        }
        return this._rList.get(index);
    }

    /**
     * Returns a new array on each call, so writing into its slots does not change the list, but
     * the R objects in it are the same instances.
     */
    public R[] getR() {
        return this._rList.toArray(new R[0]);
    }

    public int getRCount() {
        return this._rList.size();
    }

    /**
     * The iterator runs over the live list; adding or removing through this object while iterating
     * makes the iterator's next call throw ConcurrentModificationException.
     */
    public java.util.Iterator<? extends R> iterateR() {
        return this._rList.iterator();
    }

    public void removeAllR() {
        this._rList.clear();
    }

    public boolean removeR(R vR) {
        return this._rList.remove(vR);
    }

    /**
     * Unlike getR and setR, no range check is made here, so a bad index surfaces as ArrayList's
     * own IndexOutOfBoundsException.
     */
    public R removeRAt(int index) {
        return this._rList.remove(index);
    }

    public void setR(int index, R vR) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._rList.size()) {
            throw new IndexOutOfBoundsException("setR: Index value '" + index + "' not in range [0.." + (this._rList.size() - 1) + "]");
        }
        this._rList.set(index, vR);
    }

    /**
     * Replaces the whole list: it is cleared first and each array element is then appended in
     * order, so a null array leaves the list empty when reading its length throws.
     */
    public void setR(R[] vRArray) {
        this._rList.clear();
        for (int i = 0; i < vRArray.length; i++) {
            this._rList.add(vRArray[i]);
        }
    }

    /**
     * Kept and accessed just like the R list, with the same range checks and message format.
     */
    private java.util.List<RPh> _rPhList = new java.util.ArrayList<RPh>();

    public void addRPh(RPh vRPh) throws IndexOutOfBoundsException {
        this._rPhList.add(vRPh);
    }

    public void addRPh(int index, RPh vRPh) throws IndexOutOfBoundsException {
        this._rPhList.add(index, vRPh);
    }

    public java.util.Enumeration<? extends RPh> enumerateRPh() {
        return java.util.Collections.enumeration(this._rPhList);
    }

    public RPh getRPh(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._rPhList.size()) {
            throw new IndexOutOfBoundsException("getRPh: Index value '" + index + "' not in range [0.." + (this._rPhList.size() - 1) + "]");
        }
        return this._rPhList.get(index);
    }

    public RPh[] getRPh() {
        return this._rPhList.toArray(new RPh[0]);
    }

    public int getRPhCount() {
        return this._rPhList.size();
    }

    public java.util.Iterator<? extends RPh> iterateRPh() {
        return this._rPhList.iterator();
    }

    public void removeAllRPh() {
        this._rPhList.clear();
    }

    public boolean removeRPh(RPh vRPh) {
        return this._rPhList.remove(vRPh);
    }

    public RPh removeRPhAt(int index) {
        return this._rPhList.remove(index);
    }

    public void setRPh(int index, RPh vRPh) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._rPhList.size()) {
            throw new IndexOutOfBoundsException("setRPh: Index value '" + index + "' not in range [0.." + (this._rPhList.size() - 1) + "]");
        }
        this._rPhList.set(index, vRPh);
    }

    public void setRPh(RPh[] vRPhArray) {
        this._rPhList.clear();
        for (int i = 0; i < vRPhArray.length; i++) {
            this._rPhList.add(vRPhArray[i]);
        }
    }

    private CT_RstPhoneticPr _CT_RstPhoneticPr;

    public CT_RstPhoneticPr getCT_RstPhoneticPr() {
        return this._CT_RstPhoneticPr;
    }

    public void setCT_RstPhoneticPr(CT_RstPhoneticPr CT_RstPhoneticPr) {
        this._CT_RstPhoneticPr = CT_RstPhoneticPr;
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
