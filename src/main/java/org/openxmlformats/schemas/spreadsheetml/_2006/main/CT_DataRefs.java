/*
 * Keeps an ordered list of DataRef entries and an optional count, and passes itself to Castor's
 * Validator for checking. Indexed get and set, bulk array get and set, Enumeration and Iterator
 * all read or change one ArrayList. The count is a separate attribute that no list operation
 * updates.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public abstract class CT_DataRefs implements java.io.Serializable
{
    private long _count;
    /**
     * Records whether count is present; deleteCount clears only this flag, so getCount returns the
     * stale value afterwards.
     */
    private boolean _has_count;
    private List _dataRefList;

    public CT_DataRefs()
    {
        super();
        this._dataRefList = new ArrayList();
    }

    public void addDataRef(DataRef dataRef) throws IndexOutOfBoundsException
    {
        this._dataRefList.add(dataRef);
    }
    
    public void addDataRef(int i, DataRef dataRef) throws IndexOutOfBoundsException
    {
        // Indexes 0 through getDataRefCount() are accepted, the last one appending; for a list of
        // 3, index 3 appends and index 4 throws IndexOutOfBoundsException.
        this._dataRefList.add(i, dataRef);
    }
    
    public void deleteCount()
    {
        this._has_count = false;
    }
    
    public Enumeration enumerateDataRef()
    {
        return Collections.enumeration(this._dataRefList);
    }
    
    public long getCount()
    {
        return this._count;
    }
    
    public DataRef getDataRef(int i) throws IndexOutOfBoundsException
    {
        // The message's upper bound is size minus one, for example "[0..2]" for three entries.
        if ((i < 0) || (i >= this._dataRefList.size()))
        {
            throw new IndexOutOfBoundsException("getDataRef: Index value '" + i + "' not in range [0.." + (this._dataRefList.size() - 1) + "]");
        }
        return (DataRef)_dataRefList.get(i);
    }
    
    public DataRef[] getDataRef()
    {
        DataRef[] array = new DataRef[0];
        return (DataRef[])this._dataRefList.toArray(array);
    }
    
    public int getDataRefCount()
    {
        return this._dataRefList.size();
    }
    
    public boolean hasCount()
    {
        return this._has_count;
    }
    
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }
    
    public Iterator iterateDataRef()
    {
        return this._dataRefList.iterator();
    }
    
    public void removeAllDataRef()
    {
        this._dataRefList.clear();
    }
    
    public boolean removeDataRef(DataRef vDataRef)
    {
        boolean removed = _dataRefList.remove(vDataRef);
        return removed;
    }
    
    public DataRef removeDataRefAt(int i)
    {
        // Unlike getDataRef there is no explicit range check; ArrayList.remove itself throws
        // IndexOutOfBoundsException for a bad index, and later entries shift down by one.
        Object obj = this._dataRefList.remove(i);
        return (DataRef)obj;
    }
    
    public void setCount(long count)
    {
        this._count = count;
        this._has_count = true;
    }
    
    public void setDataRef(int i, DataRef dataRef) throws IndexOutOfBoundsException
    {
        if ((i < 0) || (i >= this._dataRefList.size()))
        {
            throw new IndexOutOfBoundsException("setDataRef: Index value '" + i + "' not in range [0.." + (this._dataRefList.size() - 1) + "]");
        }
        this._dataRefList.set(i, dataRef);
    }
    
    public void setDataRef(DataRef[] dataRefArray)
    {
        // Replaces the whole content in array order; because clearing happens first, a null array
        // leaves the list empty before NullPointerException is thrown.
        this._dataRefList.clear();
        for (int i = 0; i < dataRefArray.length; i++) 
        {
            this._dataRefList.add(dataRefArray[i]);
        }
    }
    
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
