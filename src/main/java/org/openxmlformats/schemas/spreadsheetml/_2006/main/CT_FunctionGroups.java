/*
 * Holds an ordered list of CT_FunctionGroupsItem entries and a builtInGroupCount attribute that
 * defaults to 16, for Castor binding. Unlike counts elsewhere with presence flags, this one is
 * marked present from construction, because the constructor goes through the setter. The count and
 * the list are independent, so changing one leaves the other alone. Indexed get and set check the
 * range themselves, while indexed add and removeAt rely on ArrayList. validate passes the object
 * to Castor's Validator.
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

public abstract class CT_FunctionGroups implements Serializable {
  /**
   * Both the initialiser and the constructor give 16 (0x10); the constructor's call through the
   * setter is what sets the has-flag to true.
   */
  private long _builtInGroupCount = 0x10L;
  private boolean _has_builtInGroupCount;
  private List _items;

  public CT_FunctionGroups() {
    setBuiltInGroupCount(0x10L);
    _items = new ArrayList();
  }

  public void addCT_FunctionGroupsItem(CT_FunctionGroupsItem item) throws IndexOutOfBoundsException {
    _items.add(item);
  }

  public void addCT_FunctionGroupsItem(int index, CT_FunctionGroupsItem item) throws IndexOutOfBoundsException {
    _items.add(index, item);
  }

  /**
   * Afterwards hasBuiltInGroupCount is false, but getBuiltInGroupCount still returns 16 or the
   * last value set.
   */
  public void deleteBuiltInGroupCount() {
    _has_builtInGroupCount = false;
  }

  public Enumeration enumerateCT_FunctionGroupsItem() {
    return Collections.enumeration(_items);
  }

  public long getBuiltInGroupCount() {
    return _builtInGroupCount;
  }

  /**
   * Returns the item when 0 <= index < size and throws otherwise. With an empty list every index
   * fails and the message reads [0..-1].
   */
  public CT_FunctionGroupsItem getCT_FunctionGroupsItem(int index) throws IndexOutOfBoundsException {
    if ((index >= 0) && (index < _items.size())) {
      return (CT_FunctionGroupsItem)_items.get(index);
    }
    throw new IndexOutOfBoundsException("getCT_FunctionGroupsItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
  }

  public CT_FunctionGroupsItem[] getCT_FunctionGroupsItem() {
    CT_FunctionGroupsItem[] items = new CT_FunctionGroupsItem[0];
    return ((CT_FunctionGroupsItem[])(CT_FunctionGroupsItem[])_items.toArray(items));
  }

  public int getCT_FunctionGroupsItemCount() {
    return _items.size();
  }

  public boolean hasBuiltInGroupCount() {
    return _has_builtInGroupCount;
  }

  public boolean isValid() {
    try {
      validate();
    }
    catch (ValidationException e) {
      return false;
    }
    return true;
  }

  /**
   * The iterator is live, so changing the list by other means during iteration makes it throw
   * ConcurrentModificationException.
   */
  public Iterator iterateCT_FunctionGroupsItem() {
    return _items.iterator();
  }

  public void removeAllCT_FunctionGroupsItem() {
    _items.clear();
  }

  public boolean removeCT_FunctionGroupsItem(CT_FunctionGroupsItem item) {
    return _items.remove(item);
  }

  /**
   * An out-of-range index throws from ArrayList, without the range message that the get and set
   * methods build.
   */
  public CT_FunctionGroupsItem removeCT_FunctionGroupsItemAt(int index) {
    return ((CT_FunctionGroupsItem)_items.remove(index));
  }

  public void setBuiltInGroupCount(long builtInGroupCount) {
    _builtInGroupCount = builtInGroupCount;
    _has_builtInGroupCount = true;
  }

  /**
   * Only replaces an existing slot and never grows the list; use addCT_FunctionGroupsItem to
   * append.
   */
  public void setCT_FunctionGroupsItem(int index, CT_FunctionGroupsItem item) throws IndexOutOfBoundsException {
    if ((index >= 0) && (index < _items.size())) {
      _items.set(index, item);
    }
    else {
      throw new IndexOutOfBoundsException("setCT_FunctionGroupsItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
    }
  }

  /**
   * Clears the list before copying, so the result holds exactly the array's items in order.
   */
  public void setCT_FunctionGroupsItem(CT_FunctionGroupsItem[] items) {
    _items.clear();
    for (int i = 0; i < items.length; ++i) {
      _items.add(items[i]);
    }
  }

  public void validate() throws ValidationException {
    Validator validator = new Validator();
    validator.validate((CT_FunctionGroups)this);
  }
}
