/*
 * An ordered list of CT_CustomSheetView entries backed by a single ArrayList. Entries are
 * appended, inserted, replaced, removed or swapped out wholesale, and insertion order is kept.
 * Index-based getters and setters check bounds themselves to give a readable message, while the
 * insert and remove-by-index paths leave bounds errors to ArrayList. Castor validation covers the
 * container.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_CustomSheetViews (Castor binding).
 */
public class CT_CustomSheetViews implements java.io.Serializable {

    public CT_CustomSheetViews() {
        super();
    }

    /**
     * Created empty and never reassigned, so it is never null; nothing prevents null entries or
     * the same view being added twice.
     */
    private java.util.List<CT_CustomSheetView> _customSheetViewList = new java.util.ArrayList<CT_CustomSheetView>();

    public void addCustomSheetView(CT_CustomSheetView vCustomSheetView) throws IndexOutOfBoundsException {
        this._customSheetViewList.add(vCustomSheetView);
    }

    /**
     * Accepts indexes 0 through size, where size appends; any other index makes ArrayList throw
     * IndexOutOfBoundsException without a custom message.
     */
    public void addCustomSheetView(int index, CT_CustomSheetView vCustomSheetView) throws IndexOutOfBoundsException {
        this._customSheetViewList.add(index, vCustomSheetView);
    }

    public java.util.Enumeration<? extends CT_CustomSheetView> enumerateCustomSheetView() {
        return java.util.Collections.enumeration(this._customSheetViewList);
    }

    /**
     * With two views, index 2 fails as "not in range [0..1]"; on an empty list every index fails
     * and the message shows [0..-1].
     */
    public CT_CustomSheetView getCustomSheetView(int index) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._customSheetViewList.size()) {
            throw new IndexOutOfBoundsException("getCustomSheetView: Index value '" + index + "' not in range [0.." + (this._customSheetViewList.size() - 1) + "]");
        }
        return this._customSheetViewList.get(index);
    }

    /**
     * Copies the list into a new array, so changing the array's slots does not touch the list,
     * although the view objects themselves are shared.
     */
    public CT_CustomSheetView[] getCustomSheetView() {
        return this._customSheetViewList.toArray(new CT_CustomSheetView[0]);
    }

    public int getCustomSheetViewCount() {
        return this._customSheetViewList.size();
    }

    /**
     * A live iterator over the backing list; changing the list through this object mid-iteration
     * makes ArrayList's iterator throw ConcurrentModificationException.
     */
    public java.util.Iterator<? extends CT_CustomSheetView> iterateCustomSheetView() {
        return this._customSheetViewList.iterator();
    }

    public void removeAllCustomSheetView() {
        this._customSheetViewList.clear();
    }

    /**
     * Removes only the first entry that equals the argument and returns false when none matches.
     */
    public boolean removeCustomSheetView(CT_CustomSheetView vCustomSheetView) {
        return this._customSheetViewList.remove(vCustomSheetView);
    }

    /**
     * Shifts later entries down by one; an index outside 0..size-1 is rejected by ArrayList, not
     * by a range check here.
     */
    public CT_CustomSheetView removeCustomSheetViewAt(int index) {
        return this._customSheetViewList.remove(index);
    }

    public void setCustomSheetView(int index, CT_CustomSheetView vCustomSheetView) throws IndexOutOfBoundsException {
        if (index < 0 || index >= this._customSheetViewList.size()) {
            throw new IndexOutOfBoundsException("setCustomSheetView: Index value '" + index + "' not in range [0.." + (this._customSheetViewList.size() - 1) + "]");
        }
        this._customSheetViewList.set(index, vCustomSheetView);
    }

    /**
     * The list is cleared before the array is read, so passing null throws NullPointerException
     * and leaves the list empty.
     */
    public void setCustomSheetView(CT_CustomSheetView[] vCustomSheetViewArray) {
        this._customSheetViewList.clear();
        for (int i = 0; i < vCustomSheetViewArray.length; i++) {
            this._customSheetViewList.add(vCustomSheetViewArray[i]);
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
