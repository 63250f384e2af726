package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_PivotHierarchies.
 * 
 */
public abstract class CT_PivotHierarchies implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Count of hierarchies in the pivottable. Optional
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Collection of PivotHierarchy items.
     */
    private java.util.List _pivotHierarchyList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotHierarchies() {
        super();
        // Unlike CT_PivotFilters, count is not set here, so hasCount() starts false.
        this._pivotHierarchyList = new ArrayList<PivotHierarchy>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vPivotHierarchy
     */
    public void addPivotHierarchy(final PivotHierarchy vPivotHierarchy)
    throws java.lang.IndexOutOfBoundsException {
        // No null or duplicate check is done, and count is not updated.
        this._pivotHierarchyList.add(vPivotHierarchy);
    }

    /**
     * 
     * 
     * @param index
     * @param vPivotHierarchy
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPivotHierarchy(final int index, final PivotHierarchy vPivotHierarchy)
    throws java.lang.IndexOutOfBoundsException {
        // Index may equal the size to append at the end.
        this._pivotHierarchyList.add(index, vPivotHierarchy);
    }

    public void deleteCount() {
        // The stored count value is kept; only its presence flag is reset.
        this._has_count= false;
    }

    /**
     * 
     *
     * @return Enumeration
     */
    public java.util.Enumeration enumeratePivotHierarchy() {
        return java.util.Collections.enumeration(this._pivotHierarchyList);
    }

    /**
     * Returns the value of field 'count'. The field 'count' has
     * the following description: Count of hierarchies in the
     * pivottable. Optional
     * 
     * @return the value of field 'Count'.
     */
    public long getCount() {
        // Returns 0 when never set; hasCount() tells whether the value was set.
        return this._count;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the PivotHierarchy at the given index
     */
    public PivotHierarchy getPivotHierarchy(final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._pivotHierarchyList.size()) {
            // For an empty list the reported range reads [0..-1].
            throw new IndexOutOfBoundsException("getPivotHierarchy: Index value '" + index + "' not in range [0.." + (this._pivotHierarchyList.size() - 1) + "]");
        }

        return (PivotHierarchy) _pivotHierarchyList.get(index);
    }

    /**
     * Method getPivotHierarchy.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public PivotHierarchy[] getPivotHierarchy() {
        PivotHierarchy[] array = new PivotHierarchy[0];
        // Returns a snapshot array; the list itself is not exposed through it.
        return (PivotHierarchy[]) this._pivotHierarchyList.toArray(array);
    }

    /**
     * Method getPivotHierarchyCount.
     * 
     * @return the size of this collection
     */
    public int getPivotHierarchyCount() {
        return this._pivotHierarchyList.size();
    }

    /**
     * Method hasCount.
     * 
     * @return true if Count has been set
     */
    public boolean hasCount() {
        return this._has_count;
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iteratePivotHierarchy() {
        // The iterator is live and fails fast on changes made during iteration.
        return this._pivotHierarchyList.iterator();
    }

    public void removeAllPivotHierarchy() {
        this._pivotHierarchyList.clear();
    }

    /**
     * Method removePivotHierarchy.
     * 
     * @param vPivotHierarchy
     * @return true if the object was removed from the collection.
     */
    public boolean removePivotHierarchy(final PivotHierarchy vPivotHierarchy) {
        boolean removed = _pivotHierarchyList.remove(vPivotHierarchy);
        // Removes the first equal element only.
        return removed;
    }

    /**
     * Method removePivotHierarchyAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public PivotHierarchy removePivotHierarchyAt(final int index) {
        // There is no explicit bounds check here; the list throws for a bad index.
        java.lang.Object obj = this._pivotHierarchyList.remove(index);
        return (PivotHierarchy) obj;
    }

    /**
     * Sets the value of field 'count'. The field 'count' has the
     * following description: Count of hierarchies in the
     * pivottable. Optional
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(final long count) {
        this._count = count;
        // The count value is kept independent of getPivotHierarchyCount().
        this._has_count = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vPivotHierarchy
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setPivotHierarchy(final int index, final PivotHierarchy vPivotHierarchy)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._pivotHierarchyList.size()) {
            // Replaces an existing entry only; use addPivotHierarchy to grow the list.
            throw new IndexOutOfBoundsException("setPivotHierarchy: Index value '" + index + "' not in range [0.." + (this._pivotHierarchyList.size() - 1) + "]");
        }

        this._pivotHierarchyList.set(index, vPivotHierarchy);
    }

    /**
     * 
     * 
     * @param vPivotHierarchyArray
     */
    public void setPivotHierarchy(final PivotHierarchy[] vPivotHierarchyArray) {
        //-- copy array
        _pivotHierarchyList.clear();

        // The list is cleared before the array is read, so a null array leaves it empty.
        for (int i = 0; i < vPivotHierarchyArray.length; i++) {
                this._pivotHierarchyList.add(vPivotHierarchyArray[i]);
        }
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
