/*
 * Holds an ordered list of conditional format entries and an optional count attribute. The
 * constructor creates the list as an ArrayList, and every accessor reads or changes it directly,
 * so iterators, enumerations and the index-based methods all see the same live contents; only the
 * array getter returns a separate array. The count is stored on its own and is never updated when
 * entries are added or removed.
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

public abstract class CT_ConditionalFormats
  implements Serializable
{
  private long _count = 0L;
  private boolean _has_count;
  private List _conditionalFormatList;

  public CT_ConditionalFormats()
  {
    // The constructor calls setCount instead of relying on the field default, which sets
    // _has_count, so hasCount is true for a new object until deleteCount is called.
    setCount(0L);

    this._conditionalFormatList = new ArrayList();
  }

  public void addConditionalFormat(ConditionalFormat vConditionalFormat)
    throws IndexOutOfBoundsException
  {
    this._conditionalFormatList.add(vConditionalFormat);
  }

  public void addConditionalFormat(int index, ConditionalFormat vConditionalFormat)
    throws IndexOutOfBoundsException
  {
    // ArrayList accepts an index equal to the current size, which appends; a negative or larger
    // index makes the list throw IndexOutOfBoundsException.
    this._conditionalFormatList.add(index, vConditionalFormat);
  }

  public void deleteCount()
  {
    this._has_count = false;
  }

  public Enumeration enumerateConditionalFormat()
  {
    return Collections.enumeration(this._conditionalFormatList);
  }

  public ConditionalFormat getConditionalFormat(int index)
    throws IndexOutOfBoundsException
  {
    // With 3 entries and index 5, the message reports range [0..2]; on an empty list the upper
    // bound prints as -1.
    if ((index < 0) || (index >= this._conditionalFormatList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("getConditionalFormat: Index value '").append(index).append("' not in range [0..").append(this._conditionalFormatList.size() - 1).append("]").toString());
    }

    return (ConditionalFormat)this._conditionalFormatList.get(index);
  }

  public ConditionalFormat[] getConditionalFormat()
  {
    ConditionalFormat[] array = new ConditionalFormat[0];
    // toArray with a zero-length array allocates a new array of the list's size, so changing the
    // result leaves the list untouched.
    return (ConditionalFormat[])(ConditionalFormat[])this._conditionalFormatList.toArray(array);
  }

  public int getConditionalFormatCount()
  {
    return this._conditionalFormatList.size();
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
    try
    {
      validate();
    }
    catch (ValidationException vex) {
      return false;
    }
    return true;
  }

  public Iterator iterateConditionalFormat()
  {
    return this._conditionalFormatList.iterator();
  }

  public void removeAllConditionalFormat()
  {
    this._conditionalFormatList.clear();
  }

  public boolean removeConditionalFormat(ConditionalFormat vConditionalFormat)
  {
    boolean removed = this._conditionalFormatList.remove(vConditionalFormat);
    return removed;
  }

  public ConditionalFormat removeConditionalFormatAt(int index)
  {
    // There is no explicit range check here: ArrayList.remove throws IndexOutOfBoundsException
    // itself, and the later entries shift down by one.
    Object obj = this._conditionalFormatList.remove(index);
    return (ConditionalFormat)obj;
  }

  public void setConditionalFormat(int index, ConditionalFormat vConditionalFormat)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= this._conditionalFormatList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("setConditionalFormat: Index value '").append(index).append("' not in range [0..").append(this._conditionalFormatList.size() - 1).append("]").toString());
    }

    this._conditionalFormatList.set(index, vConditionalFormat);
  }

  public void setConditionalFormat(ConditionalFormat[] vConditionalFormatArray)
  {
    // The list is cleared before the array is read, so a null array leaves the list empty when the
    // NullPointerException is thrown.
    this._conditionalFormatList.clear();

    for (int i = 0; i < vConditionalFormatArray.length; ++i)
      this._conditionalFormatList.add(vConditionalFormatArray[i]);
  }

  public void setCount(long count)
  {
    this._count = count;
    this._has_count = true;
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
