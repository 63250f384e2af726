/*
 * Holds an ordered list of CT_FontItem entries and nothing else; no count attribute is kept.
 * Entries can be appended, inserted, replaced, or removed by index or by equality. They can be
 * read by index, as a fresh array, or through an iterator or enumeration that reflect the live
 * list.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_Font (Castor binding).
 */
public class CT_Font implements java.io.Serializable {

    public CT_Font() {
        super();
    }

    /**
     * Starts empty and is never reassigned, so getCT_FontItemCount returns 0 until an item is
     * added.
     */
    private java.util.List<CT_FontItem> _CT_FontItemList = new java.util.ArrayList<CT_FontItem>();

    public void addCT_FontItem(CT_FontItem vCT_FontItem) throws IndexOutOfBoundsException {
        this._CT_FontItemList.add(vCT_FontItem);
    }

    public void addCT_FontItem(int index, CT_FontItem vCT_FontItem) throws IndexOutOfBoundsException {
        this._CT_FontItemList.add(index, vCT_FontItem);
    }

    public java.util.Enumeration<? extends CT_FontItem> enumerateCT_FontItem() {
        return java.util.Collections.enumeration(this._CT_FontItemList);
    }

    /**
     * Checks the range before ArrayList does, so the message names this accessor: with two items,
     * index 5 throws citing [0..1].
     */
    public CT_FontItem getCT_FontItem(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_FontItemList.size()) {
            throw new IndexOutOfBoundsException("getCT_FontItem: Index value '" + index + "' not in range [0.." + (this._CT_FontItemList.size() - 1) + "]");
        }
        return this._CT_FontItemList.get(index);
    }

    /**
     * Returns a new array sized to the list on each call; an empty list gives a zero-length array,
     * not null.
     */
    public CT_FontItem[] getCT_FontItem() {
        return this._CT_FontItemList.toArray(new CT_FontItem[0]);
    }

    public int getCT_FontItemCount() {
        return this._CT_FontItemList.size();
    }

    public java.util.Iterator<? extends CT_FontItem> iterateCT_FontItem() {
        return this._CT_FontItemList.iterator();
    }

    public void removeAllCT_FontItem() {
        this._CT_FontItemList.clear();
    }

    public boolean removeCT_FontItem(CT_FontItem vCT_FontItem) {
        return this._CT_FontItemList.remove(vCT_FontItem);
    }

    /**
     * Has no range check of its own; a bad index gets ArrayList's exception and message.
     */
    public CT_FontItem removeCT_FontItemAt(int index) {
        return this._CT_FontItemList.remove(index);
    }

    public void setCT_FontItem(int index, CT_FontItem vCT_FontItem) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._CT_FontItemList.size()) {
            throw new IndexOutOfBoundsException("setCT_FontItem: Index value '" + index + "' not in range [0.." + (this._CT_FontItemList.size() - 1) + "]");
        }
        this._CT_FontItemList.set(index, vCT_FontItem);
    }

    public void setCT_FontItem(CT_FontItem[] vCT_FontItemArray) {
        this._CT_FontItemList.clear();
        for (int i = 0; i < vCT_FontItemArray.length; i++) {
            this._CT_FontItemList.add(vCT_FontItemArray[i]);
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
