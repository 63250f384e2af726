/*
 * Keeps an ordered list of GroupMember entries with an optional count attribute, for Castor
 * binding. Setting the count raises its has-flag and deleting it lowers only that flag. Neither
 * the count nor its flag follows the size of the list. Indexed access through get and set checks
 * bounds with a descriptive message, while indexed add and removeAt use ArrayList's checks.
 * validate passes the object to Castor's Validator.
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

public abstract class CT_GroupMembers
  implements Serializable
{
  private long _count;
  private boolean _has_count;
  /**
   * Created with the object, so the list starts empty and is never null.
   */
  private List _groupMemberList = new ArrayList();

  public void addGroupMember(GroupMember groupMember)
    throws IndexOutOfBoundsException
  {
    _groupMemberList.add(groupMember);
  }

  /**
   * Inserting at index equal to the size appends; a negative index or one above the size throws
   * from ArrayList.
   */
  public void addGroupMember(int index, GroupMember groupMember)
    throws IndexOutOfBoundsException
  {
    _groupMemberList.add(index, groupMember);
  }

  /**
   * Lowers the flag only; the count value itself is kept.
   */
  public void deleteCount()
  {
    _has_count = false;
  }

  public Enumeration enumerateGroupMember()
  {
    return Collections.enumeration(_groupMemberList);
  }

  public long getCount()
  {
    return _count;
  }

  /**
   * The message shows the last valid index as size minus one, so an empty list reports [0..-1].
   */
  public GroupMember getGroupMember(int index)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _groupMemberList.size())) {
      throw new IndexOutOfBoundsException("getGroupMember: Index value '" + index + "' not in range [0.." + (_groupMemberList.size() - 1) + "]");
    }
    return ((GroupMember)_groupMemberList.get(index));
  }

  public GroupMember[] getGroupMember()
  {
    GroupMember[] groupMembers = new GroupMember[0];
    return ((GroupMember[])(GroupMember[])_groupMemberList.toArray(groupMembers));
  }

  public int getGroupMemberCount()
  {
    return _groupMemberList.size();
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

  public Iterator iterateGroupMember()
  {
    return _groupMemberList.iterator();
  }

  public void removeAllGroupMember()
  {
    _groupMemberList.clear();
  }

  /**
   * Removes the first element equal to the argument and returns whether one was found; duplicates
   * after it remain.
   */
  public boolean removeGroupMember(GroupMember groupMember)
  {
    return _groupMemberList.remove(groupMember);
  }

  /**
   * Later members move down one place, and an invalid index throws from ArrayList.
   */
  public GroupMember removeGroupMemberAt(int index)
  {
    return ((GroupMember)_groupMemberList.remove(index));
  }

  public void setCount(long count)
  {
    _count = count;
    _has_count = true;
  }

  public void setGroupMember(int index, GroupMember groupMember)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _groupMemberList.size())) {
      throw new IndexOutOfBoundsException("setGroupMember: Index value '" + index + "' not in range [0.." + (_groupMemberList.size() - 1) + "]");
    }
    _groupMemberList.set(index, groupMember);
  }

  /**
   * Clears first and then appends in array order, so a repeated element appears as many times as
   * in the array.
   */
  public void setGroupMember(GroupMember[] groupMembers)
  {
    _groupMemberList.clear();
    for (int i = 0; i < groupMembers.length; ++i)
      _groupMemberList.add(groupMembers[i]);
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate((CT_GroupMembers)this);
  }
}
