/*
 * Castor-bound list of CT_TypesItem entries kept in one ArrayList, with methods to add, read,
 * replace, remove and walk them by position or by value. Only the indexed get and set check bounds
 * themselves; the indexed add and remove rely on the list's own IndexOutOfBoundsException.
 */
package org.openxmlformats.schemas._package._2006.content_types;

public abstract class CT_Types implements java.io.Serializable {

    private java.util.List _items;

    /**
     * The list is created here, so the size, iteration and clear methods can use it without a null
     * check.
     */
    public CT_Types() {
        super();
        _items = new java.util.ArrayList();
    }

    public void addCT_TypesItem(org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem vCT_TypesItem)
    throws java.lang.IndexOutOfBoundsException {
        _items.add(vCT_TypesItem);
    }

    /**
     * Inserts at index and shifts later items up; an index equal to the size appends.
     */
    public void addCT_TypesItem(int index, org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem vCT_TypesItem)
    throws java.lang.IndexOutOfBoundsException {
        _items.add(index, vCT_TypesItem);
    }

    /**
     * The enumeration and the iterator both walk the live list, so changing the list while walking
     * it makes them fail.
     */
    public java.util.Enumeration enumerateCT_TypesItem() {
        return java.util.Collections.enumeration(_items);
    }

    public org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem getCT_TypesItem(int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _items.size()) {
            throw new IndexOutOfBoundsException("getCT_TypesItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem) _items.get(index);
    }

    public org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem[] getCT_TypesItem() {
        // The zero-length array only fixes the element type; toArray allocates an array of the
        // right size.
        org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem[] array = new org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem[0];
        return (org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem[]) _items.toArray(array);
    }

    public int getCT_TypesItemCount() {
        return _items.size();
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator iterateCT_TypesItem() {
        return _items.iterator();
    }

    public void removeAllCT_TypesItem() {
        _items.clear();
    }

    public boolean removeCT_TypesItem(org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem vCT_TypesItem) {
        boolean removed = _items.remove(vCT_TypesItem);
        return removed;
    }

    public org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem removeCT_TypesItemAt(int index) {
        // Returns the removed item; an index out of range throws from the list itself.
        java.lang.Object obj = _items.remove(index);
        return (org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem) obj;
    }

    public void setCT_TypesItem(int index, org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem vCT_TypesItem)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _items.size()) {
            throw new IndexOutOfBoundsException("setCT_TypesItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        _items.set(index, vCT_TypesItem);
    }

    public void setCT_TypesItem(org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem[] CT_TypesItemArray) {
        //-- copy array
        _items.clear();

        for (int i = 0; i < CT_TypesItemArray.length; i++) {
            _items.add(CT_TypesItemArray[i]);
        }
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
