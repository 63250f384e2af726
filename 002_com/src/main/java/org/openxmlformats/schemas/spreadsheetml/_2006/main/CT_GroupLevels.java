/*
 * Keeps an ordered list of GroupLevel entries and an optional count attribute for Castor binding.
 * The count and the list are independent: setCount never inspects the list, and list changes never
 * touch the count or its has-flag. Indexed get and set check the range and build a message naming
 * it. Indexed add and removeAt leave the checking to ArrayList. validate hands the object to
 * Castor's Validator.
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

public abstract class CT_GroupLevels
  implements Serializable
{
  private long _count;
  private boolean _has_count;
  /**
   * Initialised at declaration, so every accessor can assume a non-null list.
   */
  private List _groupLevelList = new ArrayList();

  public void addGroupLevel(GroupLevel groupLevel)
    throws IndexOutOfBoundsException
  {
    _groupLevelList.add(groupLevel);
  }

  /**
   * Valid indexes run from 0 to the current size inclusive; the top value appends, and others make
   * ArrayList throw.
   */
  public void addGroupLevel(int index, GroupLevel groupLevel)
    throws IndexOutOfBoundsException
  {
    _groupLevelList.add(index, groupLevel);
  }

  /**
   * hasCount becomes false, but getCount keeps returning the last value set, or 0 if none was set.
   */
  public void deleteCount()
  {
    _has_count = false;
  }

  public Enumeration enumerateGroupLevel()
  {
    return Collections.enumeration(_groupLevelList);
  }

  public long getCount()
  {
    return _count;
  }

  /**
   * The check covers negatives too; with four levels, index -1 or 4 throws with the range [0..3].
   */
  public GroupLevel getGroupLevel(int index)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _groupLevelList.size())) {
      throw new IndexOutOfBoundsException("getGroupLevel: Index value '" + index + "' not in range [0.." + (_groupLevelList.size() - 1) + "]");
    }
    return ((GroupLevel)_groupLevelList.get(index));
  }

  /**
   * The array passed in has length zero, so toArray allocates a fresh one of the right size; the
   * caller may change it without affecting the list.
   */
  public GroupLevel[] getGroupLevel()
  {
    GroupLevel[] groupLevels = new GroupLevel[0];
    return ((GroupLevel[])(GroupLevel[])_groupLevelList.toArray(groupLevels));
  }

  public int getGroupLevelCount()
  {
    return _groupLevelList.size();
  }

  public boolean hasCount()
  {
    return _has_count;
  }

  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException e) {
      return false;
    }
    return true;
  }

  public Iterator iterateGroupLevel()
  {
    return _groupLevelList.iterator();
  }

  public void removeAllGroupLevel()
  {
    _groupLevelList.clear();
  }

  public boolean removeGroupLevel(GroupLevel groupLevel)
  {
    return _groupLevelList.remove(groupLevel);
  }

  /**
   * Shifts later levels left, so their indexes drop by one.
   */
  public GroupLevel removeGroupLevelAt(int index)
  {
    return ((GroupLevel)_groupLevelList.remove(index));
  }

  public void setCount(long count)
  {
    _count = count;
    _has_count = true;
  }

  public void setGroupLevel(int index, GroupLevel groupLevel)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _groupLevelList.size())) {
      throw new IndexOutOfBoundsException("setGroupLevel: Index value '" + index + "' not in range [0.." + (_groupLevelList.size() - 1) + "]");
    }
    _groupLevelList.set(index, groupLevel);
  }

  /**
   * The old contents are discarded first, so the list ends up holding exactly the array's elements
   * in order.
   */
  public void setGroupLevel(GroupLevel[] groupLevels)
  {
    _groupLevelList.clear();
    for (int i = 0; i < groupLevels.length; ++i)
      _groupLevelList.add(groupLevels[i]);
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate((CT_GroupLevels)this);
  }
}
