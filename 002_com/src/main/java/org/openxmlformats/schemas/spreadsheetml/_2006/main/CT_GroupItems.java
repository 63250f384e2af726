/*
 * Keeps an ordered list of CT_GroupItemsItem entries together with an optional count attribute,
 * for Castor binding. The count is stored apart from the list and nothing here keeps the two in
 * step. setCount does not look at the list, and adding or removing items does not change the
 * count. Indexed get and set check the bounds themselves, while indexed add and removeAt rely on
 * ArrayList's own checks. validate passes the object to Castor's Validator.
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

public abstract class CT_GroupItems
  implements Serializable
{
  private long _count;
  private boolean _has_count;
  /**
   * Created when the field is initialised, so the list is empty but never null after construction.
   */
  private List _items = new ArrayList();

  public void addCT_GroupItemsItem(CT_GroupItemsItem item)
    throws IndexOutOfBoundsException
  {
    _items.add(item);
  }

  /**
   * ArrayList accepts an index from 0 up to the current size, where the top value appends;
   * anything else throws IndexOutOfBoundsException.
   */
  public void addCT_GroupItemsItem(int index, CT_GroupItemsItem item)
    throws IndexOutOfBoundsException
  {
    _items.add(index, item);
  }

  /**
   * Only the flag is cleared; getCount still returns the last value set, or 0 if none was set.
   */
  public void deleteCount()
  {
    _has_count = false;
  }

  public Enumeration enumerateCT_GroupItemsItem()
  {
    return Collections.enumeration(_items);
  }

  /**
   * With two items, index 2 fails and the message shows the range [0..1].
   */
  public CT_GroupItemsItem getCT_GroupItemsItem(int index)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _items.size())) {
      throw new IndexOutOfBoundsException("getCT_GroupItemsItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
    }
    return ((CT_GroupItemsItem)_items.get(index));
  }

  public CT_GroupItemsItem[] getCT_GroupItemsItem()
  {
    CT_GroupItemsItem[] items = new CT_GroupItemsItem[0];
    return ((CT_GroupItemsItem[])(CT_GroupItemsItem[])_items.toArray(items));
  }

  public int getCT_GroupItemsItemCount()
  {
    return _items.size();
  }

  public long getCount()
  {
    return _count;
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

  /**
   * The returned iterator reads the live list, so changes made by other means during iteration
   * fail fast.
   */
  public Iterator iterateCT_GroupItemsItem()
  {
    return _items.iterator();
  }

  public void removeAllCT_GroupItemsItem()
  {
    _items.clear();
  }

  public boolean removeCT_GroupItemsItem(CT_GroupItemsItem item)
  {
    return _items.remove(item);
  }

  public CT_GroupItemsItem removeCT_GroupItemsItemAt(int index)
  {
    return ((CT_GroupItemsItem)_items.remove(index));
  }

  public void setCT_GroupItemsItem(int index, CT_GroupItemsItem item)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _items.size())) {
      throw new IndexOutOfBoundsException("setCT_GroupItemsItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
    }
    _items.set(index, item);
  }

  /**
   * Clears before copying, so an empty array leaves no items.
   */
  public void setCT_GroupItemsItem(CT_GroupItemsItem[] items)
  {
    _items.clear();
    for (int i = 0; i < items.length; ++i)
      _items.add(items[i]);
  }

  public void setCount(long count)
  {
    _count = count;
    _has_count = true;
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate((CT_GroupItems)this);
  }
}
