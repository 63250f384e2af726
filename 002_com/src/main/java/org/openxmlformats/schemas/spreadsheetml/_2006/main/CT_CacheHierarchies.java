package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_CacheHierarchies.
 */
public abstract class CT_CacheHierarchies implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _cacheHierarchyList
     */
    private java.util.List _cacheHierarchyList;

    /**
     * Field _count
     */
    private long _count;

    /**
     * keeps track of state for field: _count
     */
    private boolean _has_count;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CacheHierarchies() {
        super();
        // The cacheHierarchy list starts empty rather than null, so every list accessor works on a
        // fresh object.
        this._cacheHierarchyList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCacheHierarchy
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCacheHierarchy(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy vCacheHierarchy)
    throws java.lang.IndexOutOfBoundsException
    {
        // No null or duplicate check; entries are stored as given.
        this._cacheHierarchyList.add(vCacheHierarchy);
    } //-- void addCacheHierarchy(org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy) 

    /**
     * 
     * 
     * @param index
     * @param vCacheHierarchy
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCacheHierarchy(
            final int index,
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy vCacheHierarchy)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index may equal size to append; other indexes outside 0..size throw.
        this._cacheHierarchyList.add(index, vCacheHierarchy);
    } //-- void addCacheHierarchy(int, org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy) 

    public void deleteCount(
    ) {
        // Only the flag changes; getCount returns the last value set.
        this._has_count= false;
    } //-- void deleteCount() 

    /**
     * Method enumerateCacheHierarchy.
     * 
     * @return an Enumeration over all
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy
     * elements
     */
    public java.util.Enumeration enumerateCacheHierarchy(
    ) {
        return java.util.Collections.enumeration(this._cacheHierarchyList);
    } //-- java.util.Enumeration enumerateCacheHierarchy() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy
     * at the given index
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy getCacheHierarchy(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._cacheHierarchyList.size()) {
            // The message range is computed from size, so an empty list reports "[0..-1]".
            throw new IndexOutOfBoundsException("getCacheHierarchy: Index value '" + index + "' not in range [0.." + (this._cacheHierarchyList.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy) _cacheHierarchyList.get(index);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy getCacheHierarchy(int) 

    /**
     * Method getCacheHierarchy. Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy[] getCacheHierarchy(
    ) {
        // A zero-length typed array lets toArray size the result; never null.
        org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy[0];
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy[]) this._cacheHierarchyList.toArray(array);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy[] getCacheHierarchy() 

    /**
     * Method getCacheHierarchyCount.
     * 
     * @return the size of this collection
     */
    public int getCacheHierarchyCount(
    ) {
        return this._cacheHierarchyList.size();
    } //-- int getCacheHierarchyCount() 

    /**
     * Returns the value of field 'count'.
     * 
     * @return the value of field 'Count'.
     */
    public long getCount(
    ) {
        // The count is stored separately and never synced with getCacheHierarchyCount; for
        // example, three hierarchies added with count set to 2 stay as 3 and 2.
        return this._count;
    } //-- long getCount() 

    /**
     * Method hasCount.
     * 
     * @return true if the value of field 'count' has been set
     */
    public boolean hasCount(
    ) {
        return this._has_count;
    } //-- boolean hasCount() 

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException becomes false and its detail is dropped.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateCacheHierarchy.
     * 
     * @return an Iterator over all
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy
     * elements
     */
    public java.util.Iterator iterateCacheHierarchy(
    ) {
        return this._cacheHierarchyList.iterator();
    } //-- java.util.Iterator iterateCacheHierarchy() 

    public void removeAllCacheHierarchy(
    ) {
        this._cacheHierarchyList.clear();
    } //-- void removeAllCacheHierarchy() 

    /**
     * Method removeCacheHierarchy.
     * 
     * @param vCacheHierarchy
     * @return true if the object was removed from the collection.
     */
    public boolean removeCacheHierarchy(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy vCacheHierarchy) {
        // Removes only the first element equal to the argument.
        boolean removed = _cacheHierarchyList.remove(vCacheHierarchy);
        return removed;
    } //-- boolean removeCacheHierarchy(org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy) 

    /**
     * Method removeCacheHierarchyAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy removeCacheHierarchyAt(
            final int index) {
        // No explicit bounds check here; the List throws for a bad index.
        java.lang.Object obj = this._cacheHierarchyList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy) obj;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy removeCacheHierarchyAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vCacheHierarchy
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCacheHierarchy(
            final int index,
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy vCacheHierarchy)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._cacheHierarchyList.size()) {
            throw new IndexOutOfBoundsException("setCacheHierarchy: Index value '" + index + "' not in range [0.." + (this._cacheHierarchyList.size() - 1) + "]");
        }

        this._cacheHierarchyList.set(index, vCacheHierarchy);
    } //-- void setCacheHierarchy(int, org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy) 

    /**
     * 
     * 
     * @param vCacheHierarchyArray
     */
    public void setCacheHierarchy(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy[] vCacheHierarchyArray) {
        //-- copy array
        _cacheHierarchyList.clear();

        // The list is cleared first, so a null array leaves it empty; null entries are copied
        // through.
        for (int i = 0; i < vCacheHierarchyArray.length; i++) {
                this._cacheHierarchyList.add(vCacheHierarchyArray[i]);
        }
    } //-- void setCacheHierarchy(org.openxmlformats.schemas.spreadsheetml._2006.main.CacheHierarchy[]) 

    /**
     * Sets the value of field 'count'.
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(
            final long count) {
        this._count = count;
        // The flag is set even for 0, so an explicit zero counts as present.
        this._has_count = true;
    } //-- void setCount(long) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validation is delegated to Castor, which checks this object against its schema
        // descriptors.
        validator.validate(this);
    } //-- void validate() 

}
