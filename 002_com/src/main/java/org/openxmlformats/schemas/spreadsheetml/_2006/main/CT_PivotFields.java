package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_PivotFields.
 * 
 */
public abstract class CT_PivotFields implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Count of PivotFields.
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Collection of PivotField items.
     */
    private java.util.List _pivotFieldList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotFields() {
        super();
        // The list starts empty and is never null, so the getters and iterators below work before
        // any field is added.
        this._pivotFieldList = new ArrayList<PivotField>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vPivotField
     */
    public void addPivotField(final PivotField vPivotField)
    throws java.lang.IndexOutOfBoundsException {
        // Appends with no null or duplicate check; the same PivotField may be added twice.
        this._pivotFieldList.add(vPivotField);
    }

    /**
     * 
     * 
     * @param index
     * @param vPivotField
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPivotField(final int index, final PivotField vPivotField)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts at index and shifts later items right; index may equal the size to append, and
        // anything beyond that is rejected by the list.
        this._pivotFieldList.add(index, vPivotField);
    }

    public void deleteCount() {
        // Clears only the flag, so getCount() keeps returning the last value set; check hasCount()
        // first.
        this._has_count= false;
    }

    /**
     * 
     *
     * @return Enumeration
     */
    public java.util.Enumeration enumeratePivotField() {
        return java.util.Collections.enumeration(this._pivotFieldList);
    }

    /**
     * Returns the value of field 'count'. The field 'count'
     * has the following description: Count of PivotFields.
     * 
     * @return the value of field 'Count'.
     */
    public long getCount() {
        // Count is stored separately from the list and never synced; it can differ from
        // getPivotFieldCount().
        return this._count;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the PivotField at the given index
     */
    public PivotField getPivotField(final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._pivotFieldList.size()) {
            // On an empty list the message shows the range as [0..-1].
            throw new IndexOutOfBoundsException("getPivotField: Index value '" + index + "' not in range [0.." + (this._pivotFieldList.size() - 1) + "]");
        }

        return (PivotField) _pivotFieldList.get(index);
    }

    /**
     * Method getPivotField.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public PivotField[] getPivotField() {
        PivotField[] array = new PivotField[0];
        // Returns a new array each call, so changing the array does not change the list, though
        // the elements themselves are shared.
        return (PivotField[]) this._pivotFieldList.toArray(array);
    }

    /**
     * Method getPivotFieldCount.
     * 
     * @return the size of this collection
     */
    public int getPivotFieldCount() {
        return this._pivotFieldList.size();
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
    public java.util.Iterator iteratePivotField() {
        // The iterator is backed by the live list; adding or removing during iteration throws
        // ConcurrentModificationException.
        return this._pivotFieldList.iterator();
    }

    public void removeAllPivotField() {
        this._pivotFieldList.clear();
    }

    /**
     * Method removePivotField.
     * 
     * @param vPivotField
     * @return true if the object was removed from the collection.
     */
    public boolean removePivotField(final PivotField vPivotField) {
        // Removes the first element equal to the argument and returns false if none matched.
        boolean removed = _pivotFieldList.remove(vPivotField);
        return removed;
    }

    /**
     * Method removePivotFieldAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public PivotField removePivotFieldAt(final int index) {
        // Unlike getPivotField(int), no bounds check is done here; the list itself throws for a
        // bad index.
        java.lang.Object obj = this._pivotFieldList.remove(index);
        return (PivotField) obj;
    }

    /**
     * Sets the value of field 'count'. The field 'count' has the
     * following description: Count of PivotFields.
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(final long count) {
        this._count = count;
        // Setting the flag marks count as present, even when the value is 0.
        this._has_count = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vPivotField
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setPivotField(final int index, final PivotField vPivotField)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._pivotFieldList.size()) {
            // Only replaces an existing slot; to add at the end use addPivotField instead.
            throw new IndexOutOfBoundsException("setPivotField: Index value '" + index + "' not in range [0.." + (this._pivotFieldList.size() - 1) + "]");
        }

        this._pivotFieldList.set(index, vPivotField);
    }

    /**
     * 
     * 
     * @param vPivotFieldArray
     */
    public void setPivotField(final PivotField[] vPivotFieldArray) {
        //-- copy array
        _pivotFieldList.clear();

        // The old contents are cleared first, so a null array throws after the list is already
        // empty.
        for (int i = 0; i < vPivotFieldArray.length; i++) {
                this._pivotFieldList.add(vPivotFieldArray[i]);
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
