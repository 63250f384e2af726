/*
 * Carries a date value, two optional boolean attributes, a string, an optional long and an ordered
 * list of CT_DateTimeIndex children, with Castor validation. The boolean and long attributes share
 * one pattern: set stores the value and raises the flag, delete lowers the flag, and has reports
 * it. The list is handled through index-checked get and set, plain add and remove, whole-array
 * replacement, and iterator, enumeration and array views.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public abstract class CT_DateTime
implements Serializable
{
  private Date _v;
  private boolean _u;
  private boolean _has_u;
  private boolean _f;
  private boolean _has_f;
  private String _c;
  private long _cp;
  private boolean _has_cp;
  /**
   * The typed add and set methods keep every entry a CT_DateTimeIndex, which the casts on read
   * rely on.
   */
  private List _CT_DateTimeIndexList = new ArrayList();
  
  public CT_DateTime() {}
  
  public void addCT_DateTimeIndex(CT_DateTimeIndex vCT_DateTimeIndex)
    throws IndexOutOfBoundsException
  {
    _CT_DateTimeIndexList.add(vCT_DateTimeIndex);
  }
  
  /**
   * Inserts at index and shifts later entries right. ArrayList accepts 0 through size, so index
   * equal to size appends and anything else throws IndexOutOfBoundsException.
   */
  public void addCT_DateTimeIndex(int index, CT_DateTimeIndex vCT_DateTimeIndex)
    throws IndexOutOfBoundsException
  {
    _CT_DateTimeIndexList.add(index, vCT_DateTimeIndex);
  }
  
  public void deleteCp()
  {
    _has_cp = false;
  }
  
  public void deleteF()
  {
    _has_f = false;
  }
  
  public void deleteU()
  {
    _has_u = false;
  }
  
  /**
   * Both the enumeration and the iterator walk the live list, so adding or removing entries
   * through this object while walking fails with ConcurrentModificationException.
   */
  public Enumeration enumerateCT_DateTimeIndex()
  {
    return Collections.enumeration(_CT_DateTimeIndexList);
  }
  
  public String getC()
  {
    return _c;
  }
  
  public CT_DateTimeIndex getCT_DateTimeIndex(int index)
    throws IndexOutOfBoundsException
  {
    // Checks the range itself so the message names the method and bounds: with three entries,
    // index 3 reports range [0..2], and on an empty list any index reports [0..-1].
    if ((index < 0) || (index >= _CT_DateTimeIndexList.size())) {
      throw new IndexOutOfBoundsException("getCT_DateTimeIndex: Index value '" + index + "' not in range [0.." + (_CT_DateTimeIndexList.size() - 1) + "]");
    }
    return (CT_DateTimeIndex) _CT_DateTimeIndexList.get(index);
  }
  
  public CT_DateTimeIndex[] getCT_DateTimeIndex()
  {
    // Passing a zero-length array makes toArray allocate one sized to the list, so the caller gets
    // a separate array that does not change with the list.
    CT_DateTimeIndex[] array = new CT_DateTimeIndex[0];return (CT_DateTimeIndex[]) (CT_DateTimeIndex[]) _CT_DateTimeIndexList.toArray(array);
  }
  
  public int getCT_DateTimeIndexCount()
  {
    return _CT_DateTimeIndexList.size();
  }
  
  public long getCp()
  {
    return _cp;
  }
  
  public boolean getF()
  {
    return _f;
  }
  
  public boolean getU()
  {
    return _u;
  }
  
  public Date getV()
  {
    return _v;
  }
  
  public boolean hasCp()
  {
    return _has_cp;
  }
  
  public boolean hasF()
  {
    return _has_f;
  }
  
  public boolean hasU()
  {
    return _has_u;
  }
  
  public boolean isF()
  {
    return _f;
  }
  
  public boolean isU()
  {
    return _u;
  }
  
  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException vex)
    {
      return false;
    }
    return true;
  }
  
  public Iterator iterateCT_DateTimeIndex()
  {
    return _CT_DateTimeIndexList.iterator();
  }
  
  public void removeAllCT_DateTimeIndex()
  {
    _CT_DateTimeIndexList.clear();
  }
  
  public boolean removeCT_DateTimeIndex(CT_DateTimeIndex vCT_DateTimeIndex)
  {
    return _CT_DateTimeIndexList.remove(vCT_DateTimeIndex);
  }
  
  /**
   * Has no range check of its own, so a bad index throws from the list without the bounds message.
   */
  public CT_DateTimeIndex removeCT_DateTimeIndexAt(int index)
  {
    return (CT_DateTimeIndex) _CT_DateTimeIndexList.remove(index);
  }
  
  public void setC(String c)
  {
    _c = c;
  }
  
  public void setCT_DateTimeIndex(int index, CT_DateTimeIndex vCT_DateTimeIndex)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _CT_DateTimeIndexList.size())) {
      throw new IndexOutOfBoundsException("setCT_DateTimeIndex: Index value '" + index + "' not in range [0.." + (_CT_DateTimeIndexList.size() - 1) + "]");
    }
    _CT_DateTimeIndexList.set(index, vCT_DateTimeIndex);
  }
  
  public void setCT_DateTimeIndex(CT_DateTimeIndex[] vCT_DateTimeIndexArray)
  {
    // Clears first, then copies entries in array order. A null array throws NullPointerException
    // after the list is already empty.
    _CT_DateTimeIndexList.clear();
    for (int i = 0; i < vCT_DateTimeIndexArray.length; i++) {
      _CT_DateTimeIndexList.add(vCT_DateTimeIndexArray[i]);
    }
  }
  
  public void setCp(long cp)
  {
    _cp = cp;
    _has_cp = true;
  }
  
  public void setF(boolean f)
  {
    _f = f;
    _has_f = true;
  }
  
  public void setU(boolean u)
  {
    _u = u;
    _has_u = true;
  }
  
  public void setV(Date v)
  {
    _v = v;
  }
  
  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
