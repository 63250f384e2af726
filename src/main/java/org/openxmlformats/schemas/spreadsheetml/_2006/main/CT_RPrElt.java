/*
 * Wraps an ordered list of CT_RPrEltItem entries for a Castor-bound element. Items are appended or
 * inserted with the add methods, replaced singly or in bulk with the set methods, read by index,
 * as an array copy or by iteration, and dropped with the remove methods. Validation runs the whole
 * object through a Castor Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_RPrElt (Castor binding).
 */
public class CT_RPrElt implements java.io.Serializable {

    public CT_RPrElt() {
        super();
    }

    /**
     * Holds items in insertion order and allows duplicates and nulls, because no method here
     * checks its argument before passing it to the list.
     */
    private java.util.List<CT_RPrEltItem> _CT_RPrEltItemList = new java.util.ArrayList<CT_RPrEltItem>();

    public void addCT_RPrEltItem(CT_RPrEltItem vCT_RPrEltItem) throws IndexOutOfBoundsException {
        this._CT_RPrEltItemList.add(vCT_RPrEltItem);
    }

    /**
     * Appending is allowed at index equal to size; any index outside 0..size makes ArrayList
     * throw, for example index 5 on a list of 4.
     */
    public void addCT_RPrEltItem(int index, CT_RPrEltItem vCT_RPrEltItem) throws IndexOutOfBoundsException {
        this._CT_RPrEltItemList.add(index, vCT_RPrEltItem);
    }

    public java.util.Enumeration<? extends CT_RPrEltItem> enumerateCT_RPrEltItem() {
        return java.util.Collections.enumeration(this._CT_RPrEltItemList);
    }

    public CT_RPrEltItem getCT_RPrEltItem(int index) throws IndexOutOfBoundsException {
        // The guard builds a message naming the valid range; with two items, index 2 fails with
        // "[0..1]".
        if (index < 0 || index >= this._CT_RPrEltItemList.size()) {
            throw new IndexOutOfBoundsException("getCT_RPrEltItem: Index value '" + index + "' not in range [0.." + (this._CT_RPrEltItemList.size() - 1) + "]");
        }
        return this._CT_RPrEltItemList.get(index);
    }

    public CT_RPrEltItem[] getCT_RPrEltItem() {
        // A new array is allocated on each call, so changes to the array do not reach the list,
        // while the item objects are shared.
        return this._CT_RPrEltItemList.toArray(new CT_RPrEltItem[0]);
    }

    public int getCT_RPrEltItemCount() {
        return this._CT_RPrEltItemList.size();
    }

    public java.util.Iterator<? extends CT_RPrEltItem> iterateCT_RPrEltItem() {
        // The returned iterator is backed by the list and fails fast if the list is modified
        // during iteration; the enumeration wraps such an iterator.
        return this._CT_RPrEltItemList.iterator();
    }

    public void removeAllCT_RPrEltItem() {
        this._CT_RPrEltItemList.clear();
    }

    public boolean removeCT_RPrEltItem(CT_RPrEltItem vCT_RPrEltItem) {
        // Matches by equals and removes just the first hit, returning false when nothing matched.
        return this._CT_RPrEltItemList.remove(vCT_RPrEltItem);
    }

    public CT_RPrEltItem removeCT_RPrEltItemAt(int index) {
        return this._CT_RPrEltItemList.remove(index);
    }

    public void setCT_RPrEltItem(int index, CT_RPrEltItem vCT_RPrEltItem) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_RPrEltItemList.size()) {
            throw new IndexOutOfBoundsException("setCT_RPrEltItem: Index value '" + index + "' not in range [0.." + (this._CT_RPrEltItemList.size() - 1) + "]");
        }
        this._CT_RPrEltItemList.set(index, vCT_RPrEltItem);
    }

    public void setCT_RPrEltItem(CT_RPrEltItem[] vCT_RPrEltItemArray) {
        // Clearing happens before the loop, so a null array throws NullPointerException after the
        // old items are already gone.
        this._CT_RPrEltItemList.clear();
        for (int i = 0; i < vCT_RPrEltItemArray.length; i++) {
            this._CT_RPrEltItemList.add(vCT_RPrEltItemArray[i]);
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
