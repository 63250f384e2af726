/*
 * Keeps an ordered list of CellSmartTag entries together with one string attribute, r, and offers
 * indexed, bulk and sequential ways to read and change that list. Every list method works on the
 * same backing ArrayList. Arrays handed out are snapshots, while iterators and enumerations read
 * the live list. validate passes the whole object to a Castor Validator, and isValid turns that
 * outcome into a boolean.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;

public abstract class CT_CellSmartTags implements Serializable
{
   private String _r;
   /**
    * This is a raw list, but every adder and setter here accepts only CellSmartTag, so the casts
    * in the getters rely on entries arriving through these methods.
    */
   private List _cellSmartTagList = new ArrayList();

   public CT_CellSmartTags()
    {
        super();
    }

   public void addCellSmartTag(CellSmartTag vCellSmartTag)       throws IndexOutOfBoundsException
    {
        this._cellSmartTagList.add(vCellSmartTag);
    }

   /**
    * ArrayList accepts any index from 0 to size inclusive, so an index equal to size appends;
    * later entries shift right by one, and any other index throws IndexOutOfBoundsException.
    */
   public void addCellSmartTag(int index, CellSmartTag vCellSmartTag)       throws IndexOutOfBoundsException
    {
        this._cellSmartTagList.add(index, vCellSmartTag);
    }

   public Enumeration enumerateCellSmartTag()
    {
        return Collections.enumeration(this._cellSmartTagList);
    }

   public CellSmartTag getCellSmartTag(int index)       throws IndexOutOfBoundsException
    {
       //-- check bounds for index
        if ((index < 0) || (index >= this._cellSmartTagList.size())) {
            // On an empty list the message shows the range [0..-1], because size minus one is -1.
            throw new IndexOutOfBoundsException("getCellSmartTag: Index value '" + index + "' not in range [0.." + (this._cellSmartTagList.size() - 1) + "]");
        }

        return (CellSmartTag) _cellSmartTagList.get(index);
    }

   public CellSmartTag[] getCellSmartTag()
    {
        // toArray fills a new array of the right runtime type, so later list changes do not show
        // in it, though the entries themselves are shared objects.
        CellSmartTag[] array = new CellSmartTag[0];
        return (CellSmartTag[]) this._cellSmartTagList.toArray(array);
    }

   public int getCellSmartTagCount()
    {
        return this._cellSmartTagList.size();
    }

   public String getR()
    {
        return this._r;
    }

   public boolean isValid()
    {
        try {
            // Only a ValidationException becomes false here; any other exception thrown during
            // validation reaches the caller.
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

   public Iterator iterateCellSmartTag()
    {
        // The iterator reads the live list; changing the list by any other route while iterating
        // makes ArrayList throw ConcurrentModificationException.
        return this._cellSmartTagList.iterator();
    }

   public void removeAllCellSmartTag()
    {
        this._cellSmartTagList.clear();
    }

   public boolean removeCellSmartTag(CellSmartTag vCellSmartTag)
    {
        // Removes just the first entry that is equal by equals; when none matches it returns false
        // and the list is unchanged.
        boolean removed = _cellSmartTagList.remove(vCellSmartTag);
        return removed;
    }

   public CellSmartTag removeCellSmartTagAt(int index)
    {
        // Unlike get and set, there is no range check here, so ArrayList throws its own
        // IndexOutOfBoundsException; on success later entries shift left by one.
        Object obj = this._cellSmartTagList.remove(index);
        return (CellSmartTag) obj;
    }

   public void setCellSmartTag(int index, CellSmartTag vCellSmartTag)       throws IndexOutOfBoundsException
    {
       //-- check bounds for index
        if ((index < 0) || (index >= this._cellSmartTagList.size())) {
            throw new IndexOutOfBoundsException("setCellSmartTag: Index value '" + index + "' not in range [0.." + (this._cellSmartTagList.size() - 1) + "]");
        }

        this._cellSmartTagList.set(index, vCellSmartTag);
    }

   public void setCellSmartTag(CellSmartTag[] vCellSmartTagArray)
    {
       //-- copy array
        _cellSmartTagList.clear();

        // The list is cleared before the array's length is read, so a null array leaves the list
        // empty and then throws NullPointerException; null elements are copied in unchanged.
        for (int i = 0; i < vCellSmartTagArray.length; i++) {
                this._cellSmartTagList.add(vCellSmartTagArray[i]);
        }
    }

   public void setR(String r)
    {
        this._r = r;
    }

   public void validate()       throws ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
