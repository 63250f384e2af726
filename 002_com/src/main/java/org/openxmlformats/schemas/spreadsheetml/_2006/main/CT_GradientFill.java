/*
 * Holds the settings of a gradient fill for Castor binding: a gradient type, five optional numeric
 * attributes (degree, left, right, top, bottom) and an ordered list of Stop entries. Each optional
 * attribute pairs a value with a has-flag. A setter writes both the value and the flag, while a
 * delete method clears only the flag, so readers must check the flag because the old value stays
 * in place. validate and isValid pass the whole object to Castor's Validator.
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
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_GradientType;

public abstract class CT_GradientFill
  implements Serializable
{
  /**
   * Has no presence flag. The constructor sets it to the enumeration entry named linear, so it
   * becomes null only through an explicit setType(null).
   */
  private ST_GradientType _type;
  private double _degree;
  private boolean _has_degree;
  private double _left;
  private boolean _has_left;
  private double _right;
  private boolean _has_right;
  private double _top;
  private boolean _has_top;
  private double _bottom;
  private boolean _has_bottom;
  private List _stopList;

  /**
   * Starts with type linear, every numeric attribute at 0.0 with its flag false, and an empty stop
   * list. So getDegree() returns 0.0 while hasDegree() stays false until setDegree runs.
   */
  public CT_GradientFill()
  {
    _type = ST_GradientType.valueOf("linear");
    setType(ST_GradientType.valueOf("linear"));

    _degree = 0.0D;

    _left = 0.0D;

    _right = 0.0D;

    _top = 0.0D;

    _bottom = 0.0D;

    _stopList = new ArrayList();
  }

  public void addStop(Stop stop)
    throws IndexOutOfBoundsException
  {
    _stopList.add(stop);
  }

  /**
   * Inserts the stop and shifts later stops right. ArrayList throws IndexOutOfBoundsException when
   * index is negative or above the current count, and index equal to the count appends.
   */
  public void addStop(int index, Stop stop)
    throws IndexOutOfBoundsException
  {
    _stopList.add(index, stop);
  }

  /**
   * Clears only the presence flag, so getBottom keeps returning the last value set. The other
   * delete methods work the same way for their own attribute.
   */
  public void deleteBottom()
  {
    _has_bottom = false;
  }

  public void deleteDegree()
  {
    _has_degree = false;
  }

  public void deleteLeft()
  {
    _has_left = false;
  }

  public void deleteRight()
  {
    _has_right = false;
  }

  public void deleteTop()
  {
    _has_top = false;
  }

  public Enumeration enumerateStop()
  {
    return Collections.enumeration(_stopList);
  }

  public double getBottom()
  {
    return _bottom;
  }

  public double getDegree()
  {
    return _degree;
  }

  public double getLeft()
  {
    return _left;
  }

  public double getRight()
  {
    return _right;
  }

  /**
   * Checks the bounds itself so that the message names the valid range. With three stops, index 3
   * reports [0..2], and an empty list reports [0..-1].
   */
  public Stop getStop(int index)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _stopList.size())) {
      throw new IndexOutOfBoundsException("getStop: Index value '" + index + "' not in range [0.." + (_stopList.size() - 1) + "]");
    }
    return ((Stop)_stopList.get(index));
  }

  /**
   * toArray returns a new array sized to the list. Replacing its slots leaves the list unchanged,
   * though the Stop objects themselves are shared.
   */
  public Stop[] getStop()
  {
    Stop[] stops = new Stop[0];
    return ((Stop[])(Stop[])_stopList.toArray(stops));
  }

  public int getStopCount()
  {
    return _stopList.size();
  }

  public double getTop()
  {
    return _top;
  }

  public ST_GradientType getType()
  {
    return _type;
  }

  public boolean hasBottom()
  {
    return _has_bottom;
  }

  public boolean hasDegree()
  {
    return _has_degree;
  }

  public boolean hasLeft()
  {
    return _has_left;
  }

  public boolean hasRight()
  {
    return _has_right;
  }

  public boolean hasTop()
  {
    return _has_top;
  }

  /**
   * A ValidationException from validate becomes false; any other runtime exception still
   * propagates.
   */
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
   * The iterator is live on the stop list. Changing the list by other means while iterating makes
   * the next step throw ConcurrentModificationException.
   */
  public Iterator iterateStop()
  {
    return _stopList.iterator();
  }

  public void removeAllStop()
  {
    _stopList.clear();
  }

  public boolean removeStop(Stop stop)
  {
    return _stopList.remove(stop);
  }

  /**
   * Unlike getStop, this has no range check of its own, so an out-of-range index gets ArrayList's
   * own IndexOutOfBoundsException.
   */
  public Stop removeStopAt(int index)
  {
    return ((Stop)_stopList.remove(index));
  }

  public void setBottom(double bottom)
  {
    _bottom = bottom;
    _has_bottom = true;
  }

  public void setDegree(double degree)
  {
    _degree = degree;
    _has_degree = true;
  }

  public void setLeft(double left)
  {
    _left = left;
    _has_left = true;
  }

  public void setRight(double right)
  {
    _right = right;
    _has_right = true;
  }

  public void setStop(int index, Stop stop)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index >= _stopList.size())) {
      throw new IndexOutOfBoundsException("setStop: Index value '" + index + "' not in range [0.." + (_stopList.size() - 1) + "]");
    }
    _stopList.set(index, stop);
  }

  /**
   * Replaces the whole list: it is cleared first, then each array element is appended in order,
   * null slots included.
   */
  public void setStop(Stop[] stops)
  {
    _stopList.clear();
    for (int i = 0; i < stops.length; ++i)
      _stopList.add(stops[i]);
  }

  public void setTop(double top)
  {
    _top = top;
    _has_top = true;
  }

  /**
   * Leaves every presence flag alone, since type has none.
   */
  public void setType(ST_GradientType type)
  {
    _type = type;
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate((CT_GradientFill)this);
  }
}
