/*
 * Holds an ordered list of DataField entries with an optional count attribute, and hands itself to
 * Castor's Validator for checking. Callers fill the list through the add and set methods. They
 * read it back by index, as an array, or through an Enumeration or Iterator, all over one
 * ArrayList. The count is stored apart from the list and nothing here derives it from the list's
 * size, so keeping the two in agreement is up to the caller.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public abstract class CT_DataFields implements java.io.Serializable
{
    private long _count;
    /**
     * A long can't be null, so this flag records whether count is present; deleteCount lowers it
     * without touching _count, so getCount still returns the last value.
     */
    private boolean _has_count;
    private List _dataFieldList;

    public CT_DataFields()
    {
        super();
        this._dataFieldList = new ArrayList();
    }

    public void addDataField(DataField dataField) throws IndexOutOfBoundsException
    {
        this._dataFieldList.add(dataField);
    }
    
    public void addDataField(int i, DataField dataField) throws IndexOutOfBoundsException
    {
        // i may run from 0 to the current size inclusive, with size meaning append; outside that
        // range ArrayList throws IndexOutOfBoundsException and nothing shifts.
        this._dataFieldList.add(i, dataField);
    }
    
    public void deleteCount()
    {
        this._has_count = false;
    }
    
    public Enumeration enumerateDataField()
    {
        return Collections.enumeration(this._dataFieldList);
    }
    
    public long getCount()
    {
        return this._count;
    }
    
    public DataField getDataField(int i) throws IndexOutOfBoundsException
    {
        // The explicit check names the valid range in the message; for an empty list it reads
        // "[0..-1]", since every index is out of range.
        if ((i < 0) || (i >= this._dataFieldList.size()))
        {
            throw new IndexOutOfBoundsException("getDataField: Index value '" + i + "' not in range [0.." + (this._dataFieldList.size() - 1) + "]");
        }
        return (DataField)_dataFieldList.get(i);
    }
    
    public DataField[] getDataField()
    {
        DataField[] array = new DataField[0];
        return (DataField[])this._dataFieldList.toArray(array);
    }
    
    public int getDataFieldCount()
    {
        return this._dataFieldList.size();
    }
    
    public boolean hasCount()
    {
        return this._has_count;
    }
    
    public boolean isValid()
    {
        try {
            // Only ValidationException is turned into false; any other exception from validate
            // propagates to the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }
    
    public Iterator iterateDataField()
    {
        return this._dataFieldList.iterator();
    }
    
    public void removeAllDataField()
    {
        this._dataFieldList.clear();
    }
    
    public boolean removeDataField(DataField vDataField)
    {
        boolean removed = _dataFieldList.remove(vDataField);
        return removed;
    }
    
    public DataField removeDataFieldAt(int i)
    {
        Object obj = this._dataFieldList.remove(i);
        return (DataField)obj;
    }
    
    public void setCount(long count)
    {
        this._count = count;
        this._has_count = true;
    }
    
    public void setDataField(int i, DataField dataField) throws IndexOutOfBoundsException
    {
        if ((i < 0) || (i >= this._dataFieldList.size()))
        {
            throw new IndexOutOfBoundsException("setDataField: Index value '" + i + "' not in range [0.." + (this._dataFieldList.size() - 1) + "]");
        }
        this._dataFieldList.set(i, dataField);
    }
    
    public void setDataField(DataField[] dataFieldArray)
    {
        // Clearing comes before the array is read, so a null array throws NullPointerException
        // after the old entries are already gone.
        this._dataFieldList.clear();
        for (int i = 0; i < dataFieldArray.length; i++) 
        {
            this._dataFieldList.add(dataFieldArray[i]);
        }
    }
    
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
