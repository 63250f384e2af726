/*
 * Holds an ordered list of DefinedName entries with Castor validation. The list is handled through
 * index-checked get and set, positional and appending add, removal by value or position,
 * whole-array replacement, and iterator, enumeration and array views. All methods share the one
 * backing list, which keeps insertion order unless an index is given.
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

public abstract class CT_DefinedNames
implements Serializable
{
  /**
   * The typed add and set methods keep every entry a DefinedName, which the casts on read rely on.
   */
  private List _definedNameList = new ArrayList();
  
  public CT_DefinedNames() {}
  
  public void addDefinedName(DefinedName vDefinedName)
    throws IndexOutOfBoundsException
  {
    _definedNameList.add(vDefinedName);
  }
  
  public void addDefinedName(int index, DefinedName vDefinedName)
    throws IndexOutOfBoundsException
  {
    _definedNameList.add(index, vDefinedName);
  }
  
  public Enumeration enumerateDefinedName()
  {
    return Collections.enumeration(_definedNameList);
  }
  
  public DefinedName getDefinedName(int index)
    throws IndexOutOfBoundsException
  {
    // The explicit check gives a message with bounds: with two names, index 2 reports range
    // [0..1].
    if ((index < 0) || (index >= _definedNameList.size())) {
      throw new IndexOutOfBoundsException("getDefinedName: Index value '" + index + "' not in range [0.." + (_definedNameList.size() - 1) + "]");
    }
    return (DefinedName) _definedNameList.get(index);
  }
  
  public DefinedName[] getDefinedName()
  {
    // toArray copies into a new array sized to the list, so the result is a snapshot.
    DefinedName[] array = new DefinedName[0];
    return (DefinedName[]) _definedNameList.toArray(array);
  }
  
  public int getDefinedNameCount()
  {
    return _definedNameList.size();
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
  
  public Iterator iterateDefinedName()
  {
    return _definedNameList.iterator();
  }
  
  public void removeAllDefinedName()
  {
    _definedNameList.clear();
  }
  
  public boolean removeDefinedName(DefinedName vDefinedName)
  {
    return _definedNameList.remove(vDefinedName);
  }
  
  /**
   * Unlike getDefinedName there is no explicit check here: a bad index throws from the list, and
   * later entries shift left.
   */
  public DefinedName removeDefinedNameAt(int index)
  {
    return (DefinedName) _definedNameList.remove(index);
  }
  
  public void setDefinedName(int index, DefinedName vDefinedName)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _definedNameList.size())) {
      throw new IndexOutOfBoundsException("setDefinedName: Index value '" + index + "' not in range [0.." + (_definedNameList.size() - 1) + "]");
    }
    _definedNameList.set(index, vDefinedName);
  }
  
  /**
   * Replaces the whole list and keeps any duplicates in the array. A null array throws
   * NullPointerException after the list has been cleared.
   */
  public void setDefinedName(DefinedName[] vDefinedNameArray)
  {
    _definedNameList.clear();
    for (int i = 0; i < vDefinedNameArray.length; i++) {
      _definedNameList.add(vDefinedNameArray[i]);
    }
  }
  
  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
