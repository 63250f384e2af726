package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Logical Definition of Row Fields
 *
 */
public abstract class CT_RowFields implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Count of Fields
     */
    private long _count = 0L;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;

    /**
     * Row Field Collection
     */
    private java.util.List _CT_RowFieldsFieldList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_RowFields() {
        // The constructor goes through setCount(0L), not the field default, so hasCount() is true
        // on a new instance. The collection starts empty, never null.
        super();
        setCount(0L);
        this._CT_RowFieldsFieldList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCT_RowFieldsField
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCT_RowFieldsField(final CT_RowFieldsField vCT_RowFieldsField)
    throws java.lang.IndexOutOfBoundsException {
        // The list is unchecked, so null and duplicate entries are accepted.
        this._CT_RowFieldsFieldList.add(vCT_RowFieldsField);
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_RowFieldsField
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCT_RowFieldsField(final int index, final CT_RowFieldsField vCT_RowFieldsField)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the current size, which appends; a larger or negative index makes
        // ArrayList throw.
        this._CT_RowFieldsFieldList.add(index, vCT_RowFieldsField);
    }

    /**
     * Method deleteCount
     * 
     */
    public void deleteCount() {
        // Only the presence flag is cleared; getCount() still returns the last value set.
        this._has_count= false;
    }

    /**
     * Method enumerateCT_RowFieldsField
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateCT_RowFieldsField() {
        // The enumeration is a live view of the list, so changing the list while iterating can
        // fail.
        return java.util.Collections.enumeration(this._CT_RowFieldsFieldList);
    }

    /**
     * Method getCT_RowFieldsField
     * 
     * 
     * 
     * @param index
     * @return CT_RowFieldsField
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public CT_RowFieldsField getCT_RowFieldsField(final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._CT_RowFieldsFieldList.size())) {
            // With an empty list the message shows the range [0..-1].
            throw new IndexOutOfBoundsException("getCT_RowFieldsField: Index value '" + index + "' not in range [0.." + (this._CT_RowFieldsFieldList.size() - 1) + "]");
        }
        
        return (CT_RowFieldsField) _CT_RowFieldsFieldList.get(index);
    }

    /**
     * Method getCT_RowFieldsField
     * 
     * 
     * 
     * @return CT_RowFieldsField[]
     */
    public CT_RowFieldsField[] getCT_RowFieldsField() {
        CT_RowFieldsField[] array = new CT_RowFieldsField[0];
        // A zero-length array is passed in, so toArray allocates a new array of the right size and
        // the caller gets a copy, not the list.
        return (CT_RowFieldsField[]) this._CT_RowFieldsFieldList.toArray(array);
    }

    /**
     * Method getCT_RowFieldsFieldCount
     * 
     * 
     * 
     * @return int
     */
    public int getCT_RowFieldsFieldCount() {
        // This is the real number of entries, kept apart from getCount(); adding or removing
        // entries never changes count.
        return this._CT_RowFieldsFieldList.size();
    }

    /**
     * Returns the value of field 'count'. The field 'count' has the
     * following description: Count of Fields
     * 
     * @return long
     */
    public long getCount() {
        return this._count;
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
        // Any ValidationException is turned into false, and the reason is lost.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateCT_RowFieldsField
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator iterateCT_RowFieldsField() {
        return this._CT_RowFieldsFieldList.iterator();
    }

    /**
     * Method removeAllCT_RowFieldsField
     */
    public void removeAllCT_RowFieldsField() {
        this._CT_RowFieldsFieldList.clear();
    }

    /**
     * Method removeCT_RowFieldsField
     * 
     * 
     * 
     * @param vCT_RowFieldsField
     * @return boolean
     */
    public boolean removeCT_RowFieldsField(final CT_RowFieldsField vCT_RowFieldsField) {
        // Removal uses equals() and takes out only the first match.
        boolean removed = _CT_RowFieldsFieldList.remove(vCT_RowFieldsField);
        return removed;
    }

    /**
     * Method removeCT_RowFieldsFieldAt
     * 
     * 
     * 
     * @param index
     * @return CT_RowFieldsField
     */
    public CT_RowFieldsField removeCT_RowFieldsFieldAt(final int index) {
        // No explicit range check here; a bad index throws straight from ArrayList.
        Object obj = this._CT_RowFieldsFieldList.remove(index);
        return (CT_RowFieldsField) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_RowFieldsField
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCT_RowFieldsField(final int index, final CT_RowFieldsField vCT_RowFieldsField)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._CT_RowFieldsFieldList.size())) {
            throw new IndexOutOfBoundsException("setCT_RowFieldsField: Index value '" + index + "' not in range [0.." + (this._CT_RowFieldsFieldList.size() - 1) + "]");
        }
        
        this._CT_RowFieldsFieldList.set(index, vCT_RowFieldsField);
    }

    /**
     * 
     * 
     * @param vCT_RowFieldsFieldArray
     */
    public void setCT_RowFieldsField(final CT_RowFieldsField[] vCT_RowFieldsFieldArray) {
        //-- copy array
        _CT_RowFieldsFieldList.clear();
        
        // A null array throws NullPointerException after the list is already cleared, so the old
        // entries are lost.
        for (int i = 0; i < vCT_RowFieldsFieldArray.length; i++) {
                this._CT_RowFieldsFieldList.add(vCT_RowFieldsFieldArray[i]);
        }
    }

    /**
     * Sets the value of field 'count'. The field 'count' has the
     * following description: Count of Fields
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(final long count) {
        this._count = count;
        // Setting any value, including 0, marks count as present.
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
        // Each call creates its own Validator.
        validator.validate(this);
    }

}
