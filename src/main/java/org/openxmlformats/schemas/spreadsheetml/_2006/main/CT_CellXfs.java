/*
 * Holds an ordered list of CT_CellXfsXf entries plus an optional count attribute with its own
 * has-flag. The count is independent of the list: adding or removing entries leaves it unchanged,
 * and setting it never touches the list. All list access shares one ArrayList, with array copies
 * on one side and live iterators and enumerations on the other. validate runs a Castor Validator
 * over the object, and isValid reports whether it passed.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;

public abstract class CT_CellXfs implements Serializable
{
   /**
    * Holds 0 until setCount runs. For example, after two adds getCount() is still 0 and hasCount()
    * is false, while getCT_CellXfsXfCount() is 2.
    */
   private long _count;
   private boolean _has_count;
   private List _CT_CellXfsXfList = new ArrayList();

   public CT_CellXfs()
    {
        super();
    }

   public void addCT_CellXfsXf(CT_CellXfsXf vCT_CellXfsXf)       throws IndexOutOfBoundsException
    {
        this._CT_CellXfsXfList.add(vCT_CellXfsXf);
    }

   public void addCT_CellXfsXf(int index, CT_CellXfsXf vCT_CellXfsXf)       throws IndexOutOfBoundsException
    {
        // ArrayList allows indexes from 0 to size, with size meaning append; outside that range it
        // throws IndexOutOfBoundsException.
        this._CT_CellXfsXfList.add(index, vCT_CellXfsXf);
    }

   public void deleteCount()
    {
        // Lowers only the flag and leaves the stored count as it was.
        this._has_count= false;
    }

   public Enumeration enumerateCT_CellXfsXf()
    {
        return Collections.enumeration(this._CT_CellXfsXfList);
    }

   public CT_CellXfsXf getCT_CellXfsXf(int index)       throws IndexOutOfBoundsException
    {
       //-- check bounds for index
        if ((index < 0) || (index >= this._CT_CellXfsXfList.size())) {
            // The message shows [0..-1] when there are no entries.
            throw new IndexOutOfBoundsException("getCT_CellXfsXf: Index value '" + index + "' not in range [0.." + (this._CT_CellXfsXfList.size() - 1) + "]");
        }

        return (CT_CellXfsXf) _CT_CellXfsXfList.get(index);
    }

   public CT_CellXfsXf[] getCT_CellXfsXf()
    {
        CT_CellXfsXf[] array = new CT_CellXfsXf[0];
        // toArray returns a fresh array sized to the list, so reordering it does not affect the
        // list.
        return (CT_CellXfsXf[]) this._CT_CellXfsXfList.toArray(array);
    }

   public int getCT_CellXfsXfCount()
    {
        return this._CT_CellXfsXfList.size();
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
            // Other exceptions from validation are not caught and reach the caller.
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

   public Iterator iterateCT_CellXfsXf()
    {
        return this._CT_CellXfsXfList.iterator();
    }

   public void removeAllCT_CellXfsXf()
    {
        this._CT_CellXfsXfList.clear();
    }

   public boolean removeCT_CellXfsXf(CT_CellXfsXf vCT_CellXfsXf)
    {
        // Removes the first entry equal by equals, or returns false and changes nothing.
        boolean removed = _CT_CellXfsXfList.remove(vCT_CellXfsXf);
        return removed;
    }

   public CT_CellXfsXf removeCT_CellXfsXfAt(int index)
    {
        // With no range check first, ArrayList throws IndexOutOfBoundsException itself for a bad
        // index.
        Object obj = this._CT_CellXfsXfList.remove(index);
        return (CT_CellXfsXf) obj;
    }

   public void setCT_CellXfsXf(int index, CT_CellXfsXf vCT_CellXfsXf)       throws IndexOutOfBoundsException
    {
       //-- check bounds for index
        if ((index < 0) || (index >= this._CT_CellXfsXfList.size())) {
            throw new IndexOutOfBoundsException("setCT_CellXfsXf: Index value '" + index + "' not in range [0.." + (this._CT_CellXfsXfList.size() - 1) + "]");
        }

        this._CT_CellXfsXfList.set(index, vCT_CellXfsXf);
    }

   public void setCT_CellXfsXf(CT_CellXfsXf[] vCT_CellXfsXfArray)
    {
       //-- copy array
        _CT_CellXfsXfList.clear();

        // The list is already empty by the time the array is read, so null input empties the list
        // and then throws NullPointerException.
        for (int i = 0; i < vCT_CellXfsXfArray.length; i++) {
                this._CT_CellXfsXfList.add(vCT_CellXfsXfArray[i]);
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
