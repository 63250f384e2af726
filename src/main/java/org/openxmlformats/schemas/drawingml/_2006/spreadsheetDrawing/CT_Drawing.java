/*
 * Keeps an ordered, growable list of anchors, starting empty, with add, insert, read, replace,
 * remove and bulk-replace operations, and validates itself through Castor. Index-based get and set
 * check the range themselves and report it in the message, while insert and removeAt rely on
 * ArrayList's own IndexOutOfBoundsException.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing;

/**
 * CT_Drawing (Castor binding).
 */
public class CT_Drawing implements java.io.Serializable {

    public CT_Drawing() {
        super();
    }

    private java.util.List<EG_Anchor> _EG_AnchorList = new java.util.ArrayList<EG_Anchor>();

    public void addEG_Anchor(EG_Anchor vEG_Anchor) throws IndexOutOfBoundsException {
        this._EG_AnchorList.add(vEG_Anchor);
    }

    /**
     * The index may equal the size to append; anything above the size or below 0 makes ArrayList
     * throw.
     */
    public void addEG_Anchor(int index, EG_Anchor vEG_Anchor) throws IndexOutOfBoundsException {
        this._EG_AnchorList.add(index, vEG_Anchor);
    }

    public java.util.Enumeration<? extends EG_Anchor> enumerateEG_Anchor() {
        return java.util.Collections.enumeration(this._EG_AnchorList);
    }

    public EG_Anchor getEG_Anchor(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._EG_AnchorList.size()) {
            // On an empty list the message reads "[0..-1]", since the upper bound is the size
            // minus 1.
            throw new IndexOutOfBoundsException("getEG_Anchor: Index value '" + index + "' not in range [0.." + (this._EG_AnchorList.size() - 1) + "]");
        }
        return this._EG_AnchorList.get(index);
    }

    public EG_Anchor[] getEG_Anchor() {
        // Returns a new array, so changes to it leave the list alone.
        return this._EG_AnchorList.toArray(new EG_Anchor[0]);
    }

    public int getEG_AnchorCount() {
        return this._EG_AnchorList.size();
    }

    /**
     * Works on the live list; changing the list while iterating can make the iterator throw
     * ConcurrentModificationException.
     */
    public java.util.Iterator<? extends EG_Anchor> iterateEG_Anchor() {
        return this._EG_AnchorList.iterator();
    }

    public void removeAllEG_Anchor() {
        this._EG_AnchorList.clear();
    }

    /**
     * Removes only the first element equal to the argument and reports whether one was found.
     */
    public boolean removeEG_Anchor(EG_Anchor vEG_Anchor) {
        return this._EG_AnchorList.remove(vEG_Anchor);
    }

    public EG_Anchor removeEG_AnchorAt(int index) {
        return this._EG_AnchorList.remove(index);
    }

    public void setEG_Anchor(int index, EG_Anchor vEG_Anchor) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._EG_AnchorList.size()) {
            throw new IndexOutOfBoundsException("setEG_Anchor: Index value '" + index + "' not in range [0.." + (this._EG_AnchorList.size() - 1) + "]");
        }
        this._EG_AnchorList.set(index, vEG_Anchor);
    }

    public void setEG_Anchor(EG_Anchor[] vEG_AnchorArray) {
        // The list is cleared before the array is read, so a null array leaves the list empty when
        // the NullPointerException is thrown.
        this._EG_AnchorList.clear();
        for (int i = 0; i < vEG_AnchorArray.length; i++) {
            this._EG_AnchorList.add(vEG_AnchorArray[i]);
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
