package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;

/**
 * Class CT_CacheFields.
 */
public abstract class CT_CacheFields implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _cacheFieldList
     */
    private java.util.List _cacheFieldList;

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

    public CT_CacheFields() {
        super();
        // The cacheField list starts empty rather than null, so every list accessor works on a
        // fresh object.
        this._cacheFieldList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCacheField
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCacheField(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField vCacheField)
    throws java.lang.IndexOutOfBoundsException
    {
        // No null or duplicate check; entries are stored as given.
        this._cacheFieldList.add(vCacheField);
    } //-- void addCacheField(org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField) 

    /**
     * 
     * 
     * @param index
     * @param vCacheField
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addCacheField(
            final int index,
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField vCacheField)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index may equal size to append; other indexes outside 0..size throw.
        this._cacheFieldList.add(index, vCacheField);
    } //-- void addCacheField(int, org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField) 

    public void deleteCount(
    ) {
        // Only the flag changes; getCount returns the last value set.
        this._has_count= false;
    } //-- void deleteCount() 

    /**
     * Method enumerateCacheField.
     * 
     * @return an Enumeration over all
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField
     * elements
     */
    public java.util.Enumeration enumerateCacheField(
    ) {
        return java.util.Collections.enumeration(this._cacheFieldList);
    } //-- java.util.Enumeration enumerateCacheField() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField
     * at the given index
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField getCacheField(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._cacheFieldList.size()) {
            // The message range is computed from size, so an empty list reports "[0..-1]".
            throw new IndexOutOfBoundsException("getCacheField: Index value '" + index + "' not in range [0.." + (this._cacheFieldList.size() - 1) + "]");
        }

        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField) _cacheFieldList.get(index);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField getCacheField(int) 

    /**
     * Method getCacheField. Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField[] getCacheField(
    ) {
        // A zero-length typed array lets toArray size the result; never null.
        org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField[0];
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField[]) this._cacheFieldList.toArray(array);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField[] getCacheField() 

    /**
     * Method getCacheFieldCount.
     * 
     * @return the size of this collection
     */
    public int getCacheFieldCount(
    ) {
        return this._cacheFieldList.size();
    } //-- int getCacheFieldCount() 

    /**
     * Returns the value of field 'count'.
     * 
     * @return the value of field 'Count'.
     */
    public long getCount(
    ) {
        // The count is stored separately and never synced with getCacheFieldCount; keep them
        // consistent by hand.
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
     * Method iterateCacheField.
     * 
     * @return an Iterator over all
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField
     * elements
     */
    public java.util.Iterator iterateCacheField(
    ) {
        return this._cacheFieldList.iterator();
    } //-- java.util.Iterator iterateCacheField() 

    public void removeAllCacheField(
    ) {
        this._cacheFieldList.clear();
    } //-- void removeAllCacheField() 

    /**
     * Method removeCacheField.
     * 
     * @param vCacheField
     * @return true if the object was removed from the collection.
     */
    public boolean removeCacheField(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField vCacheField) {
        // Removes only the first element equal to the argument.
        boolean removed = _cacheFieldList.remove(vCacheField);
        return removed;
    } //-- boolean removeCacheField(org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField) 

    /**
     * Method removeCacheFieldAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField removeCacheFieldAt(
            final int index) {
        // No explicit bounds check here; the List throws for a bad index.
        java.lang.Object obj = this._cacheFieldList.remove(index);
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField) obj;
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField removeCacheFieldAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vCacheField
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setCacheField(
            final int index,
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField vCacheField)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._cacheFieldList.size()) {
            throw new IndexOutOfBoundsException("setCacheField: Index value '" + index + "' not in range [0.." + (this._cacheFieldList.size() - 1) + "]");
        }

        this._cacheFieldList.set(index, vCacheField);
    } //-- void setCacheField(int, org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField) 

    /**
     * 
     * 
     * @param vCacheFieldArray
     */
    public void setCacheField(
            final org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField[] vCacheFieldArray) {
        //-- copy array
        _cacheFieldList.clear();

        // The list is cleared first, so a null array leaves it empty; null entries are copied
        // through.
        for (int i = 0; i < vCacheFieldArray.length; i++) {
                this._cacheFieldList.add(vCacheFieldArray[i]);
        }
    } //-- void setCacheField(org.openxmlformats.schemas.spreadsheetml._2006.main.CacheField[]) 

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
        validator.validate(this);
    } //-- void validate() 

}
