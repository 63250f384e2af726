package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Holds an optional count attribute and an ordered list of Reference entries.
 */
public abstract class CT_PivotAreaReferences implements java.io.Serializable
{
    /**
     * Kept apart from the list size: setting count never changes _referenceList, and adding
     * entries never updates count.
     */
    private long _count;

    private boolean _has_count;

    private java.util.List _referenceList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotAreaReferences() 
     {
        super();
        // Starts empty so that getReferenceCount returns 0 instead of failing.
        _referenceList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vReference
     */
    public void addReference(Reference vReference)
        throws java.lang.IndexOutOfBoundsException
    {
        _referenceList.add(vReference);
    }

    /**
     * 
     * 
     * @param index
     * @param vReference
     */
    public void addReference(int index, Reference vReference)
        throws java.lang.IndexOutOfBoundsException
    {
        // Uses the list's own bounds, so index == size appends.
        _referenceList.add(index, vReference);
    }

    public void deleteCount()
    {
        // Only hides the count; getCount still returns the old value.
        this._has_count= false;
    }

    /**
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateReference()
    {
        return java.util.Collections.enumeration(_referenceList);
    }

    /**
     * Returns the value of field 'count'.
     * 
     * @return long
     * @return the value of field 'count'.
     */
    public long getCount()
    {
        return this._count;
    }

    /**
     * 
     * 
     * @param index
     * @return Reference
     */
    public Reference getReference(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _referenceList.size()) {
            throw new IndexOutOfBoundsException("getReference: Index value '" + index + "' not in range [0.." + (_referenceList.size() - 1) + "]");
        }
        
        return (Reference) _referenceList.get(index);
    }

    /**
     * 
     * 
     * @return Reference[]
     */
    public Reference[] getReference()
     {
        Reference[] array = new Reference[0];
        // Returns a new array that holds the same Reference objects, not copies.
        return (Reference[]) this._referenceList.toArray(array);
    }

    /**
     * 
     * 
     * @return int
     */
    public int getReferenceCount()
    {
        return this._referenceList.size();
    }

    /**
     * Method hasCount.
     * 
     * @return boolean
     * @return true if field 'count' has been set
     */
    public boolean hasCount()
    {
        return this._has_count;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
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
    public java.util.Iterator iterateReference()
    {
        return _referenceList.iterator();
    }

    public void removeAllReference()
    {
        _referenceList.clear();
    }

    /**
     * Method removeReference.
     * 
     * @param vReference
     * @return true if the object was removed from the collection.
     */
    public boolean removeReference(Reference vReference)
    {
        // Removes the first element equal to the argument, if there is one.
        boolean removed = _referenceList.remove(vReference);
        return removed;
    }

    /**
     * Method removeReferenceAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Reference removeReferenceAt(int index)
    {
        Object obj = _referenceList.remove(index);
        return (Reference) obj;
    }

    /**
     * Sets the value of field 'count'.
     * 
     * @param count the value of field 'count'.
     */
    public void setCount(long count)
    {
        this._count = count;
        this._has_count = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vReference
     */
    public void setReference(int index, Reference vReference)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _referenceList.size()) {
            throw new IndexOutOfBoundsException("setReference: Index value '" + index + "' not in range [0.." + (_referenceList.size() - 1) + "]");
        }
        
        _referenceList.set(index, vReference);
    }

    /**
     * 
     * 
     * @param vReferenceArray
     */
    public void setReference(Reference[] vReferenceArray)
    {
        //-- copy array
        _referenceList.clear();
        
        for (int i = 0; i < vReferenceArray.length; i++) {
                _referenceList.add(vReferenceArray[i]);
        }
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
