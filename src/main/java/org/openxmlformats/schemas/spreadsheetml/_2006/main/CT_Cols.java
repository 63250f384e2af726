/*
 * Wraps an ordered ArrayList of column entries, created when the field is initialized. It offers
 * indexed access with range checks, insertion, removal, bulk replacement and live iteration over
 * that same list, and validation of the whole object goes through a Castor Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_Cols implements Serializable
{
  private List _colList = new ArrayList();

  public void addCol(Col vCol)
    throws IndexOutOfBoundsException
  {
    this._colList.add(vCol);
  }

  public void addCol(int index, Col vCol)
    throws IndexOutOfBoundsException
  {
    // Insertion accepts an index from 0 to size inclusive; index size appends.
    this._colList.add(index, vCol);
  }

  public Enumeration enumerateCol()
  {
    return Collections.enumeration(this._colList);
  }

  public Col getCol(int index)
    throws IndexOutOfBoundsException
  {
    // With 4 columns, getCol(4) fails and the message shows range [0..3]; an empty list shows
    // [0..-1].
    if ((index < 0) || (index >= this._colList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("getCol: Index value '").append(index).append("' not in range [0..").append(this._colList.size() - 1).append("]").toString());
    }

    return (Col)this._colList.get(index);
  }

  public Col[] getCol()
  {
    Col[] array = new Col[0];
    // The returned array is a copy sized to the list, so writing into it does not change the
    // stored columns.
    return (Col[])(Col[])this._colList.toArray(array);
  }

  public int getColCount()
  {
    return this._colList.size();
  }

  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException vex) {
      return false;
    }
    return true;
  }

  public Iterator iterateCol()
  {
    return this._colList.iterator();
  }

  public void removeAllCol()
  {
    this._colList.clear();
  }

  public boolean removeCol(Col vCol)
  {
    boolean removed = this._colList.remove(vCol);
    return removed;
  }

  public Col removeColAt(int index)
  {
    // There is no explicit check: ArrayList throws for a bad index, and the later columns shift
    // down by one.
    Object obj = this._colList.remove(index);
    return (Col)obj;
  }

  public void setCol(int index, Col vCol)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= this._colList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("setCol: Index value '").append(index).append("' not in range [0..").append(this._colList.size() - 1).append("]").toString());
    }

    this._colList.set(index, vCol);
  }

  public void setCol(Col[] vColArray)
  {
    // Clearing comes first, so a null array leaves no columns when the NullPointerException is
    // thrown; the loop keeps the array length in size.
    this._colList.clear();

    int i = 0; for (int size = vColArray.length; i < size; ++i)
      this._colList.add(vColArray[i]);
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
