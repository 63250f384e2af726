/*
 * Keeps an ordered list of CellWatch entries with no attributes of its own, and offers indexed,
 * bulk and sequential access to it. All methods act on one ArrayList, so arrays returned are
 * snapshots while iterators and enumerations see later changes. validate gives the object to a
 * Castor Validator, and isValid reduces that to true or false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;

public abstract class CT_CellWatches implements Serializable
{
   /**
    * Only the CellWatch-typed adders and setters put entries here, so the casts in the getters
    * rely on that.
    */
   private List _cellWatchList = new ArrayList();

   public CT_CellWatches()
    {
        super();
    }

   public void addCellWatch(CellWatch vCellWatch)       throws IndexOutOfBoundsException
    {
        this._cellWatchList.add(vCellWatch);
    }

   public void addCellWatch(int index, CellWatch vCellWatch)       throws IndexOutOfBoundsException
    {
        // Inserting at index size appends; indexes below 0 or above size throw
        // IndexOutOfBoundsException, and otherwise later entries move right.
        this._cellWatchList.add(index, vCellWatch);
    }

   public Enumeration enumerateCellWatch()
    {
        return Collections.enumeration(this._cellWatchList);
    }

   public CellWatch getCellWatch(int index)       throws IndexOutOfBoundsException
    {
       //-- check bounds for index
        if ((index < 0) || (index >= this._cellWatchList.size())) {
            // An empty list produces the range [0..-1] in this message.
            throw new IndexOutOfBoundsException("getCellWatch: Index value '" + index + "' not in range [0.." + (this._cellWatchList.size() - 1) + "]");
        }

        return (CellWatch) _cellWatchList.get(index);
    }

   public CellWatch[] getCellWatch()
    {
        CellWatch[] array = new CellWatch[0];
        // The returned array is new on each call, so edits to it do not reach the list, though it
        // holds the same CellWatch objects.
        return (CellWatch[]) this._cellWatchList.toArray(array);
    }

   public int getCellWatchCount()
    {
        return this._cellWatchList.size();
    }

   public boolean isValid()
    {
        try {
            // Only ValidationException is turned into false; other exceptions propagate.
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

   public Iterator iterateCellWatch()
    {
        // The iterator is live; changing the list other than through the iterator while iterating
        // makes ArrayList throw ConcurrentModificationException.
        return this._cellWatchList.iterator();
    }

   public void removeAllCellWatch()
    {
        this._cellWatchList.clear();
    }

   public boolean removeCellWatch(CellWatch vCellWatch)
    {
        // Uses equals to find the first match, removes only that one, and returns false if there
        // was none.
        boolean removed = _cellWatchList.remove(vCellWatch);
        return removed;
    }

   public CellWatch removeCellWatchAt(int index)
    {
        // A bad index reaches ArrayList unchecked, which throws IndexOutOfBoundsException; later
        // entries shift left on success.
        Object obj = this._cellWatchList.remove(index);
        return (CellWatch) obj;
    }

   public void setCellWatch(int index, CellWatch vCellWatch)       throws IndexOutOfBoundsException
    {
       //-- check bounds for index
        if ((index < 0) || (index >= this._cellWatchList.size())) {
            throw new IndexOutOfBoundsException("setCellWatch: Index value '" + index + "' not in range [0.." + (this._cellWatchList.size() - 1) + "]");
        }

        this._cellWatchList.set(index, vCellWatch);
    }

   public void setCellWatch(CellWatch[] vCellWatchArray)
    {
       //-- copy array
        _cellWatchList.clear();

        // The clear happens first, so a null array leaves the list empty and then throws
        // NullPointerException; null elements are copied unchanged.
        for (int i = 0; i < vCellWatchArray.length; i++) {
                this._cellWatchList.add(vCellWatchArray[i]);
        }
    }

   public void validate()       throws ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
