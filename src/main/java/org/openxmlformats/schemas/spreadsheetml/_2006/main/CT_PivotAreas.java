package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Holds an optional count and an ordered list of CT_PivotAreasPivotArea entries.
 */
public abstract class CT_PivotAreas implements java.io.Serializable
{
    /**
     * Not tied to the list: getCT_PivotAreasPivotAreaCount gives the real size, while this keeps
     * whatever was last set.
     */
    private long _count;

    private boolean _has_count;

    private java.util.List _CT_PivotAreasPivotAreaList;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotAreas() 
     {
        super();
        // Created eagerly so every accessor can rely on a non-null list.
        _CT_PivotAreasPivotAreaList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vCT_PivotAreasPivotArea
     */
    public void addCT_PivotAreasPivotArea(CT_PivotAreasPivotArea vCT_PivotAreasPivotArea)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends without checks, so null or repeated entries are stored as given.
        _CT_PivotAreasPivotAreaList.add(vCT_PivotAreasPivotArea);
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_PivotAreasPivotArea
     */
    public void addCT_PivotAreasPivotArea(int index, CT_PivotAreasPivotArea vCT_PivotAreasPivotArea)
        throws java.lang.IndexOutOfBoundsException
    {
        // index == size appends; anything outside 0..size throws IndexOutOfBoundsException.
        _CT_PivotAreasPivotAreaList.add(index, vCT_PivotAreasPivotArea);
    }

    public void deleteCount()
    {
        // Keeps _count as it is; check hasCount before reading getCount.
        this._has_count= false;
    }

    /**
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateCT_PivotAreasPivotArea()
    {
        // Backed by the live list, so changes made while enumerating have list-defined results.
        return java.util.Collections.enumeration(_CT_PivotAreasPivotAreaList);
    }

    /**
     * 
     * 
     * @param index
     * @return CT_PivotAreasPivotArea
     */
    public CT_PivotAreasPivotArea getCT_PivotAreasPivotArea(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _CT_PivotAreasPivotAreaList.size()) {
            throw new IndexOutOfBoundsException("getCT_PivotAreasPivotArea: Index value '" + index + "' not in range [0.." + (_CT_PivotAreasPivotAreaList.size() - 1) + "]");
        }
        
        return (CT_PivotAreasPivotArea) _CT_PivotAreasPivotAreaList.get(index);
    }

    /**
     * 
     * 
     * @return CT_PivotAreasPivotArea[]
     */
    public CT_PivotAreasPivotArea[] getCT_PivotAreasPivotArea()
     {
        CT_PivotAreasPivotArea[] array = new CT_PivotAreasPivotArea[0];
        // Returns a new array, but it holds the same objects that are in the list.
        return (CT_PivotAreasPivotArea[]) this._CT_PivotAreasPivotAreaList.toArray(array);
    }

    /**
     * 
     * 
     * @return int
     */
    public int getCT_PivotAreasPivotAreaCount()
    {
        return this._CT_PivotAreasPivotAreaList.size();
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
    public java.util.Iterator iterateCT_PivotAreasPivotArea()
    {
        return _CT_PivotAreasPivotAreaList.iterator();
    }

    public void removeAllCT_PivotAreasPivotArea()
    {
        _CT_PivotAreasPivotAreaList.clear();
    }

    /**
     * Method removeCT_PivotAreasPivotArea.
     * 
     * @param vCT_PivotAreasPivotArea
     * @return true if the object was removed from the collection.
     */
    public boolean removeCT_PivotAreasPivotArea(CT_PivotAreasPivotArea vCT_PivotAreasPivotArea)
    {
        boolean removed = _CT_PivotAreasPivotAreaList.remove(vCT_PivotAreasPivotArea);
        return removed;
    }

    /**
     * Method removeCT_PivotAreasPivotAreaAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public CT_PivotAreasPivotArea removeCT_PivotAreasPivotAreaAt(int index)
    {
        // Later elements shift down by one, and a bad index throws the list's own exception.
        Object obj = _CT_PivotAreasPivotAreaList.remove(index);
        return (CT_PivotAreasPivotArea) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vCT_PivotAreasPivotArea
     */
    public void setCT_PivotAreasPivotArea(int index, CT_PivotAreasPivotArea vCT_PivotAreasPivotArea)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _CT_PivotAreasPivotAreaList.size()) {
            throw new IndexOutOfBoundsException("setCT_PivotAreasPivotArea: Index value '" + index + "' not in range [0.." + (_CT_PivotAreasPivotAreaList.size() - 1) + "]");
        }
        
        _CT_PivotAreasPivotAreaList.set(index, vCT_PivotAreasPivotArea);
    }

    /**
     * 
     * 
     * @param vCT_PivotAreasPivotAreaArray
     */
    public void setCT_PivotAreasPivotArea(CT_PivotAreasPivotArea[] vCT_PivotAreasPivotAreaArray)
    {
        //-- copy array
        _CT_PivotAreasPivotAreaList.clear();
        
        for (int i = 0; i < vCT_PivotAreasPivotAreaArray.length; i++) {
                _CT_PivotAreasPivotAreaList.add(vCT_PivotAreasPivotAreaArray[i]);
        }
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
