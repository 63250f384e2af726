package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Pivot Caches<br>
 *  Container for pivot caches in the workbook
 */

public abstract class CT_PivotCaches implements java.io.Serializable {
    
    // ---------------------------/
    // - Members variables -/
    
    /** collection of pivot caches
     */
    private java.util.List _pivotCacheList;
    
    
      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotCaches() {
        super();
        // The list starts empty and is never null, so the add, get and count methods need no null
        // check.
        _pivotCacheList = new java.util.ArrayList<>();
    }
    
    
      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vPivotCache
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPivotCache(PivotCache vPivotCache)
        throws java.lang.IndexOutOfBoundsException
    {
        // Entries are appended as given; null and duplicate caches are kept.
        _pivotCacheList.add(vPivotCache);
    } //-- void addPivotCache(PivotCache) 

    /**
     * 
     * 
     * @param index
     * @param vPivotCache
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPivotCache(int index, PivotCache vPivotCache)
        throws java.lang.IndexOutOfBoundsException
    {
        _pivotCacheList.add(index, vPivotCache);
    } //-- void addPivotCache(int, PivotCache) 

    /**
     * Method enumeratePivotCache.
     * 
     * @return an Enumeration over all PivotCache elements
     */
    public java.util.Enumeration enumeratePivotCache()
    {
        // The enumeration reads the live list, so changing the list while enumerating it can fail.
        return java.util.Collections.enumeration(_pivotCacheList);
    } //-- java.util.Enumeration enumeratePivotCache() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the PivotCache at the given index
     */
    public PivotCache getPivotCache(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _pivotCacheList.size()) {
            // The index must lie in 0 through size minus 1; with two caches, index 2 is rejected.
            throw new IndexOutOfBoundsException("getPivotCache: Index value '" + index + "' not in range [0.." + (_pivotCacheList.size() - 1) + "]");
        }
        
        return (PivotCache) _pivotCacheList.get(index);
    } //-- PivotCache getPivotCache(int) 

    /**
     * Method getPivotCache.Returns the contents of the collection
     * in an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public PivotCache[] getPivotCache()
    {
        PivotCache[] array = new PivotCache[0];
        // This returns a new array of exactly the list size; changing the array does not change
        // the list.
        return (PivotCache[]) _pivotCacheList.toArray(array);
    } //-- PivotCache[] getPivotCache() 

    /**
     * Method getPivotCacheCount.
     * 
     * @return the size of this collection
     */
    public int getPivotCacheCount()
    {
        return _pivotCacheList.size();
    } //-- int getPivotCacheCount() 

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
     * Method iteratePivotCache.
     * 
     * @return an Iterator over all possible elements in this
     * collection
     */
    public java.util.Iterator iteratePivotCache()
    {
        return _pivotCacheList.iterator();
    } //-- java.util.Iterator iteratePivotCache() 

    public void removeAllPivotCache()
    {
        _pivotCacheList.clear();
    } //-- void removeAllPivotCache() 

    /**
     * 
     * 
     * @param vPivotCache
     * @return true if the object was removed from the collection.
     */
    public boolean removePivotCache(PivotCache vPivotCache)
    {
        // Removal uses equals and drops only the first match.
        boolean removed = _pivotCacheList.remove(vPivotCache);
        return removed;
    } //-- boolean removePivotCache(PivotCache) 

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public PivotCache removePivotCacheAt(int index)
    {
        // The list itself throws for an index out of range.
        java.lang.Object obj = _pivotCacheList.remove(index);
        return (PivotCache) obj;
    } //-- PivotCache removePivotCacheAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vPivotCache
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setPivotCache(int index, PivotCache vPivotCache)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _pivotCacheList.size()) {
            throw new IndexOutOfBoundsException("setPivotCache: Index value '" + index + "' not in range [0.." + (_pivotCacheList.size() - 1) + "]");
        }
        
        _pivotCacheList.set(index, vPivotCache);
    } //-- void setPivotCache(int, PivotCache) 

    /**
     * 
     * 
     * @param pivotCacheArray
     */
    public void setPivotCache(PivotCache[] pivotCacheArray)
    {
        //-- copy array
        _pivotCacheList.clear();
        
        // Old entries are cleared first, so a null array leaves the collection empty and then
        // throws NullPointerException.
        for (int i = 0; i < pivotCacheArray.length; i++) {
                _pivotCacheList.add(pivotCacheArray[i]);
        }
    } //-- void setPivotCache(PivotCache[]) 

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
