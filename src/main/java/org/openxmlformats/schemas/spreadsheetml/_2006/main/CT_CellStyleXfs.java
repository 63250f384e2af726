/*
 * Holds an ordered list of CT_CellStyleXfsXf entries and an optional count attribute. The count is
 * a separate value with its own has-flag and is not kept in step with the list: adding or removing
 * entries never changes it, and setCount never resizes the list. Every list accessor shares one
 * ArrayList, so returned arrays are snapshots while iterators and enumerations are live views.
 * validate hands the object to a Castor Validator, and isValid reports the result as a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;

public abstract class CT_CellStyleXfs implements Serializable
{
   /**
    * Stays 0, with _has_count false, until setCount runs. For example, after three adds and no
    * setCount, getCount() is 0 while getCT_CellStyleXfsXfCount() is 3.
    */
   private long _count;
   private boolean _has_count;
   private List _CT_CellStyleXfsXfList = new ArrayList();

   public CT_CellStyleXfs()
    {
        super();
    }

   public void addCT_CellStyleXfsXf(CT_CellStyleXfsXf vCT_CellStyleXfsXf)       throws IndexOutOfBoundsException
    {
        this._CT_CellStyleXfsXfList.add(vCT_CellStyleXfsXf);
    }

   public void addCT_CellStyleXfsXf(int index, CT_CellStyleXfsXf vCT_CellStyleXfsXf)       throws IndexOutOfBoundsException
    {
        // An index equal to size appends; an index below 0 or above size makes ArrayList throw
        // IndexOutOfBoundsException, and otherwise later entries shift right.
        this._CT_CellStyleXfsXfList.add(index, vCT_CellStyleXfsXf);
    }

   public void deleteCount()
    {
        // Lowers only the flag; getCount keeps returning the last value stored.
        this._has_count= false;
    }

   public Enumeration enumerateCT_CellStyleXfsXf()
    {
        return Collections.enumeration(this._CT_CellStyleXfsXfList);
    }

   public CT_CellStyleXfsXf getCT_CellStyleXfsXf(int index)       throws IndexOutOfBoundsException
    {
       //-- check bounds for index
        if ((index < 0) || (index >= this._CT_CellStyleXfsXfList.size())) {
            // When the list is empty the reported range is [0..-1].
            throw new IndexOutOfBoundsException("getCT_CellStyleXfsXf: Index value '" + index + "' not in range [0.." + (this._CT_CellStyleXfsXfList.size() - 1) + "]");
        }

        return (CT_CellStyleXfsXf) _CT_CellStyleXfsXfList.get(index);
    }

   public CT_CellStyleXfsXf[] getCT_CellStyleXfsXf()
    {
        CT_CellStyleXfsXf[] array = new CT_CellStyleXfsXf[0];
        // Returns a new array, so the caller can reorder it without touching the list; the
        // elements are the same objects the list holds.
        return (CT_CellStyleXfsXf[]) this._CT_CellStyleXfsXfList.toArray(array);
    }

   public int getCT_CellStyleXfsXfCount()
    {
        return this._CT_CellStyleXfsXfList.size();
    }

   public long getCount()
    {
        return this._count;
    }

   public boolean hasCount()
    {
        return this._has_count;
    }

   public boolean isValid()
    {
        try {
            // Only ValidationException is caught; anything else escapes to the caller.
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

   public Iterator iterateCT_CellStyleXfsXf()
    {
        return this._CT_CellStyleXfsXfList.iterator();
    }

   public void removeAllCT_CellStyleXfsXf()
    {
        this._CT_CellStyleXfsXfList.clear();
    }

   public boolean removeCT_CellStyleXfsXf(CT_CellStyleXfsXf vCT_CellStyleXfsXf)
    {
        // Removes the first entry equal by equals and returns false when nothing matched.
        boolean removed = _CT_CellStyleXfsXfList.remove(vCT_CellStyleXfsXf);
        return removed;
    }

   public CT_CellStyleXfsXf removeCT_CellStyleXfsXfAt(int index)
    {
        // There is no range check before the removal, so a bad index surfaces as ArrayList's own
        // IndexOutOfBoundsException.
        Object obj = this._CT_CellStyleXfsXfList.remove(index);
        return (CT_CellStyleXfsXf) obj;
    }

   public void setCT_CellStyleXfsXf(int index, CT_CellStyleXfsXf vCT_CellStyleXfsXf)       throws IndexOutOfBoundsException
    {
       //-- check bounds for index
        if ((index < 0) || (index >= this._CT_CellStyleXfsXfList.size())) {
            throw new IndexOutOfBoundsException("setCT_CellStyleXfsXf: Index value '" + index + "' not in range [0.." + (this._CT_CellStyleXfsXfList.size() - 1) + "]");
        }

        this._CT_CellStyleXfsXfList.set(index, vCT_CellStyleXfsXf);
    }

   public void setCT_CellStyleXfsXf(CT_CellStyleXfsXf[] vCT_CellStyleXfsXfArray)
    {
       //-- copy array
        _CT_CellStyleXfsXfList.clear();

        // The clear has already happened when the array is read, so passing null empties the list
        // and then throws NullPointerException.
        for (int i = 0; i < vCT_CellStyleXfsXfArray.length; i++) {
                this._CT_CellStyleXfsXfList.add(vCT_CellStyleXfsXfArray[i]);
        }
    }

   public void setCount(long count)
    {
        this._count = count;
        this._has_count = true;
    }

   public void validate()       throws ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
