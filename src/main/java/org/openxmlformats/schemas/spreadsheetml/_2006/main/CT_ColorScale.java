/*
 * Keeps two independent ordered lists for a color scale: value objects and colors. Each list has
 * the same set of operations: append or insert, indexed get and set with range checks, bulk
 * replace from an array, removal by value or by position, and live iteration. Nothing in this
 * class keeps the two lists the same length or pairs their positions, and validate hands the whole
 * object to a Castor Validator.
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

public abstract class CT_ColorScale implements Serializable
{
  /**
   * Both lists are created when the fields are initialized, so they are never null and start
   * empty.
   */
  private List _CT_ColorScaleCfvoList = new ArrayList();
  private List _CT_ColorScaleColorList = new ArrayList();

  public void addCT_ColorScaleCfvo(CT_ColorScaleCfvo vCT_ColorScaleCfvo)
    throws IndexOutOfBoundsException
  {
    this._CT_ColorScaleCfvoList.add(vCT_ColorScaleCfvo);
  }

  /**
   * The index may equal the current size, which appends; anything outside 0..size makes ArrayList
   * throw IndexOutOfBoundsException.
   */
  public void addCT_ColorScaleCfvo(int index, CT_ColorScaleCfvo vCT_ColorScaleCfvo)
    throws IndexOutOfBoundsException
  {
    this._CT_ColorScaleCfvoList.add(index, vCT_ColorScaleCfvo);
  }

  public void addCT_ColorScaleColor(CT_ColorScaleColor vCT_ColorScaleColor)
    throws IndexOutOfBoundsException
  {
    this._CT_ColorScaleColorList.add(vCT_ColorScaleColor);
  }

  public void addCT_ColorScaleColor(int index, CT_ColorScaleColor vCT_ColorScaleColor)
    throws IndexOutOfBoundsException
  {
    this._CT_ColorScaleColorList.add(index, vCT_ColorScaleColor);
  }

  /**
   * The enumeration wraps an iterator over the live list, so adding or removing entries before it
   * is exhausted makes it throw ConcurrentModificationException.
   */
  public Enumeration enumerateCT_ColorScaleCfvo()
  {
    return Collections.enumeration(this._CT_ColorScaleCfvoList);
  }

  public Enumeration enumerateCT_ColorScaleColor()
  {
    return Collections.enumeration(this._CT_ColorScaleColorList);
  }

  public CT_ColorScaleCfvo getCT_ColorScaleCfvo(int index)
    throws IndexOutOfBoundsException
  {
    // Unlike the inserting add, reading requires index < size: with 2 entries, index 2 fails and
    // the message reports range [0..1].
    if ((index < 0) || (index >= this._CT_ColorScaleCfvoList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("getCT_ColorScaleCfvo: Index value '").append(index).append("' not in range [0..").append(this._CT_ColorScaleCfvoList.size() - 1).append("]").toString());
    }

    return (CT_ColorScaleCfvo)this._CT_ColorScaleCfvoList.get(index);
  }

  public CT_ColorScaleCfvo[] getCT_ColorScaleCfvo()
  {
    CT_ColorScaleCfvo[] array = new CT_ColorScaleCfvo[0];
    // Returns a new array sized to the list; an empty list gives a zero-length array, not null.
    return (CT_ColorScaleCfvo[])(CT_ColorScaleCfvo[])this._CT_ColorScaleCfvoList.toArray(array);
  }

  public int getCT_ColorScaleCfvoCount()
  {
    return this._CT_ColorScaleCfvoList.size();
  }

  public CT_ColorScaleColor getCT_ColorScaleColor(int index)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= this._CT_ColorScaleColorList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("getCT_ColorScaleColor: Index value '").append(index).append("' not in range [0..").append(this._CT_ColorScaleColorList.size() - 1).append("]").toString());
    }

    return (CT_ColorScaleColor)this._CT_ColorScaleColorList.get(index);
  }

  public CT_ColorScaleColor[] getCT_ColorScaleColor()
  {
    CT_ColorScaleColor[] array = new CT_ColorScaleColor[0];
    return (CT_ColorScaleColor[])(CT_ColorScaleColor[])this._CT_ColorScaleColorList.toArray(array);
  }

  public int getCT_ColorScaleColorCount()
  {
    return this._CT_ColorScaleColorList.size();
  }

  /**
   * Catches only ValidationException; any other runtime failure during validation still
   * propagates.
   */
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

  /**
   * The iterator is live: its remove changes this list, while changes made through other methods
   * during iteration cause ConcurrentModificationException on the next call.
   */
  public Iterator iterateCT_ColorScaleCfvo()
  {
    return this._CT_ColorScaleCfvoList.iterator();
  }

  public Iterator iterateCT_ColorScaleColor()
  {
    return this._CT_ColorScaleColorList.iterator();
  }

  public void removeAllCT_ColorScaleCfvo()
  {
    this._CT_ColorScaleCfvoList.clear();
  }

  public void removeAllCT_ColorScaleColor()
  {
    this._CT_ColorScaleColorList.clear();
  }

  /**
   * Uses equals to find the entry, removes only the first match, and returns false when none
   * matches.
   */
  public boolean removeCT_ColorScaleCfvo(CT_ColorScaleCfvo vCT_ColorScaleCfvo)
  {
    boolean removed = this._CT_ColorScaleCfvoList.remove(vCT_ColorScaleCfvo);
    return removed;
  }

  public CT_ColorScaleCfvo removeCT_ColorScaleCfvoAt(int index)
  {
    // ArrayList itself rejects a bad index here; the entries after the removed one move down one
    // place.
    Object obj = this._CT_ColorScaleCfvoList.remove(index);
    return (CT_ColorScaleCfvo)obj;
  }

  public boolean removeCT_ColorScaleColor(CT_ColorScaleColor vCT_ColorScaleColor)
  {
    boolean removed = this._CT_ColorScaleColorList.remove(vCT_ColorScaleColor);
    return removed;
  }

  public CT_ColorScaleColor removeCT_ColorScaleColorAt(int index)
  {
    Object obj = this._CT_ColorScaleColorList.remove(index);
    return (CT_ColorScaleColor)obj;
  }

  public void setCT_ColorScaleCfvo(int index, CT_ColorScaleCfvo vCT_ColorScaleCfvo)
    throws IndexOutOfBoundsException
  {
    // set replaces an entry in place and cannot extend the list, so appending must go through
    // addCT_ColorScaleCfvo.
    if ((index < 0) || (index >= this._CT_ColorScaleCfvoList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("setCT_ColorScaleCfvo: Index value '").append(index).append("' not in range [0..").append(this._CT_ColorScaleCfvoList.size() - 1).append("]").toString());
    }

    this._CT_ColorScaleCfvoList.set(index, vCT_ColorScaleCfvo);
  }

  public void setCT_ColorScaleCfvo(CT_ColorScaleCfvo[] vCT_ColorScaleCfvoArray)
  {
    // Clearing happens before the loop reads the array, so a null argument empties the list and
    // then throws NullPointerException; null elements are stored as given.
    this._CT_ColorScaleCfvoList.clear();

    for (int i = 0; i < vCT_ColorScaleCfvoArray.length; ++i)
      this._CT_ColorScaleCfvoList.add(vCT_ColorScaleCfvoArray[i]);
  }

  public void setCT_ColorScaleColor(int index, CT_ColorScaleColor vCT_ColorScaleColor)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= this._CT_ColorScaleColorList.size()))
    {
      throw new IndexOutOfBoundsException(new StringBuilder().append("setCT_ColorScaleColor: Index value '").append(index).append("' not in range [0..").append(this._CT_ColorScaleColorList.size() - 1).append("]").toString());
    }

    this._CT_ColorScaleColorList.set(index, vCT_ColorScaleColor);
  }

  public void setCT_ColorScaleColor(CT_ColorScaleColor[] vCT_ColorScaleColorArray)
  {
    // Same replace behavior as the value list: the list is cleared first, then filled in array
    // order.
    this._CT_ColorScaleColorList.clear();

    for (int i = 0; i < vCT_ColorScaleColorArray.length; ++i)
      this._CT_ColorScaleColorList.add(vCT_ColorScaleColorArray[i]);
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
