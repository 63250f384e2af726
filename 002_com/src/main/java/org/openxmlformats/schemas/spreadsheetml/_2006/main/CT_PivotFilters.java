package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_PivotFilters.
 * 
 */
public abstract class CT_PivotFilters implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Count of pivot filters. Optional (default = 0).
     */
    private long _count = 0;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Filters (optional)
     */
    private java.util.List _CT_PivotFiltersFilterList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotFilters() {
        super();
        // Goes through setCount, so hasCount() is already true on a new object; call deleteCount()
        // to leave the attribute out.
        setCount(0);
        // The list starts empty and is never null.
        this._CT_PivotFiltersFilterList = new ArrayList<CT_PivotFiltersFilter>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCT_PivotFiltersFilter
     */
    public void addCT_PivotFiltersFilter(final CT_PivotFiltersFilter vCT_PivotFiltersFilter)
    throws java.lang.IndexOutOfBoundsException {
        // No null or duplicate check is done, and the count attribute is not updated.
        this._CT_PivotFiltersFilterList.add(vCT_PivotFiltersFilter);
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_PivotFiltersFilter
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCT_PivotFiltersFilter(final int index, final CT_PivotFiltersFilter vCT_PivotFiltersFilter)
    throws java.lang.IndexOutOfBoundsException {
        // Index may equal the size to append; any larger index is rejected by the list.
        this._CT_PivotFiltersFilterList.add(index, vCT_PivotFiltersFilter);
    }

    public void deleteCount() {
        // Only the flag is cleared; getCount() still returns the last value, which is 0 by
        // default.
        this._has_count= false;
    }

    /**
     * 
     *
     * @return Enumeration
     */
    public java.util.Enumeration enumerateCT_PivotFiltersFilter() {
        return java.util.Collections.enumeration(this._CT_PivotFiltersFilterList);
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the CT_PivotFiltersFilter at the given
     * index
     */
    public CT_PivotFiltersFilter getCT_PivotFiltersFilter(final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._CT_PivotFiltersFilterList.size()) {
            // For an empty list the reported range reads [0..-1].
            throw new IndexOutOfBoundsException("getCT_PivotFiltersFilter: Index value '" + index + "' not in range [0.." + (this._CT_PivotFiltersFilterList.size() - 1) + "]");
        }

        return (CT_PivotFiltersFilter) _CT_PivotFiltersFilterList.get(index);
    }

    /**
     * Method getCT_PivotFiltersFilter.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public CT_PivotFiltersFilter[] getCT_PivotFiltersFilter() {
        CT_PivotFiltersFilter[] array = new CT_PivotFiltersFilter[0];
        // Returns a new array that is a snapshot of the list; changing it does not change the
        // list.
        return (CT_PivotFiltersFilter[]) this._CT_PivotFiltersFilterList.toArray(array);
    }

    /**
     * Method getCT_PivotFiltersFilterCount.
     * 
     * @return the size of this collection
     */
    public int getCT_PivotFiltersFilterCount() {
        return this._CT_PivotFiltersFilterList.size();
    }

    /**
     * Returns the value of field 'count'. The field 'count' has
     * the following description: Count of pivot filters.
     * Optional (default = 0).
     * 
     * @return the value of field 'Count'.
     */
    public long getCount() {
        // Not linked to the list size; keep it in step by hand when filters change.
        return this._count;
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
    public java.util.Iterator iterateCT_PivotFiltersFilter() {
        // The iterator is backed by the live list and fails fast if the list is changed during
        // iteration.
        return this._CT_PivotFiltersFilterList.iterator();
    }

    public void removeAllCT_PivotFiltersFilter() {
        this._CT_PivotFiltersFilterList.clear();
    }

    /**
     * Method removeCT_PivotFiltersFilter.
     * 
     * @param vCT_PivotFiltersFilter
     * @return true if the object was removed from the collection.
     */
    public boolean removeCT_PivotFiltersFilter(final CT_PivotFiltersFilter vCT_PivotFiltersFilter) {
        boolean removed = _CT_PivotFiltersFilterList.remove(vCT_PivotFiltersFilter);
        // Uses equals() and removes only the first match.
        return removed;
    }

    /**
     * Method removeCT_PivotFiltersFilterAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public CT_PivotFiltersFilter removeCT_PivotFiltersFilterAt(final int index) {
        // There is no explicit bounds check here; the list throws for a bad index.
        java.lang.Object obj = this._CT_PivotFiltersFilterList.remove(index);
        return (CT_PivotFiltersFilter) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_PivotFiltersFilter
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCT_PivotFiltersFilter(final int index, final CT_PivotFiltersFilter vCT_PivotFiltersFilter)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._CT_PivotFiltersFilterList.size()) {
            // Replaces an existing entry only; index must be below the size.
            throw new IndexOutOfBoundsException("setCT_PivotFiltersFilter: Index value '" + index + "' not in range [0.." + (this._CT_PivotFiltersFilterList.size() - 1) + "]");
        }

        this._CT_PivotFiltersFilterList.set(index, vCT_PivotFiltersFilter);
    }

    /**
     * 
     * 
     * @param vCT_PivotFiltersFilterArray
     */
    public void setCT_PivotFiltersFilter(final CT_PivotFiltersFilter[] vCT_PivotFiltersFilterArray) {
        //-- copy array
        _CT_PivotFiltersFilterList.clear();

        for (int i = 0; i < vCT_PivotFiltersFilterArray.length; i++) {
                // Clearing comes first, so a null array leaves the list empty before the
                // exception.
                this._CT_PivotFiltersFilterList.add(vCT_PivotFiltersFilterArray[i]);
        }
    }

    /**
     * Sets the value of field 'count'. The field 'count' has the
     * following description: Count of pivot filters. Optional
     * (default = 0).
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(final long count) {
        this._count = count;
        // The flag is set even for 0, so the attribute is treated as present.
        this._has_count = true;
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
        // Validates this object against its Castor descriptor.
        validator.validate(this);
    }

}
