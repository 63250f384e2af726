package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Row Hierarchies Usage
 *
 */
public abstract class CT_RowHierarchiesUsage implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Count of Row Hierarchies
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Row Hierarchy Usage
     */
    private java.util.List _rowHierarchyUsageList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_RowHierarchiesUsage() {
        super();
        // Unlike CT_RowFields, count is not set here, so hasCount() is false and getCount() is 0
        // until setCount runs.
        this._rowHierarchyUsageList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vRowHierarchyUsage
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRowHierarchyUsage(final RowHierarchyUsage vRowHierarchyUsage)
    throws java.lang.IndexOutOfBoundsException {
        // The list is unchecked, so null and duplicate entries are accepted.
        this._rowHierarchyUsageList.add(vRowHierarchyUsage);
    }

    /**
     * 
     * 
     * @param index
     * @param vRowHierarchyUsage
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRowHierarchyUsage(final int index, final RowHierarchyUsage vRowHierarchyUsage)
    throws java.lang.IndexOutOfBoundsException {
        // An index equal to the current size appends; any other out-of-range index throws from
        // ArrayList.
        this._rowHierarchyUsageList.add(index, vRowHierarchyUsage);
    }

    /**
     * Method deleteCount
     * 
     */
    public void deleteCount() {
        // Only the flag is cleared; getCount() keeps returning the old value.
        this._has_count= false;
    }

    /**
     * Method enumerateRowHierarchyUsage
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateRowHierarchyUsage() {
        // The enumeration is a live view of the list; modifying the list while iterating can fail.
        return java.util.Collections.enumeration(this._rowHierarchyUsageList);
    }

    /**
     * Returns the value of field 'count'. The field 'count' has the
     * following description: Count of Row Hierarchies
     * 
     * @return long
     */
    public long getCount() {
        return this._count;
    }

    /**
     * Method getRowHierarchyUsage
     * 
     * 
     * 
     * @param index
     * @return RowHierarchyUsage
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public RowHierarchyUsage getRowHierarchyUsage(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._rowHierarchyUsageList.size())) {
            // With an empty list the message reads [0..-1].
            throw new IndexOutOfBoundsException("getRowHierarchyUsage: Index value '" + index + "' not in range [0.." + (this._rowHierarchyUsageList.size() - 1) + "]");
        }
        
        return (RowHierarchyUsage) _rowHierarchyUsageList.get(index);
    }

    /**
     * Method getRowHierarchyUsage
     * 
     * 
     * 
     * @return RowHierarchyUsage[]
     */
    public RowHierarchyUsage[] getRowHierarchyUsage() {
        RowHierarchyUsage[] array = new RowHierarchyUsage[0];
        // The caller gets a new array, so changes to it do not reach the list.
        return (RowHierarchyUsage[]) this._rowHierarchyUsageList.toArray(array);
    }

    /**
     * Method getRowHierarchyUsageCount
     * 
     * 
     * 
     * @return int
     */
    public int getRowHierarchyUsageCount() {
        // The list size is independent of getCount(); nothing keeps the two in step.
        return this._rowHierarchyUsageList.size();
    }

    /**
     * Method hasCount
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasCount() {
        return this._has_count;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        // Validation errors become false here, and the reason is dropped.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateRowHierarchyUsage
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateRowHierarchyUsage() {
        return this._rowHierarchyUsageList.iterator();
    }

    /**
     * Method removeAllRowHierarchyUsage
     */
    public void removeAllRowHierarchyUsage() {
        this._rowHierarchyUsageList.clear();
    }

    /**
     * Method removeRowHierarchyUsage
     * 
     * 
     * 
     * @param vRowHierarchyUsage
     * @return boolean
     */
    public boolean removeRowHierarchyUsage(final RowHierarchyUsage vRowHierarchyUsage) {
        // Uses equals() and removes only the first matching entry.
        boolean removed = _rowHierarchyUsageList.remove(vRowHierarchyUsage);
        return removed;
    }

    /**
     * Method removeRowHierarchyUsageAt
     * 
     * 
     * 
     * @param index
     * @return RowHierarchyUsage
     */
    public RowHierarchyUsage removeRowHierarchyUsageAt(final int index) {
        // There is no range check of its own; ArrayList throws on a bad index.
        Object obj = this._rowHierarchyUsageList.remove(index);
        return (RowHierarchyUsage) obj;
    }

    /**
     * Sets the value of field 'count'. The field 'count' has the
     * following description: Count of Row Hierarchies
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(final long count) {
        this._count = count;
        // Any value, including 0, marks count as present.
        this._has_count = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vRowHierarchyUsage
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRowHierarchyUsage(final int index, final RowHierarchyUsage vRowHierarchyUsage)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._rowHierarchyUsageList.size())) {
            throw new IndexOutOfBoundsException("setRowHierarchyUsage: Index value '" + index + "' not in range [0.." + (this._rowHierarchyUsageList.size() - 1) + "]");
        }
        
        this._rowHierarchyUsageList.set(index, vRowHierarchyUsage);
    }

    /**
     * 
     * 
     * @param vRowHierarchyUsageArray
     */
    public void setRowHierarchyUsage(final RowHierarchyUsage[] vRowHierarchyUsageArray) {
        //-- copy array
        _rowHierarchyUsageList.clear();
        
        // A null array throws only after clear(), so the old contents are already gone.
        for (int i = 0; i < vRowHierarchyUsageArray.length; i++) {
                this._rowHierarchyUsageList.add(vRowHierarchyUsageArray[i]);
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
