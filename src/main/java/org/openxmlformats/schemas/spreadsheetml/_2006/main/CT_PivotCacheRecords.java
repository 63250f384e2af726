package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Pivot Cache Records<br>
 */

public abstract class CT_PivotCacheRecords implements java.io.Serializable {
    
    // ---------------------------/
    // - Members variables -/
    
    /** Number of records in the pivot cache records
     */
    private long _count;
    /**
     * count reads 0 until setCount is called; hasCount tells an explicit 0 from an absent count.
     */
    private boolean _has_count;
    
    /** List of pivot cache records
     */
    private java.util.List _rList;
    
    private CT_PivotCacheRecordsExtLst _CT_PivotCacheRecordsExtLst;
    
    
      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotCacheRecords() {
        super();
        // The list starts empty and is never null, so getRCount returns 0 on a new instance.
        _rList = new java.util.ArrayList<>();
    }
    
    
      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vR
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addR(R vR)
        throws java.lang.IndexOutOfBoundsException
    {
        // Elements are appended without checks, so null and duplicate entries are both kept.
        _rList.add(vR);
    } //-- void addR(R) 

    /**
     * 
     * 
     * @param index
     * @param vR
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addR(int index, R vR)
        throws java.lang.IndexOutOfBoundsException
    {
        // The list itself checks the index here; it accepts 0 through size, and inserting at size
        // appends.
        _rList.add(index, vR);
    } //-- void addR(int, R) 

    public void deleteCount()
    {
        // Only the flag is cleared; getCount keeps returning the last value set.
        this._has_count= false;
    } //-- void deleteCount() 

    /**
     * Method enumerateR.
     * 
     * @return an Enumeration over all R elements
     */
    public java.util.Enumeration enumerateR()
    {
        // The enumeration reads the live list, so changing the list while iterating it can fail.
        return java.util.Collections.enumeration(_rList);
    } //-- java.util.Enumeration enumerateR() 

    /**
     * Returns the value of field 'CT_PivotCacheRecordsExtLst'.
     * 
     * @return the value of field 'CT_PivotCacheRecordsExtLst'.
     */
    public CT_PivotCacheRecordsExtLst getCT_PivotCacheRecordsExtLst()
    {
        return this._CT_PivotCacheRecordsExtLst;
    } //-- CT_PivotCacheRecordsExtLst getCT_PivotCacheRecordsExtLst() 

    /**
     * Returns the value of field 'count'. The field 'count' has
     * the following description: Number of records in the pivot
     * cache records
     * 
     * @return the value of field 'Count'.
     */
    public long getCount()
    {
        return this._count;
    } //-- long getCount() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the R at the given index
     */
    public R getR(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _rList.size()) {
            // The message shows the valid range; for an empty list it reads [0..-1].
            throw new IndexOutOfBoundsException("getR: Index value '" + index + "' not in range [0.." + (_rList.size() - 1) + "]");
        }
        
        return (R) _rList.get(index);
    } //-- R getR(int) 

    /**
     * Method getR.Returns the contents of the collection in an
     * Array.  <p>Note:  Just in case the collection contents are
     * changing in another thread, we pass a 0-length Array of the
     * correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public R[] getR()
    {
        R[] array = new R[0];
        // toArray with a zero-length typed array allocates a new R[] of exactly the list size. The
        // array is separate from the list, but its elements are the same objects.
        return (R[]) _rList.toArray(array);
    } //-- R[] getR() 

    /**
     * Method getRCount.
     * 
     * @return the size of this collection
     */
    public int getRCount()
    {
        return _rList.size();
    } //-- int getRCount() 

    /**
     * Method hasCount
     * 
     * 
     * 
     * @return true if at least one Count has been added
     */
    public boolean hasCount()
    {
        return this._has_count;
    } //-- boolean hasCount() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateR.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iterateR()
    {
        // The iterator reads the live list, so calling addR or removeR during iteration can fail.
        return _rList.iterator();
    } //-- java.util.Iterator iterateR() 

    public void removeAllR()
    {
        _rList.clear();
    } //-- void removeAllR() 

    /**
     * 
     * 
     * @param vR
     * @return true if the object was removed from the collection.
     */
    public boolean removeR(R vR)
    {
        // Only the first element equal to vR is removed; the result is false if there is no match.
        boolean removed = _rList.remove(vR);
        return removed;
    } //-- boolean removeR(R) 

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public R removeRAt(int index)
    {
        // This has no explicit bounds check; the list throws IndexOutOfBoundsException for a bad
        // index.
        java.lang.Object obj = _rList.remove(index);
        return (R) obj;
    } //-- R removeRAt(int) 

    /**
     * Sets the value of field 'CT_PivotCacheRecordsExtLst'.
     * 
     * @param CT_PivotCacheRecordsExtLst the value of field
     * 'CT_PivotCacheRecordsExtLst'.
     */
    public void setCT_PivotCacheRecordsExtLst(CT_PivotCacheRecordsExtLst CT_PivotCacheRecordsExtLst)
    {
        this._CT_PivotCacheRecordsExtLst = CT_PivotCacheRecordsExtLst;
    } //-- void setCT_PivotCacheRecordsExtLst(CT_PivotCacheRecordsExtLst) 

    /**
     * Sets the value of field 'count'. The field 'count' has the
     * following description: Number of records in the pivot cache
     * records
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(long count)
    {
        this._count = count;
        this._has_count = true;
    } //-- void setCount(long) 

    /**
     * 
     * 
     * @param index
     * @param vR
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setR(int index, R vR)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _rList.size()) {
            throw new IndexOutOfBoundsException("setR: Index value '" + index + "' not in range [0.." + (_rList.size() - 1) + "]");
        }
        
        _rList.set(index, vR);
    } //-- void setR(int, R) 

    /**
     * 
     * 
     * @param rArray
     */
    public void setR(R[] rArray)
    {
        //-- copy array
        _rList.clear();
        
        // The list is cleared before the loop, so a null array throws NullPointerException after
        // the old contents are already gone.
        for (int i = 0; i < rArray.length; i++) {
                _rList.add(rArray[i]);
        }
    } //-- void setR(R[]) 

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
